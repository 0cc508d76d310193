/*
 * Shows the schedules of one day out of seven, starting today, as a strip of tabs over a list.
 * days holds the seven dates. fetchSchedules takes the selected tab's date and asks the view model
 * for schedules from that date to the same date. The observer copies the returned list into
 * schedules, which DayAdapter reads by position. Selecting or reselecting a tab, pulling to
 * refresh and each resume fetch again. A tap on a row stores the schedule's id in
 * ScheduleDetailFragment's companion and navigates there.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogHelper
import app.resource.DateUtils
import app.resource.Status
import app.ui.binding.ScheduleCalendarBinding
import app.ui.binding.ScheduleCalendarListitemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Schedule
import com.fenrelia.app.leadm.data.remote.requests.ScheduleRequest
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The schedules of one day of the coming week (a tab per day) for ScheduleActivity.companyId,
 * in time order. A tap opens the schedule; the button goes back to the list.
 */
@AndroidEntryPoint(BaseFragment::class)
class ScheduleCalenderListFragment : Hilt_ScheduleCalenderListFragment(R.layout.fragment_schedule_calender) {
    private lateinit var binding: ScheduleCalendarBinding
    private val scheduleViewModel: ScheduleViewModel by viewModels()
    /**
     * Owned by this fragment and replaced on each success; DayAdapter reads it directly, so any
     * change to it must be followed by a notify call.
     */
    private val schedules = mutableListOf<Schedule>()
    /**
     * Built once with the fragment: each entry is the current moment plus 0 to 6 days, keeping the
     * creation time of day. Calendar.add rolls over month ends, e.g. from the 30th of a 30-day
     * month, index 1 is the 1st of the next month.
     */
    private val days = (0 until 7).map { Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, it) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ScheduleCalendarBinding.bind(view)
        // The shared layout's view pager is hidden and its second content frame shown, so this
        // screen uses only the tabs and the list.
        binding.viewPager.visibility = View.GONE
        binding.contentFrameView2.visibility = View.VISIBLE
        binding.scheduleRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.scheduleRecyclerview.adapter = DayAdapter()
        days.forEach { binding.tabs.addTab(binding.tabs.newTab().setText(DateUtils.formatDayOfMonth(it.time))) }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = fetchSchedules()
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting the current tab reloads that day.
            override fun onTabReselected(tab: TabLayout.Tab) = fetchSchedules()
        })
        binding.scheduleSwiperefreshlayout.setOnRefreshListener { fetchSchedules() }
        binding.fab.setOnClickListener { findNavController().popBackStack() }
        scheduleViewModel.schedulesResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            // The refresh spinner follows the status: it is on while loading and off on success or
            // error.
            binding.scheduleSwiperefreshlayout.isRefreshing = result.status == Status.LOADING
            when (result.status) {
                Status.SUCCESS -> {
                    schedules.clear()
                    // A missing list counts as empty, and the empty message is then shown.
                    schedules.addAll(result.data?.scheduleListResponse.orEmpty())
                    binding.scheduleRecyclerview.adapter?.notifyDataSetChanged()
                    binding.emptyListMessageLayout.visibility = if (schedules.isEmpty()) View.VISIBLE else View.GONE
                }
                Status.ERROR -> result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        fetchSchedules()
    }

    private fun fetchSchedules() {
        // selectedTabPosition is -1 when no tab is selected, and coerceAtLeast(0) then falls back
        // to today, e.g. -1 becomes 0, giving days[0].
        val day = days[binding.tabs.selectedTabPosition.coerceAtLeast(0)].time
        binding.tvDay.text = DateUtils.formatDayOfWeek(day)
        // Without a company id no request is made, but the day label above is still updated.
        val companyId = companyId() ?: return
        // Locale.US keeps the digits ASCII whatever the device locale; the same date is sent as
        // both start and end of the range.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day)
        scheduleViewModel.getAllSchedules(companyId, ScheduleRequest(startDate = date, endDate = date))
    }

    private inner class DayAdapter : RecyclerView.Adapter<DayAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ScheduleCalendarListitemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            ScheduleCalendarListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val schedule = schedules[position]
            /**
             * A schedule without a title shows its type instead.
             */
            holder.binding.clientName.text = schedule.title ?: schedule.scheduleType
            holder.binding.wrkDesc.text =
                DateUtils.formatTime(schedule.startDateTime) + " - " + DateUtils.formatTime(schedule.endDateTime)
            holder.binding.wrkLocation.text = schedule.description
            holder.binding.wrkStatus.text = schedule.status
            holder.itemView.setOnClickListener {
                // A schedule with no id is not opened. The id goes through the static field, not a
                // navigation argument, so the detail screen reads the value stored last.
                ScheduleDetailFragment.scheduleId = schedule.id ?: return@setOnClickListener
                findNavController().navigate(R.id.scheduleDetailFragment)
            }
        }

        override fun getItemCount() = schedules.size
    }
}
