/*
 * Hosts the estimate navigation graph and chooses its start screen. With an "estimateId" extra,
 * the id goes into EstimateDetailFragment.estimateId and the detail screen becomes the start
 * destination; without it, the graph's own start destination is used.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.EstimateActivityBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Estimates: one estimate (extra "estimateId", also set in EstimateDetailFragment.estimateId), or
 * a new one for [workOrder] of [companyId].
 */
@AndroidEntryPoint(BaseActivity::class)
class EstimateActivity : Hilt_EstimateActivity() {
    private lateinit var binding: EstimateActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EstimateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navBar.toolbar)
        val navController = (supportFragmentManager
            .findFragmentById(R.id.estimate_nav_host_fragment) as NavHostFragment).navController
        // The start destination has to be changed before the graph is assigned, because assigning
        // the graph opens its start destination.
        val navGraph = navController.navInflater.inflate(R.navigation.estimate_nav_graph)
        if (intent.hasExtra("estimateId")) {
            // hasExtra has already confirmed the key, so the -1 default applies only if the extra
            // holds a value of another type.
            EstimateDetailFragment.estimateId = intent.getLongExtra("estimateId", -1L)
            navGraph.setStartDestination(R.id.estimateDetailFragment)
        }
        navController.graph = navGraph
    }

    override fun displayProgressBar(isDisplayed: Boolean) {}

    companion object {
        var companyId: Long? = null
        /**
         * Companion fields set outside this screen and read by CreateEstimateFragment.
         */
        var workOrder: WorkOrder? = null
    }
}
