/*
 * Builds navigation directions out of the project detail screen. One direction goes to the
 * quotation screen and carries a project id and an optional package. The other goes to the
 * requested-payment screen and carries no arguments. Callers get them only through the companion's
 * factory functions, because the constructor and the argument-carrying class are private.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import java.io.Serializable

class ProjectDetailFragmentDirections private constructor() {
  private data class ActionProjectDetailFragmentToQuotationFragment(
    public val projectId: Long,
    public val selectedProPackage: ProPackage? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_projectDetailFragment_to_quotationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("projectId", this.projectId)
        // Checks at runtime which interface ProPackage implements. Parcelable wins if both apply,
        // and if neither does, the package is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(ProPackage::class.java)) {
          result.putParcelable("selectedProPackage", this.selectedProPackage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProPackage::class.java)) {
          result.putSerializable("selectedProPackage", this.selectedProPackage as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionProjectDetailFragmentToQuotationFragment(projectId: Long,
        selectedProPackage: ProPackage? = null): NavDirections =
        ActionProjectDetailFragmentToQuotationFragment(projectId, selectedProPackage)

    public fun actionProjectDetailFragmentToRequestedPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_projectDetailFragment_to_requestedPaymentFragment)
  }
}
