/*
 * Tests sign-up, onboarding and the restore of a stored session through AuthActivity's navigation
 * host, against a Backend started for each test instance. Its base URL is put in a system property
 * before any Retrofit client is built. Texted codes are read back from the last SMS the backend
 * recorded, and storedSession signs up or in through the repository so that a test can start
 * further along the flow. The onboarding test fills the form's three sections, hands picked PDFs
 * back through a content provider and Robolectric's result shadow, then checks what the backend
 * stored. After each test the backend stops and the auth token is cleared.
 */
package com.fenrelia.app.leadm.presentation

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.view.inputmethod.CompletionInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.dialog.MediaHelper
import app.remote.response.CompaniesResponse
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.data.remote.model.Document
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity
import com.fenrelia.app.leadm.presentation.ui.authentication.SignupFragment
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.google.android.material.textfield.TextInputLayout
import dependencies.RetrofitModule
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.backend.Obj
import stubs.backend.SEED_PHONE

/**
 * Sign-up, onboarding and the stored session, from the launcher through the real screens and the
 * backend stand-in (one per test, on an ephemeral port).
 */
@RunWith(RobolectricTestRunner::class)
class SignUpAndSessionTest {
    /**
     * This initialiser runs before the init block, in text order, so baseUrl exists when the
     * property is set.
     */
    private val backend = Backend().start()

    init {
        // Must be set before any client is built: launcher and the lazy repository both build
        // theirs later.
        System.setProperty(RetrofitModule.BASE_URL_PROPERTY, backend.baseUrl)
    }

    @After
    fun stop() {
        backend.stop()
        // The token is set through the class, not this instance, so it outlives the test unless it
        // is cleared here.
        AuthenticationInterceptor.setAuthToken(null)
    }

    @Test
    fun aNewNumberRegistersAndReachesOnboardingStepOne() {
        val (_, host) = launcher()
        host.screen().findViewById<View>(R.id.btnSignUp).performClick()
        waitFor { host.at(R.id.otpSignupFragment) }
        host.screen().findViewById<EditText>(R.id.tv_phone_number).setText(NEW_PHONE)
        host.screen().findViewById<View>(R.id.register_button).performClick()
        waitFor { host.at(R.id.verifyOtpSignupFragment) }
        // code() reads the last SMS, the one the register click made the backend send.
        host.screen().findViewById<EditText>(R.id.otp).setText(code())
        host.screen().findViewById<View>(R.id.login_button).performClick()

        waitFor { host.at(R.id.signupFragment) }
        // The form opens on step one: company details shown, service details hidden, position 0.
        assertEquals(View.VISIBLE, host.screen().findViewById<View>(R.id.layout_company_details).visibility)
        assertEquals(View.GONE, host.screen().findViewById<View>(R.id.layout_service_details).visibility)
        assertEquals(0, SignupFragment.position.value)
        assertEquals(
            listOf("Company name", "Owner name", "City", "Profession", "E-mail", "Address", "PIN code"),
            listOf(R.id.etCompanyName, R.id.etOwnerName, R.id.etCity, R.id.etProfession, R.id.etEmail, R.id.etAddress, R.id.etPinCode)
                .map { host.screen().findViewById<TextInputLayout>(it).hint.toString() }
        )
        // The backend keeps mobileNumber as a Long, hence the toLong comparison.
        assertTrue(backend.store.users.any { it["mobileNumber"] == NEW_PHONE.toLong() })
    }

