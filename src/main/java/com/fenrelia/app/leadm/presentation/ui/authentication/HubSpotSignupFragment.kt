/*
 * Runs a signup form screen and sends the entered details to authViewModel as a
 * HubSpotSignupFormRequest. A Sign Up tap first checks connectivity through ContactUtils, then
 * validates phone, city and service, and only then builds and submits the request. The screen
 * watches hubspotSignupResult and shows a loading dialog, a completion dialog that leaves the
 * screen, or an error dialog. The back key and the close icon pop the back stack, and the
 * have-account link opens OTP sign-in.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.dialog.DialogHelper
import utils.InputValidator
import app.resource.ContactUtils
import app.resource.Status
import app.ui.binding.SignUpBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import logging.Logger
import network.NetworkCallback

class HubSpotSignupFragment : BaseFragment(R.layout.fragment_hubspot_signup) {

    private lateinit var binding: SignUpBinding
    var phoneNumber: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SignUpBinding.bind(view)
        // Attaches the phone focus listener from InputValidator to the mobile number field;
        // context!! throws if the fragment is detached.
        binding.etMobileNumber.editText?.onFocusChangeListener = InputValidator.phoneFocusListener(context!!)

        val citiesAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, resources.getStringArray(R.array.cities))
        binding.cityList.setAdapter(citiesAdapter)

        val servicesAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, resources.getStringArray(R.array.services))
        binding.serviceList.setAdapter(servicesAdapter)

        // binding has just been assigned, so these setup calls, which all reach into binding, must
        // stay after it.
        onBackPressed()
        onClickClose()
        onClickSignup()
        observeSignup()
        onClickHaveAccount()
    }

    override fun onStart() {
        super.onStart()
        (activity as AuthActivity).supportActionBar?.hide()
    }

    private fun dialogSignupComplete() {
        // Pressing Ok pops this fragment off the stack and then dismisses the dialog.
        MaterialAlertDialogBuilder(activity!!, R.style.AlertDialogTheme).apply {
            setTitle("Completed")
            setIcon(R.drawable.ic_complete)
            setMessage("Your Signup has been completed, our team will verify and get back to you.")
            setPositiveButton("Ok") { alertDialog, _ ->
                this@HubSpotSignupFragment.findNavController().popBackStack()
                alertDialog.dismiss()
            }
            show()
        }
    }

    private fun observeSignup() {
        authViewModel.hubspotSignupResult.observe(viewLifecycleOwner) {
            // Acts only when contentIfNotHandled returns a resource; a null result is skipped.
            it.contentIfNotHandled?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        DialogHelper.showLoading(context, "loading...", false)
                        Logger.debug("loading...")
                    }
                    Status.SUCCESS -> {
                        DialogHelper.dismissLoading()
                        dialogSignupComplete()
                    }
                    Status.ERROR -> {
                        DialogHelper.dismissLoading()
                        Logger.error("error...")
                        Logger.error(resource.message)

                        // A dialog appears only when the error carries an errorResponse and the
                        // fragment still has a context; otherwise the error is only logged.
                        resource.data?.errorResponse?.let { error ->
                            context?.let { context ->
                                DialogHelper.handleErrorResponse(error, context)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onConnectionEstablished(net_id: Int) {}

    /**
     * Handling back press button clicks
     */
    private fun onBackPressed() {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view, and back
        // pops the stack instead of running the default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
    }

    /**
     * Stores the mobile text with "+91" removed in the phoneNumber property, for example
     * "+919876543210" becomes "9876543210". It then checks phone, city and service in that order
     * and stops at the first failure; email, company and full name are not checked here.
     */
    private fun isInputValid(): Boolean {
        if (binding.etMobileNumber.editText?.text.toString().contains("+91")) {
            phoneNumber = binding.etMobileNumber.editText?.text.toString().replace("+91", "")
        }

        if (!InputValidator.validatePhone(requireContext(), binding.etMobileNumber.editText)) return false
        if (!ContactUtils.validateNotEmpty(requireContext(), binding.etCity.editText!!)) return false
        if (!ContactUtils.validateNotEmpty(requireContext(), binding.etService.editText!!)) return false
        return true
    }

    override fun onUserCanceled(net_id: Int) {}

    private fun signup() {
        // This local phoneNumber hides the property, so the number is read and stripped again
        // here, and replace removes every "+91" in the text.
        var phoneNumber = binding.etMobileNumber.editText?.text.toString()
        if (phoneNumber.contains("+91")) {
            phoneNumber = phoneNumber.replace("+91", "")
        }
        // Each request field is the current text of its input, taken as entered.
        val request = HubSpotSignupFormRequest().apply {
            city = binding.etCity.editText?.text.toString()
            email = binding.etEmail.editText?.text.toString()
            companyName = binding.etCompanyName.editText?.text.toString()
            fullName = binding.etFullName.editText?.text.toString()
            service = binding.etService.editText?.text.toString()
            mobileNumber = phoneNumber
        }
        authViewModel.hubSpotSignup(request)
    }

    private fun onClickClose() {
        binding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun doSignUp() {
        // If the connection check succeeds, the form is validated and then submitted. If it fails,
        // a Snackbar or a Toast reports the missing connection. A retry reruns this whole method,
        // including the connectivity check.
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onSuccess() {
                if (isInputValid()) {
                    signup()
                }
            }

            override fun onFailure() {
                // A Snackbar needs a view to attach to, so when the view is gone a Toast, which
                // only needs a context, is shown instead.
                if (view != null) {
                    view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                } else {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onRetry() {
                doSignUp()
            }
        })
    }

    private fun onClickHaveAccount() {
        binding.btnHaveAccountTV.setOnClickListener {
            findNavController().navigate(R.id.otpSigninFragment)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun onClickSignup() {
        binding.btnSignUp.setOnClickListener {
            doSignUp()
        }
    }
}
