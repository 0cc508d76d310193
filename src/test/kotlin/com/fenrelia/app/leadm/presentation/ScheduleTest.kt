package com.fenrelia.app.leadm.presentation

import android.view.View
import android.widget.TextView
import com.fenrelia.app.leadm.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Obj
import stubs.backend.obj
import java.util.Calendar
import java.util.Date

/**
 * The company's work-order schedules (ScheduleActivity): the list by tab and the day calendar,
 * opened from the work-order list, and one schedule worked through its steps or cancelled, opened
 * from its work order.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh backend and session;
     * the initialisers below run after this one, in text order, so they read the store it started.
     */
    private val app = SignedIn()

    @After
    fun stop() = app.stop()

    /** Kiran Desai's order's job, tomorrow 10:00 (seed), and a visit added today at noon. */
    private val job: Obj = app.read { schedules.first { it["title"] == "Fit taps" } }
    private val visit: Obj = app.read {
        // Noon today, with an end of start plus 3,600,000 ms, gives a 12:00 to 13:00 visit that
        // sits on today's tab and calendar day while the job sits on a later day.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }.time
        // Saved under the job's own company and work order, so it is listed beside the job on that
        // order's schedules.
        saveSchedule(null, obj("startDateTime" to today, "endDateTime" to Date(today.time + 3_600_000), "title" to "Look at the drain",
            "scheduleType" to "VISIT"), job["companyId"] as Long, job["workOrderId"] as Long)
    }

    @Test
    fun theListShowsTodayAndWhatComesAfterAndTheCalendarOneDay() {
        val orders = app.workOrders()
        shadowOf(orders).clickMenuItem(R.id.scheduleListFragment)
        val schedules = opened(orders)
        // The first tab shows only today's visit; the second tab, checked next, shows only the job
        // at 10:00 AM.
        waitFor { schedules.shows("Visit starts from 12:00 PM") }
        assertFalse(schedules.shows("Job starts from"))
        schedules.findViewById<TabLayout>(R.id.tabs).run { selectTab(getTabAt(1)) }
        waitFor { schedules.shows("Job starts from 10:00 AM") }
        assertFalse(schedules.shows("Visit starts from"))

        // The fab turns to the calendar of one day: today's visit title shows and the job's does
        // not.
        schedules.click(R.id.fab)
        waitFor { schedules.shows("Look at the drain") }
        assertFalse(schedules.shows("Fit taps"))
        // Back on the second tab, the job's row opens its details, with the customer, the first
        // step button and the status SCHEDULED.
        schedules.findViewById<TabLayout>(R.id.tabs).run { selectTab(getTabAt(1)) }
        schedules.clickRow("Fit taps")
        waitFor { schedules.shows("Kiran Desai") && schedules.findViewById<View>(R.id.goForVisit).isShown }
        assertEquals("SCHEDULED", schedules.findViewById<TextView>(R.id.tvStatus).text)
    }

    @Test
    fun aScheduleGoesThroughItsStepsAndAnotherIsCancelled() {
        val order = app.openOrder()
        order.findViewById<TabLayout>(R.id.tabs).run { selectTab(getTabAt(1)) }
        order.clickRow("Job starts from")
        val schedule = opened(order)
        // Each pair is a button and the status it moves the job to. The loop waits for the button
        // to show before clicking it, and for the stored status before the next step.
        for ((button, status) in listOf(R.id.goForVisit to "ON_THE_WAY", R.id.reachedDestination to "REACHED",
            R.id.startJob to "IN_PROGRESS", R.id.markScheduleComplete to "COMPLETED")) {
            waitFor { schedule.findViewById<View>(button).isShown }
            schedule.click(button)
            waitFor { app.read { job["status"] } == status }
        }
        waitFor { schedule.findViewById<View>(R.id.scheduleCompleted).isShown && schedule.findViewById<View>(R.id.makeInvoice).isShown }

        // Back on the order, the visit's row opens a second schedule, which is cancelled from its
        // more-actions sheet.
        order.clickRow("Visit starts from")
        val other = opened(order)
        waitFor { other.shows("Look at the drain") && other.findViewById<View>(R.id.moreActions).isShown }
        other.click(R.id.moreActions)
        latest<BottomSheetDialog>().findViewById<View>(R.id.cancelSchedule)!!.performClick()
        waitFor { app.read { visit["status"] } == "CANCELLED" && other.findViewById<View>(R.id.scheduleCancelled).isShown }
        // Cancelling the visit leaves the completed job's status as it was.
        assertEquals("COMPLETED", app.read { job["status"] })
    }
}
