/*
 * Shows per-company dashboard counts and sends taps on each tile to the lead, visit, opportunity
 * or work-order screens. onViewCreated binds the layout. With one company it selects that company;
 * with several it installs an options menu that lists them. onResume selects the first company and
 * calls statistics(), which checks connectivity before getStatistics asks homeViewModel for counts
 * and observes the result into setData. companyId is shared state: the menu, onResume and onPause
 * rewrite it, and the tile handlers pass it to the next activity, so a tap uses whichever company
 * was chosen last.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Statistics
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.fenrelia.app.leadm.presentation.ui.leads.LeadsActivity
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HomeBinding
import app.dialog.DialogHelper
import logging.Logger
import network.NetworkCallback
import app.resource.ContactUtils
import app.resource.Status

@AndroidEntryPoint(BaseFragment::class)
class DashboardFragment : Hilt_DashboardFragment(R.layout.fragment_dashboard) {

    /**
     * Assigned in onViewCreated; the click listeners and setData read it, so they must not run
     * before the view is bound.
     */
    private lateinit var binding: HomeBinding
    /**
     * Starts at -1 and goes back to -1 in onPause, not to null. getStatistics passes it through
     * checkNotNull, which throws only on null, so a -1 value is still sent as a request.
     */
    private var companyId: Long? = -1
    private lateinit var menuHost: MenuHost
    /**
     * Holds the companies in the same order as the menu items, so a selected title can be matched
     * back to a Company. onCreateMenu rebuilds it on each call.
     */
    private val companiesList = ArrayList<Company>()
    private var companyData: Company? = null


    private fun clicks() {
        onClickNewWorkOrdersLead()
        onClickUpcomingWorkOrdersLead()
        onClickAllVisit()
        onClickTodayVisit()
        onClickALlLead()
        onClickWorkOrders()
        onClickLeadOpportunities()
        onClickWorkOrderOpportunities()

    }


    /**
     * Runs only from the onSuccess path of statistics(). It requests counts for the current
     * companyId and then attaches the observer that renders them.
     */
    private fun getStatistics() {
        homeViewModel.let {
            it.getStatistics(checkNotNull(companyId))
        }
        observeOpenProjects()
    }

    /**
     * Each count is shown with toString, so a null total on Statistics would show as the text
     * "null".
     */
    private fun setData(statistics: Statistics) {
        binding.allLeadsText.text = statistics.totalAllLeads.toString()
        binding.todaysVisitsText.text = statistics.totalWorkOrderTodayVisits.toString()
        binding.allVisitsText.text = statistics.totalWorkOrderVisits.toString()
        binding.allWorkordersText.text = statistics.totalWorkOrders.toString()
        binding.leadOpportunitiesText.text = statistics.totalLeadOpportunities.toString()
        binding.allWorkOrderOpportunitiesText.text =
            statistics.totalWorkOrderOpportunities.toString()
    }



    /**
     * Registered only when more than one company exists. The provider is tied to
     * viewLifecycleOwner with RESUMED, so its items are shown only while the view is resumed and
     * it is removed when the view is destroyed.
     */
    private fun setMenu() {
        menuHost.apply {
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Clearing both the menu and the list on each inflate keeps menu positions and
                    // companiesList aligned and prevents entries from doubling when the menu is
                    // rebuilt.
                    menu.clear()
                    companiesList.clear()
                    if (sessionManager.companies.value != null && sessionManager.companies.value!!.isNotEmpty()) {
                        (sessionManager.companies.value as ArrayList<Company>).forEach {
                            menu.add(it.name)
                            companiesList.add(it)
                        }
                    }


                }

                // Matches the item by its title against company names. If two companies share a
                // name, each match runs in turn and the last one stays selected, with a statistics
                // request for each. The method returns true even when nothing matches.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    companiesList.forEach {
                        if (it.name != null && it.name == menuItem.title) {
                            companyId = it.id
                            companyData = it
                            (activity as HomeActivity).supportActionBar?.title = it.name

                            statistics()

                        }

                    }
                    return true
                }


            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }

    }

    /**
     * The host activity serves as the MenuHost; it must exist here because setMenu uses menuHost
     * later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuHost = checkNotNull(activity)
    }

    /**
     * Clearing the selection here means a company picked from the menu is not kept: the next
     * onResume selects the first company again.
     */
    override fun onPause() {
        super.onPause()
        companyId = -1
        companyData = null

    }

    /**
     * When no companies are loaded, companyId keeps its -1 from onPause and statistics() still
     * runs with that value.
     */
    override fun onResume() {
        super.onResume()
        if (sessionManager.companiesResponse.value != null && sessionManager.companiesResponse.value!!.companies.isNotEmpty()) {
            (activity as HomeActivity).supportActionBar?.title =
                sessionManager.companiesResponse.value!!.companies[0].name
            companyId = sessionManager.companiesResponse.value!!.companies[0].id
            companyData = sessionManager.companiesResponse.value!!.companies[0]
            (activity as HomeActivity).supportActionBar?.title = companyData?.name

        }
        statistics()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        binding = HomeBinding.bind(view)
        // A single company is selected directly; several are offered in the options menu
        if (sessionManager.companiesResponse.value != null && sessionManager.companiesResponse.value!!.companies.isNotEmpty() && sessionManager.companiesResponse
                .value!!.companies.size == 1
        ) {

            (activity as HomeActivity).supportActionBar?.title =
                sessionManager.companiesResponse.value!!.companies[0].name
            companyId = sessionManager.companiesResponse.value!!.companies[0].id
            companyData = sessionManager.companiesResponse.value!!.companies[0]
        }
        if (sessionManager.companiesResponse.value != null && sessionManager.companiesResponse.value!!.companies.isNotEmpty() && sessionManager.companiesResponse
                .value!!.companies.size > 1
        ) {
            setMenu()
        }

        clicks()

    }


    private fun observeOpenProjects() {
        // Only a non-null contentIfNotHandled value is acted on, so each emitted result is handled
        // at most once.
        homeViewModel.statisticsResult.observe(viewLifecycleOwner) {
            val data = it.contentIfNotHandled
            if (data != null) {
                when (data.status) {
                    Status.SUCCESS -> {
                        if (data.data != null) {
                            // A success with no data or no statistics leaves the previous counts
                            // on screen.
                            data.data.statistics?.let {
                                setData(it)
                            }
                        }

                        Logger.log("success")
                    }
                    Status.LOADING -> {
                        Logger.log("loading...")
                    }
                    Status.ERROR -> {
                        Logger.error("error...")
                        Logger.error(data.message)

                        // The error dialog appears only if the error result carries a
                        // stateResponse and the fragment still has a context.
                        if (data.data != null) {
                            data.data.stateResponse?.let {
                                context?.let { it1 ->
                                    DialogHelper.handleErrorResponse(
                                        it,
                                        it1
                                    )
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }



    /**
     * LeadsActivity gets the same screen each time; the "flag" string alone selects which list it
     * shows, here ALL_LEADS. The sibling handlers differ only in that flag.
     */
    private fun onClickALlLead() {
        binding.allLeadsLayout.setOnClickListener {
            val intent = Intent(requireActivity(), LeadsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("flag", "ALL_LEADS")
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun onClickAllVisit() {
        binding.allVisitsLayout.setOnClickListener {
            val intent = Intent(requireActivity(), LeadsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("flag", "ALL_VISIT")
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun onClickLeadOpportunities() {
        binding.leadOpportunitiesLayout.setOnClickListener {
            val intent = Intent(requireActivity(), OpportunityActivity::class.java)
            // The company is passed through a static field on OpportunityActivity, not through the
            // intent, so it must be set before startActivity.
            OpportunityActivity.companyId = companyId
            // Only this handler sets serviceType. The work-order opportunities handler uses an
            // intent extra instead and leaves serviceType unchanged.
            OpportunityActivity.serviceType = "CONSULTING"
            startActivity(intent)
        }
    }

    private fun onClickNewWorkOrdersLead() {
        binding.newWorkOrderScheduleLayout.setOnClickListener {
            val intent = Intent(requireActivity(), LeadsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("flag", "WORKORDER_TODAY_SCHEDULES")
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun onClickTodayVisit() {
        binding.newVisitsLayout.setOnClickListener {
            val intent = Intent(requireActivity(), LeadsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("flag", "TODAY_VISIT")
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun onClickUpcomingWorkOrdersLead() {
        binding.upcomingWorkOrdersLayout.setOnClickListener {
            val intent = Intent(requireActivity(), LeadsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("flag", "ALL_WORKORDER_SCHEDULES")
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun onClickWorkOrderOpportunities() {
        binding.workOrderOpportunitiesLayout.setOnClickListener {
            val intent = Intent(requireActivity(), OpportunityActivity::class.java)
            intent.putExtra("WORKORDER_OPPORTUNITES", true)
            OpportunityActivity.companyId = companyId
            startActivity(intent)
        }
    }

    private fun onClickWorkOrders() {
        binding.workOrdersLayout.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            val bundle = Bundle()
            // Like OpportunityActivity, WorkOrderActivity reads the company from a static field.
            // The "list" extra is sent as true.
            WorkOrderActivity.companyId = companyId

            bundle.putBoolean("list", true)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }


    /**
     * Every statistics refresh, whether from onResume or a menu choice, goes through this
     * connectivity check.
     */
    private fun statistics() {
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onFailure() {
                Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }

            override fun onRetry() {
                // Retrying calls the whole check again, not getStatistics directly, so
                // connectivity is tested again first.
                statistics()
            }

            override fun onSuccess() {
                getStatistics()
            }

        })
    }
}
