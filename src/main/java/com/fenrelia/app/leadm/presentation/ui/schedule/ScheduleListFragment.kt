/*
 * Lists the company's schedules under three tabs and fetches them again whenever a tab is selected
 * or reselected and whenever the screen resumes. fetchSchedules builds a ScheduleRequest for the
 * selected tab. The observer turns each returned Schedule into a ScheduleLink so the work order's
 * schedule adapter can show it. A tap stores the id in ScheduleDetailFragment's companion before
 * navigating there. The file also defines companyId, shared by the schedule fragments, and
 * toScheduleLink.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogHelper
import app.resource.Status
import app.ui.binding.ScheduleListBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Schedule
import com.fenrelia.app.leadm.data.remote.model.ScheduleLink
import com.fenrelia.app.leadm.data.remote.requests.ScheduleRequest
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderScheduleLinkRecyclerAdapter
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The schedules of ScheduleActivity.companyId (else the vendor's first company) in three tabs:
 * today's, the upcoming ones and the completed ones. A tap opens the schedule; the button opens
 * the day view.
 */
@AndroidEntryPoint(BaseFragment::class)
class ScheduleListFragment : Hilt_ScheduleListFragment(R.layout.fragment_schedule_list) {
    private lateinit var binding: ScheduleListBinding
    private val scheduleViewModel: ScheduleViewModel by viewModels()
    /**
     * Created with the fragment rather than its view, so its rows outlive a recreated view until
     * the next success replaces them.
     */
    private val adapter = WorkOrderScheduleLinkRecyclerAdapter(arrayListOf(),
        WorkOrderScheduleLinkRecyclerAdapter.OnClickListener { openSchedule(it.id) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ScheduleListBinding.bind(view)
        binding.viewPager.visibility = View.GONE
        binding.secondContentLayout.visibility = View.VISIBLE
        binding.scheduleRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.scheduleRecyclerView.adapter = adapter
        // The tab order matters: fetchSchedules maps position 1 to upcoming, 2 to completed and
        // any other position to today.
        listOf("TODAY", "UPCOMING", "COMPLETED").forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it)) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = fetchSchedules()
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) = fetchSchedules()
        })
        binding.addButton.setOnClickListener { findNavController().navigate(R.id.scheduleCalenderListFragment) }
        scheduleViewModel.schedulesResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                Status.SUCCESS -> {
                    // A missing list counts as empty, which shows the empty layout.
                    val schedules = result.data?.scheduleListResponse.orEmpty().map { it.toScheduleLink() }
                    adapter.clear()
                    adapter.addAll(schedules)
                    adapter.notifyDataSetChanged()
                    binding.emptyListLayout.visibility = if (schedules.isEmpty()) View.VISIBLE else View.GONE
                }
                Status.ERROR -> result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                else -> {}
            }
        }
    }

    /** Loaded each time the screen shows, so status changes made in a schedule appear. */
    override fun onResume() {
        super.onResume()
        fetchSchedules()
    }

    private fun fetchSchedules() {
        val companyId = companyId() ?: return
        // Locale.US keeps the dates in ASCII digits whatever the device locale.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val today = day.format(Date())
        // Position -1, when no tab is selected, falls to the else branch and asks for today.
        scheduleViewModel.getAllSchedules(companyId, when (binding.tabLayout.selectedTabPosition) {
            // Upcoming starts tomorrow and has no end date; on the last day of a month, add rolls
            // over to the 1st of the next month.
            1 -> ScheduleRequest(startDate = day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.time))
            // Completed schedules are filtered by status only, with no date range.
            2 -> ScheduleRequest(status = "COMPLETED")
            else -> ScheduleRequest(startDate = today, endDate = today)
        })
    }

    private fun openSchedule(scheduleId: Long?) {
        // A row without an id is ignored.
        ScheduleDetailFragment.scheduleId = scheduleId ?: return
        findNavController().navigate(R.id.scheduleDetailFragment)
    }
}

/** ScheduleActivity.companyId, else (and then kept there) the vendor's first company. */
internal fun BaseFragment.companyId(): Long? {
    // The lookup runs only while the static field is null. The id it finds is stored there and
    // returned on later calls without looking again. If the session has no companies, the result
    // stays null and callers skip their request.
    if (ScheduleActivity.companyId == null) {
        ScheduleActivity.companyId = sessionManager.companiesResponse.value?.companies?.firstOrNull()?.id
    }
    return ScheduleActivity.companyId
}

/** The same schedule in the shape a work order lists its schedules. */
internal fun Schedule.toScheduleLink() = ScheduleLink(
    id = id, workOrderId = workOrderId, companyId = companyId, startDateTime = startDateTime,
    endDateTime = endDateTime, title = title, description = description, status = status,
    deleted = deleted, scheduleType = scheduleType
)
