/*
 * Binds ProjectMini items to list rows and forwards row taps through a lambda wrapped in
 * OnClickListener. The backing list is changed in place by clear and addAll, and the caller must
 * call notifyDataSetChanged afterwards. Binding decides the status text in order: status, then
 * package cost, then report state.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.leads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProjectListItemBinding
import com.google.gson.GsonBuilder
import com.fenrelia.app.leadm.data.remote.model.ProJobPackage
import com.fenrelia.app.leadm.data.remote.model.ProjectMini
import app.resource.DateUtils
import java.util.ArrayList
import java.util.Date

class ProjectRecyclerAdapter(
    private var projectList: ArrayList<ProjectMini>,
    private val onClickListener: OnClickListener,
) :
    RecyclerView.Adapter<ProjectRecyclerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ProjectListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Wraps the caller's lambda so a row can pass its ProjectMini back to the fragment.
     */
    class OnClickListener(val clickListener: (project: ProjectMini) -> Unit) {

        fun onClick(project: ProjectMini) {
            clickListener(project)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProjectListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return projectList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = projectList[position]
        // Built again on each bind; registers DateDeserializer for Date fields when parsing
        // packageDetails.
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .create()

        holder.binding.tvClientName.setText(item.customerName)

        // A "Scheduled" status blanks the field; later steps may still
        // overwrite it.
        if(item.status != "Scheduled") {
            holder.binding.tvProjStatus.setText(item.status)
        } else {
            holder.binding.tvProjStatus.text = ""
        }

        // packageDetails is a JSON string; when present, its cost replaces the status text. Status
        // "Open" with cost 120.0 shows "120.0"; cost 0.0 or null shows blank.
        if (item.packageDetails != null) {
            val jobPackage = gson.fromJson(item.packageDetails, ProJobPackage::class.java)
            if (jobPackage.packageCost != null && jobPackage.packageCost!! != 0.0) {
                holder.binding.tvProjStatus.setText("" + jobPackage.packageCost)
            } else {
                holder.binding.tvProjStatus.text = ""
            }
        }
        // Falls back to createdOn when the project has no schedule date.
        if (item.scheduleDate != null) {
            holder.binding.tvProjDate.setText(
                DateUtils.formatDayMonthTime(item.scheduleDate)
            )
        } else {
            holder.binding.tvProjDate.setText(
                DateUtils.formatDayMonthTime(item.createdOn)
            )
        }
        // Report state overrides whatever the earlier steps wrote: a reported project shows
        // "Reported", or "Resolved" once reportResolveMessage is non-empty.
        if (item.reported == true) {
            holder.binding.tvProjStatus.text = "Reported"
            if (item.reportResolveMessage != null && item.reportResolveMessage!!.isNotEmpty()) {
                holder.binding.tvProjStatus.text = "Resolved"
            }
        }
        holder.binding.tvProjTitle.text = item.serviceName
        holder.binding.tvProjLoc.text = item.location

        holder.itemView.setOnClickListener {
            // Passes the tapped project to the fragment's callback, which opens its details.
            onClickListener.onClick(projectList[position])
        }
    }

    fun addAll(projects: Collection<ProjectMini>) {
        projectList.addAll(projects)
    }

    fun clear() {
        projectList.clear()
    }
}
