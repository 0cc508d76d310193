/*
 * Declares lead calls. The list queries take a companyId with String filters: status, a timeline
 * for all projects and work-order schedules, and a connectionType for the latter. Reads answer
 * with ProjectsResponse, while the actions on one projectId and the image upload answer with a
 * StringResponse.
 */
package repository

import app.remote.response.ProjectsResponse
import app.remote.response.StringResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.leadm.data.remote.requests.ServiceOtpVerificationRequest
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * A company's leads (jobs): lists, detail and the actions taken on one.
 */
interface ProjectRepository {
    suspend fun getAllProjects(companyId: Long, status: String, timeline: String): Flow<Resource<ProjectsResponse>>
    /** Fills projectList as well as projectMiniList. */
    suspend fun getAppointments(companyId: Long, status: String): Flow<Resource<ProjectsResponse>>
    suspend fun getWorkOrderSchedules(companyId: Long, status: String, connectionType: String, timeline: String): Flow<Resource<ProjectsResponse>>
    suspend fun getProject(jobId: Long): Flow<Resource<ProjectsResponse>>
    suspend fun logProjectActions(projectId: Long, actionName: String): Flow<Resource<StringResponse>>
    suspend fun updateProjectStatus(projectId: Long, status: String): Flow<Resource<StringResponse>>
    /**
     * quoteUnit is a String and quoteAmount a Double; nothing in the type ties the amount to a
     * currency.
     */
    suspend fun updateQuote(projectId: Long, quoteUnit: String, quoteAmount: Double): Flow<Resource<StringResponse>>
    suspend fun reportProject(projectId: Long, companyJobReportRequest: CompanyJobReportRequest): Flow<Resource<StringResponse>>
    suspend fun requestReview(projectId: Long): Flow<Resource<StringResponse>>
    /**
     * price is nullable, so a schedule date and status can be sent without a price.
     */
    suspend fun updateScheduleDate(projectId: Long, scheduleDate: String, status: String, price: Double?): Flow<Resource<StringResponse>>
    /**
     * Keyed by companyId and serviceId rather than a projectId, and takes the images as a list of
     * files in one call.
     */
    suspend fun uploadProjectImages(companyId: Long, serviceId: Long, files: List<File>): Flow<Resource<StringResponse>>
    suspend fun verifyServiceOtp(projectId: Long, serviceOtpVerificationRequest: ServiceOtpVerificationRequest): Flow<Resource<StringResponse>>
}
