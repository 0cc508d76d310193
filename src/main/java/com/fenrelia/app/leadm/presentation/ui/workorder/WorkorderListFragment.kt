/*
 * Pages a status-filtered list of work orders through this fragment's own WorkOrderViewModel and
 * shows them under month headers. fetchPage records the wanted page and marks loading. On success,
 * the observer commits that page, replaces or extends workOrders and recomputes lastPage, and then
 * render rebuilds the adapter's whole list. Reaching the bottom of the list asks for the next
 * page, while swipe refresh and onResume ask for page 0.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogHelper
import app.resource.DateUtils
import app.resource.Status
import app.ui.binding.ProjectListBinding2
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.DateItem
import com.fenrelia.app.leadm.data.remote.model.ListItem
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.data.remote.model.WorkOrderItem
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The work orders of WorkOrderActivity.companyId in one status (argument [STATUS]), newest first,
 * under a header per month, a page at a time as the list is scrolled. A tap opens the order.
 */
@AndroidEntryPoint(BaseFragment::class)
class WorkorderListFragment : Hilt_WorkorderListFragment(R.layout.fragment_project_list) {
    private lateinit var binding: ProjectListBinding2
    private lateinit var adapter: WorkOrderRecyclerAdapter

    /** Its own view model, as every tab loads its own pages. */
    private val listViewModel: WorkOrderViewModel by viewModels()
    private val workOrders = mutableListOf<WorkOrder>()
    private var page = 0
    /**
     * This is copied to page only on success, so after an error the next scroll asks for the same
     * page again.
     */
    private var requestedPage = 0
    private var lastPage = false
    /**
     * This blocks scroll-driven fetches while a request is out; page 0 fetches from refresh or
     * onResume do not check it.
     */
    private var loading = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProjectListBinding2.bind(view)
        // The id is stored before navigate, so it is already set when the detail destination
        // opens.
        adapter = WorkOrderRecyclerAdapter(requireContext(), WorkOrderRecyclerAdapter.OnClickListener {
            WorkOrderDetailFragment.workOrderId = it.id
            findNavController().navigate(R.id.workOrderDetailFragment)
        })
        binding.projectRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.projectRecyclerview.adapter = adapter
        binding.projectRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the bottom is reached; with page 2 loaded,
                // this asks for page 3.
                if (!recyclerView.canScrollVertically(1) && !loading && !lastPage) fetchPage(page + 1)
            }
        })
        binding.projectSwipeRefreshLayout.setOnRefreshListener { fetchPage(0) }
        observeWorkOrders()
    }

    /** Loaded again each time the tab shows, so changes made in an order's detail appear. */
    override fun onResume() {
        super.onResume()
        fetchPage(0)
    }

    private fun fetchPage(page: Int) {
        val companyId = WorkOrderActivity.companyId ?: return
        loading = true
        requestedPage = page
        // A missing status argument falls back to ALL, and requireArguments throws if the fragment
        // has no arguments at all.
        listViewModel.getWorkOrdersPage(companyId, page, PAGE_SIZE, requireArguments().getString(STATUS, "ALL"))
    }

    private fun observeWorkOrders() {
        listViewModel.workOrdersResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            binding.projectSwipeRefreshLayout.isRefreshing = result.status == Status.LOADING
            when (result.status) {
                Status.SUCCESS -> {
                    loading = false
                    page = requestedPage
                    // A null anywhere along this chain counts as an empty page, which also sets
                    // lastPage.
                    val content = result.data?.workOrderListResponse?.content.orEmpty()
                    if (page == 0) workOrders.clear()
                    workOrders.addAll(content)
                    // A short page ends paging, for example 7 of 20 items. A final page of exactly
                    // 20 costs one more request, which returns none.
                    lastPage = content.size < PAGE_SIZE
                    render()
                }
                Status.ERROR -> {
                    loading = false
                    // page and lastPage stay unchanged, and a dialog appears only when an error
                    // body is present.
                    result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                }
                else -> {}
            }
        }
    }

    /**
     * Walks workOrders in stored order and inserts a DateItem whenever the formatted month differs
     * from that of the last dated order. Orders without createdOn get no header and keep the
     * current month. For example, Dec, Dec, Nov yields a header, two items, a header and one item.
     */
    private fun render() {
        val items = mutableListOf<ListItem>()
        var month: String? = null
        for (workOrder in workOrders) {
            val created = workOrder.createdOn
            if (created != null && DateUtils.formatMonthYear(created) != month) {
                month = DateUtils.formatMonthYear(created)
                items.add(DateItem(created))
            }
            items.add(WorkOrderItem(workOrder))
        }
        adapter.clear()
        adapter.addAll(items)
        adapter.notifyDataSetChanged()
        binding.noProjects.text = getString(R.string.no_work_orders)
        binding.noProjects.visibility = if (workOrders.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        const val STATUS = "status"
        private const val PAGE_SIZE = 20
    }
}
