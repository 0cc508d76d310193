/*
 * Reads opportunities and user requests and confirms an enquiry, mapping each answer through
 * toResource. A list of opportunities goes to userRequestRestResponse, while a single opportunity
 * or user request goes to userRequestResponse; userRequestDTOMapper builds both. Confirming an
 * enquiry returns the project mapped by projectDTOMapper.
 */
package app.company.repository

import app.remote.response.ProjectsResponse
import app.remote.response.UserRequestResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestDTO
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserRequestDTOMapper
import com.fenrelia.app.leadm.data.remote.sources.RequestRemoteSource
import kotlinx.coroutines.flow.Flow
import repository.RequestRepository
import retrofit2.Response

class RequestRepositoryImpl(
    private val requestRemoteSource: RequestRemoteSource,
    private val userRequestDTOMapper: UserRequestDTOMapper,
    private val projectDTOMapper: ProjectDTOMapper
) : RequestRepository {

    /**
     * companyId and serviceType go straight to the source, and the mapped list is not stored.
     */
    override suspend fun getOpportunitiesByServiceType(
        companyId: Long, serviceType: String
    ): Flow<Resource<UserRequestResponse>> =
        requestRemoteSource.getOpportunitiesByServiceType(companyId, serviceType)
            .toResource({ userRequestDTOMapper.mapToDomainModel(it) }, { UserRequestResponse(errorResponse = it) }) {
                UserRequestResponse(userRequestRestResponse = it)
            }

    /**
     * single here is this class's own extension, not the terminal Flow operator, so it returns a
     * Flow.
     */
    override suspend fun getOpportunity(opportunityId: Long): Flow<Resource<UserRequestResponse>> =
        requestRemoteSource.getOpportunity(opportunityId).single()

    /**
     * Uses the same mapping as getOpportunity; only the source call differs.
     */
    override suspend fun getUserRequestDetails(requestId: Long): Flow<Resource<UserRequestResponse>> =
        requestRemoteSource.getUserRequest(requestId).single()

    /** The service takes the request id first, then the company's. */
    override suspend fun getConfirmEnquiry(companyId: Long, requestId: Long): Flow<Resource<ProjectsResponse>> =
        requestRemoteSource.confirmEnquiry(requestId, companyId)
            .toResource({ projectDTOMapper.mapToDomainModel(it) }, { ProjectsResponse(errorResponse = it) }) {
                ProjectsResponse(projectResponse = it)
            }

    private fun Flow<Response<UserRequestDTO>>.single() =
        toResource({ userRequestDTOMapper.mapToDomainModel(it) }, { UserRequestResponse(errorResponse = it) }) {
            UserRequestResponse(userRequestResponse = it)
        }
}
