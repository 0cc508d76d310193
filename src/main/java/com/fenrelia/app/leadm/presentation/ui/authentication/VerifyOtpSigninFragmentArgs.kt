/*
 * Holds the navigation arguments for the sign-in code screen and moves them to and from a Bundle
 * or SavedStateHandle under the keys "phoneNumber" and "registrationToken". Both readers throw
 * IllegalArgumentException when phoneNumber is missing or null, and give a null token when that
 * key is absent.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Built directly without a token, the token is the four-letter text "null", not a null reference;
 * both readers give a real null when the key is absent.
 */
data class VerifyOtpSigninFragmentArgs(
    val phoneNumber: String,
    val registrationToken: String? = "null",
) : NavArgs {
    /**
     * Both keys are always written, even a null token, so fromBundle finds the key and reads null
     * back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("registrationToken", this.registrationToken)
        return result
    }

    /**
     * Writes the same two keys, so fromSavedStateHandle reads the values back unchanged.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["phoneNumber"] = this.phoneNumber
        result["registrationToken"] = this.registrationToken
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyOtpSigninFragmentArgs {
            // The class loader is set before any read so values are unparceled with this class's
            // loader.
            bundle.setClassLoader(VerifyOtpSigninFragmentArgs::class.java.classLoader)
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __registrationToken : String?
            if (bundle.containsKey("registrationToken")) {
                __registrationToken = bundle.getString("registrationToken")
            } else {
                // A missing token becomes a null reference, so registerUser's null check sees
                // that no token was given.
                __registrationToken = null
            }
            // After the checks above __phoneNumber is smart-cast to non-null, which the
            // constructor requires.
            return VerifyOtpSigninFragmentArgs(__phoneNumber, __registrationToken)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyOtpSigninFragmentArgs {
            // Same rules as fromBundle, but keys are checked with contains on the handle.
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
                __phoneNumber = savedStateHandle["phoneNumber"]
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __registrationToken : String?
            if (savedStateHandle.contains("registrationToken")) {
                // As with the bundle, a present but null token stays null, and so does a missing one.
                __registrationToken = savedStateHandle["registrationToken"]
            } else {
                __registrationToken = null
            }
            // As in fromBundle, the phone number is known to be non-null by the time it reaches
            // this point.
            return VerifyOtpSigninFragmentArgs(__phoneNumber, __registrationToken)
        }
    }
}
