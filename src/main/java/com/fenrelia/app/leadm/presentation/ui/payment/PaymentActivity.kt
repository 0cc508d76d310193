package com.fenrelia.app.leadm.presentation.ui.payment

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.ui.binding.PaymentActivityBinding
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import com.razorpay.PaymentResultListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * A company's wallet: its balance and transactions, and the recharge screen. Razorpay's checkout
 * reports to this activity, which hands the answer to the recharge screen through the view model.
 */
@AndroidEntryPoint(BaseActivity::class)
class PaymentActivity : Hilt_PaymentActivity(), PaymentResultListener {
    private lateinit var binding: PaymentActivityBinding
    private val paymentViewModel: PaymentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
    }

    override fun displayProgressBar(isDisplayed: Boolean) {}

    override fun onPaymentSuccess(razorpayPaymentId: String?) {
        paymentViewModel.sendRazorPaySuccessResponse.value = razorpayPaymentId
    }

    override fun onPaymentError(code: Int, response: String?) {
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_LONG).show()
    }
}
