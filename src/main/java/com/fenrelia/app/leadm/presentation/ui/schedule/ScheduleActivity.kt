/*
 * Hosts the schedule screens and picks which one opens first from the intent's extras. The
 * navigation graph is inflated by hand, so its start destination can be set before the graph is
 * given to the controller.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ScheduleBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Work-order schedules of [companyId]: the list, one schedule (extra "scheduleId", also set in
 * ScheduleDetailFragment.scheduleId) or the day view (extra "calendar").
 */
@AndroidEntryPoint(BaseActivity::class)
class ScheduleActivity : Hilt_ScheduleActivity() {
    private lateinit var binding: ScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScheduleBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        // The host fragment comes from the layout set just above, so this lookup needs
        // setContentView to have run first.
        val navController = (supportFragmentManager
            .findFragmentById(R.id.schedule_nav_host_fragment) as NavHostFragment).navController
        val navGraph = navController.navInflater.inflate(R.navigation.schedule_nav_graph)
        navGraph.setStartDestination(
            when {
                // scheduleId takes precedence when both extras are present. Its value is stored in
                // ScheduleDetailFragment's companion field, which that screen reads when it
                // starts, with -1 if the extra holds no long.
                intent.hasExtra("scheduleId") -> R.id.scheduleDetailFragment.also {
                    ScheduleDetailFragment.scheduleId = intent.getLongExtra("scheduleId", -1L)
                }
                intent.hasExtra("calendar") -> R.id.scheduleCalenderListFragment
                else -> R.id.scheduleListFragment
            }
        )
        navController.graph = navGraph
    }

    override fun displayProgressBar(isDisplayed: Boolean) {}

    companion object {
        /**
         * Static, so the schedule fragments can read it, and it keeps its value until it is set
         * again.
         */
        var companyId: Long? = null
    }
}
