/*
 * Carries this screen's three required navigation arguments and turns them into and out of a
 * Bundle or a SavedStateHandle. Both directions use the same keys: serviceUname, cityId and
 * companyId. Each factory checks the keys in order and throws IllegalArgumentException at the
 * first missing key or null value.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PackageCategoryFragmentArgs(
    val serviceUname: String,
    val cityId: Long,
    val companyId: Long
) : NavArgs {
    /**
     * Writes all three values with typed putters, so fromBundle can read them back with matching
     * getters.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("serviceUname", this.serviceUname)
        result.putLong("cityId", this.cityId)
        result.putLong("companyId", this.companyId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["serviceUname"] = this.serviceUname
        result["cityId"] = this.cityId
        result["companyId"] = this.companyId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PackageCategoryFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = PackageCategoryFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("serviceUname")) {
                throw IllegalArgumentException("Required argument \"serviceUname\" is missing and does not have an android:defaultValue")
            }

            // containsKey also passes when null was stored under the key, so null is checked
            // separately and rejected.
            val serviceUname = bundle.getString("serviceUname")
            if(serviceUname != null) {
                if (!bundle.containsKey("cityId")) {
                    throw IllegalArgumentException("Required argument \"cityId\" is missing and does not have an android:defaultValue")
                }

                // getLong returns a primitive that cannot be null, so this path needs only the
                // presence check above; a key that holds a non-long value would read as 0.
                val cityId = bundle.getLong("cityId")
                if (bundle.containsKey("companyId")) {
                    val companyId = bundle.getLong("companyId")
                    return PackageCategoryFragmentArgs(serviceUname,cityId,companyId)
                } else {
                    throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
                }
            }else{
                throw IllegalArgumentException("Argument \"serviceUname\" is marked as non-null but was passed a null value.")
            }

        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PackageCategoryFragmentArgs {
            if (!savedStateHandle.contains("serviceUname")) {
                throw IllegalArgumentException("Required argument \"serviceUname\" is missing and does not have an android:defaultValue")
            }

            // SavedStateHandle returns boxed values that may be null, so each value below gets an
            // explicit null check after its presence check.
            val serviceUname = savedStateHandle.get<String>("serviceUname")
            if(serviceUname != null) {
                if (!savedStateHandle.contains("cityId")) {
                    throw IllegalArgumentException("Required argument \"cityId\" is missing and does not have an android:defaultValue")
                }

                // Non-null cityId and companyId values in the handle are unboxed into the non-null
                // Long fields of the result.
                val cityId = savedStateHandle.get<Long>("cityId")

                if (cityId != null) {
                    if (savedStateHandle.contains("companyId")) {
                        val companyId = savedStateHandle.get<Long>("companyId")

                        if (companyId != null) {
                            return PackageCategoryFragmentArgs(serviceUname,cityId,companyId)
                        } else {
                            throw IllegalArgumentException("Argument \"companyId\" of type long does not support null values")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Argument \"cityId\" of type long does not support null values")
                }

            }else{
                throw IllegalArgumentException("Argument \"serviceUname\" is marked as non-null but was passed a null value")
            }

        }
    }

}
