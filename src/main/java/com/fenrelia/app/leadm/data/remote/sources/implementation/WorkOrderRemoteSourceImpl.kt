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
import tg.t_2
import wg.a_2

/**
 * Every method here wraps one HtrServices call in the same shape. It makes the call inside flow,
 * logs six accessors of the result, emits that result once, and applies a catch that rethrows only
 * IllegalArgumentException.
 */
class WorkOrderRemoteSourceImpl(private val htrServices: HtrServices) :
    WorkOrderRemoteSource {
    override suspend fun addWorkOrder(workOrderForm: WorkOrderForm): Flow<t_2<WorkOrderDTO>> {
        // The body is a cold flow. The service call runs once for each collection, not when
        // addWorkOrder is called, so collecting the returned flow twice sends the request twice.
        return flow {
            val r = htrServices.addWorkOrder(workOrderForm)
            // These six reads of r run before emit. If any of them throws, nothing is emitted and
            // the failure goes through the catch rules below.
            a_2.a("add workOrder impl: ${r.b()}")
            a_2.a("add workOrder impl: ${r.f()}")
            a_2.a("add workOrder impl: ${r.a()}")
            a_2.a("add workOrder impl: ${r.g()}")
            a_2.a("add workOrder impl: ${r.e()}")
            a_2.a("add workOrder impl: ${r.d()}")

            // This is the only value the flow emits. On success the collector receives exactly one
            // item, the unchanged result of the service call.
            emit(r)
        }.catch { e ->
            a_2.a("error loading reserved event: ${e.stackTrace.toList()}")
            // Only IllegalArgumentException is rethrown to the collector. Any other failure is
            // logged and swallowed, so the flow completes without emitting and the collector sees
            // an empty flow rather than an error.
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    override suspend fun cancelWorkOrder(
        workOrderId: Long,
        cancellationForm: CancellationForm,
    ): Flow<t_2<WorkOrderDTO>> {
        // Nothing is sent until the flow is collected. Cancelling the collecting coroutine before
        // the request finishes means no result is emitted.
        return flow {
            val r = htrServices.cancelWorkOrder(workOrderId, cancellationForm)
            a_2.a("cancellation request for work order impl: ${r.b()}")
            a_2.a("cancellation request for work order impl: ${r.f()}")
            a_2.a("cancellation request for work order impl: ${r.a()}")
            a_2.a("cancellation request for work order impl: ${r.g()}")
            a_2.a("cancellation request for work order impl: ${r.e()}")
            a_2.a("cancellation request for work order impl: ${r.d()}")

            emit(r)
        }.catch { e ->
            a_2.a("error loading reserved event")
            // Same rule as in addWorkOrder: an IllegalArgumentException propagates, and any other
            // exception leaves the flow empty after logging.
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    override suspend fun confirmWorkOrderEnquiry(
        workOrderId: Long,
        companyId: Long,
    ): Flow<t_2<WorkOrderDTO>> {
        return flow {
            val r = htrServices.confirmWorkOrderEnquiry(workOrderId, companyId)
            a_2.a("Confirm workorder enquiry impl: ${r.b()}")
            a_2.a("Confirm workorder enquiry impl: ${r.f()}")
            a_2.a("Confirm workorder enquiry impl: ${r.a()}")
            a_2.a("Confirm workorder enquiry impl: ${r.g()}")
            a_2.a("Confirm workorder enquiry impl: ${r.e()}")
            a_2.a("Confirm workorder enquiry impl: ${r.d()}")

            emit(r)
        }.catch { e ->
            a_2.a("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * The result type here is t_2<StringDTO>, not WorkOrderDTO, so collectors of deletion handle a
     * different payload from the other single-order calls.
     */
    override suspend fun deleteWorkOrder(workOrderId: Long): Flow<t_2<StringDTO>> {
        return flow {
            val r = htrServices.deleteWorkOrder(workOrderId)
            a_2.a("delete workOrder impl: ${r.b()}")
            a_2.a("delete workOrder impl: ${r.f()}")
            a_2.a("delete workOrder impl: ${r.a()}")
            a_2.a("delete workOrder impl: ${r.g()}")
            a_2.a("delete workOrder impl: ${r.e()}")
            a_2.a("delete workOrder impl: ${r.d()}")

            emit(r)
        }.catch { e ->
            a_2.a("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * The catch sits after flow, so it covers both the service call and the logging reads above
     * emit. An exception thrown downstream by the collector is not handled here.
     */
    override suspend fun getOpenWorkOrders(companyId: Long): Flow<t_2<WorkOrderMiniListDTO>> {
        return flow {
            val r = htrServices.getOpenWorkOrders(companyId)
            a_2.a("Get open workorders impl: ${r.b()}")
            a_2.a("Get open workorders impl: ${r.f()}")
            a_2.a("Get open workorders impl: ${r.a()}")
            a_2.a("Get open workorders impl: ${r.g()}")
            a_2.a("Get open workorders impl: ${r.e()}")
            a_2.a("Get open workorders impl: ${r.d()}")

            emit(r)
        }.catch { e ->
            a_2.a("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    override suspend fun getWorkOrder(workOrderId: Long): Flow<t_2<WorkOrderDTO>> {
        return flow {
            val r = htrServices.getWorkOrder(workOrderId)
            a_2.a("get workOrder impl: ${r.b()}")
            a_2.a("get workOrder impl: ${r.f()}")
            a_2.a("get workOrder impl: ${r.a()}")
            a_2.a("get workOrder impl: ${r.g()}")
            a_2.a("get workOrder impl: ${r.e()}")
            a_2.a("get workOrder impl: ${r.d()}")

            emit(r)
        }.catch { e ->
            a_2.a("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * page, size and workOrderStatus pass to the service unchanged. No range or emptiness check
     * happens here, so any such rule depends on the service.
     */
    override suspend fun getWorkOrdersPage(
        companyId: Long,
        page: Int,
        size: Int,
        workOrderStatus: String,
    ): Flow<t_2<WorkOrderListDTO>> {
        return flow {
            val r = htrServices.getWorkOrdersPage(companyId, page, size, workOrderStatus)
            a_2.a("get workorders impl: ${r.b()}")
            a_2.a("get workorders impl: ${r.f()}")
            a_2.a("get workorders impl: ${r.a()}")
            a_2.a("get workorders impl: ${r.g()}")
            a_2.a("get workorders impl: ${r.e()}")
            a_2.a("get workorders impl: ${r.d()}")

            emit(r)
        }.catch { e ->
            a_2.a("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * Like deleteWorkOrder, this emits t_2<StringDTO> and not the updated work order. A caller
     * needing the new state must fetch it separately, for example through getWorkOrder.
     */
    override suspend fun updateLineItemsInWorkOrder(
        workOrderId: Long,
        lineItemsForm: LineItemsForm,
    ): Flow<t_2<StringDTO>> {
        return flow {
            val r = htrServices.updateLineItemsInWorkOrder(workOrderId, lineItemsForm)
            a_2.a("Update line items in work order impl: ${r.b()}")
            a_2.a("Update line items in work order impl: ${r.f()}")
            a_2.a("Update line items in work order impl: ${r.a()}")
            a_2.a("Update line items in work order impl: ${r.g()}")
            a_2.a("Update line items in work order impl: ${r.e()}")
            a_2.a("Update line items in work order impl: ${r.d()}")

            emit(r)
        }.catch { e ->
            a_2.a("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    override suspend fun updateWorkOrder(
        workOrderId: Long,
        workOrderForm: WorkOrderForm,
    ): Flow<t_2<WorkOrderDTO>> {
        return flow {
            val r = htrServices.updateWorkOrder(workOrderId, workOrderForm)
            a_2.a("update workOrder impl: ${r.b()}")
            a_2.a("update workOrder impl: ${r.f()}")
            a_2.a("update workOrder impl: ${r.a()}")
            a_2.a("update workOrder impl: ${r.g()}")
            a_2.a("update workOrder impl: ${r.e()}")
            a_2.a("update workOrder impl: ${r.d()}")

            emit(r)
        }.catch { e ->
            a_2.a("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * status is passed through as a free String. Nothing here restricts it to a known set of
     * values.
     */
    override suspend fun updateWorkOrderStatus(
        workOrderId: Long,
        status: String,
    ): Flow<t_2<WorkOrderDTO>> {
        return flow {
            val r = htrServices.updateWorkOrderStatus(workOrderId, status)
            a_2.a("update workOrder status impl: ${r.b()}")
            a_2.a("update workOrder status impl: ${r.f()}")
            a_2.a("update workOrder status impl: ${r.a()}")
            a_2.a("update workOrder status impl: ${r.g()}")
            a_2.a("update workOrder status impl: ${r.e()}")
            a_2.a("update workOrder status impl: ${r.d()}")

            emit(r)
        }.catch { e ->
            a_2.a("error loading reserved event")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

}
