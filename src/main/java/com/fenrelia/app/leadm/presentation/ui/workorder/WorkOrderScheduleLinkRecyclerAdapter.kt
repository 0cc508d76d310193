/*
 * Lists ScheduleLink entries, one row each, with a date, a coloured type badge and a start time
 * line. The adapter works on the schedules list passed to it. clear and addAll change that list in
 * place without notifying, so the caller must refresh the view. onBindViewHolder picks the badge
 * by scheduleType and hands CALL, JOB and FOLLOWUP to the private top-level show functions below
 * the class. It also wires each row's tap to the OnClickListener with that row's link.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resource.DateUtils
import app.ui.binding.ScheduleListItemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ScheduleLink

/**
 * schedules is held by reference, so addAll and clear also change the list the caller passed in.
 */
class WorkOrderScheduleLinkRecyclerAdapter(var schedules: ArrayList<ScheduleLink>,
                                            private val onClickListener: OnClickListener) : RecyclerView.Adapter<WorkOrderScheduleLinkRecyclerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ScheduleListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ScheduleListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Colours are resolved from the row view's context because this adapter takes no Context.
        val context = holder.itemView.context
        val link = schedules[position]
        holder.binding.scheduledDate.text = DateUtils.formatDayOfMonth(link.startDateTime)
        // A null or unlisted scheduleType shows as it is, without a badge colour, so a recycled
        // row keeps no earlier badge.
        when (link.scheduleType) {
            "VISIT" -> {
                // VISIT and JOB share the light green colours, while CALL and FOLLOWUP share the
                // dark green ones.
                holder.binding.scheduleStatus.text = "VISIT"
                holder.binding.scheduleStatus.setTextColor(
                        ContextCompat.getColor(context,
                                R.color.badge_light_green_text))
                holder.binding.scheduleStatus.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context,
                                R.color.badge_light_green))
            }
            "CALL" -> {
                showCallBadge(holder, context)
            }
            "JOB" -> {
                showJobBadge(holder, context)
            }
            "FOLLOWUP" -> {
                showFollowupBadge(holder, context)
            }
            else -> {
                holder.binding.scheduleStatus.text = link.scheduleType
                holder.binding.scheduleStatus.backgroundTintList = null
            }
        }
        // The lambda captures this row's link, so a recycled view reports the schedule it now
        // shows.
        holder.itemView.setOnClickListener { onClickListener.onClick(link) }
        // The type is lower-cased and then its first letter upper-cased. For example, "FOLLOWUP"
        // gives "Followup starts from " plus the formatted time, and a null type gives "Schedule
        // starts from " plus the time.
        holder.binding.startTime.text = StringBuilder().append(
                link.scheduleType?.lowercase()
                        ?.replaceFirstChar { it.uppercaseChar() } ?: "Schedule")
            .append(" starts from ")
            .append(DateUtils.formatTime(link.startDateTime)).toString()

    }

    /**
     * Appends to the existing list, so call clear first to replace it.
     */
    fun addAll(schedules: Collection<ScheduleLink>) {
        this.schedules.addAll(schedules)
    }

    fun clear() {
        this.schedules.clear()
    }

    /**
     * Follows the shared schedules list directly, including changes the caller makes to it.
     */
    override fun getItemCount(): Int {
        return schedules.size
    }

    /**
     * Called with the schedule of the row tapped.
     */
    class OnClickListener(val clickListener: (schedule: ScheduleLink) -> Unit) {
        fun onClick(schedule: ScheduleLink) {
            clickListener.invoke(schedule)
        }
    }
}

/**
 * These file-private helpers write only the badge text, text colour and tint of the holder passed
 * in.
 */
private fun showJobBadge(holder: WorkOrderScheduleLinkRecyclerAdapter.ViewHolder, context: Context) {
    holder.binding.scheduleStatus.text = "JOB"
    holder.binding.scheduleStatus.setTextColor(
            ContextCompat.getColor(context,
                    R.color.badge_light_green_text))
    holder.binding.scheduleStatus.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context,
                    R.color.badge_light_green))
}

private fun showFollowupBadge(
        holder: WorkOrderScheduleLinkRecyclerAdapter.ViewHolder,
        context: Context
) {
    holder.binding.scheduleStatus.text = "FOLLOWUP"
    holder.binding.scheduleStatus.setTextColor(
            ContextCompat.getColor(context,
                    R.color.badge_dark_green_text))
    holder.binding.scheduleStatus.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context,
                    R.color.badge_dark_green))
}

private fun showCallBadge(holder: WorkOrderScheduleLinkRecyclerAdapter.ViewHolder, context: Context) {
    holder.binding.scheduleStatus.text = "CALL"
    holder.binding.scheduleStatus.setTextColor(
            ContextCompat.getColor(context,
                    R.color.badge_dark_green_text))
    holder.binding.scheduleStatus.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context,
                    R.color.badge_dark_green))
}
