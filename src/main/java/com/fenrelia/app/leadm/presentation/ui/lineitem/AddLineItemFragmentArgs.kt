/*
 * Carries the four navigation arguments for the add-line-item screen and converts them to and from
 * a Bundle or a SavedStateHandle. The toBundle and toSavedStateHandle methods write each value
 * under a fixed string key, and fromBundle and fromSavedStateHandle read those same keys back, so
 * a key renamed on one side must be renamed on the other. Both readers require all four keys to be
 * present and throw IllegalArgumentException otherwise. servicePackage and flowType must also be
 * non-null, while selectedLineItems may be null. ServicePackage is written as Parcelable or
 * Serializable, depending on which interface its class implements.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.ServicePackage
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Because selectedLineItems is an array, the equals and hashCode of this data class compare it by
 * reference, so two instances with equal line items in different arrays are not equal.
 */
data class AddLineItemFragmentArgs(
    val workOrderId: Long,
    val selectedLineItems: Array<LineItemLink>?,
    val servicePackage: ServicePackage,
    val flowType: String
) : NavArgs {
    /**
     * Writes each argument under the key that fromBundle reads back, and a null selectedLineItems
     * is stored as a null array under its key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("workOrderId", this.workOrderId)
        result.putParcelableArray("selectedLineItems", this.selectedLineItems)
        // The check is made on the ServicePackage class, not on the instance, and Parcelable is
        // tested first, so a class implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ServicePackage::class.java)) {
            result.putParcelable("servicePackage", this.servicePackage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServicePackage::class.java)) {
            result.putSerializable("servicePackage", this.servicePackage as Serializable)
        } else {
            // Thrown only when ServicePackage implements neither interface, before flowType is
            // written.
            throw UnsupportedOperationException(
                ServicePackage::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("flowType", this.flowType)
        return result
    }

    /**
     * Mirrors toBundle with the same keys, so fromSavedStateHandle can rebuild the arguments from
     * the handle this returns.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("workOrderId", this.workOrderId)
        result.set("selectedLineItems", this.selectedLineItems)
        if (Parcelable::class.java.isAssignableFrom(ServicePackage::class.java)) {
            result.set("servicePackage", this.servicePackage)
        } else if (Serializable::class.java.isAssignableFrom(ServicePackage::class.java)) {
            result.set("servicePackage", this.servicePackage as Serializable)
        } else {
            throw UnsupportedOperationException(
                ServicePackage::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("flowType", this.flowType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddLineItemFragmentArgs {
            // Setting this class's loader lets the bundle unmarshal the LineItemLink and
            // ServicePackage classes when they are read below.
            bundle.setClassLoader(AddLineItemFragmentArgs::class.java.classLoader)
            val workOrderId: Long
            if (bundle.containsKey("workOrderId")) {
                workOrderId = bundle.getLong("workOrderId")
            } else {
                throw IllegalArgumentException("Required argument \"workOrderId\" is missing and does not have an android:defaultValue")
            }
            val selectedLineItems: Array<LineItemLink>?
            if (bundle.containsKey("selectedLineItems")) {
                // Each Parcelable element is cast to LineItemLink, so an element of another type
                // throws ClassCastException. A stored null array stays null instead of failing.
                selectedLineItems = bundle.getParcelableArray("selectedLineItems")?.map { it as LineItemLink }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"selectedLineItems\" is missing and does not have an android:defaultValue")
            }
            val servicePackage: ServicePackage?
            if (bundle.containsKey("servicePackage")) {
                if (Parcelable::class.java.isAssignableFrom(ServicePackage::class.java) ||
                    Serializable::class.java.isAssignableFrom(ServicePackage::class.java)
                ) {
                    // bundle.get returns whatever was stored under the key, and the cast to a
                    // nullable type defers the null case to the check below.
                    servicePackage = bundle.get("servicePackage") as ServicePackage?
                } else {
                    throw UnsupportedOperationException(
                        ServicePackage::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (servicePackage == null) {
                    throw IllegalArgumentException("Argument \"servicePackage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"servicePackage\" is missing and does not have an android:defaultValue")
            }
            val flowType: String?
            if (bundle.containsKey("flowType")) {
                // getString yields null when the stored value is null, and the next check turns
                // that into an IllegalArgumentException.
                flowType = bundle.getString("flowType")
                if (flowType == null) {
                    throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
            }
            return AddLineItemFragmentArgs(workOrderId, selectedLineItems, servicePackage, flowType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddLineItemFragmentArgs {
            // Declared nullable because SavedStateHandle.get returns a boxed value, and a stored
            // null is rejected because a Long argument cannot be null.
            val workOrderId: Long?
            if (savedStateHandle.contains("workOrderId")) {
                workOrderId = savedStateHandle.get<Long>("workOrderId")
                if (workOrderId == null) {
                    throw IllegalArgumentException("Argument \"workOrderId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"workOrderId\" is missing and does not have an android:defaultValue")
            }
            val selectedLineItems: Array<LineItemLink>?
            if (savedStateHandle.contains("selectedLineItems")) {
                // Read as an array of Parcelable and cast element by element, as in fromBundle.
                // For example, an array holding two LineItemLink objects comes back as a
                // two-element Array<LineItemLink>.
                selectedLineItems = savedStateHandle.get<Array<Parcelable>>("selectedLineItems")?.map { it as LineItemLink }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"selectedLineItems\" is missing and does not have an android:defaultValue")
            }
            val servicePackage: ServicePackage?
            if (savedStateHandle.contains("servicePackage")) {
                if (Parcelable::class.java.isAssignableFrom(ServicePackage::class.java) ||
                    Serializable::class.java.isAssignableFrom(ServicePackage::class.java)
                ) {
                    servicePackage = savedStateHandle.get<ServicePackage?>("servicePackage")
                } else {
                    throw UnsupportedOperationException(
                        ServicePackage::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (servicePackage == null) {
                    throw IllegalArgumentException("Argument \"servicePackage\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"servicePackage\" is missing and does not have an android:defaultValue")
            }
            val flowType: String?
            if (savedStateHandle.contains("flowType")) {
                flowType = savedStateHandle["flowType"]
                if (flowType == null) {
                    throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
            }
            // By this point workOrderId, servicePackage and flowType have each passed a null
            // check, so they are smart-cast to non-null types for the constructor.
            return AddLineItemFragmentArgs(workOrderId, selectedLineItems, servicePackage, flowType)
        }
    }
}
