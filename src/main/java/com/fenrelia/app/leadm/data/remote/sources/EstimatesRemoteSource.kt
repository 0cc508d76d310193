/*
 * Declares the estimate calls: a paged list per company, then create, edit, send, delete, mark as
 * invoiced, fetch one and change status. Apart from the list and addEstimate, every call is keyed
 * on an estimate id. Each call is awaited for a Flow of the Response.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.EstimateDTO
import com.fenrelia.app.leadm.data.remote.model.dto.EstimateListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.requests.EstimateForm
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The estimate calls of HtrServices, each as a cold flow of the HTTP response.
 */
interface EstimatesRemoteSource {
    /**
     * page and size select one page. status is nullable here, unlike estimateStatus in
     * updateEstimateStatus.
     */
    suspend fun getEstimatesPage(companyId: Long, page: Int, size: Int, status: String?): Flow<Response<EstimateListDTO>>
    suspend fun addEstimate(estimateForm: EstimateForm): Flow<Response<EstimateDTO>>
    suspend fun updateEstimate(estimateId: Long, estimateForm: EstimateForm): Flow<Response<EstimateDTO>>
    /**
     * sendEstimate, deleteEstimate and invoiced answer only with a StringDTO, not the estimate.
     */
    suspend fun sendEstimate(estimateId: Long): Flow<Response<StringDTO>>
    suspend fun deleteEstimate(estimateId: Long): Flow<Response<StringDTO>>
    suspend fun invoiced(estimateId: Long): Flow<Response<StringDTO>>
    suspend fun getEstimate(estimateId: Long): Flow<Response<EstimateDTO>>
    /**
     * Only the status changes here. The answer is the estimate as an EstimateDTO.
     */
    suspend fun updateEstimateStatus(estimateId: Long, estimateStatus: String): Flow<Response<EstimateDTO>>
}
