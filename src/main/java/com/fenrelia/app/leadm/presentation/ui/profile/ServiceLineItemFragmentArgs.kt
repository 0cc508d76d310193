/*
 * Carries one required Long argument, serviceId, between a navigation Bundle or SavedStateHandle
 * and a typed value. The two writers and the two companion readers all use the same key string
 * "serviceId", so that string must stay identical in all four places. If either reader cannot find
 * the key, it throws IllegalArgumentException, because the argument has no default to fall back
 * on.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ServiceLineItemFragmentArgs(
  public val serviceId: Long,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("serviceId", this.serviceId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["serviceId"] = this.serviceId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ServiceLineItemFragmentArgs {
      bundle.classLoader = ServiceLineItemFragmentArgs::class.java.classLoader
      val __serviceId : Long
      if (bundle.containsKey("serviceId")) {
        // getLong would return 0 for an absent key, but the containsKey check means a 0 here can
        // only come from a value that was actually stored.
        __serviceId = bundle.getLong("serviceId")
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      return ServiceLineItemFragmentArgs(__serviceId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServiceLineItemFragmentArgs
        {
      val __serviceId : Long?
      if (savedStateHandle.contains("serviceId")) {
        __serviceId = savedStateHandle["serviceId"]
        // A SavedStateHandle holds boxed values, so the key can be present with a null value; that
        // case is rejected because a Long argument cannot be null.
        if (__serviceId == null) {
          throw IllegalArgumentException("Argument \"serviceId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      return ServiceLineItemFragmentArgs(__serviceId)
    }
  }
}
