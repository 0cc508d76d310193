/*
 * Second step of the OTP link: it sends the typed code, the token from the first step and
 * companyId to externalVerifyOtp. All three inputs come from companion fields: the token and
 * number are set by WorkbellOtpSigninFragment, and companyId must be set before this screen is
 * used. The observer turns a successful reply that holds an auth token into an activity result and
 * finishes the activity. Any other outcome leaves the screen open with a message.
 */
package com.fenrelia.app.leadm.presentation.ui.externalAuthentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.resource.ContactUtils
import app.resource.Status
import app.ui.binding.WorkbellLoginBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.projects.WorkbellConstants
import dagger.hilt.android.AndroidEntryPoint
import network.NetworkCallback

/**
 * Verifies the OTP sent to the partner's Workbell number, for [companyId]; once Workbell accepts
 * it the account is linked to the company and the activity closes, handing the Workbell account
 * (company) id and auth token back to the screen that opened it.
 */
@AndroidEntryPoint(BaseFragment::class)
class WorkbellVerifyOtpSigninFragment :
    Hilt_WorkbellVerifyOtpSigninFragment(R.layout.fragment_workbell_verify_otp_signin) {
    lateinit var binding: WorkbellLoginBinding
    private val externalAuthViewModel: ExternalAuthViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WorkbellLoginBinding.bind(view)
        binding.tvWorkbellOtp.text = getString(R.string.please_enter_the_otp_sent_for, phoneNumber)
        // Hidden until a request is LOADING.
        binding.loadingIndicatior.visibility = View.GONE
        binding.ivClose.setOnClickListener { activity?.finish() }
        binding.btnWorkbellLogin.setOnClickListener { verifyOtp() }
        observeVerification()
    }

    private fun verifyOtp() {
        // A null text becomes an empty string, so the check below always receives a String.
        val otp = binding.workbellOtp.text?.toString()?.trim().orEmpty()
        // Copied to locals, so the null checks below smart-cast and the values sent are the ones
        // checked.
        val token = registrationToken
        val company = companyId
        // The code is checked first, so a bad code is reported even when the token is missing.
        if (!authViewModel.isVerificationValid(otp)) {
            binding.tvItemError.text = "Please enter the 6 digit code"
            return
        }
        // Without a token or a company id no request can be built, so the user is asked to request
        // a new code.
        if (token == null || company == null) {
            binding.tvItemError.text = "Please request a new code"
            return
        }
        // As on the first step, the request goes out only once a connection is confirmed, and
        // onRetry repeats the whole validation.
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onSuccess() = externalAuthViewModel.externalVerifyOtp(token, otp, company)

            override fun onFailure() {
                binding.tvItemError.text = "No internet Connection"
            }

            override fun onRetry() = verifyOtp()
        })
    }

    private fun observeVerification() {
        externalAuthViewModel.externalVerifyOtpResult.observe(viewLifecycleOwner) { event ->
            val resource = event.contentIfNotHandled ?: return@observe
            binding.loadingIndicatior.visibility = if (resource.status == Status.LOADING) View.VISIBLE else View.GONE
            // The button stays disabled during LOADING, so the same code is not sent twice.
            binding.btnWorkbellLogin.isEnabled = resource.status != Status.LOADING
            when (resource.status) {
                Status.LOADING -> binding.tvItemError.text = ""
                // A SUCCESS without an auth token counts as a failure and leaves the screen open.
                Status.SUCCESS -> if (resource.data?.externalUserResponse?.authToken != null) {
                    val user = resource.data.externalUserResponse
                    // The account's companyId goes under WORKBELL_ACCOUNT_ID and the token under
                    // WORKBELL_AUTH_TOKEN. setResult runs before finish, so the opening screen
                    // receives them.
                    activity?.setResult(Activity.RESULT_OK, Intent()
                        .putExtra(WorkbellConstants.WORKBELL_ACCOUNT_ID, user.companyId)
                        .putExtra(WorkbellConstants.WORKBELL_AUTH_TOKEN, user.authToken))
                    Toast.makeText(context, "Workbell account linked", Toast.LENGTH_SHORT).show()
                    activity?.finish()
                } else {
                    binding.tvItemError.text = "Could not link the account. Please try again"
                }
                Status.ERROR -> binding.tvItemError.text =
                    resource.data?.errorResponse?.message ?: resource.message
            }
        }
    }

    companion object {
        /**
         * Read when Verify is pressed; while it is null, the screen asks for a new code.
         */
        var companyId: Long? = null

        /** The token and number the code was sent with, set by WorkbellOtpSigninFragment. */
        var registrationToken: String? = null
        /**
         * Used only in the prompt text.
         */
        var phoneNumber: String? = null
    }
}
