package com.fenrelia.app.leadm.presentation.ui.payment

import android.os.Bundle
import app.ui.binding.PaymentActivityBinding
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/** A company's wallet: its balance and transactions, and the recharge screen. */
@AndroidEntryPoint(BaseActivity::class)
class PaymentActivity : Hilt_PaymentActivity() {
    private lateinit var binding: PaymentActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
    }

    override fun displayProgressBar(isDisplayed: Boolean) {}
}
