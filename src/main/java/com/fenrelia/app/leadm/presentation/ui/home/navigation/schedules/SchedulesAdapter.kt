/*
 * Shows each Project as one schedule row in a RecyclerView, with the customer, service, location,
 * scheduled date, quote amount and a tinted status badge. onBindViewHolder fills the row and sends
 * a tapped row's project to the OnClickListener wrapper. addAll and clear change the backing list
 * but don't notify the adapter, so a caller has to call a notify method before the rows change.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.schedules

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resource.DateUtils
import app.ui.binding.ScheduleListItemBinding2
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Project

class SchedulesAdapter(
    private var projectList: ArrayList<Project>,
    private val onClickListener: OnClickListener
) :
    RecyclerView.Adapter<SchedulesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ScheduleListItemBinding2) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val project = projectList[position]
        holder.binding.apply {
            tvClientName.text = project.request?.customerName
            tvProjStatus.text = project.status
            // The date is cleared when missing, because a recycled row would otherwise keep the
            // previous project's date.
            if (project.scheduleDate != null)
                tvScheduledDate.text = DateUtils.instance.formatDayMonthTime(project.scheduleDate!!)
            else
                tvScheduledDate.text = ""

            // A null reported flag counts as not reported. A reported project with a non-empty
            // resolve message shows "Resolved", and one without a message shows "Reported".
            if (project.reported == true) {
                tvProjStatus.text = "Reported"

                if (!project.reportResolveMessage.isNullOrEmpty())
                    tvProjStatus.text = "Resolved"
            }

            tvProjTitle.text = project.request?.service
            tvProjLoc.text = project.request?.location
            // The amount is set only for a non-null, non-zero quote. Otherwise the field is
            // blanked so a recycled row doesn't keep the previous project's amount.
            if (project.quoteAmount != null && project.quoteAmount != 0.0) {
                tvQuotationAmount.text = project.quoteAmount.toString()
            } else {
                tvQuotationAmount.text = ""
            }
            // The tint is chosen from project.status, not from the label shown, and the "Job"
            // match is case-sensitive. For example, status "Job Started" with reported true and a
            // message "ok" reads "Resolved" but still gets the green badge.
            if (project.status?.contains("Job") == true) {
                tvProjStatus.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.badge_green))
            } else {
                tvProjStatus.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.badge_blue_grey))
            }
        }
        holder.itemView.setOnClickListener {
            onClickListener.onClick(projectList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ScheduleListItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    fun addAll(projects: Collection<Project>) {
        projectList.addAll(projects)
    }

    fun clear() {
        projectList.clear()
    }

    override fun getItemCount(): Int = projectList.size

    /**
     * Wraps a lambda so callers can pass a plain function. onClick forwards the project to it
     * unchanged.
     */
    class OnClickListener(val clickListener: (project: Project) -> Unit) {
        fun onClick(project: Project) = clickListener(project)
    }
}
