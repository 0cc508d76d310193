/*
 * Moves six required arguments for a service-package screen into and out of a Bundle or
 * SavedStateHandle: one string, four Long ids and an array of ServicePackage parcelables. The
 * writers and readers share the same six key strings. Each reader checks the keys in declaration
 * order, so the first missing or null argument ends the read with an IllegalArgumentException that
 * names it. The class also overrides equals and hashCode so that the array takes part in them
 * explicitly.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.fenrelia.app.leadm.data.remote.model.ServicePackage
import androidx.navigation.NavArgs

/**
 * Every property is required and non-null, and none has a default, so both readers fail if any key
 * is absent.
 */
public data class ServicePackageFragmentArgs(
  public val serviceUname: String,
  public val cityId: Long,
  public val proId: Long,
  public val companyId: Long,
  public val serviceWithPackage: Array<ServicePackage>,
  public val packageCategoryId: Long,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("serviceUname", this.serviceUname)
    result.putLong("cityId", this.cityId)
    result.putLong("proId", this.proId)
    result.putLong("companyId", this.companyId)
    // The array is stored as a Parcelable array, which requires ServicePackage to be Parcelable;
    // fromBundle casts each element back to ServicePackage.
    result.putParcelableArray("serviceWithPackage", this.serviceWithPackage)
    result.putLong("packageCategoryId", this.packageCategoryId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["serviceUname"] = this.serviceUname
    result["cityId"] = this.cityId
    result["proId"] = this.proId
    result["companyId"] = this.companyId
    // The array object is put into the handle as it is; fromSavedStateHandle reads it back as
    // Array<Parcelable> and casts each element.
    result["serviceWithPackage"] = this.serviceWithPackage
    result["packageCategoryId"] = this.packageCategoryId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ServicePackageFragmentArgs {
      // Setting the class loader lets the bundle find the ServicePackage class when it unparcels
      // the array elements; without it, reading a bundle restored from a parcel can fail to
      // resolve that type.
      bundle.classLoader = ServicePackageFragmentArgs::class.java.classLoader
      val __serviceUname : String?
      if (bundle.containsKey("serviceUname")) {
        // getString can return null even when the key exists, so the containsKey check alone does
        // not guarantee a non-null name.
        __serviceUname = bundle.getString("serviceUname")
        if (__serviceUname == null) {
          throw IllegalArgumentException("Argument \"serviceUname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceUname\" is missing and does not have an android:defaultValue")
      }
      val __cityId : Long
      if (bundle.containsKey("cityId")) {
        // An absent key would make getLong return 0, so the containsKey check ensures a 0 here is
        // a stored value and not a silent default.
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
      val __companyId : Long
      if (bundle.containsKey("companyId")) {
        __companyId = bundle.getLong("companyId")
      } else {
        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
      }
      val __serviceWithPackage : Array<ServicePackage>?
      if (bundle.containsKey("serviceWithPackage")) {
        val __serviceWithPackageRaw = bundle.getParcelableArray("serviceWithPackage")
        __serviceWithPackage = if (__serviceWithPackageRaw != null) {
          __serviceWithPackageRaw.map { it as ServicePackage }.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"serviceWithPackage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceWithPackage\" is missing and does not have an android:defaultValue")
      }
      val __packageCategoryId : Long
      if (bundle.containsKey("packageCategoryId")) {
        __packageCategoryId = bundle.getLong("packageCategoryId")
      } else {
        throw IllegalArgumentException("Required argument \"packageCategoryId\" is missing and does not have an android:defaultValue")
      }
      // The values are passed in the constructor's parameter order, which matches the order in
      // which the keys were read.
      return ServicePackageFragmentArgs(__serviceUname, __cityId, __proId, __companyId,
          __serviceWithPackage, __packageCategoryId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServicePackageFragmentArgs
        {
      val __serviceUname : String?
      if (savedStateHandle.contains("serviceUname")) {
        __serviceUname = savedStateHandle["serviceUname"]
        if (__serviceUname == null) {
          throw IllegalArgumentException("Argument \"serviceUname\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceUname\" is missing and does not have an android:defaultValue")
      }
      // The handle returns a boxed Long?, so a key that is present but holds null is caught here
      // with a message saying a long cannot be null.
      val __cityId : Long?
      if (savedStateHandle.contains("cityId")) {
        __cityId = savedStateHandle["cityId"]
        if (__cityId == null) {
          throw IllegalArgumentException("Argument \"cityId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cityId\" is missing and does not have an android:defaultValue")
      }
      val __proId : Long?
      if (savedStateHandle.contains("proId")) {
        __proId = savedStateHandle["proId"]
        if (__proId == null) {
          throw IllegalArgumentException("Argument \"proId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proId\" is missing and does not have an android:defaultValue")
      }
      val __companyId : Long?
      if (savedStateHandle.contains("companyId")) {
        __companyId = savedStateHandle["companyId"]
        if (__companyId == null) {
          throw IllegalArgumentException("Argument \"companyId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
      }
      val __serviceWithPackage : Array<ServicePackage>?
      if (savedStateHandle.contains("serviceWithPackage")) {
        __serviceWithPackage = savedStateHandle.get<Array<Parcelable>>("serviceWithPackage")?.map {
          it as ServicePackage
        }?.toTypedArray()
        if (__serviceWithPackage == null) {
          throw IllegalArgumentException("Argument \"serviceWithPackage\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceWithPackage\" is missing and does not have an android:defaultValue")
      }
      val __packageCategoryId : Long?
      if (savedStateHandle.contains("packageCategoryId")) {
        __packageCategoryId = savedStateHandle["packageCategoryId"]
        if (__packageCategoryId == null) {
          throw IllegalArgumentException("Argument \"packageCategoryId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"packageCategoryId\" is missing and does not have an android:defaultValue")
      }
      return ServicePackageFragmentArgs(__serviceUname, __cityId, __proId, __companyId,
          __serviceWithPackage, __packageCategoryId)
    }
  }

  /**
   * Returns true for the same instance, false for null or a different runtime class, and otherwise
   * compares the properties in declaration order, stopping at the first one that differs.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ServicePackageFragmentArgs

    if (serviceUname != other.serviceUname) return false
    if (cityId != other.cityId) return false
    if (proId != other.proId) return false
    if (companyId != other.companyId) return false
    if (serviceWithPackage != other.serviceWithPackage) return false
    if (packageCategoryId != other.packageCategoryId) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash starts from serviceUname and folds in each property with the 31 multiplier. For
    // example, a name hash of 1 and a cityId of 5 give 31 * 1 + 5 = 36 before proId is added. The
    // array contributes contentHashCode, so two arrays holding equal elements hash the same.
    var result = serviceUname.hashCode()
    result = 31 * result + cityId.hashCode()
    result = 31 * result + proId.hashCode()
    result = 31 * result + companyId.hashCode()
    result = 31 * result + serviceWithPackage.contentHashCode()
    result = 31 * result + packageCategoryId.hashCode()
    return result
  }
}
