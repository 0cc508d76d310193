/*
 * Holds work-order results: a single order, a paged list, open orders as WorkOrderMini, the order
 * from confirming an enquiry, or a raw string. Payload fields are var, while the error fields are
 * val.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.data.remote.model.WorkOrderMini

data class WorkOrderResponse(
    var workOrderResponse: WorkOrder? = null,
    var workOrderListResponse: PageMetaData<WorkOrder>? = null,
    var openWorkOrdersResponse: List<WorkOrderMini>? = null,
    var confirmEnquiryResult: WorkOrder? = null,
    var restResponse: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
