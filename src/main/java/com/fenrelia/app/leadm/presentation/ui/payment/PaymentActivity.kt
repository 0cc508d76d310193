package com.fenrelia.app.leadm.presentation.ui.payment

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.ui.binding.PaymentActivityBinding
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * A company's wallet: its balance and transactions, and the recharge screen. Razorpay's checkout
 * reports to this activity, which hands the answer to the recharge screen through the view model.
 */
@AndroidEntryPoint(BaseActivity::class)
class PaymentActivity : Hilt_PaymentActivity(), PaymentResultWithDataListener {
    private lateinit var binding: PaymentActivityBinding
    /**
     * Scoped to this activity, so fragments that take the activity's PaymentViewModel see the
     * posted order id.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
    }

    /**
     * This activity shows no progress bar of its own.
     */
    override fun displayProgressBar(isDisplayed: Boolean) {}

    /** The recharge is looked up by its Razorpay order id, not by the payment id (pay_...). */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // A null paymentData posts null, which observers receive as an order id.
        paymentViewModel.sendRazorPaySuccessResponse.value = paymentData?.orderId
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // Every error code shows the same cancelled message.
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_LONG).show()
    }
}
