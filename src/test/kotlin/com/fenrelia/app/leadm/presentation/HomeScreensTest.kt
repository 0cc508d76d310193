/*
 * Drives the real activities under Robolectric, starting from the launched home screen, and checks
 * what they show against the rows in the test backend's store. Each test seeds or edits the store
 * inside synchronized(store), then launches home through SignedIn. It follows the intents that
 * cards and rows start by building the next activity from each one. It then polls with waitFor
 * until the screen shows the expected text. Every activity built through open is kept in opened,
 * so the @After method can tear it down before SignedIn stops. File-level helpers walk the view
 * tree: they find a nav host's current fragment, select a tab's page and flatten the shown texts.
 */
package com.fenrelia.app.leadm.presentation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.DateUtils
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.fenrelia.app.leadm.presentation.ui.leads.LeadsActivity
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityActivity
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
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
import stubs.backend.byId
import stubs.backend.child
import stubs.backend.inTimeline
import stubs.backend.obj

/**
 * The home screens as the seed vendor meets them from the launcher: the dashboard and its cards,
 * the bottom navigation, the lead, visit and job lists, the Schedules tab, the wallet, and the open
 * leads and work orders, each against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    /**
     * The store is the backend's data; tests change it before or during a screen's load and
     * compare the screens with it.
     */
    private val app = SignedIn()
    private val store = app.backend.store
    /**
     * Filled by open only; stop tears these down in the order they were opened.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // Pauses, stops and destroys each activity in lifecycle order, and only then stops the
        // signed-in app.
        opened.forEach { it.pause().stop().destroy() }
        app.stop()
    }

    @Test
    fun dashboardCountsWhatTheBackendHoldsAndEachLabelledCardOpensItsList() {
        val home = app.launchHome()
        val company = store.companies.byId(app.companyId, "Company")
        // The company's leads whose connectionType is SCHEDULED_VISIT; both visit counts are taken
        // from this list.
        val visits = store.projects.filter { it["companyId"] == company["id"] && it["connectionType"] == "SCHEDULED_VISIT" }
        // Counts in dashboard order: all leads, today's visits (scheduleDate in the "Today"
        // timeline), all visits, work orders, open requests not in the BOOKING_FLOW flow, and open
        // work orders. They are turned into strings so they compare with the screen's texts.
        val counts = listOf(
            store.projects.count { it["companyId"] == company["id"] }, visits.count { inTimeline(it["scheduleDate"], "Today") }, visits.size,
            store.workOrders.count { it["companyId"] == company["id"] }, store.openRequests(company).count { it["bookingFlow"] != "BOOKING_FLOW" }, store.openWorkOrders(company).size
        ).map { it.toString() }
        // The dashboard's texts in order; both job counts are expected to show as empty texts.
        shows(listOf("All leads", counts[0], "Today's visits", counts[1], "All visits", counts[2], "Work orders", counts[3],
            "Today's jobs", "", "All jobs", "", "Lead opportunities", counts[4], "Work-order opportunities", counts[5])) {
            home.screen(R.id.my_nav_host_fragment).requireView().texts()
        }

        // Each of these five cards starts LeadsActivity, and each pair gives the start destination
        // it must land on. Two cards share the schedule list and two share the schedules screen.
        for ((card, start) in listOf(
            R.id.layout_all_leads to R.id.leadsFragment, R.id.layout_new_visits to R.id.workOrderScheduleListFragment,
            R.id.layout_all_visits to R.id.workOrderSchedulesFragment, R.id.layout_workOrders_schedule_new to R.id.workOrderScheduleListFragment,
            R.id.layout_workOrders_upcoming to R.id.workOrderSchedulesFragment
        )) {
            val leads = open<LeadsActivity>(home.card(card))
            assertEquals(start, (leads.supportFragmentManager.findFragmentById(R.id.lead_nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id)
        }
        // This card's intent names WorkOrderActivity with list=true, and the activity's companyId
        // must already hold the signed-in company.
        val workOrders = home.card(R.id.layout_workorders)
        assertEquals(listOf(WorkOrderActivity::class.java.name, true, app.companyId),
            listOf(workOrders.component!!.className, workOrders.getBooleanExtra("list", false), WorkOrderActivity.companyId))
        val leadOpportunities = home.card(R.id.layout_lead_opportunities)
        // The lead-opportunities card leaves WORKORDER_OPPORTUNITES false and sets the service
        // type to CONSULTING; its list must have as many rows as counts[4].
        assertEquals(listOf(OpportunityActivity::class.java.name, false, app.companyId, "CONSULTING"), listOf(leadOpportunities.component!!.className,
            leadOpportunities.getBooleanExtra("WORKORDER_OPPORTUNITES", false), OpportunityActivity.companyId, OpportunityActivity.serviceType))
        val listed = open<OpportunityActivity>(leadOpportunities).screen(R.id.opportunity_nav_host_fragment)
        shows(counts[4]) { listed.view?.findViewById<RecyclerView>(R.id.project_recyclerview)?.adapter?.itemCount?.toString() }
        // The work-order card differs from the lead card only by this flag being true.
        assertTrue(home.card(R.id.layout_workorder_opportunities).getBooleanExtra("WORKORDER_OPPORTUNITES", false))
    }

    @Test
    fun bottomNavigationShowsEachSection() {
        // Each section waits for a text only it shows; the dashboard comes last, so going back to
        // it is checked too.
        val home = app.launchHome()
        home.section(R.id.schedulesFragment, "Overdue")
        home.section(R.id.walletFragment, "Deshmukh Home Services")
        home.section(R.id.profileFragment, "Ravi Deshmukh")
        home.section(R.id.dashboardFragment, "All leads")
    }

    @Test
    fun leadTabsListTheirStatusesAndARowOpensTheLead() {
        val leads = open<LeadsActivity>(app.launchHome().card(R.id.layout_all_leads))
        val tabs = leads.screen(R.id.lead_nav_host_fragment)
        // Tab i must show exactly the one location paired with it.
        for ((tab, location) in listOf("Shivajinagar", "Viman Nagar", "Hadapsar", "Wakad").withIndex()) {
            shows(listOf("$location, Pune")) { tabs.page(tab)?.locations() }
        }
        // The first row of the last tab starts ProjectActivity, with ProjectDetailFragment.jobId
        // set to the matching lead's id.
        tabs.page(3)!!.findViewById<RecyclerView>(R.id.project_recyclerview).getChildAt(0).performClick()
        assertEquals(ProjectActivity::class.java.name, shadowOf(leads).nextStartedActivity.component!!.className)
        assertEquals(store.projects.first { it["customerName"] == "Neha Gupta" }["id"], ProjectDetailFragment.jobId)

        // A pull to refresh that reaches no backend: the list says the load failed and stops refreshing.
        app.backend.stop()
        (tabs.childFragmentManager.findFragmentByTag("f0") as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // With no backend, the refresh's flow ends empty and so ends in "Unknown error"; the
        // spinner must also stop.
        shows(true) { ShadowToast.getTextOfLatestToast() == "Unknown error" }
        assertEquals(false, (tabs.page(0) as SwipeRefreshLayout).isRefreshing)
    }

    @Test
    fun todaysLeadsListTheOpenLeadsOfToday() {
        // Reopens one lead as Open, created a day earlier, under the store lock before home loads.
        synchronized(store) { store.projects.first { it["customerName"] == "Pooja Shah" }.putAll(obj("status" to "Open", "createdOn" to daysFromNow(-1))) }
        app.launchHome()
        // Built with no intent, so the activity opens on its default screen, which must list only
        // the one location.
        val leads = open<LeadsActivity>(null)
        shows(listOf("Shivajinagar, Pune")) { leads.screen(R.id.lead_nav_host_fragment).view?.locations() }
    }

    @Test
    fun visitsAndJobsListByOverdueTodayAndUpcoming() {
        // Sets up a visit a day ago, a job today and a job two days ahead; each edit holds the
        // store lock.
        synchronized(store) {
            schedule("Pooja Shah", "SCHEDULED_VISIT", -1)
            schedule("Sanjay Patil", "SCHEDULED_JOB", 0)
            schedule("Neha Gupta", "SCHEDULED_JOB", 2)
        }
        val home = app.launchHome()
        val todaysVisits = open<LeadsActivity>(home.card(R.id.layout_new_visits)).screen(R.id.lead_nav_host_fragment)
        shows(listOf("Hadapsar, Pune")) { todaysVisits.view?.locations() }
        val todaysJobs = open<LeadsActivity>(home.card(R.id.layout_workOrders_schedule_new)).screen(R.id.lead_nav_host_fragment)
        shows(listOf("Shivajinagar, Pune")) { todaysJobs.view?.locations() }
        val visits = open<LeadsActivity>(home.card(R.id.layout_all_visits)).screen(R.id.lead_nav_host_fragment)
        // The visit tabs are checked in tab order, and the third must be empty. A page that shows
        // no text yet gives null rather than an empty list. So an empty result only matches once
        // the page shows something, such as its empty-state text.
        for ((tab, locations) in listOf(listOf("Viman Nagar, Pune"), listOf("Hadapsar, Pune"), listOf()).withIndex()) {
            shows(locations) { visits.page(tab)?.takeIf { it.texts().isNotEmpty() }?.locations() }
        }
        val jobs = open<LeadsActivity>(home.card(R.id.layout_workOrders_upcoming)).screen(R.id.lead_nav_host_fragment)
        // The job tabs are checked the same way: the first is empty, then today's job, then the
        // one two days ahead.
        for ((tab, locations) in listOf(listOf(), listOf("Shivajinagar, Pune"), listOf("Wakad, Pune")).withIndex()) {
            shows(locations) { jobs.page(tab)?.takeIf { it.texts().isNotEmpty() }?.locations() }
        }
    }

    @Test
    fun schedulesTabListsAppointmentsUnderTheLowBalanceBanner() {
        // A 50.0 balance is set before launch, so the wallet and the banners read it from their
        // first load.
        synchronized(store) { store.companies.byId(app.companyId, "Company")["walletBalance"] = 50.0 }
        val home = app.launchHome()
        home.section(R.id.walletFragment, "₹ 50.0")
        // The wallet stores the companies and then reads the session again; the Schedules tab reads that session.
        waitFor { home.sessionManager.companiesResponse.value?.companies?.firstOrNull()?.walletBalance == 50.0 }
        // Opens the Schedules section once "Today" shows.
        val schedules = home.section(R.id.schedulesFragment, "Today")
        // Tab 1 must show the low-balance message before the appointment. The filter keeps only
        // location texts and texts starting with "Your".
        shows(listOf(home.getString(R.string.company_low_balance_message), "Hadapsar, Pune")) {
            schedules.page(1)?.texts()?.filter { it.endsWith(", Pune") || it.startsWith("Your") }
        }
    }

    @Test
    fun aSecondCompanyPickedFromTheMenuSwitchesTheLists() {
        // The second company is active and has paid leads on.
        val second = secondCompany(paused = false, paidLeads = true)
        synchronized(store) {
            // Each new lead is built from a copy of a request row. The second lead becomes a visit
            // scheduled for today.
            store.newProject(LinkedHashMap(store.requests.first { it["customerName"] == "Anita Kulkarni" }), second, 100.0, quiet = true)
            store.newProject(LinkedHashMap(store.requests.first { it["customerName"] == "Rahul Joshi" }), second, 100.0, "Scheduled", quiet = true)
                .putAll(obj("connectionType" to "SCHEDULED_VISIT", "scheduleDate" to daysFromNow(0)))
        }
        val home = app.launchHome()
        home.section(R.id.walletFragment, "Patil Plumbing")
        // The wallet visit loads the companies; the wait makes sure the session holds both before
        // the lists use it.
        waitFor { home.sessionManager.companies.value?.size == 2 }
        home.section(R.id.dashboardFragment, "All leads")

        // Before a pick, each list shows the first company's rows; after picking the second
        // company, it shows only that company's rows.
        val leads = open<LeadsActivity>(home.card(R.id.layout_all_leads))
        shows(listOf("Shivajinagar, Pune")) { leads.screen(R.id.lead_nav_host_fragment).page(0)?.locations() }
        leads.pick("Patil Plumbing")
        shows(listOf("Kothrud, Pune")) { leads.screen(R.id.lead_nav_host_fragment).page(0)?.locations() }

        val visits = open<LeadsActivity>(home.card(R.id.layout_all_visits))
        shows(listOf("Hadapsar, Pune")) { visits.screen(R.id.lead_nav_host_fragment).page(1)?.locations() }
        visits.pick("Patil Plumbing")
        shows(listOf("Baner, Pune")) { visits.screen(R.id.lead_nav_host_fragment).page(1)?.locations() }

        val opportunities = open<OpportunityActivity>(home.card(R.id.layout_lead_opportunities))
        // Before the pick, the open list shows both locations in this order.
        shows(listOf("Kothrud, Pune", "Baner, Pune")) { opportunities.screen(R.id.opportunity_nav_host_fragment).view?.locations() }
        opportunities.pick("Patil Plumbing")
        shows(listOf("Kothrud, Pune")) { opportunities.screen(R.id.opportunity_nav_host_fragment).view?.locations() }
    }

    @Test
    fun walletListsActiveAndPausedCompaniesAndPaidLeadsOffCallsCustomerCare() {
        // The second company is paused and has paid leads off; the second wallet row is the one
        // without paid leads.
        secondCompany(paused = true, paidLeads = false)
        val home = app.launchHome()
        val wallet = home.section(R.id.walletFragment, "Patil Plumbing").requireView()
        // Three texts per company in list order: name, state and balance.
        assertEquals(listOf("Deshmukh Home Services", "Active", "₹ 1500.0", "Patil Plumbing", "Paused", "₹ 500.0"), wallet.texts())

        val rows = wallet.findViewById<RecyclerView>(R.id.wallet_recyclerview)
        // The row without paid leads only offers a call. Its positive button starts ACTION_DIAL,
        // which can arrive after the click, hence the peek loop.
        rows.getChildAt(1).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("To recharge please contact customer care team.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_DIAL, shadowOf(home).nextStartedActivity.action)

        // The first company's row opens PaymentActivity instead.
        rows.getChildAt(0).performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOpenLeadIsOpenedAndClaimedFromTheWallet() {
        val activity = open<OpportunityActivity>(app.launchHome().card(R.id.layout_lead_opportunities))
        activity.openRow("Kothrud, Pune", "AVAILABLE").findViewById<View>(R.id.btnInterested).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val request = store.requests.first { it["customerName"] == "Anita Kulkarni" }
        // Compared with ===, so this is the lead made from that very request map.
        val lead = store.projects.first { it["request"] === request }
        // Claiming marks the request CONNECTED and gives the lead to the company. The balance
        // drops from 1500.0 to 1400.0, so 100.0 is taken.
        assertEquals(listOf("CONNECTED", app.companyId, 1400.0), listOf(request["status"], lead["companyId"], store.companies.byId(app.companyId, "Company")["walletBalance"]))
        assertEquals(ProjectActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(lead["id"], ProjectDetailFragment.jobId)
    }

    @Test
    fun aTakenLeadIsRefusedAndALowBalanceShowsTheBannerAndOpensTheRecharge() {
        // The request is closed after its detail is open. The interest tap must then show
        // "Expired" and leave the balance at 1500.0.
        val home = app.launchHome()
        val taken = open<OpportunityActivity>(home.card(R.id.layout_lead_opportunities))
        val detail = taken.openRow("Baner, Pune", "AVAILABLE")
        synchronized(store) { store.requests.first { it["customerName"] == "Rahul Joshi" }["status"] = "CLOSED" }
        detail.findViewById<View>(R.id.btnInterested).performClick()
        shows("Expired") { detail.findViewById<TextView>(R.id.tvOpprStatus).text.toString() }
        assertEquals(1500.0, store.companies.byId(app.companyId, "Company")["walletBalance"])

        // A 50.0 balance, then a wallet visit so the session reads it again, then the dashboard.
        // The opportunities opened after that must show the low-balance banner.
        synchronized(store) { store.companies.byId(app.companyId, "Company")["walletBalance"] = 50.0 }
        home.section(R.id.walletFragment, "₹ 50.0")
        home.section(R.id.dashboardFragment, "All leads")
        val low = open<OpportunityActivity>(home.card(R.id.layout_lead_opportunities))
        shows(true) { low.screen(R.id.opportunity_nav_host_fragment).view?.texts()?.contains(home.getString(R.string.company_low_balance_message)) }
        // Tapping interest on a low balance opens the recharge dialog instead of claiming, so the
        // request stays OPEN.
        low.openRow("Kothrud, Pune", "AVAILABLE").findViewById<View>(R.id.btnInterested).performClick()
        shows(true) { low.supportFragmentManager.findFragmentByTag("rechargeDialogue") != null }
        assertEquals("OPEN", store.requests.first { it["customerName"] == "Anita Kulkarni" }["status"])

        // A recharge from the dialog, paid only by this test's own calls, is checked by its order id.
        low.supportFragmentManager.findFragmentByTag("rechargeDialogue")!!.requireView().findViewById<View>(R.id.btnTopUpUpi).performClick()
        // The UPI tap starts a payment, and the store records one recharge row holding its order
        // id.
        waitFor { synchronized(store) { store.recharges.size } == 1 }
        val orderId = synchronized(store) { store.recharges.single()["orderId"] as String }
        // The checkout comes back cancelled, so only the store's status decides the outcome.
        shadowOf(low).receiveResult(razorpayCheckout(low).intent, Activity.RESULT_CANCELED, null)
        synchronized(store) { store.recharges.single()["status"] = "FAILED" } // declined by the gateway after the checkout
        app.reported(low, orderId)
        // "FAILED" contains "FAIL", so the dialog reports a failure; once the order is paid, it
        // reports success.
        shows(true) { ShadowToast.getTextOfLatestToast() == "Transaction failed" }
        app.paid(low, orderId)
        shows(true) { ShadowToast.getTextOfLatestToast()?.startsWith("Transaction Successful for id - ") }

        // Low again, in a later second (the app names an order after it): the dialog recreated by a rotation still recharges.
        synchronized(store) { store.companies.byId(app.companyId, "Company")["walletBalance"] = 50.0 }
        // Waits until the formatted time differs from the first order id, so the second recharge
        // gets an order id of its own.
        waitFor { "HTR" + DateUtils.getTimestampFormat().format(Date()) != orderId }
        low.screen(R.id.opportunity_nav_host_fragment).requireView().findViewById<View>(R.id.btnInterested).performClick()
        shows(true) { low.supportFragmentManager.findFragmentByTag("rechargeDialogue") != null }
        // opened.last() is the low-balance screen. Recreating it rebuilds the dialog from its
        // saved Bundle, and the UPI tap must still reach the store.
        val rotated = opened.last().recreate().get() as OpportunityActivity
        rotated.supportFragmentManager.findFragmentByTag("rechargeDialogue")!!.requireView().findViewById<View>(R.id.btnTopUpUpi).performClick()
        waitFor { synchronized(store) { store.recharges.size } == 2 }
    }

    @Test
    fun anOpenWorkOrderIsListedAndClaimed() {
        val activity = open<OpportunityActivity>(app.launchHome().card(R.id.layout_workorder_opportunities))
        // The work order with no company is the open one offered here.
        val workOrder = store.workOrders.first { it["companyId"] == null }
        activity.openRow("Kharadi, Pune", null).findViewById<View>(R.id.btnInterested).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        // Claiming takes a tenth of the order's total from 1500.0. For example, a total of 2000.0
        // would leave 1300.0.
        val paid = 1500.0 - 0.1 * (workOrder.child("calculation")!!["total"] as Double)
        assertEquals(listOf(app.companyId, "ASSIGNED", paid), listOf(workOrder["companyId"], workOrder["status"], store.companies.byId(app.companyId, "Company")["walletBalance"]))
        // The started intent must carry the order's id; the -1 default would fail the match.
        assertEquals(workOrder["id"], shadowOf(activity).nextStartedActivity.getLongExtra("workOrderId", -1))
    }

    @Test
    fun anEmptyTabShowsTheEmptyState() {
        val jobs = open<LeadsActivity>(app.launchHome().card(R.id.layout_workOrders_upcoming)).screen(R.id.lead_nav_host_fragment)
        // Tab 1 of the upcoming jobs has no rows in the seed, so it shows only the empty-state
        // text.
        shows(listOf("No new projects")) { jobs.page(1)?.texts() }
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private fun daysFromNow(days: Long) = Date(System.currentTimeMillis() + days * 86_400_000)

    /**
     * Marks a lead Scheduled with the given type and a date that many days away; callers hold the
     * store lock.
     */
    private fun schedule(customer: String, type: String, days: Long) =
        store.projects.first { it["customerName"] == customer }.putAll(obj("status" to "Scheduled", "connectionType" to type, "scheduleDate" to daysFromNow(days)))

    /** A second company of the seed vendor in the stand-in's store, offering plumbing only. */
    private fun secondCompany(paused: Boolean, paidLeads: Boolean): Obj = synchronized(store) {
        // A copy of the signed-in company keeps its other fields. The new id, name, single
        // service, balance and flags then replace the copied ones.
        val company = LinkedHashMap(store.companies.byId(app.companyId, "Company"))
        company.putAll(obj("id" to store.newId(), "name" to "Patil Plumbing", "serviceIds" to listOf(244L), "walletBalance" to 500.0,
            "paused" to paused, "isPaidLeadsEnable" to paidLeads))
        store.companies += company
        // Makes the seed phone's user a member of the new company, so the session lists both
        // companies.
        store.addMember(company["id"], store.users.first { it["mobileNumber"] == SEED_PHONE.toLong() }["id"], 1)
        company
    }

    /**
     * The intent may be null. The controller is recorded before setup, so it is still torn down
     * even if setup throws.
     */
    private inline fun <reified T : AppCompatActivity> open(intent: Intent?): T =
        Robolectric.buildActivity(T::class.java, intent).also { opened += it }.setup().get()

    /** Taps a dashboard card: the intent it starts. */
    private fun HomeActivity.card(id: Int): Intent {
        screen(R.id.my_nav_host_fragment).requireView().findViewById<View>(id).performClick()
        // nextStartedActivity takes the intent off the started queue, so the next card tap reads
        // its own intent.
        return shadowOf(this).nextStartedActivity
    }

    /** Picks a bottom navigation item: the section's screen once it shows [text]. */
    private fun HomeActivity.section(item: Int, text: String): Fragment {
        // Selecting the item as a tap would; the section counts only once its screen shows text.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        waitFor { screen(R.id.my_nav_host_fragment).view?.texts()?.contains(text) == true }
        return screen(R.id.my_nav_host_fragment)
    }

    /** Picks a company from the toolbar's menu as a tap on it does. */
    private fun AppCompatActivity.pick(company: String) {
        val menu = findViewById<Toolbar>(R.id.toolbar).menu
        // The menu fills in after the companies load, so the item is waited for before it is
        // dispatched as an options-menu selection.
        waitFor { (0 until menu.size()).any { menu.getItem(it).title == company } }
        onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, (0 until menu.size()).map { menu.getItem(it) }.first { it.title == company })
    }

    /** Taps the opportunity row at [location]; the detail screen once it shows [status] (any, if null). */
    private fun OpportunityActivity.openRow(location: String, status: String?): View {
        var row: View? = null
        waitFor {
            val rows = screen(R.id.opportunity_nav_host_fragment).view?.findViewById<RecyclerView>(R.id.project_recyclerview)
            // A row is the first child of the list whose texts include the location; it stays null
            // until the list has one.
            row = rows?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { r -> r.texts().contains(location) } }
            row != null
        }
        row!!.performClick()
        waitFor {
            val shown = screen(R.id.opportunity_nav_host_fragment).view?.findViewById<TextView>(R.id.tvOpprStatus)?.text
            // A null status accepts any non-empty status text; otherwise the text must match
            // exactly.
            shown != null && (if (status == null) shown.isNotEmpty() else shown == status)
        }
        return screen(R.id.opportunity_nav_host_fragment).requireView()
    }

    /** Waits until [actual] gives [expected] (up to waitFor's limit), then checks it. */
    private fun <T> shows(expected: T, actual: () -> T) {
        // runCatching swallows waitFor's timeout, so the assertEquals then reports the real value
        // rather than the timeout.
        runCatching { waitFor { actual() == expected } }
        assertEquals(expected, actual())
    }
}

/**
 * The nav host's primary navigation fragment is the current destination's fragment; the !! fails
 * when there is none.
 */
private fun AppCompatActivity.screen(host: Int): Fragment =
    (supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Selects tab [i] of a tabbed screen: the tab's page, once it is there. */
private fun Fragment.page(i: Int): View? {
    // Selects the tab in the first TabLayout under the view. The page is looked up by the tag "f"
    // + index, and it is null until its fragment exists.
    requireView().find(TabLayout::class.java)!!.getTabAt(i)!!.select()
    return childFragmentManager.findFragmentByTag("f$i")?.view
}

/**
 * Depth-first search in child order; the view itself counts when it is an instance.
 */
private fun <T : View> View.find(type: Class<T>): T? =
    if (type.isInstance(this)) type.cast(this)
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

/** The texts a screen shows, in order. */
private fun View.texts(): List<String> = when {
    // A view that is not shown contributes nothing, and neither do its children. TextView
    // subclasses such as buttons give their text.
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * Location texts are the ones ending in ", Pune".
 */
private fun View.locations() = texts().filter { it.endsWith(", Pune") }
