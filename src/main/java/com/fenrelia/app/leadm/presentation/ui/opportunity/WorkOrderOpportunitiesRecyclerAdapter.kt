/*
 * Binds each WorkOrderMini in the caller's list to one row and hands a tapped row's work order to
 * the click wrapper. Each row shows the masked customer name and both dates formatted through
 * DateUtils. The list is the caller's own ArrayList, and clear and addAll change it in place, so
 * getItemCount reflects those changes at once.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resource.DateUtils
import app.ui.binding.WorkorderOpportunityItemBinding
import com.fenrelia.app.leadm.data.remote.model.WorkOrderMini
import com.fenrelia.app.leadm.presentation.ui.home.navigation.opportunities.maskCustomerName

/** Open work orders a company may claim. clear and addAll do not notify; the fragment does. */
class WorkOrderOpportunitiesRecyclerAdapter(
    private val workOrders: ArrayList<WorkOrderMini>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<WorkOrderOpportunitiesRecyclerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: WorkorderOpportunityItemBinding) : RecyclerView.ViewHolder(binding.root)

    class OnClickListener(val clickListener: (workOrder: WorkOrderMini) -> Unit) {
        fun onClick(workOrder: WorkOrderMini) = clickListener(workOrder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(WorkorderOpportunityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val workOrder = workOrders[position]
        holder.binding.serviceName.text = workOrder.serviceName
        holder.binding.clientName.text = maskCustomerName(workOrder.customerName)
        holder.binding.location.text = workOrder.location
        holder.binding.opportunityDate.text = DateUtils.formatDayMonthTime(workOrder.createdOn)
        holder.binding.scheduledDate.text = DateUtils.formatDayMonthTime(workOrder.scheduledOn)
        holder.binding.projectStatus.text = workOrder.status
        // The listener captures the work order bound at this moment. A recycled holder that is
        // re-bound to another position gets a new listener, so it never reports the old item.
        holder.itemView.setOnClickListener { onClickListener.onClick(workOrder) }
    }

    override fun getItemCount(): Int = workOrders.size

    fun clear() = workOrders.clear()

    /**
     * Returns whether the list changed, as ArrayList.addAll does; an empty collection leaves the
     * list and the result unchanged.
     */
    fun addAll(items: Collection<WorkOrderMini>) = workOrders.addAll(items)
}
