/*
 * Lets a user type or pick a phone number and request a signup OTP for it. When the view is
 * created, it binds the layout and wires the text watcher and the back, close and sign-in
 * handlers. It then asks the platform phone-number hint API for a number, and a picked number is
 * cleaned, shown and submitted at once. On each resume an internet check runs, and only on success
 * does the register button get its click handler, so taps before a successful check do nothing.
 * Both paths end in registerPhoneNumber, which validates the number through authViewModel and
 * either sends the OTP request or sets an error on the field.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import network.NetworkCallback
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PhoneRegisterBinding
import logging.Logger
import app.resource.ContactUtils

@AndroidEntryPoint(BaseFragment::class)
class OtpSignupFragment : Hilt_OtpSignupFragment(R.layout.fragment_signup_otp) {

    /**
     * Holds the text last submitted through the register button and stays null until the first
     * tap.
     */
    var phoneNumber: String? = null

    private lateinit var binding: PhoneRegisterBinding

    /**
     * Attached in onViewCreated, it recomputes the button state from the field's full text on
     * every change and ignores the change arguments.
     */
    private val afterTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val phoneNumberText = binding.tvPhoneNumber.text.toString().trim()
            // This works out to "trimmed text is non-empty": "  " trims to empty and is blank, so
            // the button is disabled.
            binding.registerButton.isEnabled = phoneNumberText.isNotEmpty() || !phoneNumberText.isBlank()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Registered as a property so it exists before the fragment starts, as the activity result API
     * requires, and it receives the picker launched in openDialogToChoosePhoneNumber.
     */
    private val phoneNumberHintIntentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        try {
            var phone = Identity.getSignInClient(requireActivity()).getPhoneNumberFromIntent(result.data)
            // Strip the country prefix so only the local number is shown
            if (!phone.isNullOrBlank() && phone.startsWith("+91")) {
                // replace removes every occurrence, so "+919876543210" becomes "9876543210".
                phone = phone.replace("+91", "")
            } else if (phone.startsWith("+191")) {
                phone = phone.replace("+191", "")
            }
            binding.tvPhoneNumber.setText(phone)
            // False only when phone is null or empty.
            binding.registerButton.isEnabled = !(phone.isNullOrEmpty() && phone.isNullOrBlank())
            // Submits right away, so picking a hint needs no button tap.
            registerPhoneNumber(phone)
        } catch (e: Exception) {
            // Any exception while reading or applying the result is only logged.
            Logger.log(e.message.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen re-checks connectivity and
        // re-attaches the register handler.
        login()
    }

    override fun onStart() {
        super.onStart()
        (activity as AuthActivity).supportActionBar?.hide()
    }

    private fun onBackPressed() {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PhoneRegisterBinding.bind(view)
        binding.apply {
            tvPhoneNumber.addTextChangedListener(afterTextChangedListener)
        }
        onBackPressed()
        onClickClose()
        onClickNewUser()
        openDialogToChoosePhoneNumber()
    }

    private fun openDialogToChoosePhoneNumber() {
        val request = GetPhoneNumberHintIntentRequest.builder().build()

        val hintClient = Identity.getSignInClient(requireActivity())
            // The picker opens only if this request succeeds; on failure it is logged and the user
            // types the number.
            hintClient.getPhoneNumberHintIntent(request)
                .addOnSuccessListener { pendingIntent ->
                    try {
                        phoneNumberHintIntentResultLauncher.launch(
                            IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                        )
                    } catch (e: Exception) {
                        Logger.log(e.toString())
                    }
                }
                .addOnFailureListener {
                    Logger.log(it.toString())
                }
    }


    private fun login() {
        // onRetry restarts the whole check through login.
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onFailure() {
                // A Snackbar needs a view; a toast is used when the view is gone.
                view?.let {
                    Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show()
                } ?: kotlin.run {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onRetry() {
                login()
            }

            override fun onSuccess() {
                onClickLogin()
            }
        })
    }

    private fun onClickClose() {
        binding.ivClose.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * These steps need no action in this fragment.
     */
    override fun onConnectionEstablished(step: Int) {
    }

    override fun onUserCanceled(step: Int) {
    }

    private fun onClickLogin() {
        binding.registerButton.setOnClickListener {
            // The raw field text is passed untrimmed.
            phoneNumber = binding.tvPhoneNumber.text.toString()
            registerPhoneNumber(phoneNumber)
        }
    }

    private fun onClickNewUser() {
        binding.btnHaveAccountTV.setOnClickListener {
            findNavController().navigate(R.id.otpSigninFragment)
        }
    }

    /**
     * Only a non-null number that authViewModel accepts is sent; otherwise the field shows an
     * inline error.
     */
    private fun registerPhoneNumber(phoneNumber: String?) {
        // A missing or invalid number shows the error.
        if (phoneNumber != null && authViewModel.isValidForRegistration(phoneNumber)) {
            authViewModel.sendSignupOtpParams(phoneNumber)
        } else {
            binding.tvPhoneNumber.error = "Please enter a valid number"
        }
    }

}
