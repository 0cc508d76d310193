package com.fenrelia.app.leadm.presentation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.google.android.material.textfield.TextInputLayout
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

/** Estimates made from a work order's billing tab: their totals, then sent, approved and invoiced. */
@RunWith(RobolectricTestRunner::class)
class EstimateTest {
    private val signedIn = SignedIn()

    @After
    fun stop() = signedIn.stop()

    /** The seed order (2 × Tap replacement at 250.00) has no estimate: its billing tab opens a new one. */
    private fun newEstimate(): EstimateActivity {
        val order = OrderScreens.openOrder(signedIn, "Kiran Desai")
        order.findViewById<View>(R.id.emptyEstimateListMessage).performClick()
        estimateScreen = Robolectric.buildActivity(EstimateActivity::class.java, shadowOf(order).nextStartedActivity).setup()
        return estimateScreen.get()
    }

    private lateinit var estimateScreen: ActivityController<EstimateActivity>

    private fun EstimateActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    /** Save on the new estimate: its detail screen, loaded. */
    private fun EstimateActivity.save() {
        findViewById<View>(R.id.btn_save).performClick()
        waitFor { OrderScreens.destination(this, R.id.estimate_nav_host_fragment) == R.id.estimateDetailFragment && text(R.id.tvStatus) == "DRAFT" }
    }

    @Test
    fun createsAnEstimateWhoseTotalsAndDiscountMatchHandArithmetic() {
        val estimate = newEstimate()
        estimate.findViewById<View>(R.id.tvDiscount).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.etDiscount)!!.editText!!.setText("32.3")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // 2 × 250.00 = 500.00; 32.3 % of it is 161.50, which leaves 338.50.
        waitFor { estimate.text(R.id.tvDiscount)!!.startsWith("Discount (32.3%)") }
        assertEquals("Discount (32.3%): 161.5", estimate.text(R.id.tvDiscount))
        assertEquals("₹500.00", estimate.text(R.id.tvSubTotal))
        assertEquals("₹338.50", estimate.text(R.id.tvTotal))

        estimate.save()
        val saved = signedIn.backend.store.estimates.single()
        assertEquals(mapOf("subTotal" to 500.0, "discount" to 161.5, "total" to 338.5), saved["calculation"])
        assertEquals("₹338.50", estimate.text(R.id.tvTotal))
    }

    @Test
    fun sendsApprovesAndInvoicesAnEstimate() {
        val estimate = newEstimate().apply { save() }
        val store = signedIn.backend.store
        fun status() = store.estimates.single()["status"]
        fun moreAction(which: Int) {
            estimate.findViewById<View>(R.id.moreActions).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, which, which.toLong())
        }

        estimate.findViewById<View>(R.id.shareEstimate).performClick()
        waitFor { estimate.text(R.id.tvStatus) == "SENT" }
        assertTrue(signedIn.backend.sentSms.last().startsWith("SMS to 9890088990: estimate for Bathroom fittings: ₹500.0"))

        moreAction(0)
        waitFor { estimate.text(R.id.tvStatus) == "APPROVED" }
        assertEquals("APPROVED", status())

        moreAction(2)
        waitFor { estimate.text(R.id.tvStatus) == "INVOICED" }
        assertEquals("INVOICED", status())
        assertEquals(View.GONE, estimate.findViewById<View>(R.id.shareEstimate).visibility)

        // Back to the estimate, whose reload reaches no backend: it says the load failed.
        signedIn.backend.stop()
        estimateScreen.pause().stop().start()
        waitFor { ShadowToast.getTextOfLatestToast() == "Unknown error" }
    }
}

/** Steps the estimate and line-item tests share: from the launcher to a work order, and taps on list rows. */
internal object OrderScreens {
    /** Home, the dashboard's work-order card, the list, then the order of [customer]: its detail screen. */
    fun openOrder(signedIn: SignedIn, customer: String): WorkOrderActivity {
        val home = signedIn.launchHome()
        home.findViewById<View>(R.id.layout_workorders).performClick()
        val activity = Robolectric.buildActivity(WorkOrderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        clickRow(activity, customer)
        waitFor { activity.findViewById<TextView>(R.id.tvClientName)?.text?.toString() == customer }
        return activity
    }

    fun destination(activity: FragmentActivity, host: Int = R.id.workorder_nav_host_fragment): Int? =
        (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).navController.currentDestination?.id

    /** The row of a list on screen that shows [text]. */
    fun row(activity: Activity, text: String): View? = rowShowing(activity.window.decorView, text)

    /** Waits for a row of a list on screen that shows [text], and taps it. */
    fun clickRow(activity: Activity, text: String) {
        waitFor { row(activity, text) != null }
        row(activity, text)!!.performClick()
    }

    /** The innermost list's row (a pager's page is a row too) showing [text]. */
    private fun rowShowing(view: View, text: String): View? {
        if (view !is ViewGroup || !view.isShown) return null
        val children = (0 until view.childCount).map { view.getChildAt(it) }
        return children.firstNotNullOfOrNull { rowShowing(it, text) }
            ?: if (view is RecyclerView) children.firstOrNull { shows(it, text) } else null
    }

    private fun shows(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text || (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })
}
