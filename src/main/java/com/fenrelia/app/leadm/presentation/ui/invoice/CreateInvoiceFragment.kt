/*
 * Shows the line items and totals of a work order, lets the user pick a payment medium, and
 * submits an invoice built from that work order. onCreate creates the list adapter before any view
 * exists. onCreateView then inflates the view, reads the work order from the navigation argument,
 * attaches the adapter and fills in the totals, and onViewCreated attaches the click handlers. A
 * tap builds an InvoiceForm, sends it through the view model once the internet check succeeds, and
 * then observes the result: success pops the screen, and failure shows any error and unlocks the
 * button. mRequestRunning is the state shared between the tap handler and that observer.
 */
package com.fenrelia.app.leadm.presentation.ui.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.remote.response.InvoiceResponse
import app.resource.ContactUtils
import app.resource.Event
import app.resource.Resource
import app.resource.Status
import app.ui.binding.FragmentWorkorderDetailBinding
import app.dialog.DialogHelper
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.data.remote.requests.InvoiceForm
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderDetailFragment
import decoration.LineItemDividerDecoration
import logging.Logger
import network.NetworkCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class CreateInvoiceFragment :
    Hilt_CreateInvoiceFragment(R.layout.fragment_create_invoice) {
    /**
     * Assigned in onCreateView, so every helper that reads views must run after that call.
     */
    private lateinit var binding: FragmentWorkorderDetailBinding
    private var workOrder: WorkOrder? = null
    /**
     * Built with false and a click listener that does nothing, so tapping a line item here has no
     * effect.
     */
    private var mLineItemAdapter: LineItemLinkAdapter? = null
    /**
     * Set by a tap and cleared only by an error result; success leaves it set because the screen
     * is popped.
     */
    private var mRequestRunning = false
    /**
     * Stays null until an entry is chosen in the dropdown.
     */
    private var paymentMode: String? = null
    private val args: CreateInvoiceFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLineItemAdapter = LineItemLinkAdapter(false, arrayListOf() ,
            LineItemLinkAdapter.OnClickListener { _, _ ->  })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkorderDetailBinding.inflate(layoutInflater, container, false)
        // Kept in a field so the click handler can read it later when it builds the form.
        workOrder = args.workOrder
        setupLineItemRecyclerView()
        // Runs after the adapter is attached, so the items it adds show up in the list.
        fillData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickEvents()
    }

    private fun clickEvents() {
        onClickPaymentMedium()
        onClickBtnCollectPayment()
    }

    override fun onStart() {
        super.onStart()
    }

    private fun createInvoice(invoiceForm: InvoiceForm) {
        // activity!! throws if the fragment is not attached to an activity; onRetry calls this
        // method again with the same form.
        ContactUtils.checkInternet(activity!!, object : NetworkCallback {
            override fun onSuccess() {
                workOrderViewModel.createInvoice(invoiceForm)
                // Observation starts only after the request is sent, and it is tied to the view's
                // lifecycle.
                observeCreateInvoiceRequest()
            }

            override fun onRetry() {
                createInvoice(invoiceForm)
            }
        })
    }

    private fun observeCreateInvoiceRequest() {
        workOrderViewModel.createInvoiceResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {  response ->
                when(response.status) {
                    Status.LOADING -> {
                        Logger.d("loading...")
                    }
                    Status.SUCCESS -> {
                        Toast.makeText(requireContext(),
                            "Amount marked as completed successfully",
                            Toast.LENGTH_LONG)
                            .show()
                        // Returns to the previous screen once the toast is shown, so the button is
                        // not unlocked again.
                        findNavController().popBackStack()
                        Logger.d("success")
                    }
                    Status.ERROR -> {
                        Logger.e("error...")
                        Logger.e(response.message)
                        // Unlocks the button so the user can tap again after a failure.
                        mRequestRunning = false
                        val data: InvoiceResponse? = response.data
                        // A dialog appears only when the response carries an errorResponse;
                        // otherwise the failure is only logged.
                        if (data?.errorResponse!= null) {
                            DialogHelper.handleErrorResponse(data.errorResponse, requireContext())
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun onClickBtnCollectPayment() {
        binding.collectPaymentButton.setOnClickListener {
            // The flag blocks a second submission while one is in flight; an error resets it, so
            // the payment can be collected again.
            if (!mRequestRunning && workOrder != null) {
                mRequestRunning = true
                val invoiceForm = InvoiceForm()
                    invoiceForm.paymentMedium = paymentMode
                    invoiceForm.calculation = workOrder?.calculation
                    invoiceForm.lineItems = workOrder?.lineItems
                    invoiceForm.workOrderId = workOrder?.id
                    invoiceForm.proJobId = workOrder?.proJobId
                    // The amount paid is the calculation total, or the raised total shown on
                    // screen when booking charges exceed it.
                    invoiceForm.amountPaid = workOrder?.calculation?.total?.let { total ->
                        val charges = workOrder?.bookingVisitingCharges
                        // equals on a null bookingFlow gives false. Example: total 200 and charges
                        // 300 under "BOOKING_FLOW" gives 300; total 400 gives 400; any other flow
                        // gives 200; a null total leaves amountPaid null.
                        if (workOrder?.service?.bookingFlow.equals("BOOKING_FLOW") &&
                            charges != null && total < charges) charges else total
                    }
                    invoiceForm.discount = workOrder?.calculation?.discount
                    // The discount type is always sent as "PERCENTAGE", whatever discount value
                    // the calculation holds.
                    invoiceForm.discountType = "PERCENTAGE"
                    invoiceForm.companyId = workOrder?.companyId
                    createInvoice(invoiceForm)
            }
        }
    }

    private fun onClickPaymentMedium() {
        // The order of this list maps each dropdown position back to its value in the click
        // listener.
        val paymentList = listOf("UPI", "CASH")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, paymentList)
        binding.paymentModeDropdown.setAdapter(adapter)

        binding.paymentModeDropdown.setOnItemClickListener { _, _, position, _ ->
            paymentMode = paymentList[position]
            // Choosing an entry is the only thing here that enables the button, so paymentMode is
            // set before any enabled tap.
            binding.collectPaymentButton.isEnabled = true
        }
    }

    private fun fillData() {
        workOrder?.let {
            // When there are no line items, the list keeps the visibility set in the layout.
            if (!it.lineItems.isNullOrEmpty()) {
                binding.lineItemsRecyclerView.visibility = View.VISIBLE
                mLineItemAdapter?.clear()
                // The !! cannot fail here because the non-empty check above ran on the same work
                // order.
                mLineItemAdapter?.addAll(workOrder?.lineItems!!)
                mLineItemAdapter?.notifyDataSetChanged()
            }
        }

        // The totals come from WorkOrderDetailFragment.workOrder, not from the navigation argument
        // read in onCreateView.
        if (WorkOrderDetailFragment.workOrder?.calculation != null) {
            if (WorkOrderDetailFragment.workOrder?.calculation?.total != null) {
                binding.totalText.text = "₹" + WorkOrderDetailFragment.workOrder?.calculation?.total
            }
            val bookingFlow = WorkOrderDetailFragment.workOrder?.service?.bookingFlow
            if (bookingFlow.equals("BOOKING_FLOW")) {
                if (WorkOrderDetailFragment.workOrder?.bookingVisitingCharges != null) {
                    if (WorkOrderDetailFragment.workOrder?.calculation?.total != null) {
                        // The 0.0 fallbacks never take effect, because both values were checked
                        // for null above.
                        val bookingCharges = WorkOrderDetailFragment.workOrder?.bookingVisitingCharges ?: 0.0
                        val calculatedTotal = WorkOrderDetailFragment.workOrder?.calculation?.total ?: 0.0
                        if (calculatedTotal < bookingCharges) {
                            // Example: total 150 and charges 250 give discount 100 and newTotal
                            // 250, so the shown total equals the booking charges, the same amount
                            // the tap handler sends as amountPaid.
                            val discount = bookingCharges - calculatedTotal
                            val newTotal = calculatedTotal + discount
                            binding.discountText.text = "₹$discount"
                            binding.discountLayout.visibility = View.VISIBLE
                            binding.totalText.text = "₹$newTotal"
                        }
                    }
                }
            }
        }
    }

    private fun setupLineItemRecyclerView() {
        // Tells the list that its size does not depend on the adapter's contents.
        binding.lineItemsRecyclerView.setHasFixedSize(true)
        val lineItemLinearLayoutManager = LinearLayoutManager(context)
        lineItemLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.lineItemsRecyclerView.addItemDecoration(LineItemDividerDecoration(context))
        binding.lineItemsRecyclerView.layoutManager = lineItemLinearLayoutManager
        binding.lineItemsRecyclerView.adapter = mLineItemAdapter
    }


}
