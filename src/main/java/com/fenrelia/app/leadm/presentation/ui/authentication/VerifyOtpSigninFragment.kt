/*
 * Verifies a sign-in one-time code, typed by the user or pulled from an SMS through the SMS User
 * Consent API, and after an internet check hands it with the registration token to the view model.
 * onViewCreated wires the listeners and starts the consent request, and onStart registers the
 * receiver whose success launches the consent prompt. The prompt's result is scanned for six
 * digits, which fill the field and call login. The static AuthActivity.loginClicked guards against
 * repeated taps: a tap sets it, and it is cleared when the network check fails, the code or token
 * is rejected, or the view is destroyed.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.SmsBroadcastReceiver
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import network.NetworkCallback
import app.resource.ContactUtils
import app.ui.binding.LoginOtpBinding
import java.util.regex.Pattern

@AndroidEntryPoint(BaseFragment::class)
class VerifyOtpSigninFragment :
    Hilt_VerifyOtpSigninFragment(R.layout.fragment_verify_signin_otp) {

    /**
     * Set in onViewCreated; the click handlers, the text watcher and getOtpFromMessage all read it
     * after that.
     */
    private lateinit var binding: LoginOtpBinding
    /**
     * phoneNumber fills the prompt text and registrationToken goes to registerUser.
     */
    private val args: VerifyOtpSigninFragmentArgs by navArgs()

    /**
     * Created anew on each onStart and unregistered in onStop, so each started period has its own
     * instance.
     */
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    /**
     * Registered in a property initializer so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires; the receiver's
     * onSuccess launches it, and RESULT_OK means the user let the app read the message.
     */
    var someActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Get SMS message content
            val message =
                result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // Extract one-time code from the message and complete verification
            getOtpFromMessage(message)
        }
    }

    private fun getOtpFromMessage(message: String?) {
        // This will match any 6 digit number in the message
        val pattern: Pattern = Pattern.compile("(|^)\\d{6}")
        // A null message becomes the text "null", which has no digits, so nothing is filled; for
        // "code 4829137" the first match is "482913", the first six digits of the run.
        val matcher = pattern.matcher(message.toString())
        if (matcher.find()) {
            binding.otp.setText(matcher.group(0))
            // login is called directly here without setting loginClicked, unlike the button path.
            login()
        }
    }

    private fun onBackPressed() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view; back then
        // navigates up instead of taking the default action.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
    }

    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Below API 31 the overload without flags is used; from then on the export flag is given
        // explicitly, since the broadcast comes from another process, and SEND_PERMISSION limits
        // senders to holders of that permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            requireActivity().registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        } else {
            requireActivity().registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        }

        // onSuccess forwards the consent intent to the launcher, which shows the system prompt; a
        // failure changes nothing, and the code can still be typed.
        smsBroadcastReceiver.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                someActivityResultLauncher.launch(intent)
            }

            override fun onFailure() {}
        })
    }

    override fun onConnectionEstablished(code: Int) {
    }

    override fun onUserCanceled(code: Int) {
    }

    private fun registerUser(registrationToken: String?, phoneOtp: String) {
        // Nothing is sent unless the view model accepts the code and a token is present; then the
        // button takes another tap.
        if (authViewModel.isVerificationValid(phoneOtp) && registrationToken != null) {
            // On this path loginClicked stays true, so further button taps are ignored until
            // something else clears it.
            authViewModel.verifySiginOtp(
                registrationToken,
                phoneOtp
            )
        } else {
            AuthActivity.loginClicked = false
        }
    }

    private fun startSmsUserConsent() {
        // A null sender lets the consent request match a message from any sender; the success
        // toast means listening started, not that an SMS arrived.
        SmsRetriever.getClient(requireActivity())
            .startSmsUserConsent(null)
            .addOnSuccessListener {
                Toast.makeText(
                    requireContext(),
                    "Verification Code sent successfully!",
                    Toast.LENGTH_LONG
                ).show()
            }
            .addOnFailureListener {

                Toast.makeText(requireContext(), "On OnFailure", Toast.LENGTH_LONG).show()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag lets the button work on a later visit to this screen.
        AuthActivity.loginClicked = false
    }

    override fun onStart() {
        super.onStart()
        (activity as AuthActivity).supportActionBar?.hide()
        // Registered on every start, as onStop removes it.
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; it
            // is logged instead of crashing.
            requireActivity().unregisterReceiver(smsBroadcastReceiver)
        } catch (e: java.lang.Exception) {
            Logger.exception(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LoginOtpBinding.bind(view)
        binding.otp.addTextChangedListener(afterTextChangedListener)
        // The phone number fills the placeholder in the string resource.
        binding.tvOtp.text = getString(R.string.please_enter_the_otp_sent_for).format(args.phoneNumber)
        onClickLogin()
        // The consent request starts once per view, while the receiver is registered again on each
        // start.
        startSmsUserConsent()
        onClickClose()
        onBackPressed()

    }

    private fun login() {
        // Only onSuccess sends the code, and it reads the field's text at that moment, not when
        // the tap happened.
        ContactUtils.checkInternet(
            requireActivity(),
            object : NetworkCallback {
                override fun onFailure() {
                    // The callback may run after the view is gone, so it falls back to a toast on
                    // the nullable context.
                    if (view != null) {
                        Snackbar.make(
                            requireView(),
                            "No internet Connection",
                            Snackbar.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT)
                            .show()
                    }
                    AuthActivity.loginClicked = false
                }

                // Retry reruns the whole check and then clears the flag.
                override fun onRetry() {
                    login()
                    AuthActivity.loginClicked = false
                }

                override fun onSuccess() {
                    registerUser(args.registrationToken, binding.otp.text.toString())
                }
            })
    }


    private fun onClickClose() {
        binding.ivClose.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun onClickLogin() {
        // The flag is static on AuthActivity, so a second tap while a request is pending does
        // nothing.
        binding.loginButton.setOnClickListener {
            if (!AuthActivity.loginClicked) {
                AuthActivity.loginClicked = true
                login()
            }
        }
    }
    private val afterTextChangedListener: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // ignore
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val text = binding.otp.text.toString().trim()
            // Enabled once the trimmed text has any character: "   " disables the button and " 12
            // " enables it.
            binding.loginButton.isEnabled = text.isNotEmpty() || !text.isBlank()

        }

        override fun afterTextChanged(s: Editable) {
            // ignore
        }
    }

}
