package com.fenrelia.app.leadm.presentation.ui.payment

import android.os.Bundle
import android.view.View
import app.ui.binding.PaymentsBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/** A company's wallet balance and transactions; the company is set before the screen opens. */
@AndroidEntryPoint(BaseFragment::class)
class PaymentDetailFragment : Hilt_PaymentDetailFragment(R.layout.fragment_payment_detail) {
    lateinit var binding: PaymentsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PaymentsBinding.bind(view)
    }

    companion object {
        var companyId: Long? = null

        fun setCompanyId(id: Long) {
            companyId = id
        }
    }
}
