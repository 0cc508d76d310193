/*
 * Lists the open work orders of the company in OpportunityActivity.companyId, reloading them after
 * an internet check on every resume and every swipe-refresh. A tap stores the work order and
 * requests that company's wallet balance. The balance observer then writes the work order id,
 * company, company name and balance into WorkOrderOpportunityDetailFragment's static fields and
 * navigates there. The list comes from workOrderViewModel and the balance from homeViewModel, and
 * only the order "tap, then balance result" links a balance to a work order.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.DialogHelper
import app.resource.ContactUtils
import app.resource.Status
import app.ui.binding.ProjectListBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.WorkOrderMini
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import network.NetworkCallback

/**
 * Open work orders the company in OpportunityActivity.companyId may claim. A tap fetches the
 * wallet balance first; its answer opens the detail with the balance the claim is checked against.
 */
@AndroidEntryPoint(BaseFragment::class)
class WorkOrderOpportunitiesFragment :
    Hilt_WorkOrderOpportunitiesFragment(R.layout.fragment_opportnuities),
    SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: ProjectListBinding
    private lateinit var workOrdersAdapter: WorkOrderOpportunitiesRecyclerAdapter

    // The tapped work order; the next wallet balance result opens its detail.
    private var selectedWorkOrder: WorkOrderMini? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it survives view recreation. A tap does nothing while no company
        // id is set.
        workOrdersAdapter = WorkOrderOpportunitiesRecyclerAdapter(arrayListOf(),
            WorkOrderOpportunitiesRecyclerAdapter.OnClickListener { workOrder ->
                OpportunityActivity.companyId?.let {
                    // Stored before the request so the balance observer knows which work order the
                    // answer belongs to; a second tap before the answer replaces it.
                    selectedWorkOrder = workOrder
                    homeViewModel.getWalletBalance(it)
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProjectListBinding.bind(view)
        binding.projectSwiperefreshlayout.setOnRefreshListener(this)
        binding.projectRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.projectRecyclerview.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.projectRecyclerview.adapter = workOrdersAdapter
        observeWorkOrders()
        observeWalletBalance()
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.title = "Open Work Orders"
        // Reloads on every resume, so returning from the detail screen shows a fresh list.
        workOrders()
    }

    override fun onRefresh() = workOrders()

    private fun workOrders() {
        // Every outcome must end the spinner. A missing company id and a failed check reset it
        // here, while a started fetch leaves it to the result observer.
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onSuccess() {
                OpportunityActivity.companyId?.let { workOrderViewModel.getOpenWorkOrders(it) }
                    ?: run { binding.projectSwiperefreshlayout.isRefreshing = false }
            }

            override fun onFailure() {
                binding.projectSwiperefreshlayout.isRefreshing = false
                // Falls back to a toast when the fragment's view is already gone.
                view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                    ?: Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }

            // A retry runs the whole check and fetch again.
            override fun onRetry() = workOrders()
        })
    }

    private fun observeWorkOrders() {
        workOrderViewModel.openWorkOrdersResult.observe(viewLifecycleOwner) { event ->
            val resource = event.contentIfNotHandled ?: return@observe
            binding.projectSwiperefreshlayout.isRefreshing = resource.status == Status.LOADING
            when (resource.status) {
                Status.LOADING -> Logger.debug("loading...")
                Status.SUCCESS -> {
                    // A missing payload counts as an empty list, so the "No Open Work Orders"
                    // message appears.
                    val workOrders = resource.data?.openWorkOrdersResponse.orEmpty()
                    binding.noOpportunities.text = "No Open Work Orders"
                    binding.noOpportunities.visibility = if (workOrders.isEmpty()) View.VISIBLE else View.GONE
                    workOrdersAdapter.clear()
                    workOrdersAdapter.addAll(workOrders)
                    // Redraws every row once the list has been replaced.
                    workOrdersAdapter.notifyDataSetChanged()
                }
                Status.ERROR -> {
                    Logger.error(resource.message)
                    resource.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                }
            }
        }
    }

    private fun observeWalletBalance() {
        homeViewModel.walletBalanceResult.observe(viewLifecycleOwner) { event ->
            val resource = event.contentIfNotHandled ?: return@observe
            // Balance results that arrive while nothing is selected are dropped. LOADING keeps the
            // selection for the result that follows.
            val workOrder = selectedWorkOrder ?: return@observe
            when (resource.status) {
                Status.LOADING -> Logger.debug("loading...")
                Status.SUCCESS -> {
                    // Cleared before navigating, so a later balance result cannot open the detail
                    // a second time.
                    selectedWorkOrder = null
                    val companyId = OpportunityActivity.companyId
                    // Looked up among the session's companies by id. It is null if that list is
                    // not loaded or has no match, which leaves companyName and company null too.
                    val company = sessionManager.companies.value?.find { it.id == companyId }
                    // Handed over through static fields rather than navigation arguments, and set
                    // before navigate so they are in place when the detail destination is created.
                    WorkOrderOpportunityDetailFragment.workOrderId = workOrder.id
                    WorkOrderOpportunityDetailFragment.companyId = companyId?.toString()
                    WorkOrderOpportunityDetailFragment.companyName = company?.name
                    WorkOrderOpportunityDetailFragment.company = company
                    // Passed as the balance's toString text, or null when the payload has no
                    // balance.
                    WorkOrderOpportunityDetailFragment.walletBalance =
                        resource.data?.walletBalanceData?.walletAmt?.toString()
                    findNavController().navigate(R.id.workOrderOpportunityDetailFragment)
                }
                Status.ERROR -> {
                    // The selection is dropped on error, so the user has to tap again to retry.
                    selectedWorkOrder = null
                    Logger.error(resource.message)
                    resource.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                }
            }
        }
    }
}
