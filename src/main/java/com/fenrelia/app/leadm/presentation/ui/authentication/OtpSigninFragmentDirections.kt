/*
 * Builds navigation directions out of the sign-in screen through companion factories only, since
 * the constructor is private. Two actions carry no arguments. The verify action packs phoneNumber
 * and registrationToken into a Bundle under those same keys.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R

class OtpSigninFragmentDirections private constructor() {
  /**
   * Private, so callers see it only as NavDirections; equality compares both fields.
   */
  private data class ActionOtpSigninFragmentToVerifyOtpSigninFragment(
    public val phoneNumber: String,
    public val registrationToken: String? = "null",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_otpSigninFragment_to_verifyOtpSigninFragment

    /**
     * Builds a fresh Bundle on each read; an omitted registrationToken is stored as the text
     * "null".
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
    public fun actionOtpSigninFragmentToOtpSignupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpSigninFragment_to_otpSignupFragment)

    public fun actionOtpSigninFragmentToHubSpotSignupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpSigninFragment_to_hubSpotSignupFragment)

    public fun actionOtpSigninFragmentToVerifyOtpSigninFragment(phoneNumber: String,
        registrationToken: String? = "null"): NavDirections =
        ActionOtpSigninFragmentToVerifyOtpSigninFragment(phoneNumber, registrationToken)
  }
}
