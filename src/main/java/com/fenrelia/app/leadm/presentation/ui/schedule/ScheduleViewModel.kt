/*
 * Runs the schedule screens' backend calls and gives their results to observers as LiveData. Each
 * public method passes one repository call, together with the MutableLiveData it should feed, to
 * postResources. The screen then observes the matching read-only field. There are three streams:
 * the company's schedule list, a single schedule, and the work order from WorkOrderRepository.
 * Calls that share a stream overwrite each other's last value, so an observer of scheduleResult
 * sees only the newest of detail, add, update and status change.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.remote.response.ScheduleResponse
import app.remote.response.WorkOrderResponse
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.ScheduleForm
import com.fenrelia.app.leadm.data.remote.requests.ScheduleRequest
import com.fenrelia.app.leadm.presentation.ui.postResources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.ScheduleRepository
import repository.WorkOrderRepository

/**
 * Work-order schedules: a company's list, one schedule and its status steps, scheduling a visit or
 * job on a work order, and the work order a schedule belongs to.
 */
@HiltViewModel
class ScheduleViewModel @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    private val workOrderRepository: WorkOrderRepository,
) : ViewModel() {
    /**
     * Only getAllSchedules feeds this stream; the list and the single schedule share the
     * ScheduleResponse type but never the same stream.
     */
    private val _schedulesResult = MutableLiveData<Event<Resource<ScheduleResponse>>>()
    val schedulesResult: LiveData<Event<Resource<ScheduleResponse>>> = _schedulesResult

    /** The schedule loaded, added, changed or moved to another status. */
    private val _scheduleResult = MutableLiveData<Event<Resource<ScheduleResponse>>>()
    val scheduleResult: LiveData<Event<Resource<ScheduleResponse>>> = _scheduleResult

    private val _workOrderResult = MutableLiveData<Event<Resource<WorkOrderResponse>>>()
    val workOrderResult: LiveData<Event<Resource<WorkOrderResponse>>> = _workOrderResult

    fun getAllSchedules(companyId: Long, scheduleRequest: ScheduleRequest) =
        postResources(_schedulesResult) { scheduleRepository.getAllSchedules(companyId, scheduleRequest) }

    fun getScheduleDetail(scheduleId: Long) =
        postResources(_scheduleResult) { scheduleRepository.getScheduleDetail(scheduleId) }

    /**
     * workOrderId ties the new schedule to its work order; the saved schedule arrives in
     * scheduleResult just as a loaded one does.
     */
    fun addSchedules(companyId: Long, workOrderId: Long, scheduleForm: ScheduleForm) =
        postResources(_scheduleResult) { scheduleRepository.addSchedules(companyId, workOrderId, scheduleForm) }

    fun updateSchedule(scheduleId: Long, scheduleForm: ScheduleForm) =
        postResources(_scheduleResult) { scheduleRepository.updateSchedule(scheduleId, scheduleForm) }

    fun updateScheduleStatus(scheduleId: Long, status: String) =
        postResources(_scheduleResult) { scheduleRepository.updateScheduleStatus(scheduleId, status) }

    /**
     * This is the same WorkOrderRepository.getWorkOrder call that WorkOrderViewModel makes, kept
     * on its own stream here.
     */
    fun getWorkOrder(workOrderId: Long) = postResources(_workOrderResult) { workOrderRepository.getWorkOrder(workOrderId) }
}
