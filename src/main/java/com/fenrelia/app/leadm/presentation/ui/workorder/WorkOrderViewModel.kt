/*
 * Runs the work-order screens' backend calls across three repositories and exposes each result as
 * LiveData. Every public method passes one repository call, and the stream it should feed, to
 * postResources. Loading, saving, status changes and cancelling all share workOrderResult, so a
 * screen observing it redraws after any of them without knowing which one ran. The list, open
 * orders, enquiry confirmation, line items, deletion, invoice and review each have a stream of
 * their own.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.remote.response.InvoiceResponse
import app.remote.response.StringResponse
import app.remote.response.WorkOrderResponse
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.InvoiceForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import com.fenrelia.app.leadm.presentation.ui.postResources
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.InvoiceRepository
import repository.ProjectRepository
import repository.WorkOrderRepository

/**
 * Work orders: the list, one order and what is done to it (save, status, line items, cancel,
 * delete, invoice, review request), and the open orders a company can take.
 */
@HiltViewModel
class WorkOrderViewModel @Inject constructor(
    private val workOrderRepository: WorkOrderRepository,
    private val projectRepository: ProjectRepository,
    private val invoiceRepository: InvoiceRepository,
) : ViewModel() {
    /** The order loaded, saved, moved to another status or cancelled. */
    private val _workOrderResult = MutableLiveData<Event<Resource<WorkOrderResponse>?>>()
    /**
     * The event's content is a nullable Resource here and in confirmEnquiryResult, unlike the
     * other streams.
     */
    val workOrderResult: LiveData<Event<Resource<WorkOrderResponse>?>> = _workOrderResult

    /**
     * One page of a company's orders for a given status.
     */
    private val _workOrdersResult = MutableLiveData<Event<Resource<WorkOrderResponse>>>()
    val workOrdersResult: LiveData<Event<Resource<WorkOrderResponse>>> = _workOrdersResult

    /**
     * The open orders a company can take, kept apart from its own paged list.
     */
    private val _openWorkOrdersResult = MutableLiveData<Event<Resource<WorkOrderResponse>>>()
    val openWorkOrdersResult: LiveData<Event<Resource<WorkOrderResponse>>> = _openWorkOrdersResult

    /**
     * A separate stream, so confirming an enquiry does not overwrite the order shown through
     * workOrderResult.
     */
    private val _confirmEnquiryResult = MutableLiveData<Event<Resource<WorkOrderResponse>?>>()
    val confirmEnquiryResult: LiveData<Event<Resource<WorkOrderResponse>?>> = _confirmEnquiryResult

    /**
     * Read by WorkOrderDetailFragment, which reloads the order on success instead of using this
     * reply.
     */
    private val _updatedLineItemResult = MutableLiveData<Event<Resource<WorkOrderResponse>>>()
    val updatedLineItemResult: LiveData<Event<Resource<WorkOrderResponse>>> = _updatedLineItemResult

    /**
     * On success the detail screen finishes its activity.
     */
    private val _deleteWorkOrderResult = MutableLiveData<Event<Resource<WorkOrderResponse>>>()
    val deleteWorkOrderResult: LiveData<Event<Resource<WorkOrderResponse>>> = _deleteWorkOrderResult

    /**
     * Fed by InvoiceRepository.addInvoice, not by a work-order call.
     */
    private val _createInvoiceResult = MutableLiveData<Event<Resource<InvoiceResponse>>>()
    val createInvoiceResult: LiveData<Event<Resource<InvoiceResponse>>> = _createInvoiceResult

    private val _requestReviewResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val requestReviewResult: LiveData<Event<Resource<StringResponse>>> = _requestReviewResult

    /**
     * Also serves as the reload the detail screen runs in onStart and after line-item changes.
     */
    fun getWorkOrder(workOrderId: Long) = postResources(_workOrderResult) { workOrderRepository.getWorkOrder(workOrderId) }

    fun addWorkOrder(workOrderForm: WorkOrderForm) =
        postResources(_workOrderResult) { workOrderRepository.addWorkOrder(workOrderForm) }

    fun updateWorkOrder(workOrderId: Long, workOrderForm: WorkOrderForm) =
        postResources(_workOrderResult) { workOrderRepository.updateWorkOrder(workOrderId, workOrderForm) }

    /**
     * The status is sent as given; the detail screen uses IN_PROGRESS and COMPLETED.
     */
    fun updateWorkOrderStatus(workOrderId: Long, status: String) =
        postResources(_workOrderResult) { workOrderRepository.updateWorkOrderStatus(workOrderId, status) }

    fun cancelWorkOrder(workOrderId: Long, cancellationForm: CancellationForm) =
        postResources(_workOrderResult) { workOrderRepository.cancelWorkOrder(workOrderId, cancellationForm) }

    /**
     * page, size and status go to the repository unchanged.
     */
    fun getWorkOrdersPage(companyId: Long, page: Int, size: Int, workOrderStatus: String) =
        postResources(_workOrdersResult) { workOrderRepository.getWorkOrdersPage(companyId, page, size, workOrderStatus) }

    fun getOpenWorkOrders(companyId: Long) =
        postResources(_openWorkOrdersResult) { workOrderRepository.getOpenWorkOrders(companyId) }

    fun confirmWorkOrderEnquiry(workOrderId: Long, companyId: Long) =
        postResources(_confirmEnquiryResult) { workOrderRepository.confirmWorkOrderEnquiry(workOrderId, companyId) }

    fun updateLineItemInWorkOrder(workOrderId: Long, lineItemsForm: LineItemsForm) =
        postResources(_updatedLineItemResult) { workOrderRepository.updateLineItemInWorkOrder(workOrderId, lineItemsForm) }

    fun deleteWorkOrder(workOrderId: Long) =
        postResources(_deleteWorkOrderResult) { workOrderRepository.deleteWorkOrder(workOrderId) }

    /**
     * Builds nothing itself; the form is passed to the invoice repository as it is.
     */
    fun createInvoice(invoiceForm: InvoiceForm) =
        postResources(_createInvoiceResult) { invoiceRepository.addInvoice(invoiceForm) }

    /** Asks the customer of the order's job (WorkOrder.proJobId) for a review. */
    fun requestReview(projectId: Long) =
        postResources(_requestReviewResult) { projectRepository.requestReview(projectId) }
}
