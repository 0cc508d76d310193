/*
 * Collects a phone number for OTP sign-in, either typed into the field or picked from the Identity
 * phone-number hint dialog, which opens as soon as the view is created. Typing only toggles the
 * register button, while a picked number fills the field and is submitted at once. Both paths end
 * in registerPhoneNumber, which has authViewModel validate the number and then send the sign-in
 * OTP parameters. The shared AuthActivity.loginClicked flag blocks repeat taps and is cleared on
 * invalid input and when the view is destroyed.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.app.PendingIntent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.authentication.Hilt_OtpSigninFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RegisterPhoneBinding
import app.resource.ContactUtils
import network.NetworkCallback
import logging.Logger

@AndroidEntryPoint(BaseFragment::class)
class OtpSigninFragment : Hilt_OtpSigninFragment(R.layout.fragment_signin_otp){
    /**
     * Bound in onViewCreated; the text watcher, the hint result and every click handler read it,
     * so none of them may run before that.
     */
    private lateinit var binding : RegisterPhoneBinding
    /**
     * Holds the last text submitted from the register button and is set only in onClickLogin.
     */
    var phoneNumber: String? = null


    private val afterTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {// ignore
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Reads the field through binding rather than charSequence, so "  " trims to "" and
            // disables the button, while "98" enables it.
            val phone = binding.tvPhoneNumber.text.toString().trim()
            binding.registerButton.isEnabled =  phone.isNotEmpty() || !phone.isBlank()
        }

        override fun afterTextChanged(editable: Editable) {// ignore
        }
    }
    private fun onBackPressed() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view; back moves up the
        // nav graph instead of using the default activity handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    private fun openDialogToChoosePhoneNumber() {
        val request = GetPhoneNumberHintIntentRequest.builder().build()
        // On success, the returned PendingIntent is launched through
        // phoneNumberHintIntentResultLauncher; on failure, the error is only logged and the field
        // is left for manual entry.
        Identity.getSignInClient(requireActivity()).getPhoneNumberHintIntent(request)
            .addOnSuccessListener { result: PendingIntent ->
                try {
                    phoneNumberHintIntentResultLauncher.launch(
                        IntentSenderRequest.Builder(result.intentSender).build()
                    )
                }catch (e: Exception){
                    Logger.log(e.toString())
                }

            }
            .addOnFailureListener { e: Exception ->
                Logger.log(e.toString())
            }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val phoneNumberHintIntentResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {  result ->
        try {
            val phoneNumber = Identity.getSignInClient(requireActivity())
                .getPhoneNumberFromIntent(result.data)
            var phone = phoneNumber
            // Strips a leading country code, so "+919876543210" becomes "9876543210".
            if (phoneNumber.isNullOrBlank().not() && phoneNumber.startsWith("+91")){
                phone = phoneNumber.replace("+91", "")
            }
            else if (phoneNumber.startsWith("+191")){
                phone = phoneNumber.replace("+191", "")
            }


            // setText also fires the text watcher; the number is then submitted directly without a
            // button tap, so loginClicked is not set on this path.
            binding.tvPhoneNumber.setText(phone)
            binding.registerButton.isEnabled = !(phone.isEmpty() &&  phone.isBlank())
            registerPhoneNumber(phone)
        }catch (e: Exception){
            // Any failure while reading the picker result is only logged.
            Logger.log(e.message.toString())

        }
    }

    private fun registerPhoneNumber(phone: String?) {
        // A missing or invalid number shows the error and frees the button for another try.
        phone?.takeIf { authViewModel.isValidForRegistration(it) }?.let { authViewModel.sendSigninOtpParams(it)
        } ?: run {
            binding.phoneNumber.error = "Please enter a valid number"
            AuthActivity.loginClicked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared flag so that a later view of this screen does not start with taps
        // blocked.
        AuthActivity.loginClicked = false
    }

    /**
     * Both base-class connection callbacks do nothing here.
     */
    override fun onUserCanceled(requestCode: Int) = Unit

    override fun onConnectionEstablished(requestCode: Int) = Unit

    override fun onResume() {
        super.onResume()
        // Checks the connection on every resume; until one check succeeds, the register button has
        // no click handler.
        login()
    }

    /**
     * The cast requires the host to be AuthActivity; any other host makes it throw.
     */
    override fun onStart() {
        super.onStart()
        (activity as AuthActivity).supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RegisterPhoneBinding.bind(view)
        binding.tvPhoneNumber.addTextChangedListener(afterTextChangedListener)
        onBackPressed()
        onClickClose()
        onClickNewUser()
        // Runs last because the picker result writes into binding and the text watcher.
        openDialogToChoosePhoneNumber()
    }

    private fun login() {
            ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
                override fun onSuccess() {
                    onClickLogin()
                }
    
                override fun onFailure() {
                    // Snackbar needs a view, so a Toast is shown once the view is gone.
                    if (view != null) {
                        view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                    } else {
                        Toast.makeText(context,"No internet Connection",Toast.LENGTH_SHORT).show()
                    }
                }
    
                override fun onRetry() {
                    // A retry repeats the whole check and, on success, attaches the click handler.
                    login()
                }
            })
        }

    private fun onClickClose(){
        binding.ivClose.setOnClickListener {
            findNavController().navigateUp()
        }
    }
    private fun onClickLogin() {
            binding.registerButton.setOnClickListener {
                // Taps are ignored while the flag is set; it is reset only by invalid input or
                // view destruction, so after a valid send further taps do nothing.
                if (!AuthActivity.loginClicked) {
                    AuthActivity.loginClicked = true
                    phoneNumber = binding.tvPhoneNumber.text.toString()
                    registerPhoneNumber(phoneNumber)
                }
            }
        }

    private fun onClickNewUser() {
        binding.btnNewUserTV.setOnClickListener {
            // The flag is read at tap time and picks which signup screen opens.
            if (LandingFragment.isAutomatedSignupEnabled) {
                findNavController().navigate(R.id.otpSignupFragment)
            } else {
                findNavController().navigate(R.id.hubSpotSignupFragment)
            }
        }
    }
}
