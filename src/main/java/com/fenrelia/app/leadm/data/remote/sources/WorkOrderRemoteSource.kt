/*
 * Declares the work order calls: create, cancel with a CancellationForm, confirm an enquiry for a
 * company, delete, list open orders or a page by status, read one, update line items, edit and
 * change status. Six of the ten calls answer with a WorkOrderDTO. deleteWorkOrder and
 * updateLineItemsInWorkOrder answer with a StringDTO, and the two list calls with their own list
 * DTOs.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderMiniListDTO
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The work order calls of HtrServices, each as a cold flow of the HTTP response.
 */
interface WorkOrderRemoteSource {
    suspend fun addWorkOrder(workOrderForm: WorkOrderForm): Flow<Response<WorkOrderDTO>>
    suspend fun cancelWorkOrder(workOrderId: Long, cancellationForm: CancellationForm): Flow<Response<WorkOrderDTO>>
    /**
     * Takes the work order id first and the company id second.
     */
    suspend fun confirmWorkOrderEnquiry(workOrderId: Long, companyId: Long): Flow<Response<WorkOrderDTO>>
    suspend fun deleteWorkOrder(workOrderId: Long): Flow<Response<StringDTO>>
    /**
     * Open orders come as a WorkOrderMiniListDTO, a different shape from the paged
     * WorkOrderListDTO.
     */
    suspend fun getOpenWorkOrders(companyId: Long): Flow<Response<WorkOrderMiniListDTO>>
    suspend fun getWorkOrder(workOrderId: Long): Flow<Response<WorkOrderDTO>>
    /**
     * workOrderStatus is required here, unlike the nullable status of the estimates page.
     */
    suspend fun getWorkOrdersPage(companyId: Long, page: Int, size: Int, workOrderStatus: String): Flow<Response<WorkOrderListDTO>>
    /**
     * Answers with a StringDTO, not the order, so reading the new line items takes a getWorkOrder
     * call.
     */
    suspend fun updateLineItemsInWorkOrder(workOrderId: Long, lineItemsForm: LineItemsForm): Flow<Response<StringDTO>>
    suspend fun updateWorkOrder(workOrderId: Long, workOrderForm: WorkOrderForm): Flow<Response<WorkOrderDTO>>
    suspend fun updateWorkOrderStatus(workOrderId: Long, status: String): Flow<Response<WorkOrderDTO>>
}
