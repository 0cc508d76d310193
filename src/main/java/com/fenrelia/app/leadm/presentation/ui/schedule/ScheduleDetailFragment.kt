/*
 * Shows one schedule with its work order and lets the user move it through its status steps.
 * onStart loads the schedule for the companion's scheduleId. fillData shows it, lights the
 * progress icons up to its step and requests its work order, whose result goes to fillWorkOrder.
 * Both fill methods end with renderActions, because the visible buttons depend on the schedule's
 * status and on whether the work order has an invoice. Each step button asks the view model for
 * the next status; the screen only shows a new status once a schedule result arrives through
 * scheduleResult.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogHelper
import app.resource.ContactUtils
import app.resource.DateUtils
import app.resource.Status
import app.ui.binding.ScheduleBottomSheetBinding
import app.ui.binding.ScheduleDetailBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Schedule
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import decoration.LineItemDividerDecoration

/**
 * One schedule ([scheduleId]) with its work order's customer, team, items and total, and its
 * steps: go for the visit, reached, start the job, complete (or cancel); a completed one without
 * an invoice leads to the work order, where the payment is collected.
 */
@AndroidEntryPoint(BaseFragment::class)
class ScheduleDetailFragment : Hilt_ScheduleDetailFragment(R.layout.fragment_schedule_detail) {
    private lateinit var binding: ScheduleDetailBinding
    private val scheduleViewModel: ScheduleViewModel by viewModels()
    /**
     * Line items are shown read-only: false is passed to the adapter, and its click listener does
     * nothing.
     */
    private val lineItemAdapter =
        LineItemLinkAdapter(false, arrayListOf(), LineItemLinkAdapter.OnClickListener { _, _ -> })
    /**
     * Both stay null until their first results arrive; renderActions and the click handlers treat
     * null as not yet loaded.
     */
    private var schedule: Schedule? = null
    private var workOrder: WorkOrder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ScheduleDetailBinding.bind(view)
        // This screen does not use the shared layout's tabs.
        binding.tabs.visibility = View.GONE
        binding.lineitemslinkRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.lineitemslinkRecyclerview.addItemDecoration(LineItemDividerDecoration(context))
        binding.lineitemslinkRecyclerview.adapter = lineItemAdapter
        clickEvents()
        scheduleViewModel.scheduleResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                // An error is shown only when the result carries an error body; otherwise nothing
                // appears.
                Status.SUCCESS -> result.data?.scheduleResponse?.let { fillData(it) }
                Status.ERROR -> result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                else -> {}
            }
        }
        scheduleViewModel.workOrderResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            // Only a successful result is used; loading and failed results leave the work order
            // already on screen.
            if (result.status == Status.SUCCESS) result.data?.workOrderResponse?.let { fillWorkOrder(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Loaded on every start, so returning from the work order's screen shows the schedule
        // again; with no id set, nothing is loaded.
        scheduleId?.let { scheduleViewModel.getScheduleDetail(it) }
    }

    private fun fillData(schedule: Schedule) {
        this.schedule = schedule
        binding.tvTitle.text = schedule.title ?: schedule.scheduleType
        binding.tvStatus.text = schedule.status
        binding.tvWrkDate.text = DateUtils.formatDayOfWeek(schedule.startDateTime)
        binding.wrkTime.text = DateUtils.formatTime(schedule.startDateTime) + " - " + DateUtils.formatTime(schedule.endDateTime)
        // indexOf gives -1 for CANCELLED or any status not in STEPS, so all five icons are dimmed;
        // REACHED gives 2, which lights the calendar, truck and location icons.
        val step = STEPS.indexOf(schedule.status)
        val icons = binding.progress
        listOf(icons.calender, icons.truck, icons.location, icons.time, icons.completed)
            .forEachIndexed { i, icon -> icon.alpha = if (i <= step) 1f else 0.3f }
        renderActions()
        // The work order can change on its own screen, so it is read again with each schedule.
        schedule.workOrderId?.let { scheduleViewModel.getWorkOrder(it) }
    }

    private fun fillWorkOrder(workOrder: WorkOrder) {
        this.workOrder = workOrder
        binding.tvClientName.text = workOrder.name
        binding.tvClientAddress1.text = workOrder.location
        binding.tvSupervisorName.text = ContactUtils.joinUserNames(workOrder.assignedUsers)
        binding.tvWrkTotal.text = workOrder.calculation?.total?.toString()
        // Without a title the service name is used; if both are null only the id is shown, e.g.
        // "#42".
        binding.workOrder.text = listOfNotNull("#${workOrder.id}", workOrder.title ?: workOrder.service?.name).joinToString(" ")
        lineItemAdapter.clear()
        lineItemAdapter.addAll(workOrder.lineItems.orEmpty())
        binding.tvNoLineItems.visibility = if (workOrder.lineItems.isNullOrEmpty()) View.VISIBLE else View.GONE
        renderActions()
    }

    /** The button of the next step only; a finished schedule shows how it ended. */
    private fun renderActions() {
        val status = schedule?.status
        fun View.shownIf(shown: Boolean) { visibility = if (shown) View.VISIBLE else View.GONE }
        // A schedule that has not loaded yet, with a null status, also shows the first step's
        // button.
        binding.goForVisit.shownIf(status == STEPS[0] || status == null)
        binding.reachedDestination.shownIf(status == STEPS[1])
        binding.startJob.shownIf(status == STEPS[2])
        binding.markScheduleComplete.shownIf(status == STEPS[3])
        binding.scheduleCompleted.shownIf(status == STEPS[4])
        // Needs the work order to be loaded and to have no invoice, so the button stays hidden
        // until fillWorkOrder has run.
        binding.makeInvoice.shownIf(status == STEPS[4] && workOrder != null && workOrder?.invoice == null)
        binding.scheduleCancelled.shownIf(status == CANCELLED)
        // The more-actions button, whose sheet offers only cancelling, is hidden for completed and
        // cancelled schedules and shown for any other status, including unknown ones.
        binding.moreActions.shownIf(status != STEPS[4] && status != CANCELLED)
    }

    private fun clickEvents() {
        // Each button asks for the status after the one at which it is shown, e.g. goForVisit,
        // shown at SCHEDULED, sends ON_THE_WAY.
        binding.goForVisit.setOnClickListener { updateStatus(STEPS[1]) }
        binding.reachedDestination.setOnClickListener { updateStatus(STEPS[2]) }
        binding.startJob.setOnClickListener { updateStatus(STEPS[3]) }
        binding.markScheduleComplete.setOnClickListener { updateStatus(STEPS[4]) }
        binding.makeInvoice.setOnClickListener { openWorkOrder() }
        binding.layoutWorkOrder.setOnClickListener { openWorkOrder() }
        binding.moreActions.setOnClickListener {
            val dialog = BottomSheetDialog(requireContext())
            val sheet = ScheduleBottomSheetBinding.inflate(layoutInflater)
            // The sheet closes before the request is sent.
            sheet.cancelSchedule.setOnClickListener { dialog.dismiss(); updateStatus(CANCELLED) }
            dialog.setContentView(sheet.root)
            dialog.show()
        }
        binding.callBtn.setOnClickListener {
            workOrder?.mobileNumber?.let { ContactUtils.makeCall(requireActivity(), it) }
        }
        binding.smsBtn.setOnClickListener {
            // The smsto: URI opens a messaging app addressed to that number, with no text filled
            // in.
            workOrder?.mobileNumber?.let { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$it"))) }
        }
    }

    /**
     * Does nothing until a schedule with an id has loaded.
     */
    private fun updateStatus(status: String) = schedule?.id?.let { scheduleViewModel.updateScheduleStatus(it, status) }

    /** The work order's own screen, where the payment is collected and the invoice made. */
    private fun openWorkOrder() {
        // Nothing opens until the work order has loaded.
        val id = workOrder?.id ?: return
        // The company id is passed through WorkOrderActivity's companion field and the work
        // order's id through an extra.
        WorkOrderActivity.companyId = workOrder?.companyId
        startActivity(Intent(requireContext(), WorkOrderActivity::class.java).putExtra("workOrderId", id))
    }

    companion object {
        /**
         * Written by ScheduleActivity and the list screens before they navigate here, and read in
         * onStart; it keeps its last value across instances.
         */
        var scheduleId: Long? = null

        /** A schedule's statuses in order, and the one it ends in when cancelled. */
        private val STEPS = listOf("SCHEDULED", "ON_THE_WAY", "REACHED", "IN_PROGRESS", "COMPLETED")
        private const val CANCELLED = "CANCELLED"
    }
}
