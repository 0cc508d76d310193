/*
 * Wraps each project-related remote call in a cold Kotlin Flow that, once collected, sends one
 * request through the injected HtrServices, logs the raw Retrofit Response and emits it as its
 * only item. Every method follows the same path: service call, six log lines (status code,
 * message, body data, success flag, headers, raw response), emit, then a catch stage. The catch
 * stage logs any failure, passes IllegalArgumentException on to the collector and ends the flow
 * empty for every other exception. The class holds no state between calls beyond the service
 * reference, so methods can be called in any order.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProjectListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.leadm.data.remote.requests.ServiceOtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ProjectRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.Logger
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Each override returns a new flow per call; nothing is cached or shared between them, so two
 * collectors of the same flow each trigger their own request.
 */
class ProjectRemoteSourceImpl(private val htrServicesApi: HtrServices): ProjectRemoteSource {
    /**
     * Calling this method does not contact the server; the request starts only when the returned
     * flow is collected. For example, calling getAllProjects(5, "active", "week") and never
     * collecting the flow sends nothing.
     */
    override suspend fun getAllProjects(companyId: Long, status: String, timeline: String): Flow<Response<ProjectListDTO>> {
        return flow {
            // Runs inside the flow builder, so it executes in the collector's coroutine each time
            // the flow is collected, and any exception it throws reaches the catch stage below.
            val response = htrServicesApi.getAllProjects(companyId, status, timeline)
            // The six log lines read the Response in a fixed order: code, message, body data,
            // isSuccessful, headers, raw. body() is null for non-success responses, so the third
            // line then logs null through the safe call rather than failing.
            Logger.log("Get All Projects impl: ${response.code()}")
            Logger.log("Get All Projects impl: ${response.message()}")
            Logger.log("Get All Projects impl: ${response.body()?.data}")
            Logger.log("Get All Projects impl: ${response.isSuccessful()}")
            Logger.log("Get All Projects impl: ${response.headers()}")
            Logger.log("Get All Projects impl: ${response.raw()}")
            // A Response is emitted whether or not it succeeded, so a 404 or 500 arrives here as a
            // normal item with isSuccessful false; callers must check the response themselves
            // instead of relying on the flow failing.
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            // Only IllegalArgumentException is rethrown to the collector; every other exception
            // matches no branch, so the flow completes normally with zero items. For example, an
            // exception of another type during the call leaves a collector with nothing emitted
            // and no error, while an IllegalArgumentException reaches the collector's own error
            // handling.
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * Fetches appointments for one company filtered by status, with the same lazy request, logging
     * and single emission as getAllProjects but without a timeline argument.
     */
    override suspend fun getAppointments(companyId: Long, status: String): Flow<Response<ProjectListDTO>> {
        return flow {
            val response = htrServicesApi.getAppointments(companyId, status)
            Logger.log("appointments impl: ${response.code()}")
            Logger.log("appointments impl: ${response.message()}")
            Logger.log("appointments impl: ${response.body()?.data}")
            Logger.log("appointments impl: ${response.isSuccessful()}")
            Logger.log("appointments impl: ${response.headers()}")
            Logger.log("appointments impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            // Same rule as the other methods: rethrow IllegalArgumentException, swallow anything
            // else and emit nothing.
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * Fetches a company's project list for one status; the result type is the same ProjectListDTO
     * wrapper as getAllProjects and getAppointments.
     */
    override suspend fun getCompanyProjects(companyId: Long, status: String): Flow<Response<ProjectListDTO>> {
        return flow {
            val response = htrServicesApi.getCompanyProjects(companyId, status)
            Logger.log("company project impl: ${response.code()}")
            Logger.log("company project impl: ${response.message()}")
            Logger.log("company project impl: ${response.body()?.data}")
            Logger.log("company project impl: ${response.isSuccessful()}")
            Logger.log("company project impl: ${response.headers()}")
            Logger.log("company project impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * Fetches one project by jobId and emits a Response carrying a single ProjectDTO rather than a
     * list.
     */
    override suspend fun getProject(jobId: Long): Flow<Response<ProjectDTO>> {
        return flow {
            val response = htrServicesApi.getProject(jobId)
            Logger.log("loginAuthToken impl: ${response.code()}")
            Logger.log("loginAuthToken impl: ${response.message()}")
            Logger.log("loginAuthToken impl: ${response.body()?.data}")
            Logger.log("loginAuthToken impl: ${response.isSuccessful()}")
            Logger.log("loginAuthToken impl: ${response.headers()}")
            Logger.log("loginAuthToken impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * Takes four filters, all forwarded unchanged to the service in the same order they arrive
     * here.
     */
    override suspend fun getWorkOrderSchedules(
        companyId: Long, status: String, connectionType: String, timeline: String
    ): Flow<Response<ProjectListDTO>> {
        return flow {
            // timeline is forwarded to the service together with connectionType.
            val response = htrServicesApi.getWorkOrderSchedules(companyId, status, connectionType, timeline)
            // Logs are written before the emit, so they appear even if the collector cancels right
            // after receiving the item.
            Logger.log("Work order schedules impl: ${response.code()}")
            Logger.log("Work order schedules impl: ${response.message()}")
            Logger.log("Work order schedules impl: ${response.body()?.data}")
            Logger.log("Work order schedules impl: ${response.isSuccessful()}")
            Logger.log("Work order schedules impl: ${response.headers()}")
            Logger.log("Work order schedules impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * Records a named action against a project; the reply is a StringDTO wrapper, as for all the
     * write-style calls below.
     */
    override suspend fun logProjectActions(
        projectId: Long,
        actionName: String
    ): Flow<Response<StringDTO>> {
        return flow {
            val response = htrServicesApi.logProjectActions(projectId, actionName)
            Logger.log("log project action impl: ${response.code()}")
            Logger.log("log project action impl: ${response.message()}")
            Logger.log("log project action impl: ${response.body()?.data}")
            Logger.log("log project action impl: ${response.isSuccessful()}")
            Logger.log("log project action impl: ${response.headers()}")
            Logger.log("log project action impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * The request object is forwarded as is; this method neither reads nor checks any of its
     * fields.
     */
    override suspend fun reportProject(
        projectId: Long,
        companyJobReportRequest: CompanyJobReportRequest
    ): Flow<Response<StringDTO>> {
        return flow {
            val response = htrServicesApi.reportProject(projectId, companyJobReportRequest)
            Logger.log("update reported project impl: ${response.code()}")
            Logger.log("update reported project impl: ${response.message()}")
            Logger.log("update reported project impl: ${response.body()?.data}")
            Logger.log("update reported project impl: ${response.isSuccessful()}")
            Logger.log("update reported project impl: ${response.headers()}")
            Logger.log("update reported project impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * Takes only the project id; no request body is built here.
     */
    override suspend fun requestReview(projectId: Long): Flow<Response<StringDTO>> {
        return flow {
            val response = htrServicesApi.requestReview(projectId)
            Logger.log("request review impl: ${response.code()}")
            Logger.log("request review impl: ${response.message()}")
            Logger.log("request review impl: ${response.body()?.data}")
            Logger.log("request review impl: ${response.isSuccessful()}")
            Logger.log("request review impl: ${response.headers()}")
            Logger.log("request review impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * The status string is passed through without any check against known values, so its validity
     * is decided by the service.
     */
    override suspend fun updateProjectStatus(
        projectId: Long,
        status: String
    ): Flow<Response<StringDTO>> {
        return flow {
            val response = htrServicesApi.updateProjectStatus(projectId, status)
            Logger.log("project status update impl: ${response.code()}")
            Logger.log("project status update impl: ${response.message()}")
            Logger.log("project status update impl: ${response.body()?.data}")
            Logger.log("project status update impl: ${response.isSuccessful()}")
            Logger.log("project status update impl: ${response.headers()}")
            Logger.log("project status update impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * quoteUnit and quoteAmount travel together in one call, so both are sent even when only one
     * of them changes.
     */
    override suspend fun updateQuote(
        projectId: Long,
        quoteUnit: String,
        quoteAmount: Double
    ): Flow<Response<StringDTO>> {
        return flow {
            val response = htrServicesApi.updateQuote(projectId, quoteUnit, quoteAmount)
            Logger.log("update quotation impl: ${response.code()}")
            Logger.log("update quotation impl: ${response.message()}")
            Logger.log("update quotation impl: ${response.body()?.data}")
            Logger.log("update quotation impl: ${response.isSuccessful()}")
            Logger.log("update quotation impl: ${response.headers()}")
            Logger.log("update quotation impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * price is nullable and is forwarded unchanged, null included; this method gives null no
     * special handling.
     */
    override suspend fun updateScheduleDate(
        projectId: Long,
        scheduleDate: String,
        status: String,
        price: Double?
    ): Flow<Response<StringDTO>> {
        return flow {
            val response = htrServicesApi.updateScheduleDate(projectId, scheduleDate, status, price)
            Logger.log("update schedule date impl: ${response.code()}")
            Logger.log("update schedule date impl: ${response.message()}")
            Logger.log("update schedule date impl: ${response.body()?.data}")
            Logger.log("update schedule date impl: ${response.isSuccessful()}")
            Logger.log("update schedule date impl: ${response.headers()}")
            Logger.log("update schedule date impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    override suspend fun uploadProjectImages(
        companyId: Long,
        serviceId: Long,
        files: List<MultipartBody.Part>
    ): Flow<Response<StringDTO>> {
        return flow {
            // files.toMutableList() always creates a new list, so the service receives its own
            // mutable copy and the caller's list object is never handed over itself.
            val response = htrServicesApi.uploadProjectImages(companyId, serviceId, files.toMutableList())
            Logger.log("upload project images impl: ${response.code()}")
            Logger.log("upload project images impl: ${response.message()}")
            Logger.log("upload project images impl: ${response.body()?.data}")
            Logger.log("upload project images impl: ${response.isSuccessful()}")
            Logger.log("upload project images impl: ${response.headers()}")
            Logger.log("upload project impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

    /**
     * Sends the OTP verification payload for a project; the outcome, success or rejection, is read
     * by the caller from the emitted Response.
     */
    override suspend fun verifyServiceOtp(
        projectId: Long,
        serviceOtpVerificationRequest: ServiceOtpVerificationRequest
    ): Flow<Response<StringDTO>> {
        return flow {
            val response = htrServicesApi.verifyServiceOtp(projectId, serviceOtpVerificationRequest)
            Logger.log("verify service otp impl: ${response.code()}")
            Logger.log("verify service otp impl: ${response.message()}")
            Logger.log("verify service otp impl: ${response.body()?.data}")
            Logger.log("verify service otp impl: ${response.isSuccessful()}")
            Logger.log("verify service otp impl: ${response.headers()}")
            Logger.log("verify service otp impl: ${response.raw()}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            // As elsewhere, a failure other than IllegalArgumentException leaves the collector
            // with an empty flow, so the absence of any emitted Response is the only sign that
            // verification did not complete.
            when (e) {
                is IllegalArgumentException -> throw e
            }
        }
    }

}
