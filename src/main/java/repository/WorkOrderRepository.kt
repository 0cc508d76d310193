/*
 * Declares work order calls. All but addWorkOrder, getOpenWorkOrders and getWorkOrdersPage target
 * one workOrderId, and every call answers with a WorkOrderResponse wrapped in Resource through a
 * Flow.
 */
package repository

import app.remote.response.WorkOrderResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import kotlinx.coroutines.flow.Flow

/**
 * Work orders: create, read, update, status, line items, cancel, delete, and taking an open one.
 */
interface WorkOrderRepository {
    suspend fun addWorkOrder(workOrderForm: WorkOrderForm): Flow<Resource<WorkOrderResponse>>
    /**
     * Takes workOrderId before companyId, the reverse of
     * RequestRepository.getConfirmEnquiry(companyId, requestId). Both ids are Long, so a swap
     * still compiles.
     */
    suspend fun confirmWorkOrderEnquiry(workOrderId: Long, companyId: Long): Flow<Resource<WorkOrderResponse>>
    suspend fun updateWorkOrderStatus(workOrderId: Long, status: String): Flow<Resource<WorkOrderResponse>>
    suspend fun getWorkOrder(workOrderId: Long): Flow<Resource<WorkOrderResponse>>
    suspend fun getOpenWorkOrders(companyId: Long): Flow<Resource<WorkOrderResponse>>
    /**
     * The interface puts no bound on page or size; workOrderStatus is a plain String filter.
     */
    suspend fun getWorkOrdersPage(companyId: Long, page: Int, size: Int, workOrderStatus: String): Flow<Resource<WorkOrderResponse>>
    suspend fun deleteWorkOrder(workOrderId: Long): Flow<Resource<WorkOrderResponse>>
    suspend fun updateWorkOrder(workOrderId: Long, workOrderForm: WorkOrderForm): Flow<Resource<WorkOrderResponse>>
    suspend fun updateLineItemInWorkOrder(workOrderId: Long, lineItemsForm: LineItemsForm): Flow<Resource<WorkOrderResponse>>
    suspend fun cancelWorkOrder(workOrderId: Long, cancellationForm: CancellationForm): Flow<Resource<WorkOrderResponse>>
}
