package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ActivityOpportunityBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Open lead and work-order opportunities of a company, and their detail. The extra
 * "WORKORDER_OPPORTUNITES" opens the work-order list. Razorpay's checkout (the recharge dialog)
 * reports to this activity, which hands the answer on through the view model.
 */
@AndroidEntryPoint(BaseActivity::class)
class OpportunityActivity : Hilt_OpportunityActivity(), PaymentResultWithDataListener {
    private lateinit var binding: ActivityOpportunityBinding
    private val opportunityViewModel: OpportunityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpportunityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        val navController = (supportFragmentManager
            .findFragmentById(R.id.opportunity_nav_host_fragment) as NavHostFragment).navController
        // Inflated here so the start destination can be chosen before the graph is set; assigning
        // the graph opens that destination.
        val navGraph = navController.navInflater.inflate(R.navigation.opportunity_nav_graph)
        navGraph.setStartDestination(
            if (intent.getBooleanExtra("WORKORDER_OPPORTUNITES", false)) R.id.workOrderOpportunitiesFragment
            else R.id.opportunitiesFragment
        )
        navController.graph = navGraph
    }

    override fun displayProgressBar(isDisplayed: Boolean) {}

    /** The recharge is looked up by its Razorpay order id, not by the payment id (pay_...). */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        opportunityViewModel.sendRazorPaySuccessResponse.value = paymentData?.orderId
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // Every error code gets the same message, and nothing reaches the view model, so no
        // transaction check follows.
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * These are shared by all instances for the life of the process; they are not saved with
         * the activity's state.
         */
        var companyId: Long? = null
        var serviceType: String? = null
    }
}
