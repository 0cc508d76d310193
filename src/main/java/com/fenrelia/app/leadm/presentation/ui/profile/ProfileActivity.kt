package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.NavbarBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The profile area: companies, services and packages, bank details, reviews and transactions.
 * The screen it opens on is named by a Boolean extra set to true (see [START_DESTINATIONS]); with
 * none it opens on the vendor details. The extras are handed on as the first screen's arguments.
 */
@AndroidEntryPoint(BaseActivity::class)
class ProfileActivity : Hilt_ProfileActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        setSupportActionBar(NavbarBinding.bind(findViewById(R.id.navbar)).toolbar)
        val navController = (supportFragmentManager
            .findFragmentById(R.id.profile_nav_host_fragment) as NavHostFragment).navController
        val navGraph = navController.navInflater.inflate(R.navigation.profile_nav_graph)
        // Extras are checked in the map's insertion order, so when several are true the earlier
        // entry decides. With none true, the graph keeps the start destination from its XML.
        START_DESTINATIONS.entries.firstOrNull { intent.getBooleanExtra(it.key, false) }
            ?.let { navGraph.setStartDestination(it.value) }
        // The start destination must be set before setGraph. The extras become that screen's
        // arguments, which is how ServiceFragment receives SERVICE_LINE_ITEM_FRAGMENT.
        navController.setGraph(navGraph, intent.extras)
    }

    /**
     * This activity shows no progress indicator of its own.
     */
    override fun displayProgressBar(isDisplayed: Boolean) {}

    /**
     * START_DESTINATIONS is a linked map so that onCreate's lookup order is fixed. Two keys lead
     * to serviceFragment and differ only in the extra that is passed on.
     */
    companion object {
        /** SERVICE_FRAGMENT lists the services for their packages, SERVICE_LINE_ITEM_FRAGMENT for their line items. */
        val START_DESTINATIONS = linkedMapOf(
            "VENDOR_DETAIL_FRAGMENT" to R.id.vendorDetailFragment,
            "EDIT_USER_FRAGMENT" to R.id.editUserFragment,
            "BANK_ACCOUNT_DETAILS_FRAGMENT" to R.id.bankAccountDetailsFragment,
            "COMPANIES_FRAGMENT" to R.id.companiesFragment,
            "MY_TRANSACTIONS_FRAGMENT" to R.id.myTransactionsFragment,
            "REVIEWS_FRAGMENT" to R.id.reviewsFragment,
            "UPLOAD_PROJECT_IMAGE_FRAGMENT" to R.id.uploadProjectImageFragment,
            "WORKBELL_FRAGMENT" to R.id.workbellFragment,
            "SERVICE_FRAGMENT" to R.id.serviceFragment,
            ServiceFragment.SERVICE_LINE_ITEM_FRAGMENT to R.id.serviceFragment,
            "MY_PACKAGE_FRAGMENT" to R.id.myPackageFragment,
        )
    }
}
