package com.fenrelia.app.leadm.presentation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resource.Event
import app.resource.Resource
import app.resource.Status
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellAuthActivity
import com.fenrelia.app.leadm.presentation.ui.leads.LeadsActivity
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import com.fenrelia.app.leadm.presentation.ui.projects.QuotationFragment
import com.fenrelia.app.leadm.presentation.ui.projects.RequestedPaymentFragment
import com.google.android.material.datepicker.MaterialDatePicker
import java.io.File
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Obj
import stubs.backend.SEED_PHONE
import stubs.backend.obj

/** The screen a nav host of this activity shows. */
private fun FragmentActivity.screen(host: Int): Fragment? =
    (supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

/** Every text a view shows (itself and its children). */
private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The rows a list shows, as their texts. */
private fun rows(list: RecyclerView?): List<List<String>> =
    list?.let { (0 until it.childCount).map { i -> texts(it.getChildAt(i)) } }.orEmpty()

/** The latest result a view model posted, whether or not a screen has handled it yet. */
@Suppress("UNCHECKED_CAST")
private fun <T> LiveData<Event<Resource<T>>>.latest(): Resource<T>? = value?.let {
    // `Event` keeps its payload in a private `content` field, and reflection reads it here. A null
    // `value` (nothing posted yet) makes `latest` return null, which callers treat like a
    // still-pending answer.
    Event::class.java.getDeclaredField("content").apply { isAccessible = true }.get(it) as Resource<T>
}

/**
 * Works for both the platform and the AppCompat AlertDialog; any other kind of latest dialog falls
 * through the `when` and nothing is pressed.
 */
private fun pressDialogButton(which: Int) {
    when (val dialog = ShadowDialog.getLatestDialog()) {
        is android.app.AlertDialog -> dialog.getButton(which).performClick()
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
    }
    // Runs the work the click handler posted to the main thread, so the next assertion sees its
    // effects.
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/**
 * A lead as a vendor works it: from the launcher, the dashboard's All leads, a tab and a row open
 * ProjectActivity, whose detail screen talks to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LeadDetailTest {
    /**
     * Created per test, since JUnit 4 makes a new test-class instance for each test method.
     */
    private val signedIn = SignedIn()
    /**
     * A getter, so each use reads `signedIn.backend.store` again instead of caching it at
     * construction.
     */
    private val store get() = signedIn.backend.store

    /**
     * Stops the signed-in app after every test, pass or fail.
     */
    @After
    fun stop() = signedIn.stop()

    /** The stand-in's lead of [customer]. */
    private fun lead(customer: String): Obj = synchronized(store) { store.projects.first { it["customerName"] == customer } }

    /**
     * Takes the store lock like every other store access here. The cast to T is unchecked, so a
     * wrong T only fails where the caller uses the value.
     */
    private fun <T> stored(customer: String, key: String): T? = synchronized(store) {
        @Suppress("UNCHECKED_CAST")
        lead(customer)[key] as T?
    }

    /** From the launcher: the dashboard's All leads, the tab [tab], the row of [customer]; the lead screen it opens. */
    private fun openLead(customer: String, tab: Int = 0): ActivityController<ProjectActivity> {
        val home = signedIn.launchHome()
        // The dashboard fragment is created asynchronously after launch; clicking before its view
        // exists would hit a null.
        waitFor { home.screen(R.id.my_nav_host_fragment)?.view != null }
        home.screen(R.id.my_nav_host_fragment)!!.requireView().findViewById<View>(R.id.layout_all_leads).performClick()
        // The click only records an intent; the test builds LeadsActivity from that same intent so
        // it gets the same extras.
        val leads = Robolectric.buildActivity(LeadsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val tabs = leads.screen(R.id.lead_nav_host_fragment)!!
        // Selecting the page makes ViewPager2 create that tab's fragment; tabs not yet shown have
        // no fragment to search.
        tabs.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = tab
        var row: View? = null
        waitFor {
            // `"f$tab"` is the tag FragmentStateAdapter gives a page with default item ids, so tab
            // index 3 looks for tag "f3".
            val list = tabs.childFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById<RecyclerView>(R.id.project_recyclerview)
            // Only rows already laid out are children of the RecyclerView, so the loop retries
            // until the customer's row has been bound.
            row = list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { v -> customer in texts(v) } }
            row != null
        }
        row!!.performClick()
        // `setup()` runs create, start, resume and visible, giving a live detail screen.
        val controller = Robolectric.buildActivity(ProjectActivity::class.java, shadowOf(leads).nextStartedActivity).setup()
        // An empty status text means the lead has not loaded yet; its first non-empty value marks
        // the screen as ready for assertions.
        waitFor { detail(controller.get())?.view?.findViewById<TextView>(R.id.tvStatus)?.text?.isNotEmpty() == true }
        return controller
    }

    /**
     * The cast is to a nullable detail type, so it yields null with no screen, but throws while
     * another destination such as QuotationFragment is primary.
     */
    private fun detail(lead: ProjectActivity) = lead.screen(R.id.project_nav_host_fragment) as ProjectDetailFragment?

    private fun ProjectActivity.click(id: Int) {
        // Only valid while the detail screen is the primary destination, because `detail` is
        // asserted non-null.
        detail(this)!!.requireView().findViewById<View>(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Looks the view up on each call, so it reflects the detail fragment currently showing.
     */
    private fun ProjectActivity.view(id: Int): View = detail(this)!!.requireView().findViewById(id)

    /** Opens the lead screen's "More" sheet and taps its [id] entry. */
    private fun ProjectActivity.more(id: Int) {
        click(R.id.btnMoreAction)
        // The More sheet is taken to be the latest dialog shown after the click.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Waits until the lead screen has the answer to its bank-account (payment gateway) question. */
    private fun ProjectActivity.gatewayAnswered(): Resource<*> {
        // Accepts any settled status (success or error), but not LOADING or nothing posted; the
        // caller decides what the status must be.
        waitFor { detail(this)!!.paymentViewModel.paymentDetailResult.latest()?.status.let { it != null && it != Status.LOADING } }
        return detail(this)!!.paymentViewModel.paymentDetailResult.latest()!!
    }

    @Test
    fun detailShowsServiceAddressStatusPricingAndAnswers() {
        // Injects one question/answer into the lead's first package before the screen loads it, so
        // the answers list has exactly one row.
        synchronized(store) {
            lead("Neha Gupta").let { (it["proJobPackageDTOS"] as List<*>)[0] as Obj }["serviceQuestionAnswerDTOS"] =
                listOf(obj("question" to "How many visits?", "answer" to "2"))
        }
        val lead = openLead("Neha Gupta", 3).get()

        val screen = detail(lead)!!.binding
        assertEquals("House Cleaning", screen.tvServiceName.text.toString())
        assertEquals("Wakad, Pune", screen.tvClientAddress.text.toString())
        assertEquals("Completed", screen.tvStatus.text.toString())
        // The total shows the raw double (2499.0 → "₹2499.0"), while the line-item row shows
        // grouped, two-decimal currency ("₹2,499.00").
        assertEquals("₹2499.0", screen.total.text.toString())
        // Blank TextViews in the row are filtered out so only the name, quantity and price remain.
        assertEquals(listOf(listOf("1 BHK Deep Cleaning", "1", "₹2,499.00")), rows(screen.lineitemslinkRecyclerview).map { it.filter(String::isNotEmpty) })
        // `single()` fails if questionLayout holds no RecyclerView or more than one.
        val answers = screen.questionLayout.let { layout -> (0 until layout.childCount).map(layout::getChildAt).filterIsInstance<RecyclerView>().single() }
        waitFor { answers.childCount > 0 }
        assertEquals(listOf("How many visits?", "2"), rows(answers).single())
    }

    @Test
    fun callAndWhatsAppStartTheirIntentsAndAnOpenLeadBecomesFollowup() {
        val lead = openLead("Sanjay Patil").get()

        // The call intent is checked first, then the lead's status change, which arrives through
        // the backend later.
        lead.click(R.id.btnCallCustomer)
        assertEquals("tel:9890044556", shadowOf(lead).nextStartedActivity.data.toString())
        waitFor { stored<String>("Sanjay Patil", "status") == "Followup" }

        lead.click(R.id.btnWhatsapp)
        val chat = shadowOf(lead).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertTrue(chat.data.toString().startsWith("https://api.whatsapp.com/send?phone=9890044556"))
        // Both actions are recorded in tap order, call before WhatsApp; the size check waits for
        // the second write before the order is compared.
        waitFor { stored<List<*>>("Sanjay Patil", "actions")?.size == 2 }
        assertEquals(listOf("ACTION_CALL_CUSTOMER", "ACTION_WHATSAPP_CUSTOMER"), stored<List<Obj>>("Sanjay Patil", "actions")!!.map { it["action"] })
    }

    @Test
    fun quickQuoteAsksForAnAmountThenSendsItAndTheLeadBecomesFollowup() {
        val lead = openLead("Sanjay Patil").get()

        lead.click(R.id.btnSendQuote)
        val dialog = ShadowDialog.getLatestDialog()
        // Positive with an empty amount must leave the dialog open with a field error and store no
        // quote amount.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Quote Amount is empty", dialog.findViewById<EditText>(R.id.tv_quote_amount).error.toString())
        assertEquals(null, stored<Double>("Sanjay Patil", "quoteAmount"))

        dialog.findViewById<EditText>(R.id.tv_quote_amount).setText("650")
        // With 650 entered, the quote is stored as 650.0 in unit "UNIT", the status becomes
        // Followup, and a WhatsApp link is opened.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitFor { stored<String>("Sanjay Patil", "status") == "Followup" }
        assertEquals(650.0, stored<Double>("Sanjay Patil", "quoteAmount"))
        assertEquals("UNIT", stored<String>("Sanjay Patil", "quoteUnit"))
        assertTrue(shadowOf(lead).nextStartedActivity.data.toString().contains("api.whatsapp.com"))
    }

    @Test
    fun quotationScreenSendsTheQuoteAndReturnsToTheLead() {
        val lead = openLead("Sanjay Patil").get()

        // Navigates within the same nav host; the detail fragment is replaced by QuotationFragment
        // until the quote is sent.
        lead.click(R.id.btnQuote)
        waitFor { lead.screen(R.id.project_nav_host_fragment) is QuotationFragment }
        val quotation = lead.screen(R.id.project_nav_host_fragment)!!.requireView()
        quotation.findViewById<EditText>(R.id.tv_quote_amount).setText("800")
        quotation.findViewById<View>(R.id.btnSendQuote).performClick()

        // After sending, navigation returns to the detail screen, and the stored amount is then
        // checked.
        waitFor { lead.screen(R.id.project_nav_host_fragment) is ProjectDetailFragment }
        assertEquals(800.0, stored<Double>("Sanjay Patil", "quoteAmount"))
    }

    @Test
    fun appointmentReachesTheBackendAsTheDayPicked() {
        val lead = openLead("Pooja Shah", 1).get()

        lead.click(R.id.btnAppointment)
        // Confirms the first appointment dialog, which opens the MaterialDatePicker under tag
        // "tag".
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        val picker = detail(lead)!!.childFragmentManager.findFragmentByTag("tag") as MaterialDatePicker<*>
        // Confirms the picker's default selection, today, so the backend date must equal today's
        // UTC-midnight millis.
        picker.requireDialog().findViewById<View>(R.id.confirm_button).performClick()

        waitFor { stored<String>("Pooja Shah", "status") == "Scheduled" }
        assertEquals("SCHEDULED_VISIT", stored<String>("Pooja Shah", "connectionType"))
        assertEquals(MaterialDatePicker.todayInUtcMilliseconds(), stored<Date>("Pooja Shah", "scheduleDate")!!.time)
    }

    @Test
    fun completingAScheduledJobTellsTheBackendAndShowsItDone() {
        // Sets the connection type so that Complete applies to this lead before the screen loads
        // it.
        synchronized(store) { lead("Vikram Rao")["connectionType"] = "SCHEDULED_JOB" }
        val lead = openLead("Vikram Rao", 2).get()

        lead.click(R.id.btnComplete)
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)

        // The completion is confirmed by an AppCompat dialog whose message is this text; the store
        // check follows once it appears.
        waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == "Your job has been completed." }
        assertEquals("Completed", stored<String>("Vikram Rao", "status"))
    }

    @Test
    fun cancellingALeadTellsTheBackendAndHidesItsActions() {
        val lead = openLead("Sanjay Patil").get()

        lead.more(R.id.btnCancel)
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)

        waitFor { stored<String>("Sanjay Patil", "status") == "Cancelled" }
        // After cancelling, the call button is hidden (GONE), not merely disabled.
        assertEquals(View.GONE, lead.view(R.id.btnCallCustomer).visibility)
    }

    @Test
    fun reportIsRefusedPastThreeDaysAndSentWithinThem() {
        // 4 × 86,400,000 ms = 345,600,000 ms, so the lead is four days old, past the three-day
        // limit.
        synchronized(store) { lead("Pooja Shah")["createdOn"] = Date(System.currentTimeMillis() - 4 * 86_400_000L) }
        val controller = openLead("Pooja Shah", 1)
        val lead = controller.get()

        lead.more(R.id.btnReport)
        assertEquals("Job cannot be reported after 3 days.", ShadowToast.getTextOfLatestToast())

        synchronized(store) { lead("Pooja Shah")["createdOn"] = Date() }
        // Pause and resume make the screen load the lead again, picking up the new createdOn.
        controller.pause().resume()
        // Waits on the static `ProjectDetailFragment.project` until its createdOn is under a day
        // old, meaning the reload has landed.
        waitFor { ProjectDetailFragment.project?.createdOn?.let { Date().time - it.time < 86_400_000L } == true }
        lead.more(R.id.btnReport)
        val dialog = ShadowDialog.getLatestDialog()
        // Choosing the price-mismatch option sets reportType "price"; the reason text is stored as
        // reportMessage.
        dialog.findViewById<View>(R.id.priceMismatchBtn).performClick()
        dialog.findViewById<EditText>(R.id.reason).setText("Customer wants a lower price")
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)

        waitFor { stored<String>("Pooja Shah", "status") == "Cancelled" }
        assertEquals(true, stored<Boolean>("Pooja Shah", "reported"))
        assertEquals("price", stored<String>("Pooja Shah", "reportType"))
        assertEquals("Customer wants a lower price", stored<String>("Pooja Shah", "reportMessage"))
    }

    @Test
    fun reviewRequestReachesTheCustomer() {
        val lead = openLead("Neha Gupta", 3).get()

        lead.click(R.id.btnRequestReview)

        waitFor { ShadowToast.getTextOfLatestToast() == "We have sent review request to a customer" }
        assertEquals(true, stored<Boolean>("Neha Gupta", "reviewRequested"))
        assertTrue(signedIn.backend.sentSms.last().startsWith("SMS to 9890077889: please rate"))
    }

    @Test
    fun photoUploadSendsThePickedFile() {
        val lead = openLead("Neha Gupta", 3).get()
        // A real 40×30 PNG file, so the upload path can read and send actual image bytes.
        val photo = File.createTempFile("kitchen", ".png").apply {
            deleteOnExit()
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        lead.more(R.id.btnUpload)
        val pick = shadowOf(lead).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Hands the picker result back as a file Uri, the way the gallery would answer.
        shadowOf(lead).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        waitFor { ShadowToast.getTextOfLatestToast() == "Images has been uploaded successfully." }
        val gallery = synchronized(store) { store.companies.first()["gallery"] as List<*> }
        assertEquals(1, gallery.size)
        assertEquals(46L, (gallery[0] as Obj)["serviceId"])
    }

    @Test
    fun withoutABankAccountTheLeadAndTheBankScreenOfferToAddOneWithoutErrors() {
        val lead = openLead("Sanjay Patil").get()
        // With no gateway stored, the answer is a SUCCESS and not an error, and no toast appears.
        assertEquals(Status.SUCCESS, lead.gatewayAnswered().status)
        assertEquals(0, ShadowToast.shownToastCount())

        // With no bank account, the payment request opens ProfileActivity's bank screen instead of
        // the amount dialog.
        lead.click(R.id.btnpaymentRequest)
        val bankIntent = shadowOf(lead).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, bankIntent.component!!.className)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, bankIntent).setup().get()
        waitFor { profile.screen(R.id.profile_nav_host_fragment)?.view != null }
        val bank = profile.screen(R.id.profile_nav_host_fragment) as BaseFragment
        // The bank screen asks the same gateway question; a SUCCESS answer must still show the
        // submit button.
        waitFor { bank.paymentViewModel.paymentDetailResult.latest()?.status == Status.SUCCESS }
        assertEquals(View.VISIBLE, bank.requireView().findViewById<View>(R.id.btnSubmitBankDetails).visibility)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun paymentRequestsByOrderAndByLinkReachTheBackendAndAreListed() {
        val companyId = signedIn.companyId
        synchronized(store) {
            // Adds an ACTIVE, verified gateway for this company, so payment requests open the
            // amount dialog.
            store.gateways += obj(
                "id" to store.newId(), "proId" to companyId, "paymentGateway" to "RAZORPAY", "accountHolderName" to "Ravi Deshmukh",
                "bankAccountNumber" to "123456789012", "ifscCode" to "HDFC0001234", "gatewayAccountId" to "acc_verified", "status" to "ACTIVE"
            )
        }
        val controller = openLead("Sanjay Patil")
        var lead = controller.get()
        // Waits for the gateway answer before any request, so the button acts on the known
        // account.
        lead.gatewayAnswered()
        val jobId = stored<Long>("Sanjay Patil", "id")

        // Taps payment request, optionally recreates the activity while the dialog is showing,
        // then fills the amount and presses [button] in the dialog the fragment manager restored.
        fun request(amount: String, button: Int, rotated: Boolean = false) {
            lead.click(R.id.btnpaymentRequest)
            if (rotated) lead = controller.recreate().get()
            val dialog = lead.supportFragmentManager.findFragmentByTag("rechargeDialogue") as DialogFragment
            dialog.requireView().findViewById<EditText>(R.id.etPaymentAmount).setText(amount)
            dialog.requireView().findViewById<View>(button).performClick()
            // An empty amount leaves the field error and creates no payment, as the next assertion
            // checks.
            if (amount.isEmpty()) assertEquals("Please enter the valid amount", dialog.requireView().findViewById<EditText>(R.id.etPaymentAmount).error.toString())
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        request("", R.id.btnCreateOrder)
        assertEquals(0, synchronized(store) { store.customerPayments.size })
        request("1500", R.id.btnCreateOrder)
        waitFor { synchronized(store) { store.customerPayments.size } == 1 }
        request("700", R.id.btnSendPaymentLink, rotated = true) // the dialog recreated by a rotation keeps its lead
        waitFor { synchronized(store) { store.customerPayments.size } == 2 }
        // Payments are checked in creation order, each tied to this lead's job id.
        assertEquals(listOf(1500.0 to jobId, 700.0 to jobId), synchronized(store) { store.customerPayments.map { it["amount"] to it["proJobId"] } })

        lead.more(R.id.btnRequestedPayments)
        waitFor { lead.screen(R.id.project_nav_host_fragment) is RequestedPaymentFragment }
        val list = lead.screen(R.id.project_nav_host_fragment)!!.requireView().findViewById<RecyclerView>(R.id.rv_requested_payments)
        waitFor { list.childCount == 2 }
        // Compared as a set, since the list's row order is not asserted.
        assertEquals(setOf("₹ 1500.0", "₹ 700.0"), rows(list).map { it.first { t -> t.startsWith("₹") } }.toSet())
    }

    @Test
    fun workbellHandOffLinksTheAccountThenCreatesTheExternalProjectAndOpensTheStore() {
        val lead = openLead("Sanjay Patil").get()
        // The Workbell action depends on the pro config, so the test waits for it before tapping.
        waitFor { detail(lead)!!.homeViewModel.proConfigResult.latest()?.status == Status.SUCCESS }

        lead.click(R.id.createEstimate)
        // With no Workbell login, the screen shows this toast and starts the Workbell login for a
        // result.
        assertEquals("Please Login to Workbell and try again!", ShadowToast.getTextOfLatestToast())
        val login = shadowOf(lead).nextStartedActivityForResult
        val workbell = Robolectric.buildActivity(WorkbellAuthActivity::class.java, login.intent).setup().get()
        waitFor { workbell.screen(R.id.workbell_auth_nav_host_graph)?.view != null }
        workbell.screen(R.id.workbell_auth_nav_host_graph)!!.requireView().apply {
            findViewById<EditText>(R.id.tvWorkbellPhoneNumber).setText(SEED_PHONE)
            findViewById<View>(R.id.btnWorkbellSubmit).performClick()
        }
        waitFor { workbell.screen(R.id.workbell_auth_nav_host_graph)?.view?.findViewById<View>(R.id.workbellOtp) != null }
        val code = Regex("code is (\\d{6})").find(signedIn.backend.sentSms.last())!!.groupValues[1]
        workbell.screen(R.id.workbell_auth_nav_host_graph)!!.requireView().apply {
            findViewById<EditText>(R.id.workbellOtp).setText(code)
            findViewById<View>(R.id.btnWorkbellLogin).performClick()
        }
        waitFor { workbell.isFinishing }
        // Passes the login activity's result back to the lead screen as its activity result.
        shadowOf(lead).receiveResult(login.intent, shadowOf(workbell).resultCode, shadowOf(workbell).resultIntent)

        // After login, the screen creates the external project (id prefixed "EXT-") and then opens
        // the Workbell store page.
        waitFor { stored<String>("Sanjay Patil", "externalProjectId") != null }
        assertTrue(stored<String>("Sanjay Patil", "externalProjectId")!!.startsWith("EXT-"))
        waitFor { shadowOf(lead).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("https://play.google.com/store/apps/details?id=in.workbell.app.workm", shadowOf(lead).nextStartedActivity.data.toString())
    }
}
