/*
 * Carries the three required arguments of the line-item list screen and converts them to and from
 * a Bundle or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write
 * all three values, and the two companion readers take them back under the same keys, so a key
 * renamed on one side must be renamed on the other. Each reader throws IllegalArgumentException at
 * the first argument that is absent or null, checking serviceId first, then serviceUname, then
 * flowType.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ServiceLineItemListFragmentArgs(
  public val serviceId: Long,
  public val serviceUname: String,
  public val flowType: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("serviceId", this.serviceId)
    result.putString("serviceUname", this.serviceUname)
    result.putString("flowType", this.flowType)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("serviceId", this.serviceId)
    result.set("serviceUname", this.serviceUname)
    result.set("flowType", this.flowType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ServiceLineItemListFragmentArgs {
      // Sets the class loader before any value is read, so the bundle unparcels its contents with
      // this app's classes.
      bundle.setClassLoader(ServiceLineItemListFragmentArgs::class.java.classLoader)
      val __serviceId : Long
      // The containsKey check is needed because getLong returns 0 for a missing key, which would
      // quietly become serviceId 0 instead of an error.
      if (bundle.containsKey("serviceId")) {
        __serviceId = bundle.getLong("serviceId")
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      val __serviceUname : String?
      if (bundle.containsKey("serviceUname")) {
        __serviceUname = bundle.getString("serviceUname")
        // A key that is present but mapped to null also comes back as null from getString, so it
        // is rejected separately from a missing key.
        if (__serviceUname == null) {
          throw IllegalArgumentException("Argument \"serviceUname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceUname\" is missing and does not have an android:defaultValue")
      }
      val __flowType : String?
      if (bundle.containsKey("flowType")) {
        __flowType = bundle.getString("flowType")
        if (__flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      return ServiceLineItemListFragmentArgs(__serviceId, __serviceUname, __flowType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServiceLineItemListFragmentArgs {
      // Declared nullable because the handle can hold an explicit null under a present key, and a
      // Long argument cannot take one.
      val __serviceId : Long?
      if (savedStateHandle.contains("serviceId")) {
        // The stored value is read with the type of the declared variable, here Long.
        __serviceId = savedStateHandle["serviceId"]
        if (__serviceId == null) {
          throw IllegalArgumentException("Argument \"serviceId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      val __serviceUname : String?
      if (savedStateHandle.contains("serviceUname")) {
        __serviceUname = savedStateHandle["serviceUname"]
        if (__serviceUname == null) {
          throw IllegalArgumentException("Argument \"serviceUname\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceUname\" is missing and does not have an android:defaultValue")
      }
      val __flowType : String?
      if (savedStateHandle.contains("flowType")) {
        __flowType = savedStateHandle["flowType"]
        if (__flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three checks have passed, so every value is non-null here.
      return ServiceLineItemListFragmentArgs(__serviceId, __serviceUname, __flowType)
    }
  }
}
