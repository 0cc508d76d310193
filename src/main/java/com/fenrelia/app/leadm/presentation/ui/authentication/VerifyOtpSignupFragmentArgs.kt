/*
 * Moves the phone number and registration token to the verify screen in a Bundle and back, under
 * the keys "phoneNumber" and "registrationToken".
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of verifyOtpSignupFragment, as OtpSignupFragmentDirections writes them. */
data class VerifyOtpSignupFragmentArgs(
    val phoneNumber: String,
    val registrationToken: String? = "null",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("registrationToken", this.registrationToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyOtpSignupFragmentArgs {
            bundle.setClassLoader(VerifyOtpSignupFragmentArgs::class.java.classLoader)
            // A missing or null phone number throws IllegalArgumentException with this message.
            val phoneNumber = requireNotNull(bundle.getString("phoneNumber")) {
                "Required argument \"phoneNumber\" is missing or null"
            }
            // An absent key gives the string "null", as the constructor default does; a key
            // present with a null value gives null.
            val registrationToken =
                if (bundle.containsKey("registrationToken")) bundle.getString("registrationToken") else "null"
            return VerifyOtpSignupFragmentArgs(phoneNumber, registrationToken)
        }
    }
}
