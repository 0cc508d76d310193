package com.fenrelia.app.leadm.presentation.ui.authentication

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.dialog.DialogHelper
import app.remote.response.StateResponse
import app.resource.Event
import app.resource.Resource
import app.resource.Status
import app.ui.binding.NavbarBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import com.fenrelia.app.leadm.presentation.ui.displayToast
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The launcher: sign-in and sign-up by phone and OTP, then the onboarding of the company. The
 * screens send through AuthViewModel; this activity observes the answers and moves them on: an
 * OTP sent opens its verify screen, a verified user goes to HomeActivity once the company is
 * verified, else to the onboarding step the company has reached. A session stored on the phone
 * skips the sign-in.
 */
@AndroidEntryPoint(BaseActivity::class)
class AuthActivity : Hilt_AuthActivity() {
    private val authViewModel: AuthViewModel by viewModels()
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        setSupportActionBar(NavbarBinding.bind(findViewById(R.id.navbar)).toolbar)
        navController = (supportFragmentManager
            .findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment).navController
        observeOtp()
        observeVerification()
        observeOnboarding()
        // Only on first creation; after a restore the navigation state already shows where the
        // user was.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                // Waits for the stored session. Without a token the user stays on the sign-in
                // screens.
                val session = sessionManager.loadSession().await()
                if (session?.authToken != null) onSignedIn(session.companies)
            }
        }
    }

    private fun observeOtp() {
        // navigate throws when the action does not start from the current destination, so the
        // check keeps a late answer from crashing.
        observeResult(authViewModel.signinOtpResult, { it.errorResponse }) { otp ->
            if (navController.currentDestination?.id == R.id.otpSigninFragment) {
                navController.navigate(OtpSigninFragmentDirections.actionOtpSigninFragmentToVerifyOtpSigninFragment(
                    authViewModel.phoneNumber.orEmpty(), otp.stringResponse))
            }
        }
        observeResult(authViewModel.signupOtpResult, { it.errorResponse }) { otp ->
            if (navController.currentDestination?.id == R.id.otpSignupFragment) {
                navController.navigate(OtpSignupFragmentDirections.actionOtpSignupFragmentToVerifyOtpSignupFragment(
                    authViewModel.phoneNumber.orEmpty(), otp.stringResponse))
            }
        }
    }

    private fun observeVerification() {
        observeResult(authViewModel.verifySigninOtpResult, { it.errorResponse }) { onSignedIn(it.companies) }
        observeResult(authViewModel.verifySignupOtpResult, { it.errorResponse }) { onSignedIn(it.companies) }
    }

    /** Each step's answer moves SignupFragment on to the next (its position and flags). */
    private fun observeOnboarding() {
        observeResult(authViewModel.signupResult, { it.errorResponse }) {
            // Flags are set before position, so whatever reacts to a change of position reads them
            // already updated.
            SignupFragment.companyId = it.companyId
            SignupFragment.isCompanyCreated = true
            SignupFragment.position.value = 1
        }
        observeResult(authViewModel.companyServicesResult, { it.errorResponse }) {
            SignupFragment.isCompanyServiceLinkCreated = true
            SignupFragment.position.value = 2
        }
        observeResult(authViewModel.uploadDocumentsResult, { it.errorResponse }) {
            SignupFragment.isDocumentUploaded = true
            // Position stays at 2; isDocumentUploaded is what marks this step done.
            SignupFragment.position.value = 2
        }
    }

    /**
     * A verified company opens the home screens (once the session is read again, for their
     * companies); otherwise onboarding resumes: no company yet is step 0, a company signed up
     * (proSignUpStatus SIGNED_UP) step 1, one with its services (SERVICES_ADDED) step 2, and one
     * with its documents too waits on the verification page.
     */
    private fun onSignedIn(companies: List<Company>?) {
        // Only the first company counts; a null or empty list starts onboarding at step 0.
        val company = companies?.firstOrNull()
        when {
            company == null -> onboard(0, null)
            company.verified == true -> lifecycleScope.launch {
                // join waits for the session to be read again, so HomeActivity opens with the
                // fresh companies.
                sessionManager.loadSession().join()
                startActivity(Intent(this@AuthActivity, HomeActivity::class.java))
                finish()
            }
            company.proSignUpStatus == "SIGNED_UP" -> onboard(1, company.id)
            company.proSignUpStatus == "SERVICES_ADDED" -> onboard(2, company.id)
            else -> navController.navigate(R.id.verificationFragment)
        }
    }

    private fun onboard(step: Int, companyId: Long?) {
        SignupFragment.companyId = companyId
        // At most one flag is true: step 0 clears both, and on resume documents are never marked
        // uploaded.
        SignupFragment.isCompanyCreated = step == 1
        SignupFragment.isCompanyServiceLinkCreated = step == 2
        SignupFragment.isDocumentUploaded = false
        SignupFragment.position.value = step
        navController.navigate(R.id.signupFragment)
    }

    /**
     * Shows the progress while a call runs; on its answer the screens may send again
     * ([loginClicked]), and a success goes to [onSuccess], an error to a message.
     */
    private fun <T> observeResult(
        result: LiveData<Event<Resource<T>>>,
        errorOf: (T) -> StateResponse?,
        onSuccess: (T) -> Unit
    ) {
        // contentIfNotHandled makes each answer act once, even when the activity observes again
        // after rotation.
        result.observe(this) { event ->
            val resource = event.contentIfNotHandled ?: return@observe
            displayProgressBar(resource.status == Status.LOADING)
            if (resource.status == Status.LOADING) return@observe
            // Cleared on every answer, success or error, so the send and verify buttons work
            // again.
            loginClicked = false
            val data = resource.data
            // A success without data falls through to the error path.
            if (resource.status == Status.SUCCESS && data != null) {
                onSuccess(data)
            } else {
                // The server's error body comes first; without one, the resource message is shown,
                // else a generic text.
                data?.let(errorOf)?.let { DialogHelper.handleErrorResponse(it, this) }
                    ?: displayToast(resource.message ?: "Something went wrong", this)
            }
        }
    }

    override fun displayProgressBar(isDisplayed: Boolean) {
        if (isDisplayed) DialogHelper.showLoading(this, "loading...", false) else DialogHelper.dismissLoading()
    }

    /**
     * Static, so it is shared by every screen and survives their recreation; the verify screen
     * also clears it in onDestroyView.
     */
    companion object {
        /** Set while a send or verify request of the sign-in screens is on its way. */
        var loginClicked = false
    }
}
