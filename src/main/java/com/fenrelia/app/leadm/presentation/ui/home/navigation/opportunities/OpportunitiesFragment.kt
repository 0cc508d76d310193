/*
 * Shows a swipe-to-refresh list of open opportunities for the selected company: jobs when
 * OpportunityActivity.serviceType is "BOOKING", leads otherwise. The company comes from the
 * session. With exactly one company it is picked in onResume. With more than one, an options menu
 * lists them by name. The static OpportunityActivity.serviceType and companyId are shared state
 * that every fetch reads, so they must be set before getOpportunities can request anything.
 * Tapping a row stores the request and its company in static fields and asks for the wallet
 * balance. The wallet observer then opens the detail screen, using mNavigator as a one-shot flag.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.opportunities

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityActivity
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityDetailFragment
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout
import app.resource.ContactUtils
import app.resource.Event
import app.resource.Resource
import app.resource.Status
import app.ui.binding.ProjectListBinding
import app.dialog.DialogHelper
import logging.Logger
import network.NetworkCallback
import app.remote.response.CompaniesResponse
import app.remote.response.UserRequestResponse
import app.remote.response.WalletResponse
import dagger.hilt.android.AndroidEntryPoint

/**
 * Also registered as the swipe layout's refresh listener, so a pull-down calls onRefresh.
 */
