/*
 * Drives the work-order screens through Robolectric against the test backend, then checks each
 * effect in the backend's store. Every test gets a fresh signed-in session. The helpers at the end
 * navigate for it: `workOrders` opens the list from the home dashboard, `openOrder` opens the seed
 * order's detail, and `opened` builds whatever activity the last one started. `click`, `clickRow`
 * and `shows` poll the visible view tree through `waitFor`, so asynchronous loads settle before a
 * tap. Store reads and edits go through `read`, which holds the store's lock. A test that changes
 * seed data does so before opening the screens that load it.
 */
package com.fenrelia.app.leadm.presentation

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.applandeo.materialcalendarview.CalendarView
import com.fenrelia.app.leadm.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Obj
import stubs.backend.Store
import stubs.backend.child
import stubs.backend.children
import stubs.backend.longs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Work orders as the vendor works them, from the dashboard's work-order card: the list by status,
 * one order's detail and its actions, the order form (new and edited), team picking, scheduling,
 * payment collection and the order's items, each checked where it lands, in the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WorkOrderTest {
    /**
     * A new instance is made per test, so each test has its own backend, store and session.
     */
    private val app = SignedIn()

    @After
    fun stop() = app.stop()

    /** The seed company's own work order (Kiran Desai's bathroom fittings), as the stand-in holds it. */
    private val order: Obj get() = app.read { workOrders.first { it["name"] == "Kiran Desai" } }

    @Test
    fun workOrdersAreListedByStatusAndOneOpens() {
        val orders = app.workOrders()
        val pager = orders.findViewById<ViewPager2>(R.id.viewPager)
        // Page 4 is checked to be the COMPLETED tab. It must show the empty-list text, because no
        // seed order is completed yet.
        pager.setCurrentItem(4, false)
        waitFor { orders.shows(orders.getString(R.string.no_work_orders)) }
        assertEquals("COMPLETED", orders.findViewById<TabLayout>(R.id.tabs).run { getTabAt(selectedTabPosition)!!.text })
        // Page 2 is the page expected to list the seed order, whose detail shows ASSIGNED.
        pager.setCurrentItem(2, false)
        orders.clickRow("Kiran Desai")
        waitFor { orders.shows("Bathroom fittings") }
        assertEquals("ASSIGNED", orders.findViewById<TextView>(R.id.tvStatus).text)

        // Back at the list, whose page reloads and reaches no backend: it says the load failed.
        app.backend.stop()
        // Going back reloads the list page. The backend was stopped just above, so the app's load
        // fails and reports "Unknown error".
        orders.onBackPressedDispatcher.onBackPressed()
        waitFor { ShadowToast.getTextOfLatestToast() == "Unknown error" }
    }

    @Test
    fun startingAndCompletingTheJobThenAskingForAReviewReachTheBackend() {
        // The order is linked to this lead before the screens open, so the review request lands on
        // the lead's record.
        val lead = app.read { projects.first { it["customerName"] == "Sanjay Patil" } }
        app.read { order["proJobId"] = lead["id"] }
        val detail = app.openOrder()
        detail.click(R.id.btnStartJob)
        // The wait covers both the store change and the next button being shown, since the next
        // tap needs that button.
        waitFor { app.read { order["status"] } == "IN_PROGRESS" && detail.findViewById<View>(R.id.btnMarkCompleted).isShown }
        detail.click(R.id.btnMarkCompleted)
        waitFor { app.read { order["status"] } == "COMPLETED" && detail.findViewById<View>(R.id.btnRequestReview).isShown }
        detail.click(R.id.btnRequestReview)
        waitFor { app.read { lead["reviewRequested"] } == true }
    }

    @Test
    fun theMoreActionsShareCancelAndDeleteTheOrder() {
        val detail = app.openOrder()
        // The id is captured now because the `order` getter uses `first`, which throws once the
        // order is deleted.
        val id = order["id"]
        detail.sheetAction(R.id.shareWorkOrder)
        // Sharing starts a chooser. The shared text travels in the chooser's EXTRA_INTENT.
        val chooser = shadowOf(detail).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.contains("Bathroom fittings") && shared.contains("Kiran Desai"))

        detail.sheetAction(R.id.cancelWorkOrder)
        waitFor { app.read { order["status"] } == "CANCELLED" }
        waitFor { detail.findViewById<TextView>(R.id.tvStatus).text == "CANCELLED" }

        detail.sheetAction(R.id.deleteMenu)
        // The delete action asks for confirmation first. Only the positive button sends the
        // delete.
        latest<AlertDialog>().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { detail.isFinishing }
        // Deleting the order must also remove every schedule tied to it.
        assertTrue(app.read { workOrders.none { it["id"] == id } && schedules.none { it["workOrderId"] == id } })
    }

    @Test
    fun aNewOrderKeepsItsDaysAndNoteAcrossTheTeamPicker() {
        val home = app.launchHome()
        home.click(R.id.layout_all_leads)
        val leads = opened(home)
        leads.clickRow("Sanjay Patil")
        val lead = opened(leads)
        waitFor { lead.shows("Sanjay Patil") }
        // The lead screen keeps this button hidden; its handler is what opens a new order's form.
        lead.click(R.id.btnScheduleJob)
        val form = opened(lead)
        // The two dates are two and four days ahead, counted from the test's own clock.
        val days = listOf(2, 4).map { Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, it) } }
        form.findViewById<CalendarView>(R.id.calender).selectedDates = days
        form.field(R.id.etNote).setText("Bring the long ladder")
        assertEquals(listOf("Start time", "End time", "Note"),
            listOf(R.id.startTime, R.id.endTime, R.id.etNote).map { form.findViewById<TextInputLayout>(it).hint.toString() })
        // The team picker opens inside the same activity. Its save menu returns to the form, which
        // must rebuild with the earlier choices.
        form.click(R.id.addSupervisorBtn)
        form.clickRow("Sunil Pawar")
        shadowOf(form).clickMenuItem(R.id.saveMenu)
        waitFor { form.findViewById<View?>(R.id.calender) != null && form.shows("Sunil Pawar") }

        // Days are compared as yyyy-MM-dd strings, so the time parts of the dates never affect the
        // check.
        assertEquals(days.map(::dayOf), form.findViewById<CalendarView>(R.id.calender).selectedDates.map { dayOf(it) })
        assertEquals("Bring the long ladder", form.field(R.id.etNote).text.toString())
        form.click(R.id.btn_save)
        // Saving a new order starts another activity. Its intent carries the id the backend gave
        // the order.
        waitFor { shadowOf(form).peekNextStartedActivity() != null }
        val leadId = app.read { projects.first { it["customerName"] == "Sanjay Patil" }["id"] }
        val saved = app.read { workOrders.first { it["proJobId"] == leadId } }
        // The default of -1 makes a missing extra fail the check.
        assertEquals(saved["id"], shadowOf(form).nextStartedActivity.getLongExtra("workOrderId", -1))
        assertEquals("Bring the long ladder", saved["notes"])
        assertEquals(listOf(app.read { users.first { it["name"] == "Sunil Pawar" }["id"] }), saved.longs("assignedIds"))
        val schedules = app.read { schedules.filter { it["workOrderId"] == saved["id"] } }
        // One schedule is expected per selected day, in the order the days were picked.
        assertEquals(days.map(::dayOf), schedules.map { dayOf(it["startDateTime"] as Date) })
    }

    @Test
    fun anEditedOrderKeepsItsTitlesAndTypesAndTakesTheTeamPicked() {
        val detail = app.openOrder()
        detail.click(R.id.btnReschedule)
        // The edit form opens prefilled with the order's one scheduled day and its current team
        // member.
        waitFor { detail.shows("Sunil Pawar") && detail.findViewById<CalendarView?>(R.id.calender)?.selectedDates?.size == 1 }
        detail.field(R.id.etNote).setText("Use the side gate")
        detail.click(R.id.changeSupervisor)
        detail.clickRow("Ravi Deshmukh")
        shadowOf(detail).clickMenuItem(R.id.saveMenu)
        // Both picked members must show together in the form once the picker saves.
        waitFor { detail.findViewById<View?>(R.id.calender) != null && detail.shows("Ravi Deshmukh, Sunil Pawar") }
        detail.click(R.id.btn_save)
        waitFor { detail.findViewById<View?>(R.id.btnReschedule)?.isShown == true }

        val team = app.read { users.filter { it["name"] in listOf("Ravi Deshmukh", "Sunil Pawar") }.map { it["id"] } }
        assertEquals(team.toSet(), app.read { order.longs("assignedIds").toSet() })
        assertEquals("Bathroom fittings", app.read { order["title"] })
        assertEquals("Use the side gate", app.read { order["notes"] })
        // `single` proves the edit replaced no schedule and added none. The schedule keeps its
        // title and its JOB type.
        val schedule = app.read { schedules.single { it["workOrderId"] == order["id"] } }
        assertEquals(listOf("Fit taps", "JOB"), listOf(schedule["title"], schedule["scheduleType"]))
    }

    @Test
    fun aJobAndAFollowUpAreScheduledFromTheDetail() {
        val detail = app.openOrder()
        detail.click(R.id.btnScheduleJob)
        val days = listOf(3, 5).map { Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, it) } }
        waitFor { detail.findViewById<CalendarView?>(R.id.calender) != null }
        detail.findViewById<CalendarView>(R.id.calender).selectedDates = days
        // 8:30 and 11:00 are set on the time pickers and checked below as minutes of the day.
        detail.pickTime(R.id.startTime, 8, 30)
        detail.pickTime(R.id.endTime, 11, 0)
        detail.field(R.id.etNote).setText("Fit the new mixer")
        detail.click(R.id.btn_save)
        waitFor { detail.findViewById<View?>(R.id.btnScheduleJob)?.isShown == true }

        val jobs = app.read { schedules.filter { it["workOrderId"] == order["id"] && it["description"] == "Fit the new mixer" } }
        assertEquals(days.map(::dayOf), jobs.map { dayOf(it["startDateTime"] as Date) })
        // Each date becomes hour × 60 + minute, so 8:30 gives 510 and 11:00 gives 660.
        val hours = jobs.map { listOf(it["startDateTime"], it["endDateTime"]).map { d -> Calendar.getInstance().apply { time = d as Date }.run { get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE) } } }
        assertEquals(listOf(listOf(510, 660), listOf(510, 660)), hours)
        val team = app.read { order.longs("assignedIds") }
        // Every scheduled job must carry the order's current team.
        assertTrue(jobs.all { it["scheduleType"] == "JOB" && it.longs("assignedIds") == team })

        detail.sheetAction(R.id.scheduleFollowUpLayout)
        waitFor { detail.findViewById<CalendarView?>(R.id.calender) != null }
        detail.findViewById<CalendarView>(R.id.calender).selectedDates = listOf(days[1])
        detail.click(R.id.btn_save)
        // Exactly one FOLLOWUP schedule must exist for the order after the follow-up is saved.
        waitFor { app.read { schedules.count { it["workOrderId"] == order["id"] && it["scheduleType"] == "FOLLOWUP" } } == 1 }
    }

    @Test
    fun thePaymentIsCollectedByUpiOrCashAndInvoiced() {
        // A second order of the company's own, paid in cash.
        val other = app.read { workOrders.first { it["name"] == "Arjun Nair" }.also { it["companyId"] = app.companyId; it["status"] = "ASSIGNED" } }
        val orders = app.workOrders()
        // The same flow runs once per order and ends with a back press, so the second pass starts
        // from the list again.
        for ((name, medium) in listOf("Kiran Desai" to "UPI", "Arjun Nair" to "CASH")) {
            orders.clickRow(name)
            waitFor { orders.findViewById<TextView?>(R.id.tvClientName)?.text == name }
            orders.click(R.id.btnCollectThePayment)
            waitFor { orders.findViewById<View?>(R.id.paymentModeDropdown) != null }
            orders.findViewById<AutoCompleteTextView>(R.id.paymentModeDropdown).run {
                // This calls the dropdown's listener with the position whose item equals [medium],
                // as tapping that item would. `first` throws if the medium is not offered.
                onItemClickListener.onItemClick(null, this, (0 until adapter.count).first { adapter.getItem(it) == medium }, 0)
            }
            orders.click(R.id.collectPaymentButton)
            waitFor { orders.findViewById<View?>(R.id.btnMoreAction)?.isShown == true }
            // A paid order hides its collect button, so this waits for the payment to be recorded.
            waitFor { orders.findViewById<View>(R.id.btnCollectThePayment).visibility == View.GONE }
            orders.onBackPressedDispatcher.onBackPressed()
        }
        val invoices = app.read { invoices.toList() }
        // Invoices are compared in creation order: the UPI order first, then the cash one.
        assertEquals(listOf(order["id"], other["id"]), invoices.map { it["workOrderId"] })
        assertEquals(listOf("UPI", "CASH"), invoices.map { it["paymentMedium"] })
        // The first order's amount paid is expected to be 500.0. The second must equal its
        // calculation total.
        assertEquals(listOf(500.0, app.read { other.child("calculation")!!["total"] }), invoices.map { it["amountPaid"] })
        assertTrue(invoices.all { it["status"] == "PAID" })
    }

    @Test
    fun theItemsOfAnOrderAreChanged() {
        val detail = app.openOrder()
        detail.click(R.id.btnCustomize)
        detail.clickRow("Pipe leakage repair")
        waitFor { detail.findViewById<View?>(R.id.etItemCount) != null }
        detail.field(R.id.etItemCount).setText("2")
        detail.findViewById<AutoCompleteTextView>(R.id.unitType).setText("Unit")
        detail.click(R.id.btn_save)
        waitFor { detail.findViewById<View?>(R.id.btnCustomize)?.isShown == true && detail.shows("Pipe leakage repair") }
        assertEquals(listOf("Tap replacement", "Pipe leakage repair"), app.read { order.children("lineItems")!!.map { it["name"] } })
        // The total after adding two of the new item is recomputed by the app or the backend, and
        // read back from the order's calculation.
        assertEquals(1300.0, app.read { order.child("calculation")!!["total"] })
    }
}

