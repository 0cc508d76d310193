/*
 * Drives a company's wallet through Robolectric against the test backend. The app reaches it from
 * the home screen's Wallet tab and a company row, which starts PaymentActivity. Recharges go
 * through the app's Razorpay checkout. The app's screens live in a navigation host, so `screen`
 * reads the current destination and `balance` reads the balance shown on it. Each step polls
 * through `waitFor`, because loads answer on other threads. Recharge records are read from the
 * backend's store under its lock.
 */
package com.fenrelia.app.leadm.presentation

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.resource.DateUtils
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentDetailFragment
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast

/** A company's wallet from the Wallet tab: its balance and history, and a recharge through Razorpay's checkout. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * JUnit makes a new instance for each test, so every test starts its own backend and signs the
     * seed vendor in afresh.
     */
    private val signedIn = SignedIn()
    private val store get() = signedIn.backend.store

    /**
     * Stops the backend and clears the interceptor's token, so the next test's sign-in starts
     * without this one's session.
     */
    @After
    fun stop() = signedIn.stop()

    /**
     * The navigation host's primary fragment is the destination on screen. It is null while none
     * is set.
     */
    private fun PaymentActivity.screen(): Fragment? = (supportFragmentManager.findFragmentById(R.id.payment_nav_host_fragment)
        as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * This is null until the screen and its view exist, so a `waitFor` comparing it to a string
     * simply keeps polling.
     */
    private fun PaymentActivity.balance() = screen()?.view?.findViewById<TextView>(R.id.mvWalletBalance)?.text?.toString()

    /** From the launcher: the Wallet tab and the company's row; the wallet screen it opens. */
    private fun openWallet(): PaymentActivity {
        val home = signedIn.launchHome()
        // Selecting the item switches tabs just as a tap would.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.walletFragment
        var row: View? = null
        // The company rows load asynchronously, so this polls until the list has a first child.
        waitFor {
            row = home.findViewById<RecyclerView>(R.id.wallet_recyclerview)?.getChildAt(0)
            row != null
        }
        row!!.performClick()
        // Robolectric only records the started intent, so the wallet activity is built from that
        // intent.
        val wallet = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The opening balance of ₹1,500.00 is the base for the sums checked later.
        waitFor { wallet.balance() == "₹1,500.00" }
        return wallet
    }

    @Test
    fun walletShowsTheBalanceAndTheHistory() {
        val wallet = openWallet()

        val history = wallet.screen()!!.requireView().findViewById<RecyclerView>(R.id.payments_recyclerview)
        // The only history entry is the opening balance.
        waitFor { history.childCount == 1 }
        val row = history.getChildAt(0)
        assertEquals("Wallet recharge", row.findViewById<TextView>(R.id.tvTransTitle).text.toString())
        assertEquals("Opening balance", row.findViewById<TextView>(R.id.tvTransDesc).text.toString())
    }

    @Test
    fun rechargeRefusesTooSmallAnAmountLeavesACancelledCheckoutPendingAndVerifiesTwoPaidOnesInOneVisit() {
        val wallet = openWallet()
        var form = wallet.rechargeScreen()

        // 1000 is below the minimum of 5000, so a toast refuses the amount and nothing is sent.
        form.findViewById<EditText>(R.id.etPaymentAmount).setText("1000")
        form.findViewById<View>(R.id.btnUpiRecharge).performClick()
        assertEquals("Minimum rechargeable amount is Rs.5000 and above", ShadowToast.getTextOfLatestToast())
        // A lone "." is not a number, so the field shows an error instead of a toast.
        form.findViewById<EditText>(R.id.etPaymentAmount).setText(".")
        form.findViewById<View>(R.id.btnUpiRecharge).performClick()
        assertEquals("Please enter the valid amount", form.findViewById<EditText>(R.id.etPaymentAmount).error)
        // Neither refused amount may create a recharge at the backend.
        assertEquals(0, synchronized(store) { store.recharges.size })

        val checkout = wallet.recharge5000(form, 1)
        val recharge = synchronized(store) { store.recharges.single() }
        // Returning RESULT_CANCELED to the checkout's request plays a user closing it. Idling the
        // main looper runs the app's result handling.
        shadowOf(wallet).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Payment Cancelled", ShadowToast.getTextOfLatestToast())
        assertEquals("PENDING", synchronized(store) { recharge["status"] })

        // The lock is needed because the backend reads records from its own threads. The status is
        // set before the report below, so the app's check finds the order failed.
        synchronized(store) { recharge["status"] = "FAILED" } // declined by the gateway after the checkout
        // Only the success callback is sent, not the backend's completion. The app must consult
        // the backend and report the failure.
        signedIn.reported(wallet, recharge["orderId"] as String)
        waitFor { ShadowToast.getTextOfLatestToast() == "Transaction failed" }

        // This time the backend completes the order first. The app then lands on the detail screen
        // with 1500 + 5000 = ₹6,500.00.
        signedIn.paid(wallet, recharge["orderId"] as String)
        waitFor { ShadowToast.getTextOfLatestToast().startsWith("Transaction Successful for id - ") }
        waitFor { wallet.screen() is PaymentDetailFragment && wallet.balance() == "₹6,500.00" }

        // A second recharge in the same visit: the first recharge screen no longer answers for it. The app names
        // an order after the second it starts in, as a user's second recharge is.
        waitFor { "HTR" + DateUtils.getTimestampFormat().format(Date()) != recharge["orderId"] }
        // The add button is tapped again, so the second recharge runs on a new recharge screen.
        form = wallet.rechargeScreen()
        wallet.recharge5000(form, 2)
        // Index 1 is the second recharge recorded; with it paid, 6500 + 5000 = ₹11,500.00.
        signedIn.paid(wallet, synchronized(store) { store.recharges[1]["orderId"] } as String)
        waitFor { wallet.screen() is PaymentDetailFragment && wallet.balance() == "₹11,500.00" }
    }

    /** The wallet's add button: the recharge screen it opens. */
    private fun PaymentActivity.rechargeScreen(): View {
        // The add button opens the recharge form as a new destination of the same activity.
        screen()!!.requireView().findViewById<View>(R.id.fab).performClick()
        waitFor { screen() is PaymentFragment }
        return screen()!!.requireView()
    }

    /** Asks for 5000 by UPI, the stand-in records the [count]th recharge: Razorpay's checkout as started. */
    private fun PaymentActivity.recharge5000(form: View, count: Int): ShadowActivity.IntentForResult {
        form.findViewById<View>(R.id.btn5000).performClick()
        form.findViewById<View>(R.id.btnUpiRecharge).performClick()
        // The wait runs until the backend holds [count] recharges, which shows the app created the
        // order before opening checkout.
        waitFor { synchronized(store) { store.recharges.size } == count }
        return razorpayCheckout(this)
    }
}
