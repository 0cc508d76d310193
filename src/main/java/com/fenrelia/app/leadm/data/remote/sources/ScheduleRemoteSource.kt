/*
 * Declares the schedule calls. They create a schedule for a company's work order, list a company's
 * schedules as described by a ScheduleRequest, and list one work order's schedules. They also
 * read, edit or change the status of a single schedule.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.ScheduleListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ScheduleDTO
import com.fenrelia.app.leadm.data.remote.requests.ScheduleForm
import com.fenrelia.app.leadm.data.remote.requests.ScheduleRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The schedule calls of HtrServices, each as a cold flow of the HTTP response.
 */
interface ScheduleRemoteSource {
    /**
     * A new schedule needs both a company id and a work order id, plus its ScheduleForm.
     */
    suspend fun addSchedules(companyId: Long, workOrderId: Long, scheduleForm: ScheduleForm): Flow<Response<ScheduleDTO>>
    /**
     * Both list calls answer with ScheduleListDTO, which is imported from the model package rather
     * than model.dto.
     */
    suspend fun getAllSchedules(companyId: Long, scheduleRequest: ScheduleRequest): Flow<Response<ScheduleListDTO>>
    suspend fun getScheduleDetail(scheduleId: Long): Flow<Response<ScheduleDTO>>
    suspend fun getSchedulesByWorkOrderId(workOrderId: Long): Flow<Response<ScheduleListDTO>>
    suspend fun updateSchedule(scheduleId: Long, scheduleForm: ScheduleForm): Flow<Response<ScheduleDTO>>
    /**
     * Changes only the status. updateSchedule changes the rest from a ScheduleForm.
     */
    suspend fun updateScheduleStatus(scheduleId: Long, status: String): Flow<Response<ScheduleDTO>>
}
