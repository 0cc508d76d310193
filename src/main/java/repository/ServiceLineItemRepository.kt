package repository

import app.remote.response.ServiceLineItemResponse
import app.resource.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The line items a service offers.
 */
interface ServiceLineItemRepository {
    /**
     * Line items are keyed by service id alone, with no company id.
     */
    suspend fun getServiceLineItemsByServiceId(serviceId: Long): Flow<Resource<ServiceLineItemResponse>>
}
