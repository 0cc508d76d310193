package com.fenrelia.app.leadm.presentation.ui.projects

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.DialogHelper
import app.resource.DateUtils
import app.resource.Status
import app.ui.binding.CreateWorkorderBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.data.remote.requests.ScheduleForm
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

/**
 * Schedules a visit, the job or a follow-up (argument scheduleType) for a work order (argument
 * workOrder) on the work-order form's layout: the days picked on its calendar, the start and end
 * hour and a note. Save sends one schedule a day with the order's team, one after another, then
 * goes back to the order, which loads again.
 */
@AndroidEntryPoint(BaseFragment::class)
class ScheduleJobFragment : Hilt_ScheduleJobFragment(R.layout.fragment_create_workorder) {
    private lateinit var binding: CreateWorkorderBinding
    private val scheduleViewModel: ScheduleViewModel by viewModels()
    /**
     * Read from the arguments on every access. It throws if "workOrder" is missing.
     */
    private val workOrder: WorkOrder get() = requireArguments().getParcelable("workOrder")!!
    /**
     * The hours default to 9:00 to 18:00.
     */
    private var startHourOfDay = 9
    private var startMinute = 0
    private var endHourOfDay = 18
    private var endMinute = 0

    /** The schedules of this save not yet answered by the backend. */
    private val pending = mutableListOf<ScheduleForm>()

    /** The days, at midnight, already scheduled by an earlier save on this screen. */
    private val scheduledDays = mutableSetOf<Date>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CreateWorkorderBinding.bind(view)
        // The order's items and team are its own; they are not picked here.
        binding.workitemsRecyclerView.visibility = View.GONE
        binding.addItemButton.visibility = View.GONE
        binding.supervisorLinkLayout.root.visibility = View.GONE
        binding.nameText.text = workOrder.name
        binding.locationText.text = workOrder.location
        displayTimes()
        binding.startTimeLayout.editText?.setOnClickListener {
            pickTime(startHourOfDay, startMinute) { hour, minute -> startHourOfDay = hour; startMinute = minute }
        }
        binding.endTimeLayout.editText?.setOnClickListener {
            pickTime(endHourOfDay, endMinute) { hour, minute -> endHourOfDay = hour; endMinute = minute }
        }
        binding.saveButton.setOnClickListener { save() }
        // This observer drives the chain. Each SUCCESS drops the answered form, records its day
        // and sends the next form. After the last one, it goes back.
        scheduleViewModel.scheduleResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                Status.LOADING -> DialogHelper.showLoading(requireContext(), "Loading...", true)
                Status.SUCCESS -> {
                    DialogHelper.dismissLoading()
                    // The head of pending is always the form in flight.
                    pending.removeFirstOrNull()?.startDateTime?.let { scheduledDays += dayOf(it) }
                    if (pending.isEmpty()) findNavController().navigateUp() else send(pending.first())
                }
                Status.ERROR -> {
                    DialogHelper.dismissLoading()
                    // An error drops the unsent forms. Days already answered stay in
                    // scheduledDays, so a retry sends only the rest.
                    pending.clear()
                    binding.saveButton.isEnabled = true
                    result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                }
            }
        }
    }

    private fun save() {
        val order = workOrder
        val days = binding.calendar.selectedDates
        // With no day picked, nothing is sent.
        if (days.isEmpty()) {
            Toast.makeText(requireContext(), R.string.pick_schedule_days, Toast.LENGTH_LONG).show()
            return
        }
        // Disabled so a second tap cannot queue the same days while a chain runs. Only an error
        // enables it again.
        binding.saveButton.isEnabled = false
        // Days saved by an earlier attempt are skipped, keyed at midnight like dayOf. For example,
        // picking 3 days when 1 was saved already gives 2 forms.
        days.filterNot { at(it, 0, 0) in scheduledDays }.mapTo(pending) { day ->
            ScheduleForm(
                jobId = order.proJobId, workOrderId = order.id, companyId = order.companyId,
                assignedIds = order.assignedUsers.orEmpty().mapNotNull { it.userId }.toMutableList(),
                startDateTime = at(day, startHourOfDay, startMinute), endDateTime = at(day, endHourOfDay, endMinute),
                description = binding.noteLayout.editText?.text?.toString(),
                scheduleType = requireArguments().getString("scheduleType")
            )
        }
        // When every picked day is already scheduled, this goes back without a request.
        if (pending.isEmpty()) findNavController().navigateUp() else send(pending.first())
    }

    /** The day of [date], at midnight. */
    private fun dayOf(date: Date): Date = at(Calendar.getInstance().apply { time = date }, 0, 0)

    /**
     * A form without a company or work-order id throws here.
     */
    private fun send(form: ScheduleForm) = scheduleViewModel.addSchedules(form.companyId!!, form.workOrderId!!, form)

    /** A time picker opening at [hour]:[minute]; the picked time is handed to [picked] and shown. */
    private fun pickTime(hour: Int, minute: Int, picked: (Int, Int) -> Unit) =
        TimePickerDialog(context, { _, h, m -> picked(h, m); displayTimes() }, hour, minute, false).show()

    private fun displayTimes() {
        val today = Calendar.getInstance()
        // Today only supplies a date to format; only the time is shown.
        binding.startTimeLayout.editText?.setText(DateUtils.formatTime(at(today, startHourOfDay, startMinute)))
        binding.endTimeLayout.editText?.setText(DateUtils.formatTime(at(today, endHourOfDay, endMinute)))
    }

    /** [day] at [hour]:[minute], to the minute. */
    private fun at(day: Calendar, hour: Int, minute: Int): Date = (day.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}
