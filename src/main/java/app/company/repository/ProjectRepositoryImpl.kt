/*
 * Fetches lead lists, appointments, work-order schedules and single projects, and sends the lead
 * actions, each through toResource with ProjectsResponse or StringResponse as the holder. Lists go
 * through miniList and actions through text, so the mapping for each kind sits in one place;
 * getAppointments and getProject build their results themselves. None of these calls writes to
 * local storage.
 */
package app.company.repository

import app.remote.response.ProjectsResponse
import app.remote.response.StringResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.local.ProjectDao
import com.fenrelia.app.leadm.data.remote.model.dto.ProjectListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectListDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.leadm.data.remote.requests.ServiceOtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.sources.ProjectRemoteSource
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.ProjectRepository
import retrofit2.Response

/**
 * Lead lists come as ProjectMini in projectMiniList; the actions answer with a text in
 * stringResponse.
 */
class ProjectRepositoryImpl(
    private val projectDao: ProjectDao,
    private val projectRemoteSource: ProjectRemoteSource,
    private val projectListDTOMapper: ProjectListDTOMapper,
    private val stringDTOMapper: StringDTOMapper
) : ProjectRepository {

    /**
     * status and timeline are passed on as given. A null result from projectListDTOMapper on a 200
     * answer gives the Unknown error.
     */
    override suspend fun getAllProjects(
        companyId: Long, status: String, timeline: String
    ): Flow<Resource<ProjectsResponse>> =
        projectRemoteSource.getAllProjects(companyId, status, timeline).miniList()

    /** The schedule screens read these as Project, so projectList is filled as well. */
    override suspend fun getAppointments(companyId: Long, status: String): Flow<Resource<ProjectsResponse>> =
        projectRemoteSource.getAppointments(companyId, status)
            .toResource({ dto -> dto.takeIf { it.data != null } }, { ProjectsResponse(errorResponse = it) }) {
                // takeIf keeps the whole DTO, so both mappers run on it: one builds the Project
                // list, the other the ProjectMini list. A null data field ends as the Unknown
                // error.
                ProjectsResponse(
                    projectList = projectListDTOMapper.mapToProjects(it),
                    projectMiniList = projectListDTOMapper.mapToDomainModel(it)
                )
            }

    /**
     * Uses the same list mapping as getAllProjects, with connectionType added to the call.
     */
    override suspend fun getWorkOrderSchedules(
        companyId: Long, status: String, connectionType: String, timeline: String
    ): Flow<Resource<ProjectsResponse>> =
        projectRemoteSource.getWorkOrderSchedules(companyId, status, connectionType, timeline).miniList()

    /**
     * The DTO's data is the project, taken without a mapper.
     */
    override suspend fun getProject(jobId: Long): Flow<Resource<ProjectsResponse>> =
        projectRemoteSource.getProject(jobId).toResource({ it.data }, { ProjectsResponse(errorResponse = it) }) {
            ProjectsResponse(projectResponse = it)
        }

    override suspend fun logProjectActions(projectId: Long, actionName: String): Flow<Resource<StringResponse>> =
        projectRemoteSource.logProjectActions(projectId, actionName).text()

    override suspend fun updateProjectStatus(projectId: Long, status: String): Flow<Resource<StringResponse>> =
        projectRemoteSource.updateProjectStatus(projectId, status).text()

    /**
     * quoteUnit and quoteAmount go to the source as separate values, and the answer is only the
     * text.
     */
    override suspend fun updateQuote(
        projectId: Long, quoteUnit: String, quoteAmount: Double
    ): Flow<Resource<StringResponse>> =
        projectRemoteSource.updateQuote(projectId, quoteUnit, quoteAmount).text()

    override suspend fun reportProject(
        projectId: Long,
        companyJobReportRequest: CompanyJobReportRequest
    ): Flow<Resource<StringResponse>> =
        projectRemoteSource.reportProject(projectId, companyJobReportRequest).text()

    override suspend fun requestReview(projectId: Long): Flow<Resource<StringResponse>> =
        projectRemoteSource.requestReview(projectId).text()

    /**
     * price may be null and is passed on as null.
     */
    override suspend fun updateScheduleDate(
        projectId: Long, scheduleDate: String, status: String, price: Double?
    ): Flow<Resource<StringResponse>> =
        projectRemoteSource.updateScheduleDate(projectId, scheduleDate, status, price).text()

    /** Each image goes as a multipart field "files" under its own file name. */
    override suspend fun uploadProjectImages(
        companyId: Long, serviceId: Long, files: List<File>
    ): Flow<Resource<StringResponse>> {
        // An empty files list gives no parts, and the upload is still sent.
        val parts = files.map {
            // Every part uses the field name "files", so several images form one repeated field.
            // Each image is labelled with File.name, which leaves out its folder.
            MultipartBody.Part.createFormData("files", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        return projectRemoteSource.uploadProjectImages(companyId, serviceId, parts).text()
    }

    /**
     * The request body goes as given, keyed by projectId.
     */
    override suspend fun verifyServiceOtp(
        projectId: Long,
        serviceOtpVerificationRequest: ServiceOtpVerificationRequest
    ): Flow<Resource<StringResponse>> =
        projectRemoteSource.verifyServiceOtp(projectId, serviceOtpVerificationRequest).text()

    /**
     * projectListDTOMapper.mapToDomainModel gives the ProjectMini list that both list calls
     * return.
     */
    private fun Flow<Response<ProjectListDTO>>.miniList() =
        toResource({ projectListDTOMapper.mapToDomainModel(it) }, { ProjectsResponse(errorResponse = it) }) {
            ProjectsResponse(projectMiniList = it)
        }

    /**
     * The text from stringDTOMapper is the whole result of every action call.
     */
    private fun Flow<Response<StringDTO>>.text() =
        toResource({ stringDTOMapper.mapToDomainModel(it) }, { StringResponse(errorResponse = it) }) {
            StringResponse(stringResponse = it)
        }
}
