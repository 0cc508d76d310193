/*
 * Builds the navigation action from the line-item list to the add-line-item screen. Callers get a
 * plain NavDirections from the companion factory. The private data class pairs the action id with
 * a Bundle holding the chosen item and the flow type. That Bundle is rebuilt each time `arguments`
 * is read.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem
import java.io.Serializable

public class ServiceLineItemListFragmentDirections private constructor() {
  private data class ActionServiceLineItemListFragmentToAddServiceLineItemFragment(
    public val serviceLineItem: ServiceLineItem,
    public val flowType: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_serviceLineItemListFragment_to_addServiceLineItemFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the encoding at runtime, and Parcelable wins if ServiceLineItem implements both.
        // If it implements neither, the exception comes when arguments are read, not when the
        // action is created.
        if (Parcelable::class.java.isAssignableFrom(ServiceLineItem::class.java)) {
          result.putParcelable("serviceLineItem", this.serviceLineItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceLineItem::class.java)) {
          result.putSerializable("serviceLineItem", this.serviceLineItem as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceLineItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The "flowType" key must match the one the receiving screen reads.
        result.putString("flowType", this.flowType)
        return result
      }
  }

  public companion object {
    public fun actionServiceLineItemListFragmentToAddServiceLineItemFragment(
      serviceLineItem: ServiceLineItem,
      flowType: String,
    ): NavDirections =
        ActionServiceLineItemListFragmentToAddServiceLineItemFragment(serviceLineItem, flowType)
  }
}
