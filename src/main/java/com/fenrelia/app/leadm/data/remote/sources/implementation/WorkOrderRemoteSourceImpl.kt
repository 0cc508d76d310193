/*
 * Wraps each work-order call of HtrServices in a cold Flow that, when collected, makes one service
 * call, logs the response's code, message, body, raw response, success flag and error body, and
 * then emits that Response unchanged. Every method follows this pattern, so a collector gets at
 * most one element, and it gets it whether or not the HTTP status was successful. When the call
 * throws, the error is logged and the flow completes with nothing emitted, unless the exception is
 * an IllegalArgumentException, which is rethrown. The class keeps no state beyond the injected
 * service, so the methods can be called in any order.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderMiniListDTO
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.WorkOrderRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import logging.Logger

/**
 * htrServices is the only dependency, and each method passes its arguments unchanged to the
 * service method of the same name.
 */
class WorkOrderRemoteSourceImpl(private val htrServices: HtrServices) :
    WorkOrderRemoteSource {
    /**
     * No request is sent when this function returns. The request runs each time the returned flow
     * is collected, so collecting it twice posts the form twice.
     */
    override suspend fun addWorkOrder(workOrderForm: WorkOrderForm): Flow<Response<WorkOrderDTO>> {
        return flow {
            // A response with a failing HTTP status does not throw here. It comes back as r and is
            // still emitted below.
            val r = htrServices.addWorkOrder(workOrderForm)
            Logger.d("add workOrder impl: ${r.code()}")
            Logger.d("add workOrder impl: ${r.message()}")
            Logger.d("add workOrder impl: ${r.body()}")
            Logger.d("add workOrder impl: ${r.raw()}")
            Logger.d("add workOrder impl: ${r.isSuccessful}")
            Logger.d("add workOrder impl: ${r.errorBody()}")

            // Every field is logged before the collector sees the response, because the emit comes
            // after the log lines.
            emit(r)
        }.catch { e ->
            Logger.d("error loading reserved event: ${e.stackTrace.toList()}")
            // The catch neither emits nor rethrows any other exception, so a failing call gives a
            // flow that completes empty. A collector that expects one value, for example through
            // first(), then fails with NoSuchElementException instead of the original error.
            if (e is IllegalArgumentException) {
                // IllegalArgumentException and its subtypes are the only failures that reach the
                // collector as exceptions. Without this branch they would also become an empty
                // flow.
                throw e
            }
        }
    }

    /**
     * workOrderId selects the order, and cancellationForm is sent with it. The emitted response
     * carries a WorkOrderDTO, so on success a collector can read the cancelled order from its
     * body.
     */
    override suspend fun cancelWorkOrder(
        workOrderId: Long,
        cancellationForm: CancellationForm,
    ): Flow<Response<WorkOrderDTO>> {
        // The catch below logs a fixed text without the exception. A failure here therefore leaves
        // no stack trace in the log, unlike addWorkOrder, which logs e.stackTrace.
        return flow {
            val r = htrServices.cancelWorkOrder(workOrderId, cancellationForm)
            Logger.d("cancellation request for work order impl: ${r.code()}")
            Logger.d("cancellation request for work order impl: ${r.message()}")
            Logger.d("cancellation request for work order impl: ${r.body()}")
            Logger.d("cancellation request for work order impl: ${r.raw()}")
            Logger.d("cancellation request for work order impl: ${r.isSuccessful}")
            Logger.d("cancellation request for work order impl: ${r.errorBody()}")

            emit(r)
        }.catch { e ->
            Logger.d("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * Both ids are passed through without checks, so a zero or negative id reaches the service as
     * it is.
     */
    override suspend fun confirmWorkOrderEnquiry(
        workOrderId: Long,
        companyId: Long,
    ): Flow<Response<WorkOrderDTO>> {
        return flow {
            val r = htrServices.confirmWorkOrderEnquiry(workOrderId, companyId)
            Logger.d("Confirm workorder enquiry impl: ${r.code()}")
            Logger.d("Confirm workorder enquiry impl: ${r.message()}")
            Logger.d("Confirm workorder enquiry impl: ${r.body()}")
            Logger.d("Confirm workorder enquiry impl: ${r.raw()}")
            Logger.d("Confirm workorder enquiry impl: ${r.isSuccessful}")
            Logger.d("Confirm workorder enquiry impl: ${r.errorBody()}")

            emit(r)
        }.catch { e ->
            Logger.d("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * The result type here is Response<StringDTO>, not WorkOrderDTO, so collectors of deletion handle a
     * different payload from the other single-order calls.
     */
    override suspend fun deleteWorkOrder(workOrderId: Long): Flow<Response<StringDTO>> {
        return flow {
            val r = htrServices.deleteWorkOrder(workOrderId)
            Logger.d("delete workOrder impl: ${r.code()}")
            Logger.d("delete workOrder impl: ${r.message()}")
            Logger.d("delete workOrder impl: ${r.body()}")
            Logger.d("delete workOrder impl: ${r.raw()}")
            Logger.d("delete workOrder impl: ${r.isSuccessful}")
            Logger.d("delete workOrder impl: ${r.errorBody()}")

            emit(r)
        }.catch { e ->
            Logger.d("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * This emits WorkOrderMiniListDTO for one company's open orders, which is a different payload
     * from the paged WorkOrderListDTO of getWorkOrdersPage.
     */
    override suspend fun getOpenWorkOrders(companyId: Long): Flow<Response<WorkOrderMiniListDTO>> {
        return flow {
            val r = htrServices.getOpenWorkOrders(companyId)
            Logger.d("Get open workorders impl: ${r.code()}")
            Logger.d("Get open workorders impl: ${r.message()}")
            Logger.d("Get open workorders impl: ${r.body()}")
            Logger.d("Get open workorders impl: ${r.raw()}")
            Logger.d("Get open workorders impl: ${r.isSuccessful}")
            Logger.d("Get open workorders impl: ${r.errorBody()}")

            emit(r)
        }.catch { e ->
            Logger.d("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * For a status that is not successful, body() is null. Collectors must check isSuccessful or
     * null before reading the WorkOrderDTO.
     */
    override suspend fun getWorkOrder(workOrderId: Long): Flow<Response<WorkOrderDTO>> {
        return flow {
            val r = htrServices.getWorkOrder(workOrderId)
            Logger.d("get workOrder impl: ${r.code()}")
            Logger.d("get workOrder impl: ${r.message()}")
            Logger.d("get workOrder impl: ${r.body()}")
            Logger.d("get workOrder impl: ${r.raw()}")
            Logger.d("get workOrder impl: ${r.isSuccessful}")
            Logger.d("get workOrder impl: ${r.errorBody()}")

            emit(r)
        }.catch { e ->
            Logger.d("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * page, size and workOrderStatus go to the service unchanged. Any paging base, size limit or
     * allowed status strings are set there, not in this method.
     */
    override suspend fun getWorkOrdersPage(
        companyId: Long,
        page: Int,
        size: Int,
        workOrderStatus: String,
    ): Flow<Response<WorkOrderListDTO>> {
        return flow {
            // All four arguments are read when the flow is collected, not when this function is
            // called, and each collection sends a new request for the same page.
            val r = htrServices.getWorkOrdersPage(companyId, page, size, workOrderStatus)
            Logger.d("get workorders impl: ${r.code()}")
            Logger.d("get workorders impl: ${r.message()}")
            Logger.d("get workorders impl: ${r.body()}")
            Logger.d("get workorders impl: ${r.raw()}")
            Logger.d("get workorders impl: ${r.isSuccessful}")
            Logger.d("get workorders impl: ${r.errorBody()}")

            emit(r)
        }.catch { e ->
            Logger.d("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * Like deleteWorkOrder, this emits Response<StringDTO> and not the updated work order. A caller
     * needing the new state must fetch it separately, for example through getWorkOrder.
     */
    override suspend fun updateLineItemsInWorkOrder(
        workOrderId: Long,
        lineItemsForm: LineItemsForm,
    ): Flow<Response<StringDTO>> {
        return flow {
            val r = htrServices.updateLineItemsInWorkOrder(workOrderId, lineItemsForm)
            Logger.d("Update line items in work order impl: ${r.code()}")
            Logger.d("Update line items in work order impl: ${r.message()}")
            Logger.d("Update line items in work order impl: ${r.body()}")
            Logger.d("Update line items in work order impl: ${r.raw()}")
            Logger.d("Update line items in work order impl: ${r.isSuccessful}")
            Logger.d("Update line items in work order impl: ${r.errorBody()}")

            emit(r)
        }.catch { e ->
            Logger.d("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * This sends the full WorkOrderForm for an existing id, while addWorkOrder sends the same form
     * type without an id.
     */
    override suspend fun updateWorkOrder(
        workOrderId: Long,
        workOrderForm: WorkOrderForm,
    ): Flow<Response<WorkOrderDTO>> {
        return flow {
            val r = htrServices.updateWorkOrder(workOrderId, workOrderForm)
            Logger.d("update workOrder impl: ${r.code()}")
            Logger.d("update workOrder impl: ${r.message()}")
            Logger.d("update workOrder impl: ${r.body()}")
            Logger.d("update workOrder impl: ${r.raw()}")
            Logger.d("update workOrder impl: ${r.isSuccessful}")
            Logger.d("update workOrder impl: ${r.errorBody()}")

            emit(r)
        }.catch { e ->
            Logger.d("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * status is a free String that is passed straight through. A misspelled value is not caught
     * here, and it shows up only in the service's response.
     */
    override suspend fun updateWorkOrderStatus(
        workOrderId: Long,
        status: String,
    ): Flow<Response<WorkOrderDTO>> {
        return flow {
            // The debug log shows the response's code and error body, so check it when a status
            // change is rejected.
            val r = htrServices.updateWorkOrderStatus(workOrderId, status)
            Logger.d("update workOrder status impl: ${r.code()}")
            Logger.d("update workOrder status impl: ${r.message()}")
            Logger.d("update workOrder status impl: ${r.body()}")
            Logger.d("update workOrder status impl: ${r.raw()}")
            Logger.d("update workOrder status impl: ${r.isSuccessful}")
            Logger.d("update workOrder status impl: ${r.errorBody()}")

            emit(r)
        }.catch { e ->
            Logger.d("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

}
