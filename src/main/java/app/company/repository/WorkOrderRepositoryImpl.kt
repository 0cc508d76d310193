/*
 * Turns the work order calls of a remote source into flows of Resource values that wrap a
 * WorkOrderResponse. Each method forwards its arguments unchanged to the matching remote source
 * method. It then maps every emitted response with the same three-way rule: a 200 with a non-null
 * data payload becomes a success, a response with an error body becomes "Something went wrong",
 * and anything else becomes "Unknown error". Success results differ only in which
 * WorkOrderResponse field receives the payload, so callers must read the field that matches the
 * call. Each chain ends with orUnknownError, whose lambda puts the value it receives into
 * errorResponse.
 */
package app.company.repository

import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import com.fenrelia.app.leadm.data.remote.sources.WorkOrderRemoteSource
import app.remote.response.ErrorResponseType
import app.remote.response.StateResponse
import app.remote.response.WorkOrderResponse
import repository.WorkOrderRepository
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Both collaborators come in through the constructor; the class creates neither and holds no
 * mutable state, so calls don't depend on each other or on call order.
 */
class WorkOrderRepositoryImpl(
    private val workOrderRemoteSource: WorkOrderRemoteSource,
    private val authTokenDao: AuthTokenDao
) : WorkOrderRepository {

    /**
     * The form is forwarded as is, with no checks here; a successful payload lands in
     * workOrderResponse, the same field that updateWorkOrderStatus, getWorkOrder, updateWorkOrder
     * and cancelWorkOrder fill.
     */
    override suspend fun addWorkOrder(workOrderForm: WorkOrderForm): Flow<Resource<WorkOrderResponse>> {
        // map runs the branch below once for each response the remote flow emits, when the
        // returned flow is collected; if the source emits several responses, each yields its own
        // Resource.
        return workOrderRemoteSource.addWorkOrder(workOrderForm).map {
            // Success needs all three checks: it.isSuccessful true, it.code() exactly 200 (a 201 or 204 falls
            // to the error branches), and a non-null data payload from it.body(). A 200 with a null
            // body is treated as an error, not as an empty success.
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                // it.body()?.data is read again rather than reused from the check; the check above
                // already guaranteed it non-null at that moment.
                Resource.success(
                    WorkOrderResponse(
                        workOrderResponse = it.body()?.data
                    )
                )
            } else if (it.errorBody() != null) {
                // The message string appears twice, once as the Resource message and once inside
                // the StateResponse, so the two must be changed together to stay consistent.
                Resource.error(
                    "Something went wrong", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Something went wrong",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                // Reached when the success check failed and errorBody() is null, for example a 200
                // whose body has null data and no error body; both error branches use
                // ErrorResponseType.CachedError, so only the message tells them apart.
                Resource.error(
                    "Unknown error", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Unknown error",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            }
        }.orUnknownError { WorkOrderResponse(errorResponse = it) }
    }

    /**
     * Both parameters are Long, so swapping workOrderId and companyId at a call site would still
     * compile; they are passed to the remote source in this same order.
     */
    override suspend fun confirmWorkOrderEnquiry(
        workOrderId: Long,
        companyId: Long
    ): Flow<Resource<WorkOrderResponse>> {
        return workOrderRemoteSource.confirmWorkOrderEnquiry(workOrderId, companyId).map {
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                // The payload goes to confirmEnquiryResult, not workOrderResponse, so a caller of
                // this method must read confirmEnquiryResult to get the result.
                Resource.success(
                    WorkOrderResponse(confirmEnquiryResult = it.body()?.data)
                )
            } else if (it.errorBody() != null) {
                // The error texts are the same in every method, so an error Resource on its own
                // doesn't say which call failed; callers have to keep track of that themselves.
                Resource.error(
                    "Something went wrong", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Something went wrong",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                Resource.error(
                    "Unknown error", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Unknown error",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            }
        }.orUnknownError { WorkOrderResponse(errorResponse = it) }
    }

    /**
     * status is a raw String forwarded without checks, so an empty or unexpected value reaches the
     * remote source unchanged.
     */
    override suspend fun updateWorkOrderStatus(
        workOrderId: Long,
        status: String
    ): Flow<Resource<WorkOrderResponse>> {
        return workOrderRemoteSource.updateWorkOrderStatus(workOrderId, status).map {
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                // Filling workOrderResponse here, as addWorkOrder and getWorkOrder do, lets
                // callers read the updated order through the same path they use for a fetched one.
                Resource.success(
                    WorkOrderResponse(workOrderResponse = it.body()?.data)
                )
            } else if (it.errorBody() != null) {
                Resource.error(
                    "Something went wrong", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Something went wrong",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                Resource.error(
                    "Unknown error", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Unknown error",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            }
        }.orUnknownError { WorkOrderResponse(errorResponse = it) }
    }

    override suspend fun getWorkOrder(workOrderId: Long): Flow<Resource<WorkOrderResponse>> {
        return workOrderRemoteSource.getWorkOrder(workOrderId).map {
            // Worked cases: code 200 with data present gives success; code 200 with null data and
            // no error body gives "Unknown error"; code 404 with an error body gives "Something
            // went wrong".
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                Resource.success(
                    WorkOrderResponse(workOrderResponse = it.body()?.data)
                )
            } else if (it.errorBody() != null) {
                Resource.error(
                    "Something went wrong", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Something went wrong",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                Resource.error(
                    "Unknown error", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Unknown error",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            }
        }.orUnknownError { WorkOrderResponse(errorResponse = it) }
    }

    /**
     * The result is scoped by companyId and stored in openWorkOrdersResponse, a separate field
     * from workOrderListResponse, which getWorkOrdersPage fills.
     */
    override suspend fun getOpenWorkOrders(companyId: Long): Flow<Resource<WorkOrderResponse>> {
        return workOrderRemoteSource.getOpenWorkOrders(companyId).map {
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                Resource.success(
                    WorkOrderResponse(openWorkOrdersResponse = it.body()?.data)
                )
            } else if (it.errorBody() != null) {
                Resource.error(
                    "Something went wrong", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Something went wrong",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                Resource.error(
                    "Unknown error", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Unknown error",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            }
        }.orUnknownError { WorkOrderResponse(errorResponse = it) }
    }

    /**
     * page, size and workOrderStatus are forwarded in this order without range checks, so a zero
     * or negative page or size reaches the remote source as given.
     */
    override suspend fun getWorkOrdersPage(
        companyId: Long, page: Int, size: Int, workOrderStatus: String
    ): Flow<Resource<WorkOrderResponse>> {
        return workOrderRemoteSource.getWorkOrdersPage(
            companyId,
            page,
            size,
            workOrderStatus
        ).map {
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                // Paged results go into workOrderListResponse. A page whose data payload is null
                // is not treated as an empty page; it takes one of the error branches.
                Resource.success(
                    WorkOrderResponse(workOrderListResponse = it.body()?.data)
                )
            } else if (it.errorBody() != null) {
                Resource.error(
                    "Something went wrong", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Something went wrong",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                Resource.error(
                    "Unknown error", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Unknown error",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            }
        }.orUnknownError { WorkOrderResponse(errorResponse = it) }
    }

    /**
     * A delete counts as a success only with code 200 and a non-null data payload, so a 200 whose
     * data is null is reported as an error even if the server carried out the delete; the payload
     * goes into restResponse.
     */
    override suspend fun deleteWorkOrder(workOrderId: Long): Flow<Resource<WorkOrderResponse>> {
        return workOrderRemoteSource.deleteWorkOrder(workOrderId).map {
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                Resource.success(
                    WorkOrderResponse(restResponse = it.body()?.data)
                )
            } else if (it.errorBody() != null) {
                Resource.error(
                    "Something went wrong", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Something went wrong",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                Resource.error(
                    "Unknown error", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Unknown error",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            }
        }.orUnknownError { WorkOrderResponse(errorResponse = it) }
    }

    /**
     * Takes the same WorkOrderForm type as addWorkOrder, plus the id of the order to change; both
     * are forwarded unchanged.
     */
    override suspend fun updateWorkOrder(
        workOrderId: Long, workOrderForm: WorkOrderForm
    ): Flow<Resource<WorkOrderResponse>> {
        return workOrderRemoteSource.updateWorkOrder(
            workOrderId, workOrderForm
        ).map {
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                Resource.success(
                    WorkOrderResponse(workOrderResponse = it.body()?.data)
                )
            } else if (it.errorBody() != null) {
                Resource.error(
                    "Something went wrong", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Something went wrong",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                Resource.error(
                    "Unknown error", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Unknown error",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            }
        }.orUnknownError { WorkOrderResponse(errorResponse = it) }
    }

    /**
     * Delegates to updateLineItemsInWorkOrder on the remote source, whose name differs from this
     * method's, so a search for one name misses the other.
     */
    override suspend fun updateLineItemInWorkOrder(
        workOrderId: Long, lineItemsForm: LineItemsForm
    ): Flow<Resource<WorkOrderResponse>> {
        return workOrderRemoteSource.updateLineItemsInWorkOrder(
            workOrderId, lineItemsForm
        ).map {
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                // As in deleteWorkOrder, the payload lands in restResponse rather than
                // workOrderResponse, so callers reading workOrderResponse after a line item update
                // find it unset by this branch.
                Resource.success(
                    WorkOrderResponse(restResponse = it.body()?.data)
                )
            } else if (it.errorBody() != null) {
                Resource.error(
                    "Something went wrong", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Something went wrong",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                Resource.error(
                    "Unknown error", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Unknown error",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            }
        }.orUnknownError { WorkOrderResponse(errorResponse = it) }
    }

    /**
     * The cancellation form travels with the id to the remote source; the success payload fills
     * workOrderResponse, like the other calls that return a single order.
     */
    override suspend fun cancelWorkOrder(
        workOrderId: Long,
        cancellationForm: CancellationForm
    ): Flow<Resource<WorkOrderResponse>> {
        return workOrderRemoteSource.cancelWorkOrder(workOrderId, cancellationForm).map {
            // Codes such as 201 or 204 fail this check even when isSuccessful is true; they then
            // take the "Something went wrong" branch if an error body is present and the "Unknown
            // error" branch if not.
            if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                Resource.success(
                    WorkOrderResponse(workOrderResponse = it.body()?.data)
                )
            } else if (it.errorBody() != null) {
                Resource.error(
                    "Something went wrong", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Something went wrong",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            } else {
                Resource.error(
                    "Unknown error", WorkOrderResponse(
                        errorResponse = StateResponse(
                            "Unknown error",
                            ErrorResponseType.CachedError
                        )
                    )
                )
            }
        }.orUnknownError { WorkOrderResponse(errorResponse = it) }
    }
}
