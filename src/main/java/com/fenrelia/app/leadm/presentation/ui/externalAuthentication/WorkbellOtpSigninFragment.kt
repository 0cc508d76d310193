/*
 * First step of the OTP link: it validates the typed number, checks connectivity and asks
 * ExternalAuthViewModel for a code. The observer disables the submit button while loading. On a
 * reply with a token, it stores the token and number in WorkbellVerifyOtpSigninFragment's
 * companion fields before navigating there, because that screen reads them from those fields.
 * Errors and replies without a token are shown in tvItemError.
 */
package com.fenrelia.app.leadm.presentation.ui.externalAuthentication

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.resource.ContactUtils
import app.resource.Status
import app.ui.binding.WorkbellSubmitBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import network.NetworkCallback

/**
 * Asks Workbell to text a code to the partner's Workbell number; the registration token it answers
 * goes on, with the number, to the verify screen.
 */
@AndroidEntryPoint(BaseFragment::class)
class WorkbellOtpSigninFragment : Hilt_WorkbellOtpSigninFragment(R.layout.fragment_workbell_otp_signin) {
    lateinit var binding: WorkbellSubmitBinding
    /**
     * Activity-scoped, so the verify screen shares this same instance.
     */
    private val externalAuthViewModel: ExternalAuthViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WorkbellSubmitBinding.bind(view)
        binding.ivClose.setOnClickListener { activity?.finish() }
        binding.btnWorkbellSubmit.setOnClickListener { sendOtp() }
        observeOtp()
    }

    private fun sendOtp() {
        val phone = binding.tvWorkbellPhoneNumber.text?.toString()?.trim()
        // A null text, or a number that fails authViewModel's registration check, stops here with
        // an error on the input layout.
        if (phone == null || !authViewModel.isValidForRegistration(phone)) {
            binding.workbellPhoneNumber.error = "Please enter a valid number"
            return
        }
        binding.workbellPhoneNumber.error = null
        // The request goes out only in onSuccess. onRetry re-reads and revalidates the field.
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onSuccess() = externalAuthViewModel.externalInitOtp(phone)

            override fun onFailure() {
                binding.tvItemError.text = "No internet Connection"
            }

            override fun onRetry() = sendOtp()
        })
    }

    private fun observeOtp() {
        externalAuthViewModel.externalInitOtpResult.observe(viewLifecycleOwner) { event ->
            val resource = event.contentIfNotHandled ?: return@observe
            // Disabled only during LOADING, so this button starts one request at a time.
            binding.btnWorkbellSubmit.isEnabled = resource.status != Status.LOADING
            when (resource.status) {
                Status.LOADING -> binding.tvItemError.text = ""
                Status.SUCCESS -> {
                    val token = resource.data?.externalDawnResponse?.t
                    if (token == null) {
                        binding.tvItemError.text = "Could not send the code. Please try again"
                    } else {
                        WorkbellVerifyOtpSigninFragment.registrationToken = token
                        // The number is read from the field again at reply time, so an edit made
                        // during loading is the number the verify screen shows.
                        WorkbellVerifyOtpSigninFragment.phoneNumber = binding.tvWorkbellPhoneNumber.text.toString().trim()
                        findNavController().navigate(R.id.workbellVerifyOtpSigninFragment)
                    }
                }
                // The server's error message wins, and the Resource's own message is the fallback.
                Status.ERROR -> binding.tvItemError.text =
                    resource.data?.errorResponse?.message ?: resource.message
            }
        }
    }
}
