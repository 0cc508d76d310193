/*
 * Loads one service's line items through the activity-scoped LineItemViewModel and lists them
 * grouped. onViewCreated attaches the observer and then requests the items for args.serviceId.
 * Each successful result replaces the adapter with a flat list in which a group's name row is
 * followed by that group's items.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogHelper
import app.resource.Status
import app.ui.binding.ItemGroupHeaderBinding
import app.ui.binding.ItemServiceLineBinding
import app.ui.binding.ServiceLineItemBinding2
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemViewModel
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger

/**
 * The line items a service offers (argument serviceId), listed under a header per item group.
 */
@AndroidEntryPoint(BaseFragment::class)
class ServiceLineItemFragment : Hilt_ServiceLineItemFragment(R.layout.fragment_service_line_item) {
    private val args: ServiceLineItemFragmentArgs by navArgs()
    /**
     * This ViewModel is scoped to the activity, so other screens of the same activity share
     * serviceLineItemsResult with this one.
     */
    private val lineItemViewModel: LineItemViewModel by activityViewModels()
    private lateinit var binding: ServiceLineItemBinding2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ServiceLineItemBinding2.bind(view)
        binding.projectList.layoutManager = LinearLayoutManager(requireContext())
        lineItemViewModel.serviceLineItemsResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result.status) {
                    Status.LOADING -> Logger.debug("loading...")
                    Status.SUCCESS -> {
                        val items = result.data?.serviceLineItemsResponse.orEmpty()
                        binding.noProjects.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                        binding.projectList.adapter = GroupedItemsAdapter(
                            items.groupBy { it.itemGroup ?: "" }.flatMap { (group, rows) -> listOf(group) + rows }
                        )
                    }
                    Status.ERROR -> {
                        Logger.error(result.message)
                        result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                    }
                }
            }
        }
        // The request is made on every view creation, after the observer is attached, so returning
        // to this screen loads the items again.
        lineItemViewModel.getServiceLineItemsByServiceId(args.serviceId)
    }

    /** Rows that are either a group's name (String) or one of its line items. */
    private class GroupedItemsAdapter(private val rows: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        class Holder(val binding: androidx.viewbinding.ViewBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Only the String entries of the flat list are headers (type 0); every other entry is a
         * line item (type 1).
         */
        override fun getItemViewType(position: Int) = if (rows[position] is String) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(
                if (viewType == 0) ItemGroupHeaderBinding.inflate(inflater, parent, false)
                else ItemServiceLineBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The binding's class, not the view type, decides how a row is filled. Because
            // onCreateViewHolder creates only these two bindings, each row matches one branch.
            when (val binding = (holder as Holder).binding) {
                is ItemGroupHeaderBinding -> binding.groupName.text = rows[position] as String
                is ItemServiceLineBinding -> (rows[position] as ServiceLineItem).let {
                    binding.itemName.text = it.name
                    binding.itemDescription.text = it.description
                }
            }
        }

        override fun getItemCount() = rows.size
    }
}
