package com.fenrelia.app.leadm.presentation.ui.home

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.ActivityHomeBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The main screen after sign-in: the dashboard, schedules, wallet and profile, switched by the
 * bottom navigation. Its toolbar is the action bar the screens title (and the MenuHost of the
 * dashboard's company menu).
 */
@AndroidEntryPoint(BaseActivity::class)
class HomeActivity : Hilt_HomeActivity() {
    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        // The nav host exists once setContentView has inflated the layout; the cast throws if
        // my_nav_host_fragment is not a NavHostFragment.
        val navController = (supportFragmentManager
            .findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController
        // Each tab navigates to the destination whose id matches the menu item's id.
        binding.bottomNavigation.setupWithNavController(navController)
    }

    override fun displayProgressBar(isDisplayed: Boolean) {}
}
