/*
 * Carries the two arguments of the add-service-line-item screen, a ServiceLineItem and a flowType
 * string. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "serviceLineItem" and "flowType". toBundle and toSavedStateHandle write both values. The
 * companion's fromBundle and fromSavedStateHandle read them back and throw
 * IllegalArgumentException when a key is missing or holds null. ServiceLineItem is stored as
 * Parcelable when its class implements it, otherwise as Serializable, and every method throws
 * UnsupportedOperationException when it is neither.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import androidx.lifecycle.SavedStateHandle
import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem
import java.io.Serializable

data class AddServiceLineItemFragmentArgs(
    val serviceLineItem: ServiceLineItem,
    val flowType: String
) : NavArgs {
    /**
     * Parcelable is tested first, so a class implementing both is stored as Parcelable; the test
     * is on the declared class, not on the instance.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceLineItem::class.java)) {
            result.putParcelable("serviceLineItem", this.serviceLineItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceLineItem::class.java)) {
            result.putSerializable("serviceLineItem", this.serviceLineItem as Serializable)
        } else {
            throw UnsupportedOperationException(ServiceLineItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // flowType is non-null by type, so reading this bundle back never hits the null-flowType
        // error.
        result.putString("flowType", this.flowType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle so fromSavedStateHandle can read either result.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ServiceLineItem::class.java)) {
            result.set("serviceLineItem", this.serviceLineItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceLineItem::class.java)) {
            result.set("serviceLineItem", this.serviceLineItem as Serializable)
        } else {
            throw UnsupportedOperationException(ServiceLineItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("flowType", this.flowType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddServiceLineItemFragmentArgs {
            // Bundle needs a class loader that can load ServiceLineItem to unpack it; this class's
            // loader is used for that.
            bundle.classLoader = AddServiceLineItemFragmentArgs::class.java.classLoader
            val __serviceLineItem : ServiceLineItem?
            if (bundle.containsKey("serviceLineItem")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceLineItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(ServiceLineItem::class.java)) {
                    // get returns the value however it was stored, and the nullable cast lets a
                    // stored null reach the check below rather than fail here.
                    __serviceLineItem = bundle.get("serviceLineItem") as ServiceLineItem?
                } else {
                    throw UnsupportedOperationException(ServiceLineItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets this message, distinct from the
                // missing-key one.
                if (__serviceLineItem == null) {
                    throw IllegalArgumentException("Argument \"serviceLineItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a bundle without this key always fails.
                throw IllegalArgumentException("Required argument \"serviceLineItem\" is missing and does not have an android:defaultValue")
            }
            val __flowType : String?
            if (bundle.containsKey("flowType")) {
                // getString also returns null when the key holds a non-String value, which then
                // fails the null check.
                __flowType = bundle.getString("flowType")
                if (__flowType == null) {
                    throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
            }
            return AddServiceLineItemFragmentArgs(__serviceLineItem, __flowType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddServiceLineItemFragmentArgs {
            val __serviceLineItem : ServiceLineItem?
            if (savedStateHandle.contains("serviceLineItem")) {
                if (Parcelable::class.java.isAssignableFrom(ServiceLineItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(ServiceLineItem::class.java)) {
                    // The value comes back typed by the declared ServiceLineItem? variable, with
                    // no separate check of its runtime class.
                    __serviceLineItem = savedStateHandle["serviceLineItem"]
                } else {
                    throw UnsupportedOperationException(ServiceLineItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same rule as fromBundle: present but null is rejected.
                if (__serviceLineItem == null) {
                    throw IllegalArgumentException("Argument \"serviceLineItem\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceLineItem\" is missing and does not have an android:defaultValue")
            }
            val __flowType : String?
            if (savedStateHandle.contains("flowType")) {
                // The null check below rejects a stored null just as fromBundle does.
                __flowType = savedStateHandle["flowType"]
                if (__flowType == null) {
                    throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values were found and non-null.
            return AddServiceLineItemFragmentArgs(__serviceLineItem, __flowType)
        }
    }
}
