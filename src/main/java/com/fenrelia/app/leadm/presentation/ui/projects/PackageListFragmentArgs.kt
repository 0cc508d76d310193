/*
 * Holds the seven arguments of the package list screen and converts them to and from a Bundle and
 * a SavedStateHandle. The two writers store each property under a key spelled like the property,
 * and the two readers look up the same keys, so a key renamed on one side breaks the round trip.
 * The readers throw IllegalArgumentException when any key is absent or when a non-null value was
 * stored as null. The one nullable value is lineItems, and its parcelable array is copied into a
 * typed LineItemLink array on the way back.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenrelia.app.leadm.data.remote.model.LineItemLink

/**
 * Because lineItems is an array, the data class equals and hashCode compare it by array identity,
 * not by its contents.
 */
data class PackageListFragmentArgs(
  val companyId: Long,
  val projectId: Long,
  val serviceUname: String,
  val estimateId: Long,
  val workOrderId: Long,
  val flowType: String,
  val lineItems: Array<LineItemLink>?
) : NavArgs {
  /**
   * A null lineItems is still written under its key, so containsKey stays true and fromBundle
   * returns null for it instead of throwing.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("companyId", this.companyId)
    result.putLong("projectId", this.projectId)
    result.putString("serviceUname", this.serviceUname)
    result.putLong("estimateId", this.estimateId)
    result.putLong("workOrderId", this.workOrderId)
    result.putString("flowType", this.flowType)
    result.putParcelableArray("lineItems", this.lineItems)
    return result
  }

  /**
   * Values are stored as they are, including the typed array, and fromSavedStateHandle later reads
   * that array back as an array of Parcelable.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("companyId", this.companyId)
    result.set("projectId", this.projectId)
    result.set("serviceUname", this.serviceUname)
    result.set("estimateId", this.estimateId)
    result.set("workOrderId", this.workOrderId)
    result.set("flowType", this.flowType)
    result.set("lineItems", this.lineItems)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PackageListFragmentArgs {
      // The class loader is set before any read so the LineItemLink entries in the parcelable
      // array can be unmarshalled with the app's classes.
      bundle.classLoader = PackageListFragmentArgs::class.java.classLoader
      val __companyId : Long
      // getLong returns 0 for an absent key, so only this containsKey check tells a missing id
      // apart from a real id of 0.
      if (bundle.containsKey("companyId")) {
        __companyId = bundle.getLong("companyId")
      } else {
        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
      }
      val __projectId : Long
      if (bundle.containsKey("projectId")) {
        __projectId = bundle.getLong("projectId")
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      // The local is nullable because getString can return null even when the key exists; the null
      // check below lets it pass to the non-null constructor parameter.
      val __serviceUname : String?
      if (bundle.containsKey("serviceUname")) {
        __serviceUname = bundle.getString("serviceUname")
        if (__serviceUname == null) {
          throw IllegalArgumentException("Argument \"serviceUname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceUname\" is missing and does not have an android:defaultValue")
      }
      val __estimateId : Long
      if (bundle.containsKey("estimateId")) {
        __estimateId = bundle.getLong("estimateId")
      } else {
        throw IllegalArgumentException("Required argument \"estimateId\" is missing and does not have an android:defaultValue")
      }
      val __workOrderId : Long
      if (bundle.containsKey("workOrderId")) {
        __workOrderId = bundle.getLong("workOrderId")
      } else {
        throw IllegalArgumentException("Required argument \"workOrderId\" is missing and does not have an android:defaultValue")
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
      val __lineItems : Array<LineItemLink>?
      if (bundle.containsKey("lineItems")) {
        // getParcelableArray returns Parcelable elements, so each one is cast into a new array of
        // the same size, for example three entries give a three-element LineItemLink array; an
        // element of any other type throws ClassCastException.
        val __array = bundle.getParcelableArray("lineItems")
        __lineItems = if (__array != null) {
          Array(__array.size) {
              __a -> __array[__a] as LineItemLink
          }
        } else {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"lineItems\" is missing and does not have an android:defaultValue")
      }
      return PackageListFragmentArgs(__companyId, __projectId, __serviceUname, __estimateId,
          __workOrderId, __flowType, __lineItems)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PackageListFragmentArgs {
      // Values in a SavedStateHandle are boxed, so each long is read as Long? and rejected if it
      // was stored as null, unlike fromBundle, where getLong cannot return null.
      val __companyId : Long?
      if (savedStateHandle.contains("companyId")) {
        __companyId = savedStateHandle["companyId"]
        if (__companyId == null) {
          throw IllegalArgumentException("Argument \"companyId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
      }
      val __projectId : Long?
      if (savedStateHandle.contains("projectId")) {
        __projectId = savedStateHandle["projectId"]
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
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
      val __estimateId : Long?
      if (savedStateHandle.contains("estimateId")) {
        __estimateId = savedStateHandle["estimateId"]
        if (__estimateId == null) {
          throw IllegalArgumentException("Argument \"estimateId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"estimateId\" is missing and does not have an android:defaultValue")
      }
      val __workOrderId : Long?
      if (savedStateHandle.contains("workOrderId")) {
        __workOrderId = savedStateHandle["workOrderId"]
        if (__workOrderId == null) {
          throw IllegalArgumentException("Argument \"workOrderId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workOrderId\" is missing and does not have an android:defaultValue")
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
      val __lineItems : Array<LineItemLink>?
      if (savedStateHandle.contains("lineItems")) {
        // The array stored by toSavedStateHandle is read with an element type of Parcelable and
        // then copied element by element into a LineItemLink array.
        val __array: Array<Parcelable>? = savedStateHandle["lineItems"]
        __lineItems = if (__array != null) {
          Array(__array.size) {
              __a -> __array[__a] as LineItemLink
          }
        } else {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"lineItems\" is missing and does not have an android:defaultValue")
      }
      return PackageListFragmentArgs(__companyId, __projectId, __serviceUname, __estimateId,
          __workOrderId, __flowType, __lineItems)
    }
  }
}
