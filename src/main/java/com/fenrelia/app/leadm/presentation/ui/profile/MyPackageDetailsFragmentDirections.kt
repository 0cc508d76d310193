/*
 * Builds the navigation action from the package details screen to the service cost screen. The
 * companion factory wraps the cost array, pro id and main flag in a private NavDirections, whose
 * arguments getter packs them into a new Bundle each time it is read.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Cost

class MyPackageDetailsFragmentDirections private constructor() {
  private data class ActionMyPackageDetailsFragmentToServiceCostFragment(
    public val costPackage: Array<Cost>,
    public val proId: Long,
    public val isMain: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myPackageDetailsFragment_to_serviceCostFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The Bundle keys must match the argument names the destination reads back. The cost array
        // is cast so it can be stored as a Parcelable array.
        result.putParcelableArray("costPackage", this.costPackage as Array<Parcelable>)
        result.putLong("proId", this.proId)
        result.putBoolean("isMain", this.isMain)
        return result
      }
  }

  public companion object {
    public fun actionMyPackageDetailsFragmentToServiceCostFragment(
      costPackage: Array<Cost>,
      proId: Long,
      isMain: Boolean,
    ): NavDirections = ActionMyPackageDetailsFragmentToServiceCostFragment(costPackage, proId, isMain)
  }
}
