/*
 * Takes the code the user types, and on a press checks the connection and the code's format before
 * asking AuthViewModel to verify it with the registration token from the navigation arguments.
 * AuthActivity.loginClicked, a flag shared across screens, stops a second send: a press sets it,
 * and it is cleared wherever the request cannot go, when this view is destroyed, and by
 * AuthActivity when the answer comes.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resource.ContactUtils
import app.ui.binding.LoginOtpDialogBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.displayToast
import dagger.hilt.android.AndroidEntryPoint
import network.NetworkCallback

/**
 * Verifies the code texted to a new partner's number; AuthActivity observes the answer and opens
 * the onboarding (SignupFragment).
 */
@AndroidEntryPoint(BaseFragment::class)
class VerifyOtpSignupFragment : Hilt_VerifyOtpSignupFragment(R.layout.fragment_verify_signup_otp) {
    private lateinit var binding: LoginOtpDialogBinding
    private val args: VerifyOtpSignupFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LoginOtpDialogBinding.bind(view)
        binding.tvOtp.text = getString(R.string.please_enter_the_otp_sent_for).format(args.phoneNumber)
        // Any non-blank text enables the button; the six-digit rule is checked only on a press.
        binding.otp.doAfterTextChanged { binding.loginButton.isEnabled = !it.isNullOrBlank() }
        binding.loginButton.setOnClickListener {
            if (!AuthActivity.loginClicked) {
                AuthActivity.loginClicked = true
                verify()
            }
        }
        binding.ivClose.setOnClickListener { findNavController().navigateUp() }
        // Back does the same as the close icon.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        (activity as AuthActivity).supportActionBar?.hide()
    }

    /**
     * The flag outlives the view, so it is cleared here; otherwise a request still running when
     * the screen closes could leave presses ignored until its answer arrived.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AuthActivity.loginClicked = false
    }

    private fun verify() {
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onSuccess() {
                val otp = binding.otp.text.toString()
                val registrationToken = args.registrationToken
                // For example, "12345" fails on length and "12a456" on digits; either case clears
                // the flag and shows the error, so the user can press again.
                if (authViewModel.isVerificationValid(otp) && registrationToken != null) {
                    authViewModel.verifySignupOtp(registrationToken, otp)
                } else {
                    AuthActivity.loginClicked = false
                    binding.otp.error = "Please enter the 6 digit code"
                }
            }

            override fun onFailure() {
                AuthActivity.loginClicked = false
                displayToast("No internet Connection", requireContext())
            }

            // Retrying reruns the whole check and reads the code afresh.
            override fun onRetry() = verify()
        })
    }
}