/** Reads or changes the stand-in's data while it answers no call. */
internal fun <T> SignedIn.read(block: Store.() -> T): T = synchronized(backend.store) { backend.store.block() }

/** The dashboard's work-order card opens the company's work orders. */
internal fun SignedIn.workOrders(): AppCompatActivity {
    val home = launchHome()
    // The wait ensures the company has loaded on the dashboard before its work-order card is
    // tapped.
    waitFor { home.supportActionBar?.title == "Deshmukh Home Services" }
    home.click(R.id.layout_workorders)
    return opened(home)
}

/** Kiran Desai's work order opened from the list. */
internal fun SignedIn.openOrder(): AppCompatActivity = workOrders().apply {
    clickRow("Kiran Desai")
    // The detail is ready only once its title and the more-actions button are both shown.
    waitFor { shows("Bathroom fittings") && findViewById<View>(R.id.btnMoreAction).isShown }
}

/** The activity [from] started, built as the system would start it. */
@Suppress("UNCHECKED_CAST")
internal fun opened(from: Activity): AppCompatActivity {
    // Robolectric records started activities without running them, so this waits for the next
    // recorded intent.
    waitFor { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    // The target class comes from the intent's component, so any screen can be built this way.
    val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

internal fun Activity.click(id: Int) {
    // This polls because the view may appear only after an asynchronous load or navigation.
    waitFor { findViewById<View?>(id) != null }
    findViewById<View>(id).performClick()
}

/** Whether a shown text of the screen holds [text]. */
internal fun Activity.shows(text: String): Boolean = window.decorView.find(text) != null

/** Taps the list row that shows [text]. */
internal fun Activity.clickRow(text: String) {
    waitFor { window.decorView.find(text) != null }
    var row = window.decorView.find(text)!!
    // This climbs from the matching text to the view directly inside the RecyclerView, which is
    // the row that takes the click. The text must sit inside a RecyclerView row.
    while (row.parent !is RecyclerView) row = row.parent as View
    row.performClick()
}

/**
 * This is a depth-first search returning the first match. A hidden view is skipped together with
 * all its children, and a partial text match counts.
 */
private fun View.find(text: String): View? = when {
    !isShown -> null
    this is TextView && this.text.contains(text) -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

/** The last dialog of type [T] shown. */
internal inline fun <reified T : Dialog> latest(): T = ShadowDialog.getShownDialogs().filterIsInstance<T>().last()

/** Opens the work order's more-actions sheet and taps its action [id]. */
private fun Activity.sheetAction(id: Int) {
    click(R.id.btnMoreAction)
    // The sheet's actions live in the last BottomSheetDialog shown, not in the activity's own
    // views.
    latest<BottomSheetDialog>().findViewById<View>(id)!!.performClick()
}

/** The text field of the input layout [id]. */
private fun Activity.field(id: Int): EditText = findViewById<TextInputLayout>(id).editText!!

/** Taps the time field [id] and sets [hour]:[minute] on the picker it opens. */
private fun Activity.pickTime(id: Int, hour: Int, minute: Int) {
    // Tapping the field opens a TimePickerDialog. The time is set before the positive button is
    // pressed, so the field receives it.
    field(id).performClick()
    latest<TimePickerDialog>().apply { updateTime(hour, minute) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}

private fun dayOf(calendar: Calendar): String = dayOf(calendar.time)

/**
 * The date is formatted with Locale.US, so the string does not depend on the device locale.
 */
private fun dayOf(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
