/*
 * Implements the opportunity calls over HtrServices. Each one wraps the same-named service call in
 * responseFlow with a short label and passes its ids or service type unchanged.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestRestDTO
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.RequestRemoteSource
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Holds only the service it was built with.
 */
class RequestRemoteSourceImpl(private val htrServicesApi: HtrServices) : RequestRemoteSource {

    /**
     * serviceType is a plain String, passed on without any check.
     */
    override suspend fun getOpportunitiesByServiceType(companyId: Long, serviceType: String): Flow<Response<UserRequestRestDTO>> =
        responseFlow("opportunities") { htrServicesApi.getOpportunitiesByServiceType(companyId, serviceType) }

    /**
     * Answers with a UserRequestDTO, which UserRequestDTOMapper turns into one UserRequest.
     */
    override suspend fun getOpportunity(opportunityId: Long): Flow<Response<UserRequestDTO>> =
        responseFlow("opportunity") { htrServicesApi.getOpportunity(opportunityId) }

    /**
     * Takes a request id but answers with the same UserRequestDTO shape as getOpportunity.
     */
    override suspend fun getUserRequest(requestId: Long): Flow<Response<UserRequestDTO>> =
        responseFlow("user request") { htrServicesApi.getUserRequest(requestId) }

    /**
     * Confirms a request for a company. The answer is a ProjectDTO, not a UserRequestDTO.
     */
    override suspend fun confirmEnquiry(requestId: Long, companyId: Long): Flow<Response<ProjectDTO>> =
        responseFlow("confirm enquiry") { htrServicesApi.confirmEnquiry(requestId, companyId) }
}
