/*
 * Creates or edits a work order: the form is filled from a loaded order, or for a new one from the
 * project held on WorkOrderActivity, and the user picks calendar days, a start and end time and
 * assigned team members. Saving turns the calendar selection into one ScheduleForm per day, adds
 * deleted entries for dropped days, and sends a WorkOrderForm through workOrderViewModel as an add
 * or an update. State is shared through the companion workOrder and workOrderId, the static fields
 * of WorkOrderActivity and SelectTeamListFragment, and SharedViewModel, which returns the team
 * picker's choice. onStart fetches the order when only its id is known and then calls fillData;
 * observeWorkOrder stores each result, fills the form again and picks where to navigate.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CreateWorkorderBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.ScheduleLink
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.data.remote.requests.ScheduleForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel
import com.fenrelia.app.leadm.presentation.ui.employee.SelectTeamListFragment
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import dagger.hilt.android.AndroidEntryPoint
import decoration.LineItemDividerDecoration
import app.dialog.DialogHelper
import logging.Logger
import network.NetworkCallback
import app.resource.ContactUtils
import app.resource.DateUtils
import app.resource.Status
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint(BaseFragment::class)
class CreateWorkOrderFragment : Hilt_CreateWorkOrderFragment(R.layout.fragment_create_workorder) {

    /**
     * Set when onStart loads an existing order. A successful result with this set and no update
     * running only fills the form and does not open the detail page. An add clears it so that its
     * success does navigate.
     */
    private var isFetchingDataFromServer: Boolean = false
    /**
     * Schedule times default to 9:00 to 18:00. They are replaced by the first schedule's times on
     * the first fill and by the time pickers. getScheduleForm applies them to every selected day.
     */
    private var endMinute: Int = 0
    private var startMinute: Int = 0
    private var endHourOfDay: Int = 18
    private var startHourOfDay: Int = 9


    private lateinit var binding: CreateWorkorderBinding
    /**
     * Holds the picked days while the view is recreated, as onDestroyView and fillData do.
     */
    private var selectedDates: MutableList<Calendar> = mutableListOf()
    var mLineItemAdapter: LineItemLinkAdapter? = null
    /**
     * Sent unchanged as the form's lineItems; it is reassigned on every fill.
     */
    var assignedLineItemLinks: List<LineItemLink>? = mutableListOf()
    /**
     * Used only while workOrder has no assigned users. The same precedence applies in the picker
     * result, renderSupervisor, initSaveRequest and the change button.
     */
    var assignedUsers: MutableList<CompanyUserLink>? = mutableListOf()


    /**
     * Marks the pending result as an update, so its success navigates up instead of opening the
     * detail page.
     */
    private var isUpdating = false
    /**
     * True between LOADING and a final result; fetchDataFromServer skips a second getWorkOrder
     * while it is set.
     */
    private var mRequestRunning = false
    /**
     * After the first fill of a loaded order, the notes, times and schedule days are not
     * overwritten again. This keeps the user's edits when onStart runs again, for example after
     * returning from the team picker.
     */
    private var loadedOrderFilled = false
    private var startCalender: Calendar? = null
    private var dueCalendar: Calendar? = null


    /**
     * These fields are shared by every instance and set before the screen opens; onDestroy clears
     * them.
     */
    companion object {
        var workOrder: WorkOrder? = null
        var workOrderId: Long? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate so that the same adapter, and its items, survives view recreation;
        // setupLineItemLinkAdapter attaches it to each new view.
        mLineItemAdapter =
            LineItemLinkAdapter(false, ArrayList(), LineItemLinkAdapter.OnClickListener { lineItemLink, position ->
            })

        // The observer uses the fragment as owner, not the view, so a team choice made while the
        // view is gone is still received. The chosen users replace whichever list currently holds
        // users. A null or empty choice is ignored, so the picker cannot clear an existing
        // selection.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        sharedViewModel.selectedEmployeeDataToShare.observe(this) { item ->
            if (item != null && item.isNotEmpty()) {
                if (workOrder?.assignedUsers != null && workOrder?.assignedUsers!!.isNotEmpty()) {
                    workOrder?.assignedUsers?.clear()
                    workOrder?.assignedUsers?.addAll(item)
                } else {
                    assignedUsers?.clear()
                    assignedUsers?.addAll(item)
                }
                renderSupervisor()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateWorkorderBinding.inflate(layoutInflater, container, false)
        // Line items cannot be added here; they come from the order or the project.
        binding.addItemButton.visibility = View.GONE
        setupLineItemLinkAdapter()
        return binding.root
    }

    /**
     * These companion fields outlive the fragment instance, so they are cleared here to keep the
     * next opening from seeing stale data, unless the fragment is recreated for a configuration
     * change.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isChangingConfigurations == true) return
        workOrderId = null
        workOrder = null
    }

    /**
     * The days picked so far outlive the view, which the team picker replaces; fillData puts them
     * back on the calendar.
     */
    override fun onDestroyView() {
        selectedDates = binding.calendar.selectedDates.toMutableList()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // A fetch happens only when no order is loaded and the id is set and not -1. fillData runs
        // straight after without waiting, so the form first shows the project defaults until the
        // result arrives and fills it again.
        if (workOrder == null && workOrderId != null && workOrderId != -1L) {
            isFetchingDataFromServer = true
            fetchDataFromServer(workOrderId!!)
        }
        fillData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.startTimeLayout.editText?.setOnClickListener {
            showStartTimePicker()
        }
        binding.endTimeLayout.editText?.setOnClickListener {
            showEndTimePicker()
        }
        clickEvents()

    }

    private fun fetchDataFromServer(orderId: Long) {
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onSuccess() {
                // Skipped while a request is running, so a connectivity retry does not issue a
                // duplicate load.
                if (!mRequestRunning) {
                    workOrderViewModel.getWorkOrder(orderId)
                    observeWorkOrder()
                }
            }

            // Retrying checks connectivity again before loading.
            override fun onRetry() {
                fetchDataFromServer(orderId)
            }
        })
    }

    private fun saveWorkOrder() {
        // The name is checked before the connectivity check, and initSaveRequest checks it again
        // when the check succeeds.
        if (isInputValid()) {
            ContactUtils
                .checkInternet(activity!!, object : NetworkCallback {
                    override fun onSuccess() {
                        initSaveRequest()
                    }

                    override fun onRetry() {
                        saveWorkOrder()
                    }
                })
        }
    }

    private fun initSaveRequest() {
        if (isInputValid()) {
            // Disabled to block a second submission; only an ERROR result enables it again, and a
            // success leaves the screen.
            binding.saveButton.isEnabled = false
            val workOrderForm = WorkOrderForm();
            // A project with a real id supplies the job, request, client, address and service for
            // the form; otherwise the loaded order's proJobId is kept.
            if (WorkOrderActivity.project?.id != null && WorkOrderActivity.project?.id != -1L) {
                workOrderForm.jobId = WorkOrderActivity.project?.id
                workOrderForm.userRequestId = WorkOrderActivity.project?.request?.id
                workOrderForm.clientId = WorkOrderActivity.project?.request?.clientId
                workOrderForm.clientAddressId =
                    WorkOrderActivity.project?.request?.clientAddressId
                workOrderForm.serviceUname = WorkOrderActivity.project?.request?.serviceUname
            } else {
                workOrderForm.jobId = workOrder?.proJobId
            }

            // The activity's company wins unless it is null or -1; then the order's own companyId
            // is used.
            workOrderForm.companyId =
                if (WorkOrderActivity.companyId != null && WorkOrderActivity.companyId != -1L) WorkOrderActivity.companyId else workOrder?.companyId
            workOrderForm.notes = binding.noteLayout.editText?.text.toString()
            // The form does not show the title; an edit keeps the order's.
            workOrderForm.title = workOrder?.title

            val scheduleForms = mutableListOf<ScheduleForm>()
            // The calendar's current selection is the source of the schedules, not the copy kept
            // across views.
            selectedDates = binding.calendar.selectedDates.toMutableList()

            // Existing schedules are keyed by the start of their day so that a selected day
            // matches its schedule at any hour. For example, a schedule starting 14:30 on the 5th
            // is stored under the 5th at midnight, and selecting the 5th again reuses its id so
            // the server updates it.
            val originalSchedules = HashMap<Date, ScheduleLink>()
            if(workOrder?.schedules != null) {
                val schList = workOrder?.schedules
                // Schedules without a start time are never matched and never sent as deleted.
                for (originalSchedule in schList!!) {
                    if (originalSchedule.startDateTime != null) {
                        val date = DateUtils
                            .startOfDay(originalSchedule.startDateTime!!)
                        originalSchedules[date] = originalSchedule
                    }
                }
            }

            val scheduleFormList = HashMap<Date, ScheduleForm>()
            for (date in selectedDates) {
                val normalTimeDate = DateUtils.startOfDay(date.time)
                // getScheduleForm sets the hours on the selected Calendar itself, so the objects
                // in selectedDates carry the chosen times afterwards.
                val scheduleForm = getScheduleForm(date)
                scheduleFormList[normalTimeDate] = scheduleForm
                val originalSchedule = originalSchedules[normalTimeDate]
                if (originalSchedule != null) {
                    scheduleForm.scheduleId = originalSchedule.id
                    // What the form does not show is kept from that schedule.
                    scheduleForm.title = originalSchedule.title
                    scheduleForm.scheduleType = originalSchedule.scheduleType
                    scheduleForm.description = originalSchedule.description
                }
                scheduleForms.add(scheduleForm)
                // Each schedule gets the same assignees as the order, by the same precedence as
                // assignedUsers.
                if (workOrder?.assignedUsers != null && workOrder?.assignedUsers!!.isNotEmpty()) {
                    workOrder?.assignedUsers?.map {
                        scheduleForm.assignedIds?.add(it.userId!!)
                    }
                } else if (assignedUsers != null && assignedUsers!!.isNotEmpty()) {
                    assignedUsers!!.map {
                        scheduleForm.assignedIds?.add(it.userId!!)
                    }
                }
            }

            // Schedules that are no longer selected are sent back flagged as deleted
            for (originalDate in originalSchedules.keys) {
                val normalTimeDate = DateUtils.startOfDay(originalDate)
                val scheduleForm = ScheduleForm()
                // For example, if the original order had Monday and Tuesday and only Tuesday is
                // still selected, Monday is sent with its id, its original times and deleted set.
                if (!scheduleFormList.containsKey(normalTimeDate)) {
                    val originalSchedule = originalSchedules[normalTimeDate]
                    scheduleForm.scheduleId = originalSchedule?.id
                    scheduleForm.startDateTime = originalSchedule?.startDateTime
                    scheduleForm.endDateTime = originalSchedule?.endDateTime
                    scheduleForm.deleted = true
                    scheduleForms.add(scheduleForm)
                }
            }
            workOrderForm.scheduleForms = scheduleForms
            // A copy is sent, so later changes to the shown list do not alter the form.
            workOrderForm.lineItems = assignedLineItemLinks?.toMutableList()
            if (workOrder?.assignedUsers != null && workOrder?.assignedUsers!!.isNotEmpty()) {
                workOrder?.assignedUsers?.map {
                    workOrderForm.assignedIds?.add(it.userId!!)
                }
            } else if (assignedUsers != null && assignedUsers!!.isNotEmpty()) {
                assignedUsers!!.map {
                    workOrderForm.assignedIds?.add(it.userId!!)
                }
            }


            // An order with an id is updated. Otherwise it is added, and isFetchingDataFromServer
            // is cleared so that success opens the detail page.
            if (workOrder?.id != null) {
                isUpdating = true
                workOrderViewModel.updateWorkOrder(workOrder?.id!!, workOrderForm)
            } else {
                isFetchingDataFromServer = false
                workOrderViewModel.addWorkOrder(workOrderForm)
            }
            observeWorkOrder()
        }
    }


    /**
     * Builds one day's start and end from the shared hour and minute fields; both stay on the same
     * calendar day. For example, the 5th with 9:00 to 18:00 gives 9:00 and 18:00 on the 5th.
     * Seconds and milliseconds already in the calendar are kept.
     */
    private fun getScheduleForm(calendar: Calendar): ScheduleForm {
        val scheduleForm = ScheduleForm()
        calendar[Calendar.HOUR_OF_DAY] = startHourOfDay
        calendar[Calendar.MINUTE] = startMinute
        scheduleForm.startDateTime = calendar.time
        calendar[Calendar.HOUR_OF_DAY] = endHourOfDay
        calendar[Calendar.MINUTE] = endMinute
        scheduleForm.endDateTime = calendar.time
        return scheduleForm
    }

    /**
     * Each call adds an observer on workOrderResult; results are read through contentIfNotHandled,
     * and null content is ignored.
     */
    private fun observeWorkOrder() {
        workOrderViewModel.workOrderResult
            .observe(this, Observer { workOrderEvent ->
                val workOrderResource = workOrderEvent.contentIfNotHandled
                if (workOrderResource != null) {
                    when (workOrderResource?.status) {
                        Status.LOADING -> {
                            mRequestRunning = true
                            DialogHelper.showLoading(requireContext(), "loading...", true)
                            Logger.debug("loading...")
                        }
                        // The returned order becomes the shared workOrder and fills the form.
                        // After an update the app navigates up; after an add it opens the detail
                        // page; after a fetch it stays on the form.
                        Status.SUCCESS -> {
                            mRequestRunning = false
                            if (workOrderResource?.data?.workOrderResponse != null) {
                                workOrder = workOrderResource.data.workOrderResponse
                                fillData()
                            }

                            if (isUpdating) {
                                findNavController().navigateUp()
                                isUpdating = false
                            } else if (!isFetchingDataFromServer) {
                                if (workOrderResource?.data?.workOrderResponse != null)
                                    navigateToDetailPage()
                            }
                            DialogHelper.dismissLoading()

                        }
                        Status.ERROR -> {
                            mRequestRunning = false
                            DialogHelper.dismissLoading()
                            // Enabled again so that a refused save can be corrected and retried.
                            binding.saveButton.isEnabled = true
                            Logger.error("error...")
                            Logger.error(workOrderResource.message)

                            // A server error body, when present, is shown by DialogHelper;
                            // otherwise only the log records the failure.
                            workOrderResource?.data?.errorResponse?.let {
                                DialogHelper.handleErrorResponse(
                                    it,
                                    requireContext()
                                )
                            }
                        }
                        else -> {}
                    }
                }
            })

    }

    /**
     * The saved order is first handed to SharedViewModel. Its id is then passed both through the
     * detail fragment's static field and as an intent extra. A new WorkOrderActivity is started
     * and the current one is finished, so Back does not return to this form. This is reached only
     * after a success with a non-null response.
     */
    private fun navigateToDetailPage() {
        workOrder?.let {
            sharedViewModel.onWorkOrderSaveSuccess(it)
        }
        val mIntent = Intent(requireActivity(), WorkOrderActivity::class.java)
        val extras = Bundle()
        WorkOrderActivity.companyId = WorkOrderActivity.companyId
        WorkOrderDetailFragment.workOrderId = workOrder?.id!!
        extras.putLong("workOrderId", workOrder?.id!!)
        mIntent.putExtras(extras)
        startActivity(mIntent)
        requireActivity().finish()
    }


    private fun clickEvents() {
        onClickAddLineItem()
        onClickAddSupervisor()
        onClickBtnSave()
    }

    /**
     * Returns the shared order, creating an empty one with an empty line item list if there is
     * none.
     */
    private fun getWorkOrderData(): WorkOrder? {
        if (workOrder == null) {
            initWorkOrder();
        }
        return workOrder;
    }

    private fun initWorkOrder() {
        workOrder = WorkOrder()
        workOrder?.lineItems = mutableListOf()
    }

    /**
     * Only a non-empty name is required; the name is filled from the order or from the project's
     * customer name.
     */
    private fun isInputValid(): Boolean {
        return binding.nameText.text.toString().isNotEmpty()
    }

    private fun onClickAddLineItem() {
        binding.addItemButton.setOnClickListener {
        }
    }

    private fun onClickBtnSave() {
        binding.saveButton.setOnClickListener {
            saveWorkOrder()
        }
    }

    private fun onClickAddSupervisor() {
        binding.supervisorLinkLayout.addSupervisorBtn.setOnClickListener {
            // The picker reads its company from this static field, so it is set before each
            // navigation.
            SelectTeamListFragment.companyId = WorkOrderActivity.companyId
            findNavController().navigate(
                CreateWorkOrderFragmentDirections.actionCreateWorkOrderFragmentToSelectTeamListFragment()
            )
        }

        binding.supervisorLinkLayout.changeSupervisor.setOnClickListener {
            // The current selection is copied into the picker's static list so it opens with those
            // users. If neither list has users, the tap does nothing.
            if (workOrder?.assignedUsers != null && workOrder?.assignedUsers!!.isNotEmpty()) {
                SelectTeamListFragment.companyId = WorkOrderActivity.companyId
                SelectTeamListFragment.selectedEmployees?.addAll(workOrder?.assignedUsers!!)
                findNavController().navigate(
                    CreateWorkOrderFragmentDirections.actionCreateWorkOrderFragmentToSelectTeamListFragment()
                )
            } else if (assignedUsers != null && assignedUsers!!.isNotEmpty()) {
                SelectTeamListFragment.companyId = WorkOrderActivity.companyId
                SelectTeamListFragment.selectedEmployees?.addAll(assignedUsers!!)
                findNavController().navigate(
                    CreateWorkOrderFragmentDirections.actionCreateWorkOrderFragmentToSelectTeamListFragment()
                )
            }
        }
    }

    /**
     * A loaded order fills the form from its own data. Without one, the form is filled from the
     * project: line items come from the request cart, or else from a single item built from the
     * quote. Both paths end by showing the start and end times.
     */
    private fun fillData() {
        if (workOrder != null) {
            binding.nameText.text = workOrder?.name
            binding.locationText.text = workOrder?.location
            if (!loadedOrderFilled) binding.noteLayout.editText?.setText(workOrder?.notes)

            // Only the first schedule's times are read, and saving applies them to every selected
            // day. For example, a first schedule of 08:15 to 16:45 sets the start to 8:15 and the
            // end to 16:45.
            if (!loadedOrderFilled && workOrder?.schedules != null && !workOrder?.schedules!!.isEmpty()) {
                var hourFormat = SimpleDateFormat("HH")
                var minuteFormat = SimpleDateFormat("mm")
                val scheduleLink = workOrder?.schedules!![0]

                if (scheduleLink.startDateTime != null) {
                    startHourOfDay = hourFormat.format(scheduleLink.startDateTime!!).toInt()
                    startMinute = minuteFormat.format(scheduleLink.startDateTime!!).toInt()
                }
                if (scheduleLink.endDateTime != null) {
                    endHourOfDay = hourFormat.format(scheduleLink.endDateTime!!).toInt()
                    endMinute = minuteFormat.format(scheduleLink.endDateTime!!).toInt()
                }
            }

            assignedLineItemLinks = workOrder?.lineItems
            renderSupervisor()
            renderLineItems()
            // The first fill selects the days from the schedules; later fills put back the days
            // kept in onDestroyView.
            if (!loadedOrderFilled) renderScheduleDates()
            else if (selectedDates.isNotEmpty()) binding.calendar.selectedDates = selectedDates
            loadedOrderFilled = true

        } else {
            if (selectedDates.isNotEmpty()) binding.calendar.selectedDates = selectedDates
            binding.nameText.text = WorkOrderActivity.project?.request?.customerName
            binding.locationText.text = WorkOrderActivity.project?.request?.location

            if (WorkOrderActivity.project?.userRequestCartDTO != null
                && WorkOrderActivity.project?.userRequestCartDTO?.lineItems != null
                && WorkOrderActivity.project?.userRequestCartDTO?.lineItems!!.isNotEmpty()) {

                // The early return still shows the times first, just as the path below does.
                assignedLineItemLinks = WorkOrderActivity.project?.userRequestCartDTO?.lineItems
                renderLineItems()
                displayStartTime()
                displayEndTime()
                return
            } else if(WorkOrderActivity.project?.quoteAmount !=null){
                // A single line item is built from the requested service, a quantity of 1.0, the
                // quote amount and the first package's id, if any.
                assignedLineItemLinks = listOf(
                    LineItemLink(
                        WorkOrderActivity.project?.request?.service,
                        1.0,
                        null,
                        WorkOrderActivity.project?.quoteAmount,
                        null,
                        WorkOrderActivity.project?.quoteAmount,
                        WorkOrderActivity.project?.proJobPackageDTOS?.firstOrNull()?.packageId)
                )
                renderLineItems()
            }
        }

        displayStartTime()
        displayEndTime()
    }

    private fun renderScheduleDates() {
        if(workOrder?.schedules != null) {
            // Rebuilt on every fill, so the days are not added again each time the screen starts.
            selectedDates.clear()
            for (schedule in workOrder?.schedules!!) {
                // Only schedules whose deleted flag is exactly false are selected; a null flag is
                // treated like true.
                if (schedule.deleted == false) {
                    // The whole date is copied, year included; saving sets the hours again.
                    val calendar = Calendar.getInstance()
                    calendar.time = schedule.startDateTime!!
                    selectedDates.add(calendar)
                }
            }
            if (selectedDates.isNotEmpty()) {
                // The calendar view is moved to the first selected date so it is visible on open,
                // and the days are selected there, as saving reads the calendar's selection.
                binding.calendar.setDate(selectedDates[0])
                binding.calendar.selectedDates = selectedDates
            }
        }
    }

    /**
     * The order's assigned users take precedence over assignedUsers. When neither has users, the
     * add button is shown in place of the name and change button.
     */
    private fun renderSupervisor() {
        if (workOrder?.assignedUsers != null && workOrder?.assignedUsers!!.isNotEmpty()) {
            binding.supervisorLinkLayout.supervisorLayout.visibility = View.VISIBLE
            binding.supervisorLinkLayout.addSupervisorBtn.visibility = View.GONE
            binding.supervisorLinkLayout.changeSupervisor.visibility = View.VISIBLE
            binding.supervisorLinkLayout.tvSupervisorName.text =
                ContactUtils.joinUserNames(workOrder?.assignedUsers)
        } else if (assignedUsers != null && assignedUsers!!.isNotEmpty()) {
            binding.supervisorLinkLayout.tvSupervisorName.text =
                ContactUtils.joinUserNames(assignedUsers)
            binding.supervisorLinkLayout.supervisorLayout.visibility = View.VISIBLE
            binding.supervisorLinkLayout.addSupervisorBtn.visibility = View.GONE
            binding.supervisorLinkLayout.changeSupervisor.visibility = View.VISIBLE
        } else {
            binding.supervisorLinkLayout.supervisorLayout.visibility = View.GONE
            binding.supervisorLinkLayout.addSupervisorBtn.visibility = View.VISIBLE
            binding.supervisorLinkLayout.changeSupervisor.visibility = View.GONE
        }

    }

    private fun renderLineItems() {
        // A null or empty list leaves the adapter's current items in place.
        if (assignedLineItemLinks != null && assignedLineItemLinks!!.isNotEmpty()) {
            mLineItemAdapter!!.clear()
            mLineItemAdapter!!.addAll(assignedLineItemLinks!!)
            mLineItemAdapter!!.notifyDataSetChanged()
        }
    }

    private fun setupLineItemLinkAdapter() {
        // Called for each new view, so the layout manager and divider are set again on the new
        // RecyclerView.
        binding.workitemsRecyclerView.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.workitemsRecyclerView.setLayoutManager(layoutManager)

        binding.workitemsRecyclerView.addItemDecoration(LineItemDividerDecoration(context))
        binding.workitemsRecyclerView.adapter = mLineItemAdapter
    }

    /**
     * The dialog opens at the current time, not the stored start, and in 12-hour mode. A choice
     * only updates the fields and the label; it is applied to schedules when the order is saved.
     */
    private fun showStartTimePicker() {
        val mcurrentTime = Calendar.getInstance()
        startCalender = Calendar.getInstance()
        val timePickerDialog = TimePickerDialog(
            context, { view, hourOfDay, minute ->
                startMinute = minute
                startHourOfDay = hourOfDay
                displayStartTime()
            },
            mcurrentTime[Calendar.HOUR_OF_DAY],
            mcurrentTime[Calendar.MINUTE],
            false
        )
        timePickerDialog.show()

    }

    private fun displayStartTime() {
        // Only the time is shown; today's date serves as the carrier for DateUtils.formatTime.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = startHourOfDay
        calendar[Calendar.MINUTE] = startMinute
        calendar[Calendar.SECOND] = 0
        binding.startTimeLayout.editText?.setText(DateUtils.formatTime(calendar.time))
    }

    /**
     * Works like the start picker but sets the end fields; no check keeps the end after the start.
     */
    private fun showEndTimePicker() {
        val mcurrentTime = Calendar.getInstance()
        dueCalendar = Calendar.getInstance()
        val timePickerDialog = TimePickerDialog(
            context, { view, hourOfDay, minute ->
                endMinute = minute
                endHourOfDay = hourOfDay
                displayEndTime()
            },
            mcurrentTime[Calendar.HOUR_OF_DAY],
            mcurrentTime[Calendar.MINUTE],
            false
        )
        timePickerDialog.show()
    }

    private fun displayEndTime() {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = endHourOfDay
        calendar[Calendar.MINUTE] = endMinute
        calendar[Calendar.SECOND] = 0
        binding.endTimeLayout.editText?.setText(DateUtils.formatTime(calendar.time))
    }

}
