/*
 * Turns the remote source's stream of responses for one service's line items into a Flow of
 * Resource values, so callers get either the item data or an error state. Each response is checked
 * in order: a full success yields the data, a response with an error body yields a fixed failure
 * message, and anything else yields an unknown error. Both error results carry the same text
 * twice, as the Resource message and inside a StateResponse marked CachedError.
 */
package app.company.repository

import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.sources.ServiceLineItemRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.remote.response.ErrorResponseType
import app.remote.response.ServiceLineItemResponse
import app.remote.response.StateResponse
import repository.ServiceLineItemRepository
import app.resource.Resource

class ServiceLineItemRepositoryImpl(
    private val serviceLineItemRemoteSource: ServiceLineItemRemoteSource,
    private val authTokenDao: AuthTokenDao
) :
    ServiceLineItemRepository {

    /**
     * Emits one Resource per response from the remote source. For example, a 201 reply with data
     * has isSuccessful true, but code() is not 200, and a successful reply has no error body, so
     * it reaches createUnknownError. The lambda given to orUnknownError wraps its argument as the
     * errorResponse of a new ServiceLineItemResponse.
     */
    override suspend fun getServiceLineItemsByServiceId(
        serviceId: Long
    ): Flow<Resource<ServiceLineItemResponse>> =
        serviceLineItemRemoteSource.getServiceLineItemsByServiceId(serviceId).map { res ->
            when {
                // Success needs all three checks: isSuccessful true, code() exactly 200, and body()
                // carrying non-null data; any other 2xx status falls through to the error branches.
                res.isSuccessful && res.code() == 200 && res.body()?.data != null -> res.body()?.let { body ->
                    Resource.success(
                        ServiceLineItemResponse(
                            serviceLineItemsResponse = body.data
                        )
                    )
                } ?: createUnknownError()
                // The content of errorBody() is not passed on; callers always get the same fixed message.
                res.errorBody() != null -> Resource.error(
                    "Something went wrong",
                    ServiceLineItemResponse(
                        errorResponse = StateResponse(
                            "Something went wrong",
                            ErrorResponseType.CachedError
                        )
                    )
                )
                else -> createUnknownError()
            }
        }.orUnknownError { ServiceLineItemResponse(errorResponse = it) }
            /**
             * Fallback used in two cases: when the success branch's second body() call yields
             * null, and when a response has neither success nor an error body. It builds a new
             * Resource on each call.
             */
            private fun createUnknownError(): Resource<ServiceLineItemResponse> {
                return Resource.error(
                    "Unknown error",
                    ServiceLineItemResponse(
                        errorResponse = StateResponse(
                            "Unknown error",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            }
}
