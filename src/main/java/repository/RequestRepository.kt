package repository

import app.remote.response.ProjectsResponse
import app.remote.response.UserRequestResponse
import app.resource.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Lead opportunities (customer requests) and buying one.
 */
interface RequestRepository {
    /**
     * companyId scopes the results, and serviceType is a free String filter.
     */
    suspend fun getOpportunitiesByServiceType(companyId: Long, serviceType: String): Flow<Resource<UserRequestResponse>>
    /**
     * This takes an opportunity id, while getUserRequestDetails takes a request id; both return
     * UserRequestResponse.
     */
    suspend fun getOpportunity(opportunityId: Long): Flow<Resource<UserRequestResponse>>
    suspend fun getUserRequestDetails(requestId: Long): Flow<Resource<UserRequestResponse>>
    /** Buys the request for the company; projectResponse is the lead it becomes. */
    suspend fun getConfirmEnquiry(companyId: Long, requestId: Long): Flow<Resource<ProjectsResponse>>
}
