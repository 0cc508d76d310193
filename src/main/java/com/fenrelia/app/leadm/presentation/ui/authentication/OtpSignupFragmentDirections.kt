/*
 * Builds the navigation directions out of the signup screen: a plain action to sign-in, and an
 * action to OTP verification that carries arguments through the companion factories.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R

class OtpSignupFragmentDirections private constructor() {
  private data class ActionOtpSignupFragmentToVerifyOtpSignupFragment(
    public val phoneNumber: String,
    public val registrationToken: String? = "null"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_otpSignupFragment_to_verifyOtpSignupFragment

    /**
     * A new Bundle is built on each read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("registrationToken", this.registrationToken)
        return result
      }
  }

  public companion object {
    public fun actionOtpSignupFragmentToOtpSigninFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpSignupFragment_to_otpSigninFragment)

    /**
     * registrationToken defaults to the text "null", not a null reference, so that string is
     * stored unless a token is passed.
     */
    public fun actionOtpSignupFragmentToVerifyOtpSignupFragment(phoneNumber: String,
        registrationToken: String? = "null"): NavDirections =
        ActionOtpSignupFragmentToVerifyOtpSignupFragment(phoneNumber, registrationToken)
  }
}
