/*
 * Hosts the work-order navigation graph and picks its first screen from the launching intent: a
 * "workOrderId" extra opens the detail, a "list" extra opens the list, and anything else opens the
 * creation form. The companion fields carry the company and project to the form without intent
 * extras.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.WorkOrderBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Work orders: a new one for [project] of [companyId], one work order's detail (extra
 * "workOrderId", also set in WorkOrderDetailFragment.workOrderId) or the list (extra "list").
 */
@AndroidEntryPoint(BaseActivity::class)
class WorkOrderActivity : Hilt_WorkOrderActivity() {
    private lateinit var binding: WorkOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WorkOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        // The graph is inflated here so its start destination can be set before
        // navController.graph is assigned at the end.
        val navController = (supportFragmentManager
            .findFragmentById(R.id.workorder_nav_host_fragment) as NavHostFragment).navController
        val navGraph = navController.navInflater.inflate(R.navigation.workorder_nav_graph)
        navGraph.setStartDestination(
            when {
                intent.hasExtra("workOrderId") -> R.id.workOrderDetailFragment.also {
                    // Stored before the graph is set, because the detail fragment reads this
                    // static in onStart rather than from arguments; an intent carrying both keys
                    // opens the detail.
                    WorkOrderDetailFragment.workOrderId = intent.getLongExtra("workOrderId", -1L)
                }
                intent.hasExtra("list") -> R.id.workorderFragment
                else -> R.id.createWorkOrderFragment
            }
        )
        navController.graph = navGraph
    }

    override fun displayProgressBar(isDisplayed: Boolean) {}

    companion object {
        var companyId: Long? = null
        var project: Project? = null
    }
}
