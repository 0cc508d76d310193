/*
 * Binds each lead in the supplied list to an opportunity row and passes a tapped row's UserRequest
 * to the callback. A top-level helper masks the customer name shown on each row. The adapter keeps
 * no copy: it reads and mutates the very list it was given, so changes made by its owner show up
 * on the next bind.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.opportunities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resource.DateUtils
import app.ui.binding.OpportunityItemBinding
import com.fenrelia.app.leadm.data.remote.model.UserRequest

/**
 * Open leads of a company, the customer's name masked as on the detail screen until the lead is
 * bought. clear and addAll do not notify; the fragment does.
 */
class OpportunitiesRecyclerAdapter(
    private val opportunities: ArrayList<UserRequest>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<OpportunitiesRecyclerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: OpportunityItemBinding) : RecyclerView.ViewHolder(binding.root)

    class OnClickListener(val clickListener: (userRequest: UserRequest) -> Unit) {
        fun onClick(userRequest: UserRequest) = clickListener(userRequest)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(OpportunityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userRequest = opportunities[position]
        holder.binding.serviceName.text = userRequest.service
        // The name is masked here, at bind time, so the underlying UserRequest keeps the real name
        // for the tap callback.
        holder.binding.clientName.text = maskCustomerName(userRequest.customerName)
        holder.binding.location.text = userRequest.location
        holder.binding.opportunityDate.text = DateUtils.formatDayMonthTime(userRequest.createdOn)
        holder.binding.scheduledDate.text = DateUtils.formatDayMonthTime(userRequest.scheduleDate)
        holder.binding.projectStatus.text = userRequest.status
        // The listener captures the lead bound at this position, so a tap reports the lead the row
        // showed at its last bind.
        holder.itemView.setOnClickListener { onClickListener.onClick(userRequest) }
    }

    override fun getItemCount(): Int = opportunities.size

    fun clear() = opportunities.clear()

    fun addAll(items: Collection<UserRequest>) = opportunities.addAll(items)
}

/** "Alexander" shows as "Ale ******", "Al" as "Al** *****", shorter names as "***** *****". */
fun maskCustomerName(name: String?): String = when {
    // This branch is checked first, so null and one-letter names never reach take. A two-letter
    // name skips the next branch and ends in the else branch.
    name == null || name.length < 2 -> "***** *****"
    name.length >= 3 -> name.take(3) + " ******"
    else -> name.take(2) + "** *****"
}
