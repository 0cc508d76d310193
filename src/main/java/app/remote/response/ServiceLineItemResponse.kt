/*
 * Carries service line items or a raw string from a call, with optional error text and a
 * StateResponse.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem

data class ServiceLineItemResponse(
    var serviceLineItemsResponse: List<ServiceLineItem>? = null,
    var restResponse: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