@AndroidEntryPoint(BaseFragment::class)
class OpportunitiesFragment :
    Hilt_OpportunitiesFragment(
        R.layout.fragment_opportnuities
    ),
    SwipeRefreshLayout.OnRefreshListener {
    private lateinit var menuHost: MenuHost
    private lateinit var binding: ProjectListBinding
    /**
     * Created and attached to the RecyclerView in onViewCreated; null before that.
     */
    var linearLayoutManager: LinearLayoutManager? = null
    private var mSwipeRefreshLayout: FixedSwipeRefreshLayout? = null
    private lateinit var opportunitiesAdapter: OpportunitiesRecyclerAdapter
    /**
     * Filled in onCreateMenu from sessionManager.companyList and searched by menu title in
     * onMenuItemSelected, which turns a chosen item back into its Company.
     */
    private val companiesList = arrayListOf<Company>()
    /**
     * Company whose status banner updateCompanyStatus shows. Set in onResume when there is a
     * single company, or from the menu.
     */
    var company: Company? = null
    /**
     * Last amount from a successful wallet result; null if the response had no wallet data.
     */
    var walletBalance: Double? = null

    // Set when an opportunity is tapped; the next wallet balance result then opens its details
    var mNavigator: Boolean? = false
    /**
     * The adapter is built here with an empty list so it already exists when onViewCreated
     * attaches it. The click handler stores the request and its id as a string in
     * OpportunityDetailFragment. It then looks up the request's company among the session
     * companies (a null response throws at the `!!`). A match does not navigate directly; it sets
     * mNavigator and fetches the balance, and observeWalletBalance performs the navigation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity acts as the MenuHost that setMenu adds its provider to.
        menuHost = activity!!
        opportunitiesAdapter = OpportunitiesRecyclerAdapter(arrayListOf(), OpportunitiesRecyclerAdapter.OnClickListener { userRequest ->
            OpportunityDetailFragment.userRequest = userRequest
            OpportunityDetailFragment.userRequestId = userRequest.id.toString()
            val response: CompaniesResponse? = sessionManager.companiesResponse.value
            val companies: List<Company> = response?.companies!!
            for (company in companies) {
                if (company.id == userRequest.companyId) {
                    mNavigator = true
                    OpportunityActivity.companyId = company.id
                    OpportunityDetailFragment.company = company
                    fetchWalletBalance()
                }
            }
        })
    }

    /**
     * With exactly one company, that company is selected and the title becomes its name. With zero
     * companies, several, or a null response, the title is "Opportunities" and companyId keeps
     * whatever value it had. A fetch is attempted only when serviceType is non-null and non-empty.
     */
    override fun onResume() {
        super.onResume()
        val response: CompaniesResponse? = sessionManager.companiesResponse.value
        if (response?.companies?.size != 1) {
            (activity as? AppCompatActivity)?.supportActionBar?.title = "Opportunities"
        } else {
            company = sessionManager.companiesResponse.value?.companies?.get(0)
            OpportunityActivity.companyId = sessionManager.companiesResponse.value?.companies?.get(0)?.id
            (activity as? AppCompatActivity)?.supportActionBar?.title = company?.name
        }
        if (!OpportunityActivity.serviceType.isNullOrEmpty()) opportunities()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view the base class already inflated from the fragment layout.
        binding = ProjectListBinding.bind(view)
        mSwipeRefreshLayout = binding.projectSwiperefreshlayout
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
        binding.projectRecyclerview.setHasFixedSize(true)
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        binding.projectRecyclerview.setLayoutManager(linearLayoutManager)
        binding.projectRecyclerview.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.projectRecyclerview.setAdapter(opportunitiesAdapter)
        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed.
        // contentIfNotHandled makes each Event act only once, even when LiveData redelivers it on
        // re-observe.
        observeWalletBalance()
        observeOpportunities()
        // The company menu appears only with more than one company; a null response counts as 0.
        if ((sessionManager.companiesResponse.value?.companies?.size ?: 0) > 1) setMenu()
    }

    /**
     * Sets the title from the service type, refreshes the status banner, then requests the list
     * through homeViewModel; the result arrives in observeOpportunities.
     */
    private fun getOpportunities() {
        if (OpportunityActivity.serviceType == "BOOKING") {
            (activity as? AppCompatActivity)?.supportActionBar?.title = "Open Jobs"
        } else {
            (activity as? AppCompatActivity)?.supportActionBar?.title = "Open Leads"
        }
        // company is null when several companies exist and none has been chosen from the menu yet;
        // the banner is then left as it was.
        company?.let { updateCompanyStatus(it) }
        val serviceType = OpportunityActivity.serviceType
        val companyId = OpportunityActivity.companyId
        if (serviceType != null && companyId != null) {
            // companyId must already be set (by the single-company case in onResume, a tap, or the
            // menu); otherwise no fetch is made.
            homeViewModel.getOpportunitiesByServiceType(companyId, serviceType)
        }
    }

    private fun setMenu() {
        // Add menu items without using the Fragment Menu APIs
        // Note how we can tie the MenuProvider to the viewLifecycleOwner
        // and an optional Lifecycle.State (here, RESUMED) to indicate when
        // the menu should be visible
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    // Add menu items here
                    menuInflater.inflate(R.menu.project_detail_menu, menu)
                    // Clearing right after inflating removes the inflated project_detail_menu
                    // items, so only one item per company name remains.
                    menu.clear()
                    if (!sessionManager.companyList.value.isNullOrEmpty()) {
                        for (company in sessionManager.companyList.value!!) {
                            menu.add(company.name)
                            companiesList.add(company)
                        }
                    }
                }

                // A company matches when its name equals the item title. A match sets companyId
                // and company, fetches the balance, and reloads the list. The balance fetch
                // navigates only if mNavigator was already true. true is returned for every item,
                // so the selection is always consumed.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Validate and handle the selected menu item
                    for (company in companiesList) {
                        if (company.name?.equals(menuItem.title) == true) {
                            OpportunityActivity.companyId = company.id
                            this@OpportunitiesFragment.company = company
                            fetchWalletBalance()
                            val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                            actionBar?.title = company.name
                            // getOpportunities replaces the company-name title just set with "Open
                            // Jobs" or "Open Leads".
                            getOpportunities()
                        }
                    }
                    return true
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    /**
     * Hides the banner first, then shows at most one message. For example: paused gives the paused
     * text; not paused with balance 50 gives the low-balance text; balance 500 gives the
     * minimum-balance text in black 16sp on yellow; balance 1000 or null leaves the banner hidden.
     */
    private fun updateCompanyStatus(company: Company) {
        binding.companyMessage.visibility = View.GONE
        // The check uses the static companyId, not company.id. It throws if companyId is unset,
        // and shows nothing for 0 or negative ids.
        if (OpportunityActivity.companyId!! > 0) {
            if (company.paused == true) {
                binding.companyMessage.setText(R.string.company_paused_message)
                binding.companyMessage.visibility = View.VISIBLE
            } else if (company.paused == false) {
                if (company.walletBalance != null && company.walletBalance!! < 100) {
                    binding.companyMessage.setText(R.string.company_low_balance_message)
                    binding.companyMessage.visibility = View.VISIBLE
                }
                if (company.walletBalance != null && company.walletBalance!! >= 100 && company.walletBalance!! < 1000) {
                    binding.companyMessage.setText(R.string.company_minimum_balance_message)
                    binding.companyMessage.visibility = View.VISIBLE
                    binding.companyMessage.setBackgroundColor(Color.parseColor("#ffff00"))
                    binding.companyMessage.setTextColor(Color.parseColor("#000000"))
                    binding.companyMessage.textSize = 16f
                }
            }
        }
    }

    /**
     * Callers set OpportunityActivity.companyId first; the `!!` throws if it is null. The result
     * is handled in observeWalletBalance.
     */
    private fun fetchWalletBalance() {
        homeViewModel.getWalletBalance(OpportunityActivity.companyId!!)
    }

    /**
     * LOADING starts the refresh spinner. SUCCESS stops it and either replaces the adapter
     * contents or shows the empty text. ERROR logs the message and shows a dialog only when the
     * response carries an error body.
     */
    private fun observeOpportunities() {
        homeViewModel.opportunitiesResult.observe(viewLifecycleOwner) { resourceEvent: Event<Resource<UserRequestResponse>> ->
            val resource = resourceEvent.contentIfNotHandled
            if (resource != null) {
                when (resource.status) {
                    Status.LOADING -> {
                        Logger.debug("loading...")
                        mSwipeRefreshLayout!!.isRefreshing = true
                    }

                    Status.SUCCESS -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        // Null data, null content, and an empty list all take the empty branch,
                        // which also clears rows left from an earlier company.
                        if (!resource.data?.userRequestRestResponse?.content.isNullOrEmpty()) {
                            binding.noOpportunities.visibility = View.GONE
                            // noOpportunitiesAfterTime is only ever hidden here; nothing in this
                            // class makes it visible.
                            binding.noOpportunitiesAfterTime.visibility = View.GONE
                            opportunitiesAdapter.clear()
                            opportunitiesAdapter.addAll(resource.data?.userRequestRestResponse?.content!!)
                            opportunitiesAdapter.notifyDataSetChanged()
                        } else {
                            if (OpportunityActivity.serviceType == "BOOKING") {
                                binding.noOpportunities.text = "No Open Jobs"
                            } else {
                                binding.noOpportunities.text = "No Open Leads"
                            }
                            binding.noOpportunities.visibility = View.VISIBLE
                            opportunitiesAdapter.clear()
                            opportunitiesAdapter.notifyDataSetChanged()
                        }
                        Logger.debug("success")
                    }

                    Status.ERROR -> {
                        Logger.error("error...")
                        Logger.error(resource.message)
                        // Checking context avoids requireContext throwing when the fragment is
                        // detached by the time the error arrives.
                        if (resource.data != null && resource.data!!.errorResponse != null && context != null) {
                            DialogHelper.handleErrorResponse(resource.data!!.errorResponse!!, requireContext())
                        }
                    }
                }
            }
        }
    }

    /**
     * Every successful balance result updates walletBalance. Navigation happens only when a row
     * tap set mNavigator beforehand.
     */
    private fun observeWalletBalance() {
        homeViewModel.walletBalanceResult.observe(viewLifecycleOwner) { resourceEvent ->
            var resource: Resource<WalletResponse>? = resourceEvent.contentIfNotHandled
            if (resource != null) {
                when (resource.status) {
                    Status.LOADING -> Logger.debug("loading...")
                    Status.SUCCESS -> {
                        // Runs on every successful balance result, before the balance is read.
                        authViewModel.checkPreviousAuthUser()
                        walletBalance = resource.data?.walletBalanceData?.walletAmt
                        if (mNavigator == true) {
                            // Reset before navigating, so a later balance fetch from the menu does
                            // not open the detail screen again.
                            mNavigator = false
                            // Puts the fresh balance on the Company object the tap stored for the
                            // detail screen before that screen opens.
                            OpportunityDetailFragment.company?.walletBalance = walletBalance
                            findNavController().navigate(R.id.opportunityDetailFragment)
                        }
                    }

                    Status.ERROR -> {
                        Logger.error("error...")
                        Logger.error(resource.message)
                        if (resource != null && resource.data != null && resource.data!!.errorResponse != null) {
                            DialogHelper.handleErrorResponse(resource.data!!.errorResponse!!, requireContext())
                        }
                    }
                }
            }
        }
    }

    /**
     * A swipe reruns the same checked fetch that onResume uses.
     */
    override fun onRefresh() {
        opportunities()
    }

    /**
     * Every fetch first goes through the internet check. Success fetches the list, retry reruns
     * the whole check, and failure stops the spinner and reports. The report is a Snackbar when a
     * view exists and a Toast otherwise.
     */
    private fun opportunities() {
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onRetry() {
                opportunities()
            }

            override fun onSuccess() {
                getOpportunities()
            }

            override fun onFailure() {
                mSwipeRefreshLayout?.isRefreshing = false
                if (view != null) {
                    view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                } else {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Callbacks required by the base class; this screen takes no action on them.
     */
    override fun onConnectionEstablished(requestCode: Int) {}
    override fun onUserCanceled(requestCode: Int) {}
}
