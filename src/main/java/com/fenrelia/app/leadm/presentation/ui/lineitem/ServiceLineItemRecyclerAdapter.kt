/*
 * Shows service line items in a RecyclerView with a search filter on their names. It keeps two
 * lists: serviceLineItems is what is displayed, and originalServiceLineItems is the full set that
 * filter draws from. addAll and clear change both lists but do not notify the RecyclerView, so the
 * caller must. filter rebuilds the displayed list and does notify. Tapping a row passes that row's
 * item to the OnClickListener wrapper.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ServiceLineItemBinding
import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem

class ServiceLineItemRecyclerAdapter(
    private var serviceLineItems: ArrayList<ServiceLineItem>,
    private val onClickListener: OnClickListener
) :
    RecyclerView.Adapter<ServiceLineItemRecyclerAdapter.ViewHolder>() {
    /**
     * A separate copy, so clearing the displayed list at the start of filter does not lose any
     * items.
     */
    private val originalServiceLineItems: ArrayList<ServiceLineItem> =
        ArrayList(serviceLineItems)

    inner class ViewHolder(val binding: ServiceLineItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class OnClickListener(val clickListener: (serviceLineItem: ServiceLineItem) -> Unit) {
        fun onClick(serviceLineItem: ServiceLineItem) = clickListener(serviceLineItem)
    }

    /**
     * The new items go into both lists, so they stay in later filter results.
     */
    fun addAll(serviceLineItems: Collection<ServiceLineItem>) {
        originalServiceLineItems.addAll(serviceLineItems)
        this.serviceLineItems.addAll(serviceLineItems)
    }

    fun clear() {
        serviceLineItems.clear()
        originalServiceLineItems.clear()
    }

    /**
     * For example, query "pipe" keeps "Water Pipe" and "PIPEWORK" and drops "Valve". An empty
     * query restores the full list, and an item with a null name never matches a non-empty query.
     */
    fun filter(query: String) {
        serviceLineItems.clear()
        if (query.isEmpty()) {
            serviceLineItems.addAll(originalServiceLineItems)
        } else {
            val filteredList: MutableCollection<ServiceLineItem> = ArrayList()
            for (item in originalServiceLineItems) {
                // case-insensitive match on the item name
                if (item.name?.contains(query, ignoreCase = true) == true) filteredList.add(item)
            }
            serviceLineItems.addAll(filteredList)
        }
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        // The position indexes the displayed list, which may be filtered, not the full list.
        val serviceLineItem = serviceLineItems[position]
        holder.binding.serviceLineItemNameText.text = serviceLineItem.name.toString()
        holder.binding.descriptionText.text = serviceLineItem.description.toString()
        // The listener captures the item bound at this position, and each rebind replaces it, so a
        // recycled view reports its current item.
        holder.itemView.setOnClickListener {
            onClickListener.onClick(serviceLineItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBinding = ServiceLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(dataBinding)
    }

    override fun getItemCount(): Int = serviceLineItems.size

}
