package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.ServiceLineItemsDTO
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The service line item calls of HtrServices, each as a cold flow of the HTTP response.
 */
interface ServiceLineItemRemoteSource {
    /**
     * Two lookups for the same list: by numeric id here, by uname below.
     */
    suspend fun getServiceLineItemsByServiceId(serviceId: Long): Flow<Response<ServiceLineItemsDTO>>
    suspend fun getServiceLineItemsByServiceUname(uname: String): Flow<Response<ServiceLineItemsDTO>>
}
