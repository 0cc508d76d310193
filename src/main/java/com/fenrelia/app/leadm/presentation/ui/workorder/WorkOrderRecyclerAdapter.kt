/*
 * Shows a mixed list of month headers and work order rows. Each work order row has a client name,
 * a coloured status badge, an id and date line, and a comma-joined list of line item names. The
 * owner fills consolidatedList through clear and addAll. getItemViewType reads each item's type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts both holder and
 * item back by that same type. Tapping a work order row hands its WorkOrder to the OnClickListener
 * given at construction. addAll and clear call no notify method, so the list on screen refreshes
 * only when the caller notifies the adapter.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resource.DateUtils
import app.ui.binding.DateListItemBinding
import app.ui.binding.WorkOrderListitemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.DateItem
import com.fenrelia.app.leadm.data.remote.model.ListItem
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.data.remote.model.WorkOrderItem

/**
 * mContext is used only to resolve badge colours, and onClickListener receives the WorkOrder of
 * the tapped row.
 */
class WorkOrderRecyclerAdapter(
    private val mContext: Context, private val onClickListener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions index straight into this list, so its order is the display order. Each element
     * with TYPE_DATE must be a DateItem, and each with TYPE_WORK_ORDER must be a WorkOrderItem.
     */
    var consolidatedList: ArrayList<ListItem> = arrayListOf()

    inner class ViewHolder(val binding: WorkOrderListitemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class DateViewHolder(val binding: DateListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns the item's own type code, which RecyclerView passes to onCreateViewHolder as
     * viewType and later exposes as the holder's itemViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return consolidatedList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other type code throws, so every item's type must be one of these two.
        return when (viewType) {
            ListItem.TYPE_DATE -> {
                val binding = DateListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DateViewHolder(binding)
            }
            ListItem.TYPE_WORK_ORDER -> {
                val binding = WorkOrderListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
            else -> throw NullPointerException()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The view type comes from ListItem.type and must match onCreateViewHolder.
        when (viewHolder.itemViewType) {
            ListItem.TYPE_DATE -> {
                val binding = (viewHolder as DateViewHolder).binding
                val dateItem = consolidatedList[position] as DateItem
                // The header text is whatever DateUtils.formatMonthYear returns for the item's
                // date.
                binding.textDateHeader.text = DateUtils.formatMonthYear(dateItem.date)
            }
            ListItem.TYPE_WORK_ORDER -> {
                val binding = (viewHolder as ViewHolder).binding
                // Work order rows must be WorkOrderItem with a non-null workOrder; a null here
                // throws when the row is bound.
                val workOrder = (consolidatedList[position] as WorkOrderItem).workOrder!!
                binding.clientName.text = workOrder.name
                // ASSIGNED shows the same pending badge as PENDING. An unlisted or null status
                // shows as it is, without a badge colour, so a recycled row keeps no earlier badge.
                when (workOrder.status) {
                    "PENDING" -> {
                        // Each listed status sets both the text colour and the tint, so a recycled
                        // row never keeps the colours of a listed status it showed before.
                        binding.wrkStatus.setText(R.string.pending)
                        binding.wrkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.badge_blue_grey_text))
                        binding.wrkStatus.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.badge_blue_grey))
                    }
                    "ASSIGNED" -> {
                        binding.wrkStatus.setText(R.string.pending)
                        binding.wrkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.badge_blue_grey_text))
                        binding.wrkStatus.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.badge_blue_grey))
                    }
                    "CANCELLATION_REQUESTED" -> {
                        binding.wrkStatus.setText(R.string.pending_cancellation)
                        binding.wrkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.badge_red_text))
                        binding.wrkStatus.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.badge_red))
                    }
                    "IN_PROGRESS" -> {
                        binding.wrkStatus.setText(R.string.progress)
                        binding.wrkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.badge_light_green_text))
                        binding.wrkStatus.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.badge_light_green))
                    }
                    "COMPLETED" -> {
                        binding.wrkStatus.setText(R.string.completed)
                        binding.wrkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.badge_dark_green_text))
                        binding.wrkStatus.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.badge_dark_green))
                    }
                    "CANCELLED" -> {
                        binding.wrkStatus.setText(R.string.cancelled)
                        binding.wrkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.badge_red_text))
                        binding.wrkStatus.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.badge_red))
                    }
                    "ON_HOLD" -> {
                        binding.wrkStatus.setText(R.string.on_hold)
                        binding.wrkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.badge_brown_text))
                        binding.wrkStatus.backgroundTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.badge_brown))
                    }
                    else -> {
                        binding.wrkStatus.text = workOrder.status
                        binding.wrkStatus.backgroundTintList = null
                    }
                }
                // Example: a proJobId of 42 gives "Id-42  |  " followed by the formatted creation
                // date.
                var desc = "Id-" + workOrder.proJobId.toString() + "  |  "
                desc += DateUtils.formatDayOfMonthTime(workOrder.createdOn)
                binding.wrkDesc.text = desc
                // Example: items named "Pipe" and "Valve" build "Pipe, Valve, ", which becomes
                // "Pipe, Valve". A null or empty list shows the fixed text instead.
                if (workOrder.lineItems != null && workOrder.lineItems!!.isNotEmpty()) {
                    var wrkItems = ""
                    for (item in workOrder.lineItems!!) {
                        wrkItems += item.name + ", "
                    }
                    // strip the trailing ", "
                    wrkItems = wrkItems.dropLast(2)
                    binding.wrkItems.text = wrkItems
                } else binding.wrkItems.text = "No items available"

                // The listener is set again on every bind and captures this row's workOrder, so a
                // recycled view reports the order it now shows.
                binding.root.setOnClickListener {
                    onClickListener.onClick(workOrder)
                }

            }
        }

    }

    /**
     * Appends without removing earlier items, so call clear first to replace the list. The
     * parameter shadows the field, hence the this. prefix.
     */
    fun addAll(consolidatedList: List<ListItem>) {
        this.consolidatedList.addAll(consolidatedList)
    }

    fun clear() {
        this.consolidatedList.clear()
    }

    /**
     * Counts headers and work order rows together.
     */
    override fun getItemCount(): Int {
        return consolidatedList.size
    }

    /**
     * Wraps a lambda so that the caller can pass a plain function, and onClick forwards the
     * WorkOrder to it unchanged.
     */
    class OnClickListener(val onClickListener: (workOrderItem: WorkOrder) -> Unit) {
        fun onClick(workOrder: WorkOrder) {
            onClickListener.invoke(workOrder)
        }
    }
}
