/*
 * Builds the navigation action from the package list to the add-line-item screen. The companion
 * factory wraps four values in a private NavDirections whose actionId selects the destination and
 * whose arguments getter builds a new Bundle each time it is read. Callers see only the
 * NavDirections interface, so the argument keys written here must match the names the destination
 * reads.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.ServicePackage
import java.io.Serializable

class PackageListFragmentDirections private constructor() {
  private data class ActionPackageListFragmentToAddLineItemFragment(
    val workOrderId: Long,
     val selectedLineItems: Array<LineItemLink>?,
     val servicePackage: ServicePackage,
     val flowType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_packageListFragment_to_addLineItemFragment

    /**
     * The suppression covers whichever of the two casts below cannot apply to ServicePackage.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("workOrderId", this.workOrderId)
        result.putParcelableArray("selectedLineItems", this.selectedLineItems)
        // ServicePackage is stored as a Parcelable if it implements Parcelable, otherwise as a
        // Serializable. If it implements neither, the exception is thrown when arguments is read,
        // not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(ServicePackage::class.java)) {
          result.putParcelable("servicePackage", this.servicePackage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServicePackage::class.java)) {
          result.putSerializable("servicePackage", this.servicePackage as Serializable)
        } else {
          throw UnsupportedOperationException(ServicePackage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("flowType", this.flowType)
        return result
      }
  }

  companion object {
    fun actionPackageListFragmentToAddLineItemFragment(
      workOrderId: Long,
      selectedLineItems: Array<LineItemLink>?,
      servicePackage: ServicePackage,
      flowType: String
    ): NavDirections = ActionPackageListFragmentToAddLineItemFragment(
        workOrderId = workOrderId, 
        selectedLineItems = selectedLineItems, 
        servicePackage = servicePackage, 
        flowType = flowType
        )
  }
}
