/*
 * Starts AuthActivity through Robolectric and drives the sign-in and sign-up screens by clicking
 * their views. The app's dependency graph supplies the session manager and view models, and a
 * local Backend answers the network calls and records every SMS it sends. Each test gets the
 * launcher and its NavHostFragment, clicks a view, then uses waitFor until navigation or an
 * activity start has happened, since those follow the calls. Texted codes are read back from
 * backend.sentSms. The base URL property is set in init, before any activity is created.
 */
package com.fenrelia.app.leadm.presentation

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthViewModel
import com.fenrelia.app.leadm.presentation.ui.authentication.LandingFragment
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.google.android.material.textfield.TextInputLayout
import dependencies.RetrofitModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import stubs.backend.SEED_PHONE

/**
 * The app as it starts: BaseApplication's graph (AppComponentFactory) injects the launcher and its
 * first screen and makes their view models, against the backend stand-in on an ephemeral port.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val backend = Backend().start()

    init {
        // Runs when the test instance is constructed, before any test builds an activity, so the
        // network layer created for the activity points at this backend.
        System.setProperty(RetrofitModule.BASE_URL_PROPERTY, backend.baseUrl)
    }

    @After
    fun stop() = backend.stop()

    /**
     * primaryNavigationFragment is the fragment NavHostFragment is currently showing. The !! makes
     * this throw while no destination has been shown yet.
     */
    private fun NavHostFragment.current() = childFragmentManager.primaryNavigationFragment!!

    @Test
    fun launcherShowsTheSignInFlowWithItsSessionAndViewModelFromTheGraph() {
        val (auth, host) = launcher()

        // The graph's start destination is the landing screen.
        assertEquals(R.id.landingFragment, host.navController.currentDestination!!.id)
        val landing = host.current() as LandingFragment
        // assertSame, not equality: the screen must hold the very instance its activity holds.
        assertSame(auth.sessionManager, landing.sessionManager)
        // Only Hilt's factory can build it (its repositories come from the graph); it is the
        // activity's, shared with its screens.
        assertSame(AuthViewModel::class.java, landing.authViewModel.javaClass)
        // ViewModelProvider(auth) returns the activity-scoped instance. Being the same object
        // proves the screen took it from the activity's store and not its own.
        assertSame(ViewModelProvider(auth)[AuthViewModel::class.java], landing.authViewModel)
        assertEquals(false, auth.isFinishing)
    }

    @Test
    fun signsInWithTheTextedCodeThenAStoredSessionGoesStraightHome() {
        val (auth, host) = launcher()
        host.current().requireView().findViewById<View>(R.id.btnHaveAccountTV).performClick()
        // Navigation follows the click asynchronously, so the test waits for the destination
        // instead of asserting at once.
        waitFor { host.navController.currentDestination?.id == R.id.otpSigninFragment }

        val phoneScreen = host.current().requireView()
        phoneScreen.findViewById<EditText>(R.id.tv_phone_number).setText(SEED_PHONE)
        phoneScreen.findViewById<View>(R.id.register_button).performClick()
        waitFor { host.navController.currentDestination?.id == R.id.verifyOtpSigninFragment }

        // The backend records each SMS, and the six-digit code is taken from the latest one.
        val code = Regex("code is (\\d{6})").find(backend.sentSms.last())!!.groupValues[1]
        val codeScreen = host.current().requireView()
        codeScreen.findViewById<EditText>(R.id.otp).setText(code)
        codeScreen.findViewById<View>(R.id.login_button).performClick()
        // peek leaves the started intent in place, so nextStartedActivity below can still consume
        // it.
        waitFor { shadowOf(auth).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)

        // A second launcher, built after sign-in stored the session, must start HomeActivity
        // without any screen being used.
        val again = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        waitFor { shadowOf(again).peekNextStartedActivity() != null }
        val next: Intent = shadowOf(again).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun theLandingScreenLeadsToSignUpAndToSignIn() {
        val (auth, host) = launcher()
        host.current().requireView().findViewById<View>(R.id.btnSignUp).performClick()
        waitFor { host.navController.currentDestination?.id == R.id.otpSignupFragment }
        // Closing the sign-up screen returns to landing, from which sign-in must still be
        // reachable.
        host.current().requireView().findViewById<View>(R.id.iv_close).performClick()
        waitFor { host.navController.currentDestination?.id == R.id.landingFragment }
        host.current().requireView().findViewById<View>(R.id.btnHaveAccountTV).performClick()
        waitFor { host.navController.currentDestination?.id == R.id.otpSigninFragment }
    }

    @Test
    fun signInRefusesAnEmptyNumberAndAWrongCodeWithTheAppsMessages() {
        val (auth, host) = launcher()
        host.current().requireView().findViewById<View>(R.id.btnHaveAccountTV).performClick()
        waitFor { host.navController.currentDestination?.id == R.id.otpSigninFragment }

        val phoneScreen = host.current().requireView()
        // Clicking with the number left empty must set the field's error and send no SMS.
        phoneScreen.findViewById<View>(R.id.register_button).performClick()
        assertEquals("Please enter a valid number", phoneScreen.findViewById<TextInputLayout>(R.id.phone_number).error)
        assertEquals(0, backend.sentSms.size)
        phoneScreen.findViewById<EditText>(R.id.tv_phone_number).setText(SEED_PHONE)
        phoneScreen.findViewById<View>(R.id.register_button).performClick()
        waitFor { host.navController.currentDestination?.id == R.id.verifyOtpSigninFragment }

        val code = Regex("code is (\\d{6})").find(backend.sentSms.last())!!.groupValues[1]
        val codeScreen = host.current().requireView()
        // Every digit is raised by one modulo 10, so each one differs from the real code. For
        // example, 483920 becomes 594031.
        codeScreen.findViewById<EditText>(R.id.otp).setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        codeScreen.findViewById<View>(R.id.login_button).performClick()
        // A refused code shows the toast, keeps the code screen and starts no activity.
        waitFor { ShadowToast.getTextOfLatestToast() == "Something went wrong" }
        assertEquals(R.id.verifyOtpSigninFragment, host.navController.currentDestination!!.id)
        assertEquals(null, shadowOf(auth).peekNextStartedActivity())
        // The code still holds for another try.
        codeScreen.findViewById<EditText>(R.id.otp).setText(code)
        // Submitting the real code after the failure must still sign in and open HomeActivity.
        codeScreen.findViewById<View>(R.id.login_button).performClick()
        waitFor { shadowOf(auth).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }
}
