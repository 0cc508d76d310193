package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestRestDTO
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The opportunity (customer request) calls of HtrServices, each as a cold flow of the HTTP
 * response.
 */
interface RequestRemoteSource {
    suspend fun getOpportunitiesByServiceType(companyId: Long, serviceType: String): Flow<Response<UserRequestRestDTO>>
    /**
     * Same answer type as getUserRequest, looked up by opportunity id.
     */
    suspend fun getOpportunity(opportunityId: Long): Flow<Response<UserRequestDTO>>
    suspend fun getUserRequest(requestId: Long): Flow<Response<UserRequestDTO>>
    /**
     * Answers with a ProjectDTO, not a UserRequestDTO.
     */
    suspend fun confirmEnquiry(requestId: Long, companyId: Long): Flow<Response<ProjectDTO>>
}
