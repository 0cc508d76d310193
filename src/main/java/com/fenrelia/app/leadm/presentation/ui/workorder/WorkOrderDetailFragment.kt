/*
 * Shows one work order and drives what can be done to it, on top of WorkOrderViewModel and an
 * activity-scoped SharedViewModel. Each onStart loads the order for the static workOrderId. The
 * result arrives through workOrderResult, where fillData stores it in the companion fields and
 * redraws text, tabs, status steps and buttons. Status changes and cancelling feed that same
 * stream, so the screen refills by itself, while line-item updates, review requests and deletion
 * have their own observers. Line items picked on other screens come back through SharedViewModel
 * and are taken only while awaitingLineItem is set.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ConfirmationCallback
import app.dialog.DialogHelper
import app.dialog.MoneyFormatter
import app.resource.ContactUtils
import app.resource.DateUtils
import app.resource.Status
import app.ui.binding.WorkOrderBottomSheetBinding
import app.ui.binding.WorkOrderDetailBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateActivity
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.lineitem.ServiceLineItemListFragmentArgs
import com.fenrelia.app.leadm.presentation.ui.projects.PackageListFragmentArgs
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import decoration.LineItemDividerDecoration

/**
 * One work order ([workOrderId]; WorkOrderActivity sets it from its "workOrderId" extra): its
 * status steps, customer, line items and totals, schedules and billing, and what can be done to
 * it by status: change its items or days, schedule a job or follow-up, start it, mark it
 * completed, collect the payment (invoice), ask for a review, share, cancel or delete it.
 */
@AndroidEntryPoint(BaseFragment::class)
class WorkOrderDetailFragment : Hilt_WorkOrderDetailFragment(R.layout.fragment_workorder_detail) {
    lateinit var binding: WorkOrderDetailBinding
    /**
     * Line items are shown only; the click listener ignores taps.
     */
    private val lineItemAdapter =
        LineItemLinkAdapter(false, arrayListOf(), LineItemLinkAdapter.OnClickListener { _, _ -> })
    /**
     * A tap on a schedule that has an id opens ScheduleActivity for it under the "scheduleId"
     * extra; a schedule without an id does nothing.
     */
    private val scheduleAdapter = WorkOrderScheduleLinkRecyclerAdapter(arrayListOf(),
        WorkOrderScheduleLinkRecyclerAdapter.OnClickListener { schedule ->
            schedule.id?.let { startActivity(Intent(requireContext(), ScheduleActivity::class.java).putExtra("scheduleId", it)) }
        })

