/*
 * Builds the navigation action from the packet details screen to the service cost screen and packs
 * a Cost array, proId and isMain into the argument Bundle. The private constructor blocks
 * instantiation, so callers use the companion factory, which returns the private action type as a
 * plain NavDirections.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Cost

class PacketDetailsFragmentDirections private constructor() {
  private data class ActionPacketDetailsFragmentToServiceCostFragment2(
    val costPackage: Array<Cost>,
    val proId: Long,
    val isMain: Boolean
  ) : NavDirections {
    /**
     * This ID names the action in the navigation graph, and the destination is resolved from it.
     */
    override val actionId: Int =
        R.id.action_packetDetailsFragment_to_serviceCostFragment2

    /**
     * The getter builds a new Bundle on every read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelableArray takes Array<Parcelable>, so the Cost array is cast to that element
        // type; the destination reads it under the same "costPackage" key.
        result.putParcelableArray("costPackage", this.costPackage as Array<Parcelable>)
        result.putLong("proId", this.proId)
        result.putBoolean("isMain", this.isMain)
        return result
      }
  }

  companion object {
    fun actionPacketDetailsFragmentToServiceCostFragment2(
      costPackage: Array<Cost>,
      proId: Long,
      isMain: Boolean
    ): NavDirections = ActionPacketDetailsFragmentToServiceCostFragment2(costPackage,
        proId, isMain)
  }
}
