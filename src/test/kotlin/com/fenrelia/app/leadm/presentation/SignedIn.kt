package com.fenrelia.app.leadm.presentation

import android.app.Activity
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.remote.response.CompaniesResponse
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import dependencies.AuthRepositoryModule
import repository.AuthTokenRepository
import dependencies.AuthTokenAfterVerificationMapperModule
import dependencies.AuthTokenDTOMapperModule
import dependencies.AuthTokenDaoModule
import dependencies.AuthTokenEntityMapperModule
import dependencies.AuthTokenRemoteSourceModule
import dependencies.AutoAuthPrefsModule
import dependencies.CompanyDaoModule
import dependencies.DatabaseModule
import dependencies.HtrServicesModule
import dependencies.MoshiModule
import dependencies.OkHttpModule
import dependencies.RetrofitModule
import dependencies.StringMapperModule
import dependencies.UserMapperModule
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubs.backend.Backend
import stubs.backend.SEED_PHONE

/**
 * For the screens' tests: the backend stand-in the app talks to (on an ephemeral port), and the
 * seed vendor signed in through the app's own sign-in chain, which stores the session the
 * screens read. Call [stop] after the test.
 */
class SignedIn {
    val backend: Backend = Backend().start().also {
        System.setProperty(RetrofitModule.BASE_URL_PROPERTY, it.baseUrl)
    }

    /** The seed vendor's session: token, user and companies stored as a sign-in stores them. */
    val session: CompaniesResponse = runBlocking {
        val repository = authRepository()
        val token = repository.sendSigninOtp(SEED_PHONE).first().data!!.stringResponse!!
        val code = Regex("code is (\\d{6})").find(backend.sentSms.last())!!.groupValues[1]
        repository.verifySigninOtp(token, code).first().data!!
    }

    val companyId: Long get() = session.companyId!!

    /**
     * Starts the app at its launcher, which reads the stored session and opens the home screens:
     * returns HomeActivity as started by it. Other activities built after this share its session.
     */
    fun launchHome(): HomeActivity = homeController().get()

    /** As [launchHome]: the controller that takes HomeActivity away to another screen and back. */
    fun homeController(): ActivityController<HomeActivity> {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        waitFor { shadowOf(auth).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(auth).nextStartedActivity).setup()
    }

    /** The gateway records [orderId]'s payment and its checkout reports it to [screen]: only a test's own call does. */
    fun paid(screen: PaymentResultWithDataListener, orderId: String) {
        backend.completeRecharge(orderId)
        reported(screen, orderId)
    }

    /** Razorpay's checkout reports [orderId] paid to [screen], whatever the backend holds for it. */
    fun reported(screen: PaymentResultWithDataListener, orderId: String) {
        val paid = PaymentData().also {
            PaymentData::class.java.getDeclaredMethod("setOrderId", String::class.java).apply { isAccessible = true }.invoke(it, orderId)
        }
        screen.onPaymentSuccess("pay_standin01", paid)
    }

    fun stop() {
        backend.stop()
        AuthenticationInterceptor.setAuthToken(null)
    }
}

/** The launcher started, with its session read: the activity and its navigation host. */
fun launcher(): Pair<AuthActivity, NavHostFragment> {
    val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    waitFor { auth.sessionManager.userData.isInitialized }
    return auth to auth.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment) as NavHostFragment
}

/** Razorpay's checkout once [activity] starts it (started activities also hold those started without a result). */
fun razorpayCheckout(activity: Activity): ShadowActivity.IntentForResult {
    waitFor { shadowOf(activity).peekNextStartedActivityForResult()?.requestCode == Checkout.RZP_REQUEST_CODE }
    return shadowOf(activity).nextStartedActivityForResult
}

/** The app's own sign-in and sign-up chain, wired as the graph wires it; it stores what it is answered. */
fun authRepository(): AuthTokenRepository {
    val context = RuntimeEnvironment.getApplication()
    val database = DatabaseModule.provide(context)
    val prefs = AutoAuthPrefsModule.provide(context)
    val authTokenDao = AuthTokenDaoModule.provide(database)
    val companyDao = CompanyDaoModule.provide(database)
    val htrServices = HtrServicesModule.provide(RetrofitModule.provide(
        OkHttpModule.provide(AuthenticationInterceptor(authTokenDao, companyDao, prefs)), MoshiModule.provide()))
    return AuthRepositoryModule.provide(
        AuthTokenRemoteSourceModule.provide(htrServices), authTokenDao, companyDao, StringMapperModule.provide(),
        AuthTokenDTOMapperModule.provide(), AuthTokenAfterVerificationMapperModule.provide(),
        AuthTokenEntityMapperModule.provide(), prefs, UserMapperModule.provide()
    )
}

/**
 * Runs the main looper until [done], giving the IO threads (Room, HTTP) time to answer: up to
 * about 30 s, which a loaded machine meets.
 */
fun waitFor(done: () -> Boolean) {
    repeat(1200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    assertTrue("timed out", done())
}
