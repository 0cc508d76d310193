/*
 * Declares the lead calls. Some are lists for a company: leads, appointments and work order
 * schedules, filtered by status and, for some, by timeline. Another reads one lead by id. The rest
 * act on a lead: log an action, report it, request a review, change its status, quote or schedule
 * date, upload images and check a service code. Status, timeline, connection type and action name
 * travel as plain Strings, so nothing here checks their values.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProjectListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.leadm.data.remote.requests.ServiceOtpVerificationRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * The lead (job) calls of HtrServices, each as a cold flow of the HTTP response.
 */
interface ProjectRemoteSource {
    /**
     * Takes both status and timeline. getAppointments and getCompanyProjects take status alone.
     */
    suspend fun getAllProjects(companyId: Long, status: String, timeline: String): Flow<Response<ProjectListDTO>>
    suspend fun getAppointments(companyId: Long, status: String): Flow<Response<ProjectListDTO>>
    suspend fun getCompanyProjects(companyId: Long, status: String): Flow<Response<ProjectListDTO>>
    suspend fun getProject(jobId: Long): Flow<Response<ProjectDTO>>
    /**
     * This is the only list call that also filters by connectionType.
     */
    suspend fun getWorkOrderSchedules(companyId: Long, status: String, connectionType: String, timeline: String): Flow<Response<ProjectListDTO>>
    suspend fun logProjectActions(projectId: Long, actionName: String): Flow<Response<StringDTO>>
    suspend fun reportProject(projectId: Long, companyJobReportRequest: CompanyJobReportRequest): Flow<Response<StringDTO>>
    suspend fun requestReview(projectId: Long): Flow<Response<StringDTO>>
    suspend fun updateProjectStatus(projectId: Long, status: String): Flow<Response<StringDTO>>
    /**
     * quoteUnit is a free String and quoteAmount a Double, and both are sent together.
     */
    suspend fun updateQuote(projectId: Long, quoteUnit: String, quoteAmount: Double): Flow<Response<StringDTO>>
    /**
     * price may be null. scheduleDate is a String, so its format is agreed with the service and
     * not enforced here.
     */
    suspend fun updateScheduleDate(projectId: Long, scheduleDate: String, status: String, price: Double?): Flow<Response<StringDTO>>
    /**
     * Keyed on company and service rather than a project. files may hold several parts, each built
     * by the caller.
     */
    suspend fun uploadProjectImages(companyId: Long, serviceId: Long, files: List<MultipartBody.Part>): Flow<Response<StringDTO>>
    /**
     * Checks a code for the project through a ServiceOtpVerificationRequest and answers with a
     * StringDTO.
     */
    suspend fun verifyServiceOtp(projectId: Long, serviceOtpVerificationRequest: ServiceOtpVerificationRequest): Flow<Response<StringDTO>>
}