    @Test
    fun onboardingSendsThePickedCityProfessionServicesRangesAndDocumentsThenShowsTheVerificationPage() {
        // A sign-up that has not finished onboarding, so the launcher goes straight to the form.
        storedSession(NEW_PHONE)
        val (auth, host) = launcher()
        waitFor { host.at(R.id.signupFragment) }
        val form = host.screen()
        // The same button moves the form on from each section.
        fun next() = form.findViewById<View>(R.id.btnSignUp).performClick()

        form.type(R.id.etCompanyName, "Shinde Plumbing")
        form.type(R.id.etOwnerName, "Asha Shinde")
        form.findViewById<AutoCompleteTextView>(R.id.cities).pick("Pun", "Pune")
        form.findViewById<AutoCompleteTextView>(R.id.profession).pick("Plu", "Plumbers")
        form.type(R.id.etPinCode, "411038")
        next()
        waitFor { form.findViewById<View>(R.id.layout_service_details).visibility == View.VISIBLE }

        form.findViewById<AutoCompleteTextView>(R.id.services).pick("Plu", "Plumbers")
        form.findViewById<AutoCompleteTextView>(R.id.locationAutoCompleteTextView).pick("Kothrud", "Kothrud, IN")
        form.type(R.id.etMinRange, "2")
        form.type(R.id.etMaxRange, "15")
        next()
        waitFor { form.findViewById<View>(R.id.layout_document).visibility == View.VISIBLE }

        // Registers PickedFiles under the picked.files authority, so the app's name query for a
        // picked URI is answered.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
        for ((field, choice, button) in listOf(
            Triple(R.id.idProof, "PAN", R.id.btnIdProof),
            Triple(R.id.addressProof, "ADHAR FRONT", R.id.btnAddressProof),
            Triple(R.id.passportPhoto, null, R.id.btnPhoto) // the photo's field names its document itself
        )) {
            val text = form.findViewById<EditText>(field)
            // ID and address proof take a typed choice; the photo's field already holds its text.
            choice?.let(text::setText)
            form.findViewById<View>(button).performClick()
            // The file name comes from the field text, lowercased with spaces as hyphens: "ADHAR
            // FRONT" gives adhar-front.pdf and "PAN" gives pan.pdf.
            val picked = Uri.parse("content://picked.files/" + text.text.toString().lowercase().replace(' ', '-') + ".pdf")
            val content = "%PDF-1.4 ${picked.lastPathSegment}".toByteArray()
            // The app reads these bytes when it opens the URI, and each file's bytes differ
            // because they hold its name.
            shadowOf(auth.contentResolver).registerInputStream(picked, content.inputStream())
            // Answers the picker that the button started with RESULT_OK and the picked URI, as a
            // real document picker would.
            shadowOf(auth).receiveResult(shadowOf(auth).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
            // the picked document's own bytes are what is sent
            assertEquals(content.size.toLong(), MediaHelper.uploadParts.value!!.body.contentLength())
        }
        next()
        waitFor { host.at(R.id.verificationFragment) }

        val company = backend.store.companies.single { it["name"] == "Shinde Plumbing" }
        assertEquals(521L, (company["city"] as Obj)["id"])
        assertEquals(7L, (company["profession"] as Obj)["id"])
        assertEquals(listOf(244L), company["serviceIds"])
        val latLng = company["latLng"] as Obj
        // The stored point is the midpoint of the two values on each axis: (18.41515 + 18.689206)
        // / 2 = 18.552178, within 1e-6.
        assertEquals((18.41515 + 18.689206) / 2, latLng["lat"] as Double, 1e-6)
        assertEquals((73.711207 + 73.988612) / 2, latLng["lng"] as Double, 1e-6)
        // The minimum goes under minRange and the maximum under range.
        assertEquals(listOf(2L, 15L), listOf(company["minRange"], company["range"]))
        // Document types are stored in camel case, so "ADHAR FRONT" becomes adharFront, each with
        // the name its picked URI gave.
        assertEquals(
            setOf("pan" to "pan.pdf", "adharFront" to "adhar-front.pdf", "photo" to "photo.pdf"),
            (company["documents"] as List<*>).map { (it as Obj)["type"] to it["fileName"] }.toSet()
        )
        val shown = ArrayList<View>()
        // Exactly one view shows the under-verification text.
        host.screen().findViewsWithText(shown, auth.getString(R.string.account_under_verification), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, shown.size)
    }

    @Test
    fun theVerificationPageLogsOutToTheLandingScreenWithTheSessionCleared() {
        // Builds, through the repository alone, an account that has reached the document step, so
        // the launcher opens on the verification page.
        runBlocking {
            storedSession(NEW_PHONE)
            val id = repository.signup(SignupFormRequest(name = "Asha Shinde", company_name = "Shinde Plumbing", cityId = 521))
                .first().data!!.companyId!!
            repository.addCompanyServices(id, CompanyServiceRequest(mutableListOf(244L))).first()
            val pan = MultipartBody.Part.createFormData("pan", "pan.pdf", "%PDF".toRequestBody())
            repository.uploadDocuments(id, Document().apply { this.pan = pan }).first()
        }
        val (auth, host) = launcher()
        waitFor { host.at(R.id.verificationFragment) }

        host.screen().findViewById<View>(R.id.tv_logout).performClick()
        // Waits for both the landing screen and the cleared user data, since the two can land at
        // different times.
        waitFor { host.at(R.id.landingFragment) && auth.sessionManager.userData.value == null }
        assertNull(runBlocking { auth.sessionManager.loadSession().await() })
    }

    @Test
    fun aStoredSessionGoesStraightToHomeActivityEveryTime() {
        storedSession(SEED_PHONE)
        // Ten launches check that the stored session leads to HomeActivity every time, not just on
        // a lucky run.
        repeat(10) {
            val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
            // The session is loaded asynchronously, so the launcher starts HomeActivity only after
            // some looper turns.
            waitFor { shadowOf(auth).peekNextStartedActivity() != null }
            assertEquals(HomeActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
            assertTrue(auth.isFinishing)
        }
    }

    /**
     * Lazy, so it is built only after the init block has set the base URL.
     */
    private val repository by lazy { authRepository() }

    /** Signs [phone] in (the seed vendor) or up (a new number) with the texted code: the session is stored. */
    private fun storedSession(phone: String): CompaniesResponse = runBlocking {
        // The seed number already has an account and signs in; any other number signs up. Either
        // way the verified answer's data is returned.
        if (phone == SEED_PHONE) {
            repository.verifySigninOtp(repository.sendSigninOtp(phone).first().data!!.stringResponse!!, code())
        } else {
            repository.verifySignupOtp(repository.sendSignupOtp(phone).first().data!!.stringResponse!!, code())
        }.first().data!!
    }

    /**
     * Takes the six digits after "code is" in the last SMS; fails with a null error if no SMS
     * matches.
     */
    private fun code() = Regex("code is (\\d{6})").find(backend.sentSms.last())!!.groupValues[1]

    /**
     * False when the controller has no current destination yet.
     */
    private fun NavHostFragment.at(destination: Int) = navController.currentDestination?.id == destination

    private fun NavHostFragment.screen() = childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun View.type(field: Int, text: String) = findViewById<TextInputLayout>(field).editText!!.setText(text)

    /** Types [typed], waits for the list to offer only what matches it, and picks [item] from it. */
    private fun AutoCompleteTextView.pick(typed: String, item: String) {
        setText(typed)
        // Waits until the adapter's filtered rows all contain the typed text, ignoring case, so
        // the full unfiltered list is never picked from.
        waitFor { adapter.count > 0 && (0 until adapter.count).all { adapter.getItem(it).toString().contains(typed, true) } }
        // Fails if the filtered list does not offer the wanted item.
        val row = (0 until adapter.count).first { adapter.getItem(it) == item }
        showDropDown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // lays out the list's rows
        // Commits the row by its adapter position, as choosing it from the drop-down does.
        onCommitCompletion(CompletionInfo(0, row, null))
        // One more looper turn lets the selection's listeners run before the next field is filled.
        waitFor { true }
    }

    /** The files the document picker hands back: PDFs named by their path. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private companion object {
        /**
         * A number the seed data has no account for, so it goes through sign-up.
         */
        const val NEW_PHONE = "9123456780"
    }
}
