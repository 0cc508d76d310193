/*
 * Exposes the schedule endpoints of HtrServices as cold flows that each emit at most one Retrofit
 * Response. Calling a method only builds the flow: the network call, the logging and the emit all
 * run when a collector collects it, and each new collection repeats the call. A non-2xx response
 * is still emitted, so callers must check isSuccessful and body themselves. Any exception from the
 * call is logged, and only IllegalArgumentException reaches the collector; every other failure
 * ends the flow with nothing emitted. The class keeps no state between calls apart from the
 * injected service.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.ScheduleListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ScheduleDTO
import com.fenrelia.app.leadm.data.remote.requests.ScheduleForm
import com.fenrelia.app.leadm.data.remote.requests.ScheduleRequest
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ScheduleRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import logging.Logger

/**
 * Each method wraps one HtrServices call in a single-value flow. The response is
 * logged, then the whole response is emitted unchanged, including failure responses that came back
 * without throwing.
 */
class ScheduleRemoteSourceImpl(
    private val htrServices: HtrServices,
):ScheduleRemoteSource  {

    /**
     * Collecting this flow twice sends the add request twice, because the flow body runs again for
     * each collector.
     */
    override suspend fun addSchedules(
        companyId: Long,
        workOrderId: Long,
        scheduleForm: ScheduleForm,
    ): Flow<Response<ScheduleDTO>> = flow {
        val response = htrServices.addSchedules(
            companyId = companyId,
            workOrderId = workOrderId,
            scheduleForm = scheduleForm,
        )
        Logger.d("get schedules impl: ${response.raw()}")
        Logger.d("get schedules impl: ${response.message()}")
        // Retrofit returns a null body() for non-2xx responses, so the safe call logs null there
        // instead of throwing.
        Logger.d("get schedules impl: ${response.body()?.data}")
        Logger.d("get schedules impl: ${response.code()}")
        Logger.d("get schedules impl: ${response.errorBody()}")
        Logger.d("get schedules impl: ${response.isSuccessful}")
        // The response is emitted whether or not it succeeded, so a 404 still reaches the
        // collector as a normal value with a null body.
        emit(response)
    }.catch { e ->
        Logger.d("error loading reserved event")
        // The when has no else branch. An IllegalArgumentException is rethrown to the collector,
        // while any other upstream exception, such as a network failure, is only logged, so the
        // flow completes empty. An exception thrown by the collector while handling the emitted
        // value is not caught here, because catch only sees upstream failures.
        when (e) {
            is IllegalArgumentException -> throw e
        }
    }

    /**
     * Passes scheduleRequest to the service unchanged, so any filtering it describes is done by
     * the service call.
     */
    override suspend fun getAllSchedules(
        companyId: Long,
        scheduleRequest: ScheduleRequest,
    ): Flow<Response<ScheduleListDTO>> = flow {
        val response =  htrServices.getAllSchedules(
            companyId = companyId,
            scheduleRequest = scheduleRequest,
        )
        Logger.d("get all schedules impl: ${response.raw()}")
        Logger.d("get all schedules impl: ${response.message()}")
        Logger.d("get all schedules impl: ${response.body()?.data}")
        Logger.d("get all schedules impl: ${response.code()}")
        Logger.d("get all schedules impl: ${response.errorBody()}")
        Logger.d("get all schedules impl: ${response.isSuccessful}")
        emit(response)
    }.catch { e ->
        Logger.d("error loading reserved event")
        // As in addSchedules, only IllegalArgumentException escapes, and other failures leave the
        // flow empty.
        when (e) {
            is IllegalArgumentException -> throw e
        }
    }

    /**
     * Returns a flow of ScheduleDTO, so a collector reads body()?.data to get the single schedule.
     */
    override suspend fun getScheduleDetail(
        scheduleId: Long,
    ): Flow<Response<ScheduleDTO>> = flow {
        val response =  htrServices.getScheduleDetail(
            scheduleId = scheduleId,
        )
        Logger.d("get schedule details impl: ${response.raw()}")
        Logger.d("get schedule details impl: ${response.message()}")
        Logger.d("get schedule details impl: ${response.body()?.data}")
        Logger.d("get schedule details impl: ${response.code()}")
        Logger.d("get schedule details impl: ${response.errorBody()}")
        Logger.d("get schedule details impl: ${response.isSuccessful}")
        emit(response)
    }.catch { e ->
        Logger.d("error loading reserved event")
        // An empty flow here means the call failed with something other than
        // IllegalArgumentException, not that the schedule was missing.
        when (e) {
            is IllegalArgumentException -> throw e
        }
    }

    /**
     * Takes only the work order ID, with no company ID, unlike addSchedules.
     */
    override suspend fun getSchedulesByWorkOrderId(
        workOrderId: Long,
    ): Flow<Response<ScheduleListDTO>> = flow {
        val response =  htrServices.getSchedulesByWorkOrderId(
            workOrderId = workOrderId,
        )
        Logger.d("get schedules by workorder id impl: ${response.raw()}")
        Logger.d("get schedules by workorder id impl: ${response.message()}")
        Logger.d("get schedules by workorder id impl: ${response.body()?.data}")
        Logger.d("get schedules by workorder id impl: ${response.code()}")
        Logger.d("get schedules by workorder id impl: ${response.errorBody()}")
        Logger.d("get schedules by workorder id impl: ${response.isSuccessful}")
        emit(response)
    }.catch { e ->
        Logger.d("error loading reserved event")
        when (e) {
            is IllegalArgumentException -> throw e
        }
    }

    /**
     * Sends the whole ScheduleForm, while updateScheduleStatus changes the schedule through a
     * status string alone.
     */
    override suspend fun updateSchedule(
        scheduleId: Long,
        scheduleForm: ScheduleForm,
    ): Flow<Response<ScheduleDTO>> = flow {
        val response =  htrServices.updateSchedule(
            scheduleId = scheduleId,
            scheduleForm = scheduleForm,
        )
        Logger.d("update schedule impl: ${response.raw()}")
        Logger.d("update schedule impl: ${response.message()}")
        Logger.d("update schedule impl: ${response.body()?.data}")
        Logger.d("update schedule impl: ${response.code()}")
        Logger.d("update schedule impl: ${response.errorBody()}")
        Logger.d("update schedule impl: ${response.isSuccessful}")
        emit(response)
    }.catch { e ->
        Logger.d("error loading reserved event")
        when (e) {
            is IllegalArgumentException -> throw e
        }
    }

    override suspend fun updateScheduleStatus(
        scheduleId: Long,
        status: String,
    ): Flow<Response<ScheduleDTO>> = flow {
        // The status string is forwarded without checks, so any value the collector passes goes
        // straight to the service.
        val response =  htrServices.updateScheduleStatus(
            scheduleId = scheduleId,
            status = status
        )
        Logger.d("update schedule status impl: ${response.raw()}")
        Logger.d("update schedule status impl: ${response.message()}")
        Logger.d("update schedule status impl: ${response.body()?.data}")
        Logger.d("update schedule status impl: ${response.code()}")
        Logger.d("update schedule status impl: ${response.errorBody()}")
        Logger.d("update schedule status impl: ${response.isSuccessful}")
        emit(response)
    }.catch { e ->
        Logger.d("error loading reserved event")
        // The same rule as the other methods applies: only IllegalArgumentException reaches the
        // collector.
        when (e) {
            is IllegalArgumentException -> throw e
        }
    }

}