    /** Set while the line-item screens are open, so only a line item saved there is added. */
    private var awaitingLineItem = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the line-item and package screens in the same graph reach
        // this same instance and its savedLineItemLink.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        // Observed with the fragment's own lifecycle, so it stays registered while the view is
        // torn down for the line-item screens and receives the saved value once this fragment
        // starts again.
        sharedViewModel.savedLineItemLink.observe(this) {
            if (awaitingLineItem) {
                // Cleared before adding, so a later redelivery of the same stored value, such as
                // to a new observer, cannot append the item twice.
                awaitingLineItem = false
                addLineItem(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before the tabs, clicks and observers below, all of which read
        // it.
        binding = WorkOrderDetailBinding.bind(view)
        binding.servicesListLayout.lineitemslinkRecyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LineItemDividerDecoration(context))
            adapter = lineItemAdapter
        }
        binding.scheduleListLayout.schedulelinkRecyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = scheduleAdapter
        }
        setupTabs()
        clickEvents()
        // Registered on viewLifecycleOwner, so the observers are dropped with the view and added
        // again when it is rebuilt.
        observeWorkOrder()
        observeActions()
    }

    /** Loaded each time the screen shows, so what was done on the screens it opened is seen. */
    override fun onStart() {
        super.onStart()
        // With no workOrderId set, nothing is loaded and the screen stays empty.
        workOrderId?.let { workOrderViewModel.getWorkOrder(it) }
    }

    private fun setupTabs() {
        val sections = listOf(binding.servicesListLayout.root, binding.scheduleListLayout.root, binding.billingLayout.root)
        // Tab positions 0, 1 and 2 match the order of sections above; a new tab needs its section
        // at the same index.
        listOf("ITEMS", "SCHEDULES", "BILLING").forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it)) }
        // Attached after the tabs are added, so adding the first tab, which selects it, fires no
        // callback.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) =
                sections.forEachIndexed { i, section -> section.visibility = if (i == tab.position) View.VISIBLE else View.GONE }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Because no selection callback ran, the other two sections are hidden here so only ITEMS
        // shows at first.
        sections.drop(1).forEach { it.visibility = View.GONE }
    }

    private fun observeWorkOrder() {
        workOrderViewModel.workOrderResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            // LOADING opens the progress dialog, and both SUCCESS and ERROR close it; a success
            // without workOrderResponse only closes it.
            when (result.status) {
                Status.LOADING -> DialogHelper.showLoading(requireContext(), "Loading...", true)
                Status.SUCCESS -> {
                    DialogHelper.dismissLoading()
                    result.data?.workOrderResponse?.let { fillData(it) }
                }
                Status.ERROR -> {
                    DialogHelper.dismissLoading()
                    result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                }
            }
        }
    }

    /** The line-item update, review request and deletion: a message, then the order again. */
    private fun observeActions() {
        // Only SUCCESS and ERROR are acted on; a success reloads the order so the new items and
        // totals come from the backend.
        workOrderViewModel.updatedLineItemResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            if (result.status == Status.SUCCESS) workOrder?.id?.let { workOrderViewModel.getWorkOrder(it) }
            if (result.status == Status.ERROR) result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
        }
        workOrderViewModel.requestReviewResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            if (result.status == Status.SUCCESS) Toast.makeText(requireContext(), "Review request sent", Toast.LENGTH_LONG).show()
            if (result.status == Status.ERROR) result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
        }
        workOrderViewModel.deleteWorkOrderResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            if (result.status == Status.SUCCESS) {
                Toast.makeText(requireContext(), "Work order deleted", Toast.LENGTH_LONG).show()
                // Finishes the whole activity, not just this screen, so no other screen of the
                // work-order graph is shown again.
                requireActivity().finish()
            }
            if (result.status == Status.ERROR) result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
        }
    }

    private fun fillData(order: WorkOrder) {
        // Kept in the companion fields, so onStart reloads this same order and the click handlers
        // act on the latest copy.
        workOrder = order
        workOrderId = order.id
        binding.tvTitle.text = order.title ?: order.service?.name
        binding.tvStatus.text = order.status
        binding.tvClientName.text = order.name
        binding.tvClientAddress1.text = order.location
        binding.tvWrkDate.text = DateUtils.formatDayOfMonthTime(order.createdOn)
        // Schedules with deleted == true are dropped, with a null flag counting as not deleted,
        // and the rest are sorted by start. The start date comes from the first schedule, and the
        // end date from the one that starts last rather than the one that ends latest.
        val schedules = order.schedules.orEmpty().filter { it.deleted != true }.sortedBy { it.startDateTime }
        binding.tvScheduleStartDate.text = DateUtils.formatDayOfWeek(schedules.firstOrNull()?.startDateTime)
        binding.tvScheduleEndDate.text = DateUtils.formatDayOfWeek(schedules.lastOrNull()?.endDateTime)

        val items = binding.servicesListLayout
        lineItemAdapter.clear()
        lineItemAdapter.addAll(order.lineItems.orEmpty())
        // Null and empty item lists both show the empty message.
        items.tvNoLineItems.visibility = if (order.lineItems.isNullOrEmpty()) View.VISIBLE else View.GONE
        items.layoutRequirements.visibility = View.GONE
        items.itemsTotal.text = MoneyFormatter.formatMoney(order.calculation?.subTotal)
        items.discount.text = MoneyFormatter.formatMoney(order.calculation?.discount)
        items.total.text = MoneyFormatter.formatMoney(order.calculation?.total)
        items.visitingCharges.text = MoneyFormatter.formatMoney(order.bookingVisitingCharges)
        // Shown for any non-null charge, zero included.
        items.layoutVisitingCharges.visibility = if (order.bookingVisitingCharges != null) View.VISIBLE else View.GONE
        items.tvSupervisorName.text = ContactUtils.joinUserNames(order.assignedUsers)
        items.tvNotes.text = order.notes

        scheduleAdapter.clear()
        scheduleAdapter.addAll(schedules)
        scheduleAdapter.notifyDataSetChanged()
        // Checked on the filtered list, so an order whose schedules are all deleted shows the
        // empty message.
        binding.scheduleListLayout.emptyScheduleListMessage.visibility = if (schedules.isEmpty()) View.VISIBLE else View.GONE

        val billing = binding.billingLayout
        // One line each for the estimate and the invoice; a missing one is left out, and with
        // neither the text is empty.
        billing.tvWorkEstimate.text = listOfNotNull(
            order.estimate?.let { "Estimate #${it.id}: ${it.status}, ${MoneyFormatter.formatMoney(it.calculation?.total)}" },
            order.invoice?.let { "Invoice #${it.id}: ${it.status}, ${MoneyFormatter.formatMoney(it.totalAmount)}" }
        ).joinToString("\n")
        billing.emptyEstimateListMessage.visibility = if (order.estimate == null) View.VISIBLE else View.GONE
        billing.emptyInvoiceListMessage.visibility = if (order.invoice == null) View.VISIBLE else View.GONE
        billing.invoicesRecyclerview.visibility = View.GONE

        renderProgress(order)
        renderActions(order)
    }

    /** Lights the status steps reached: visit, customise, in progress, completed, payment. */
    private fun renderProgress(order: WorkOrder) {
        // The status gives the base count and an invoice adds one. For example, IN_PROGRESS
        // without an invoice gives 3, lighting visit, customise and in progress; COMPLETED with an
        // invoice gives 5, lighting every step; CANCELLED or any other status with an invoice
        // gives 1.
        val reached = when (order.status) {
            "ASSIGNED" -> 1
            "IN_PROGRESS" -> 3
            "COMPLETED" -> 4
            else -> 0
        } + if (order.invoice != null) 1 else 0
        val steps = binding.progress
        listOf(steps.visit, steps.customise, steps.inProgress, steps.completed, steps.payment)
            .forEachIndexed { i, step -> step.alpha = if (i < reached) 1f else 0.3f }
    }

    private fun renderActions(order: WorkOrder) {
        // A null status is not in the list, so it counts as open.
        val open = order.status !in listOf("COMPLETED", "CANCELLED")
        fun View.shownIf(shown: Boolean) { visibility = if (shown) View.VISIBLE else View.GONE }
        // This button and btnStartVisit are always hidden.
        binding.btnResendQuotation.shownIf(false)
        binding.btnStartVisit.shownIf(false)
        // Tied to service.id, which openLineItems asserts is non-null, so the button only appears
        // when that holds.
        binding.btnCustomize.shownIf(open && order.service?.id != null)
        // Looked up by id on the root view rather than through the binding.
        binding.root.findViewById<View>(R.id.btnAddPackage).shownIf(open && order.service?.uname != null)
        binding.btnScheduleJob.shownIf(open)
        // Tests the unfiltered schedules, so deleted ones count here.
        binding.btnReschedule.shownIf(open && !order.schedules.isNullOrEmpty())
        binding.btnStartJob.shownIf(order.status in listOf("PENDING", "ASSIGNED"))
        binding.btnMarkCompleted.shownIf(order.status == "IN_PROGRESS")
        // Uses the same test as the makeInvoice entry in the more-actions sheet.
        binding.btnCollectThePayment.shownIf(order.invoice == null && order.status != "CANCELLED")
        binding.btnRequestReview.shownIf(order.status == "COMPLETED" && order.proJobId != null)
    }

    private fun clickEvents() {
        binding.btnCustomize.setOnClickListener { openLineItems() }
        binding.root.findViewById<View>(R.id.btnAddPackage).setOnClickListener { openPackages() }
        // Sends JOB here; the more-actions sheet sends FOLLOWUP to the same screen.
        binding.btnScheduleJob.setOnClickListener { scheduleJob("JOB") }
        // Rescheduling opens the work-order form through editWorkOrder, not the schedule screen.
        binding.btnReschedule.setOnClickListener { editWorkOrder() }
        // Both status buttons go through updateStatus; the updated order returns on
        // workOrderResult and redraws the screen.
        binding.btnStartJob.setOnClickListener { updateStatus("IN_PROGRESS") }
        binding.btnMarkCompleted.setOnClickListener { updateStatus("COMPLETED") }
        binding.btnCollectThePayment.setOnClickListener { createInvoice() }
        binding.btnRequestReview.setOnClickListener { requestReview() }
        binding.btnMoreAction.setOnClickListener { showMoreActions() }
        binding.billingLayout.tvWorkEstimate.setOnClickListener { openEstimate() }
        binding.billingLayout.emptyEstimateListMessage.setOnClickListener { openEstimate() }
        binding.callBtn.setOnClickListener {
            workOrder?.mobileNumber?.let { ContactUtils.makeCall(requireActivity(), it) }
        }
        binding.smsBtn.setOnClickListener {
            // An smsto: URI opens a messaging app addressed to the customer's number; without a
            // number the tap does nothing.
            workOrder?.mobileNumber?.let { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$it"))) }
        }
    }

    private fun showMoreActions() {
        // Built anew on each tap from the order held at that moment, so which entries show follows
        // the latest status.
        val order = workOrder ?: return
        val dialog = BottomSheetDialog(requireContext())
        val sheet = WorkOrderBottomSheetBinding.inflate(layoutInflater)
        dialog.setContentView(sheet.root)
        fun sheetAction(view: View, shown: Boolean, action: () -> Unit) {
            view.visibility = if (shown) View.VISIBLE else View.GONE
            // The sheet is dismissed before the action runs, so it is gone before the action
            // navigates or opens a dialog.
            view.setOnClickListener { dialog.dismiss(); action() }
        }
        val open = order.status !in listOf("COMPLETED", "CANCELLED")
        sheetAction(sheet.scheduleFollowUpLayout, open) { scheduleJob("FOLLOWUP") }
        sheetAction(sheet.makeInvoice, order.invoice == null && order.status != "CANCELLED") { createInvoice() }
        sheetAction(sheet.sendReviewLink, order.proJobId != null) { requestReview() }
        // The share menu entry is always hidden; shareWorkOrder is the entry always shown.
        sheetAction(sheet.shareMenu, false) {}
        sheetAction(sheet.shareWorkOrder, true) { share(order) }
        sheetAction(sheet.cancelWorkOrder, open) { cancelWorkOrder(order) }
        // Deletion is offered only while the order has no invoice, and runs only after a positive
        // answer in the confirmation; an order without an id is not deleted.
        sheetAction(sheet.deleteMenu, order.invoice == null) {
            DialogHelper.showDeleteConfirmation(activity, object : ConfirmationCallback {
                override fun onPositive() { order.id?.let { workOrderViewModel.deleteWorkOrder(it) } }
                override fun onNegative() {}
            })
        }
        dialog.show()
    }

    private fun openLineItems() {
        val service = workOrder?.service ?: return
        // Set before navigating so the SharedViewModel observer accepts the next saved line item.
        awaitingLineItem = true
        // service.id!! throws on a null id, but the Customize button is visible only when the id
        // is non-null. A missing booking flow is sent as CONSULTING_FLOW.
        findNavController().navigate(R.id.serviceLineItemListFragment, ServiceLineItemListFragmentArgs(
            service.id!!, service.uname.orEmpty(), service.bookingFlow ?: "CONSULTING_FLOW"
        ).toBundle())
    }

    /** The service's packages; the item made from one is added to the order as a service line item is. */
    private fun openPackages() {
        val order = workOrder ?: return
        val service = order.service ?: return
        awaitingLineItem = true
        // Missing company, job and estimate ids are sent as -1L, and a missing booking flow as
        // CONSULTING_FLOW.
        findNavController().navigate(R.id.packageListFragment, PackageListFragmentArgs(
            order.companyId ?: -1L, order.proJobId ?: -1L, service.uname.orEmpty(), order.estimate?.id ?: -1L, order.id!!,
            service.bookingFlow ?: "CONSULTING_FLOW", order.lineItems?.toTypedArray()
        ).toBundle())
    }

    /** The order's items with [lineItem] added go to the backend; the order is then loaded again. */
    private fun addLineItem(lineItem: LineItemLink) {
        // Without a loaded order, the picked item is dropped.
        val order = workOrder ?: return
        // Appends the new item to a copy of the current items and sends the whole list, so an item
        // picked twice appears twice. The reply on updatedLineItemResult triggers the reload.
        val items = order.lineItems.orEmpty().toMutableList().apply { add(lineItem) }
        workOrderViewModel.updateLineItemInWorkOrder(order.id!!, LineItemsForm(items))
    }

    private fun scheduleJob(scheduleType: String) = workOrder?.let {
        // The whole order and the type, JOB or FOLLOWUP, go to the schedule screen as navigation
        // arguments.
        findNavController().navigate(
            WorkOrderDetailFragmentDirections.actionWorkOrderDetailFragmentToScheduleJobFragment(scheduleType, it)
        )
    }

    /** The days, hours, team and notes are changed on the work-order form, which comes back here. */
    private fun editWorkOrder() {
        val order = workOrder ?: return
        // The form is given the order, the company and a cleared project through companion fields,
        // not arguments.
        CreateWorkOrderFragment.workOrder = order
        WorkOrderActivity.project = null
        WorkOrderActivity.companyId = order.companyId
        findNavController().navigate(R.id.createWorkOrderFragment)
    }

    /** The order's estimate, or a new one for the order when it has none. */
    private fun openEstimate() {
        val order = workOrder ?: return
        val intent = Intent(requireContext(), EstimateActivity::class.java)
        // putExtra returns the intent, never null, so run executes only when the order has no
        // estimate id; in that case the order and company go through EstimateActivity's companion
        // fields.
        order.estimate?.id?.let { intent.putExtra("estimateId", it) } ?: run {
            EstimateActivity.workOrder = order
            EstimateActivity.companyId = order.companyId
        }
        startActivity(intent)
    }

    private fun updateStatus(status: String) = workOrder?.id?.let { workOrderViewModel.updateWorkOrderStatus(it, status) }

    /**
     * Only navigates to the invoice form with the order; this screen does not call createInvoice
     * itself.
     */
    private fun createInvoice() = workOrder?.let {
        findNavController().navigate(WorkOrderDetailFragmentDirections.actionWorkOrderDetailFragmentToCreateInvoiceFragment(it))
    }

    /**
     * Uses proJobId, not the order id; nothing is sent without one.
     */
    private fun requestReview() = workOrder?.proJobId?.let { workOrderViewModel.requestReview(it) }

    private fun cancelWorkOrder(order: WorkOrder) = order.id?.let {
        // The cancelled order comes back on workOrderResult, so the screen redraws with its new
        // status and buttons.
        workOrderViewModel.cancelWorkOrder(it, CancellationForm(
            requestId = order.userRequestId, companyId = order.companyId, proJobId = order.proJobId,
            vendorReportedMessage = "Cancelled by the vendor"
        ))
    }

    private fun share(order: WorkOrder) {
        // Title or service name, customer name, total, and the PDF link or else the plain link,
        // one per line; null parts are skipped.
        val text = listOfNotNull(order.title ?: order.service?.name, order.name,
            MoneyFormatter.formatMoney(order.calculation?.total), order.pdfShortUrl ?: order.shortUrl).joinToString("\n")
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    companion object {
        /**
         * Statics shared with WorkOrderActivity and the other screens; they outlive this fragment
         * and hold the last order shown.
         */
        var workOrderId: Long? = null
        var workOrder: WorkOrder? = null
    }
}
