/*
 * Holds the four arguments for the packet details screen and converts them to and from a Bundle or
 * a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write the same four
 * keys that fromBundle and fromSavedStateHandle read back, so renaming a key in a writer means
 * renaming it in the matching reader too. ServicePackage is stored as Parcelable when its class
 * implements Parcelable, otherwise as Serializable. The readers throw IllegalArgumentException
 * when a key is absent or when the ServicePackage value is null.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.fenrelia.app.leadm.data.remote.model.ServicePackage
import java.io.Serializable

data class PacketDetailsFragmentArgs(
  val servicePackage: ServicePackage,
  val cityId: Long,
  val proId: Long,
  val isMain: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check runs first, so a ServicePackage that implements both interfaces is
    // stored with putParcelable; fromBundle reads it back with a plain get, which accepts either
    // form.
    if (Parcelable::class.java.isAssignableFrom(ServicePackage::class.java)) {
      result.putParcelable("servicePackage", this.servicePackage as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServicePackage::class.java)) {
      result.putSerializable("servicePackage", this.servicePackage as Serializable)
    } else {
      throw UnsupportedOperationException(ServicePackage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The three primitives need no type check and are written as they are, under keys that
    // fromBundle reads with getLong and getBoolean.
    result.putLong("cityId", this.cityId)
    result.putLong("proId", this.proId)
    result.putBoolean("isMain", this.isMain)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The same order of checks as toBundle, so both writers pick the same stored form for
    // ServicePackage.
    if (Parcelable::class.java.isAssignableFrom(ServicePackage::class.java)) {
      result.set("servicePackage", this.servicePackage as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServicePackage::class.java)) {
      result.set("servicePackage", this.servicePackage as Serializable)
    } else {
      throw UnsupportedOperationException(ServicePackage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("cityId", this.cityId)
    result.set("proId", this.proId)
    result.set("isMain", this.isMain)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PacketDetailsFragmentArgs {
      // Setting the class loader before any read lets the Bundle unparcel ServicePackage with the
      // app's own classes.
      bundle.classLoader = PacketDetailsFragmentArgs::class.java.classLoader
      val __servicePackage : ServicePackage?
      if (bundle.containsKey("servicePackage")) {
        if (Parcelable::class.java.isAssignableFrom(ServicePackage::class.java) ||
            Serializable::class.java.isAssignableFrom(ServicePackage::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the explicit check below,
          // while a value of another type throws ClassCastException here.
          __servicePackage = bundle.get("servicePackage") as ServicePackage?
          if (__servicePackage == null) {
            throw IllegalArgumentException("Argument \"servicePackage\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ServicePackage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"servicePackage\" is missing and does not have an android:defaultValue")
      }
      val __cityId : Long
      if (bundle.containsKey("cityId")) {
        // Because the key was found, this is the stored value; Bundle.getLong returns 0 instead of
        // throwing if that value is not a Long.
        __cityId = bundle.getLong("cityId")
      } else {
        throw IllegalArgumentException("Required argument \"cityId\" is missing and does not have an android:defaultValue")
      }
      val __proId : Long
      if (bundle.containsKey("proId")) {
        __proId = bundle.getLong("proId")
      } else {
        throw IllegalArgumentException("Required argument \"proId\" is missing and does not have an android:defaultValue")
      }
      val __isMain : Boolean
      if (bundle.containsKey("isMain")) {
        // As with getLong, a stored value of another type comes back as false rather than failing.
        __isMain = bundle.getBoolean("isMain")
      } else {
        throw IllegalArgumentException("Required argument \"isMain\" is missing and does not have an android:defaultValue")
      }
      return PacketDetailsFragmentArgs(__servicePackage, __cityId, __proId, __isMain)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PacketDetailsFragmentArgs {
      val __servicePackage : ServicePackage?
      if (savedStateHandle.contains("servicePackage")) {
        if (Parcelable::class.java.isAssignableFrom(ServicePackage::class.java) ||
            Serializable::class.java.isAssignableFrom(ServicePackage::class.java)) {
          // A SavedStateHandle returns values as nullable objects, so unlike the Bundle path every
          // argument, primitives included, is checked for null separately from the missing-key
          // case.
          __servicePackage = savedStateHandle.get<ServicePackage?>("servicePackage")
          if (__servicePackage == null) {
            throw IllegalArgumentException("Argument \"servicePackage\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ServicePackage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"servicePackage\" is missing and does not have an android:defaultValue")
      }
      val __cityId : Long?
      if (savedStateHandle.contains("cityId")) {
        // A stored null and a missing key raise different messages, which tells the caller whether
        // the key was set at all.
        __cityId = savedStateHandle.get<Long?>("cityId")
        if (__cityId == null) {
          throw IllegalArgumentException("Argument \"cityId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cityId\" is missing and does not have an android:defaultValue")
      }
      val __proId : Long?
      if (savedStateHandle.contains("proId")) {
        __proId = savedStateHandle.get<Long?>("proId")
        if (__proId == null) {
          throw IllegalArgumentException("Argument \"proId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proId\" is missing and does not have an android:defaultValue")
      }
      val __isMain : Boolean?
      if (savedStateHandle.contains("isMain")) {
        __isMain = savedStateHandle.get<Boolean?>("isMain")
        if (__isMain == null) {
          throw IllegalArgumentException("Argument \"isMain\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isMain\" is missing and does not have an android:defaultValue")
      }
      // Each local has been null-checked by now, so Kotlin smart-casts it to the non-null
      // constructor parameter type.
      return PacketDetailsFragmentArgs(__servicePackage, __cityId, __proId, __isMain)
    }
  }
}
