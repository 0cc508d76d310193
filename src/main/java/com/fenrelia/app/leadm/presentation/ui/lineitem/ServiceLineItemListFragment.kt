/*
 * Loads the line items of the service named in the navigation arguments into a filterable adapter,
 * then navigates to the add form with the chosen item and the flow type. The fetch runs when the
 * view is created and on each swipe-refresh. Its result drives the refresh spinner, the list, the
 * empty-state layout and the error dialogs, and the search text is reapplied after each load so a
 * refresh keeps the user's filter.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogHelper
import app.resource.Status
import app.ui.binding.SelectServiceLineItemListBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import decoration.LineItemDividerDecoration

/**
 * The line items a service offers, searchable by name; picking one (or a custom item, id -1)
 * opens the form that adds it to the estimate or work order.
 */
@AndroidEntryPoint(BaseFragment::class)
class ServiceLineItemListFragment :
    Hilt_ServiceLineItemListFragment(R.layout.fragment_select_service_line_item_list) {
    private lateinit var binding: SelectServiceLineItemListBinding
    private val args: ServiceLineItemListFragmentArgs by navArgs()
    private val lineItemViewModel: LineItemViewModel by viewModels()
    /**
     * Built once per fragment instance and attached to each new RecyclerView in onViewCreated.
     */
    private val adapter = ServiceLineItemRecyclerAdapter(arrayListOf(),
        ServiceLineItemRecyclerAdapter.OnClickListener { openForm(it) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SelectServiceLineItemListBinding.bind(view)
        binding.serviceLineItemsRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.serviceLineItemsRecyclerview.addItemDecoration(LineItemDividerDecoration(context))
        binding.serviceLineItemsRecyclerview.adapter = adapter
        // A null Editable is treated as empty text before filtering.
        binding.searchPackage.doAfterTextChanged { adapter.filter(it?.toString().orEmpty()) }
        binding.projectSwipeRefreshLayout.setOnRefreshListener { fetchLineItems() }
        // Only the service id and uname come from the arguments; every other field keeps
        // ServiceLineItem's defaults. The same listener serves the custom-item button and the one
        // in the empty-state layout.
        val customItem = View.OnClickListener {
            openForm(ServiceLineItem(id = -1, serviceId = args.serviceId, serviceUname = args.serviceUname))
        }
        binding.btnCustomItem.setOnClickListener(customItem)
        binding.noItemsCustomItem.setOnClickListener(customItem)
        // The observer is tied to the view's lifecycle and registered before the first fetch, so
        // it is dropped when the view is destroyed.
        observeLineItems()
        fetchLineItems()
    }

    private fun fetchLineItems() = lineItemViewModel.getServiceLineItemsByServiceId(args.serviceId)

    private fun openForm(serviceLineItem: ServiceLineItem) = findNavController().navigate(
        ServiceLineItemListFragmentDirections
            .actionServiceLineItemListFragmentToAddServiceLineItemFragment(serviceLineItem, args.flowType)
    )

    private fun observeLineItems() {
        lineItemViewModel.serviceLineItemsResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            // Every status other than LOADING stops the spinner, including ERROR.
            binding.projectSwipeRefreshLayout.isRefreshing = result.status == Status.LOADING
            when (result.status) {
                Status.SUCCESS -> {
                    // A missing payload counts as an empty list, so the empty-state layout is
                    // shown.
                    val items = result.data?.serviceLineItemsResponse.orEmpty()
                    adapter.clear()
                    adapter.addAll(items)
                    // The current query is reapplied to the new data, so search results stay
                    // filtered after a reload.
                    adapter.filter(binding.searchPackage.text?.toString().orEmpty())
                    binding.layoutNoItems.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                }
                // An error without an errorResponse shows nothing, but the spinner has already
                // been stopped above.
                Status.ERROR -> result.data?.errorResponse?.let {
                    DialogHelper.handleErrorResponse(it, requireContext())
                }
                else -> {}
            }
        }
    }
}
