/*
 * Serves as the entry screen of the auth flow, where Hilt injects dependencies through the
 * generated Hilt_LandingFragment base, which extends BaseFragment. The login link opens OTP
 * sign-in, and Sign Up goes to the OTP signup screen or to the HubSpot form depending on
 * isAutomatedSignupEnabled.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SignUpNavigationBinding

@AndroidEntryPoint(BaseFragment::class)
class LandingFragment : Hilt_LandingFragment(R.layout.fragment_landing) {

    private lateinit var binding: SignUpNavigationBinding

    companion object {
        /**
         * This flag is a constant true, so Sign Up currently always opens otpSignupFragment and
         * the HubSpot branch does not run.
         */
        val isAutomatedSignupEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SignUpNavigationBinding.bind(view)

        onClickLogin()
        onBackPressed()
        onClickSignup()
    }

    private fun onClickLogin() {
        binding.btnHaveAccountTV.setOnClickListener {
            findNavController().navigate(R.id.otpSigninFragment)
        }
    }

    /**
     * Handling back press button clicks
     */
    private fun onBackPressed() {
        // Back finishes the host activity instead of popping this fragment, and the callback is
        // removed along with the view's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    private fun onClickSignup() {
        binding.btnSignUp.setOnClickListener {
            if(isAutomatedSignupEnabled){
                findNavController().navigate(R.id.otpSignupFragment)
            }else{
                findNavController().navigate(R.id.hubSpotSignupFragment)
            }
        }
    }
}
