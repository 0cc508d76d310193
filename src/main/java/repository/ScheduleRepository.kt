/*
 * Declares work-order schedule calls. Only addSchedules needs the company and the work order; the
 * other calls reach a schedule by scheduleId or list by companyId. Each answers with a
 * ScheduleResponse through a Flow of Resource.
 */
package repository

import app.remote.response.ScheduleResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.ScheduleForm
import com.fenrelia.app.leadm.data.remote.requests.ScheduleRequest
import kotlinx.coroutines.flow.Flow

/**
 * Work-order schedules (visits and jobs).
 */
interface ScheduleRepository {
    suspend fun addSchedules(companyId: Long, workOrderId: Long, scheduleForm: ScheduleForm): Flow<Resource<ScheduleResponse>>
    /**
     * The filters come as one ScheduleRequest object rather than separate parameters.
     */
    suspend fun getAllSchedules(companyId: Long, scheduleRequest: ScheduleRequest): Flow<Resource<ScheduleResponse>>
    suspend fun getScheduleDetail(scheduleId: Long): Flow<Resource<ScheduleResponse>>
    suspend fun updateSchedule(scheduleId: Long, scheduleForm: ScheduleForm): Flow<Resource<ScheduleResponse>>
    suspend fun updateScheduleStatus(scheduleId: Long, status: String): Flow<Resource<ScheduleResponse>>
}
