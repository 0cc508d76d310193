package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.ui.binding.NavbarBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * One lead (job): its detail and the quote and payment-request screens. The lead is the one set
 * in ProjectDetailFragment.jobId/project before the start.
 */
@AndroidEntryPoint(BaseActivity::class)
class ProjectActivity : Hilt_ProjectActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project)
        // The support action bar must be set before setupActionBarWithNavController, which draws
        // the title and up arrow on it.
        setSupportActionBar(NavbarBinding.bind(findViewById(R.id.navbar)).toolbar)
        // activity_project must hold a NavHostFragment under this id, or the cast throws.
        val navController = (supportFragmentManager
            .findFragmentById(R.id.project_nav_host_fragment) as NavHostFragment).navController
        // No top-level destination, so every screen, the lead's own too, shows the up arrow.
        NavigationUI.setupActionBarWithNavController(this, navController, AppBarConfiguration.Builder().build())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes back: to the lead from its sub-screens, out of the activity from the lead.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Progress requests from the base activity are ignored here.
     */
    override fun displayProgressBar(isDisplayed: Boolean) {}
}
