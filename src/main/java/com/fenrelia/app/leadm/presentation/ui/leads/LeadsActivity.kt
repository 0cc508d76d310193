/*
 * Opens one of several lead and work order screens inside a single navigation host, chosen by the
 * string extra "flag" on the launching intent. onCreate reads the flag and writes the static
 * settings that the chosen fragment reads. It then sets the graph's start destination before
 * attaching the graph, since attaching it navigates straight to that start. onDestroy clears
 * connectionType, and the toolbar's Up arrow is routed to the back dispatcher.
 */
package com.fenrelia.app.leadm.presentation.ui.leads

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.ui.binding.ActivityLeadsBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import com.fenrelia.app.leadm.presentation.ui.home.navigation.leads.ProjectListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class LeadsActivity : Hilt_LeadsActivity() {
    private lateinit var navController: NavController
    private lateinit var binding: ActivityLeadsBinding
    private var flag: String = "NEW_LEADS"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeadsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)

        // No top-level destinations are given, so the action bar shows an Up arrow even on the
        // start screen; onOptionsItemSelected turns that arrow into a back press.
        val configuration =
            AppBarConfiguration.Builder().build()
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.lead_nav_host_fragment) as NavHostFragment
        val navGraph = navHostFragment.navController
            .navInflater
            .inflate(R.navigation.leads_nav_graph)
         navController = navHostFragment.navController

       // A missing extra counts as "NEW_LEADS". The static fields below must be written before the
       // graph is attached, because the start fragment reads them when it loads.
       flag = intent.getStringExtra("flag") ?: "NEW_LEADS"
        if(flag == "NEW_LEADS") {
            ProjectListFragment.timeline = "Today"
        }
        else if(flag == "WORKORDER_TODAY_SCHEDULES" || flag == "ALL_WORKORDER_SCHEDULES"){
            WorkOrderScheduleListFragment.connectionType = "SCHEDULED_JOB"
        }else if(flag == "TODAY_VISIT" || flag == "ALL_VISIT"){
            WorkOrderScheduleListFragment.connectionType = "SCHEDULED_VISIT"
        }

        // For example, "TODAY_VISIT" gives connectionType "SCHEDULED_VISIT" with the schedule list
        // as start, while "ALL_VISIT" gives the same type but the schedules screen.
        // "OPPORTUNITIES" changes no static field, and any unknown flag opens leadsFragment.
        navGraph.setStartDestination(when {
            flag == "OPPORTUNITIES"-> { R.id.opportunitiesFragment }
            flag == "WORKORDER_TODAY_SCHEDULES" || flag == "TODAY_VISIT" -> {
                R.id.workOrderScheduleListFragment
            }
            flag == "ALL_WORKORDER_SCHEDULES" || flag == "ALL_VISIT" -> {R.id.workOrderSchedulesFragment }
            flag == "NEW_LEADS" -> {R.id.projectListFragment }
            else ->{R.id.leadsFragment}
        })



        navController.graph = navGraph
        NavigationUI.setupActionBarWithNavController(this, navController, configuration)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset so a later screen opened without a schedule flag does not inherit the jobs or
        // visits type; the screen recreated for a configuration change keeps it.
        if (!isChangingConfigurations) WorkOrderScheduleListFragment.connectionType = ""
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routing Up through the dispatcher lets a back callback registered by a fragment,
                // such as the schedule list's, handle it.
                this.onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun displayProgressBar(isDisplayed: Boolean) {}
}
