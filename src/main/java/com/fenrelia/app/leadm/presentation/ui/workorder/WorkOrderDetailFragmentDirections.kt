/*
 * Builds the two navigation actions that leave the work order detail screen, each with its
 * arguments. The companion object's factory methods return private action classes typed only as
 * NavDirections. The navigation controller reads actionId to pick the destination and reads
 * arguments to get its Bundle. That Bundle is built anew on each read and packs the work order as
 * Parcelable if its class implements that, or else as Serializable.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import java.io.Serializable

class WorkOrderDetailFragmentDirections private constructor() {
  companion object {
    /**
     * Returns the action to the scheduling screen, with scheduleType under the "scheduleType" key
     * and workOrder under "workOrder".
     */
    fun actionWorkOrderDetailFragmentToScheduleJobFragment(scheduleType: String, workOrder: WorkOrder):
        NavDirections = ActionWorkOrderDetailFragmentToScheduleJobFragment(scheduleType, workOrder)

    fun actionWorkOrderDetailFragmentToCreateInvoiceFragment(workOrder: WorkOrder): NavDirections =
        ActionWorkOrderDetailFragmentToCreateInvoiceFragment(workOrder)
  }

  /**
   * Because this is a data class, two actions with equal scheduleType and workOrder compare equal.
   */
  private data class ActionWorkOrderDetailFragmentToScheduleJobFragment(
    val scheduleType: String,
    val workOrder: WorkOrder
  ) : NavDirections {
    override val actionId: Int = R.id.action_workOrderDetailFragment_to_scheduleJobFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("scheduleType", this.scheduleType)
      // The check is on the WorkOrder class, not the instance, so every call takes the same
      // branch. Parcelable is tried first, so a class that implements both goes in as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(WorkOrder::class.java)) {
        result.putParcelable("workOrder", this.workOrder as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WorkOrder::class.java)) {
        result.putSerializable("workOrder", this.workOrder as Serializable)
      } else {
        // This is thrown when arguments is read, not when the action is created.
        throw UnsupportedOperationException(WorkOrder::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionWorkOrderDetailFragmentToCreateInvoiceFragment(
    val workOrder: WorkOrder
  ) : NavDirections {
    override val actionId: Int = R.id.action_workOrderDetailFragment_to_createInvoiceFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Uses the same packing rule as the scheduling action but adds no scheduleType entry.
      if (Parcelable::class.java.isAssignableFrom(WorkOrder::class.java)) {
        result.putParcelable("workOrder", this.workOrder as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WorkOrder::class.java)) {
        result.putSerializable("workOrder", this.workOrder as Serializable)
      } else {
        throw UnsupportedOperationException(WorkOrder::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
