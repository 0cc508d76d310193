/*
 * Converts the single required workOrder argument between a typed object and a Bundle or a
 * SavedStateHandle, always under the key "workOrder". On write, the value is stored as Parcelable
 * if WorkOrder implements that interface, otherwise as Serializable. On read, a missing key or a
 * null value raises IllegalArgumentException. Both directions raise UnsupportedOperationException
 * when WorkOrder implements neither interface.
 */
package com.fenrelia.app.leadm.presentation.ui.invoice

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import java.io.Serializable

data class CreateInvoiceFragmentArgs(
  val workOrder: WorkOrder
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class that implements both interfaces is stored as
    // Parcelable.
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

  /**
   * Uses the same type checks and key as toBundle, so fromSavedStateHandle can read the value
   * back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(WorkOrder::class.java)) {
      result.set("workOrder", this.workOrder as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WorkOrder::class.java)) {
      result.set("workOrder", this.workOrder as Serializable)
    } else {
      throw UnsupportedOperationException(WorkOrder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateInvoiceFragmentArgs {
      // The bundle needs this class loader to rebuild the app's WorkOrder class when it reads the
      // value.
      bundle.setClassLoader(CreateInvoiceFragmentArgs::class.java.classLoader)
      val __workOrder : WorkOrder?
      if (bundle.containsKey("workOrder")) {
        if (Parcelable::class.java.isAssignableFrom(WorkOrder::class.java) ||
            Serializable::class.java.isAssignableFrom(WorkOrder::class.java)) {
          // A plain get returns the value in either stored form, and the cast recovers the
          // WorkOrder.
          __workOrder = bundle.get("workOrder") as WorkOrder?
        } else {
          throw UnsupportedOperationException(WorkOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key, because
        // workOrder is non-null.
        if (__workOrder == null) {
          throw IllegalArgumentException("Argument \"workOrder\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workOrder\" is missing and does not have an android:defaultValue")
      }
      return CreateInvoiceFragmentArgs(__workOrder)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateInvoiceFragmentArgs {
      // Follows the same rules as fromBundle, except that no class loader is set.
      val __workOrder : WorkOrder?
      if (savedStateHandle.contains("workOrder")) {
        if (Parcelable::class.java.isAssignableFrom(WorkOrder::class.java) ||
            Serializable::class.java.isAssignableFrom(WorkOrder::class.java)) {
          __workOrder = savedStateHandle.get<WorkOrder?>("workOrder")
        } else {
          throw UnsupportedOperationException(WorkOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__workOrder == null) {
          throw IllegalArgumentException("Argument \"workOrder\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workOrder\" is missing and does not have an android:defaultValue")
      }
      return CreateInvoiceFragmentArgs(__workOrder)
    }
  }
}
