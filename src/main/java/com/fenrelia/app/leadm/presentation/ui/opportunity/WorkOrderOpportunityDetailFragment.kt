/*
 * Shows one work order as a lead that a company can claim, and decides whether the claim is sent
 * or a recharge prompt is shown instead. On resume, opportunity() checks connectivity and asks the
 * view model for the work order named by the companion workOrderId. The workOrderResult observer
 * then passes it to fillData, which fills the views. Tapping the interested button checks the
 * wallet balance against fixed thresholds and then either calls confirmWorkOrderEnquiry or opens
 * RechargeDialog. The confirm observer opens WorkOrderActivity on success, or marks the lead
 * expired on error. The onClickBtnInterested flag and the companion fields are the state these
 * paths share.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderDetailFragment
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel
import app.ui.binding.LeadDetailBinding
import app.remote.response.WorkOrderResponse
import app.resource.ContactUtils
import app.resource.DateUtils
import app.resource.Event
import app.resource.Resource
import app.resource.Status
import app.dialog.DialogHelper
import logging.Logger
import decoration.LineItemDividerDecoration
import network.NetworkCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class WorkOrderOpportunityDetailFragment :
    Hilt_WorkOrderOpportunityDetailFragment(R.layout.fragment_workorder_opportunity_detail) {
    /**
     * Keeps the last recharge dialog so the payment observer can pass a payment response to it; it
     * stays null until dialogRecharge builds one.
     */
    var dialog: RechargeDialog? = null
    private lateinit var binding: LeadDetailBinding
    private lateinit var viewModel: WorkOrderViewModel
    /**
     * Nullable because it is created in onCreate, before any view exists, and kept across view
     * recreation.
     */
    private var mLineItemAdapter: LineItemLinkAdapter? = null
    var workOrder: WorkOrder? = null
    /**
     * True from the first tap until the claim attempt ends; later taps return early while it is
     * set.
     */
    private var onClickBtnInterested: Boolean = false

    /**
     * Static fields, shared by every instance and set from outside before this screen is used.
     * onDetach clears the company fields but keeps workOrderId, so the next fetch still uses the
     * last id.
     */
    companion object {
        var workOrderId: Long? = null
        var companyId: String? = null
        var companyName: String? = null
        var company: Company? = null
        var walletBalance: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so both results observed below come from the same view model
        // instance.
        viewModel =
            ViewModelProvider(this).get(WorkOrderViewModel::class.java)
        // Created with an empty list and a click listener that does nothing; line items are only
        // displayed here.
        mLineItemAdapter = LineItemLinkAdapter(
            false, ArrayList(),
            LineItemLinkAdapter.OnClickListener { lineItem: LineItemLink, position: Int -> }
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so stale company or balance data cannot feed the balance checks on a later
        // screen.
        company = null
        companyId = null
        companyName = null
        walletBalance = null
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, so a lead taken while the user was away shows as expired
        // on return.
        opportunity()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view, savedInstanceState
        )
        // Must be bound before the observers and the click listener are set, since all of them
        // read binding.
        binding = LeadDetailBinding.bind(view)
        sessionManager.loadSession()
        observeEnquiry()

        observeOpportunity()
        onClickBtnInterested()
        observeRazorpayPayment()
        setupLineItemRecyclerView()
    }

    private fun observeEnquiry() {
        viewModel.confirmEnquiryResult.observe(
            viewLifecycleOwner
        ) { workOrderResponse: Event<Resource<WorkOrderResponse>?> ->
            val resource = workOrderResponse.contentIfNotHandled
            // contentIfNotHandled yields each event once, so a result redelivered after view
            // recreation is skipped.
            if (resource != null) {
                when (resource.status) {
                    Status.LOADING -> {
                        Logger.debug("loading...")
                        DialogHelper.showLoading(
                            requireContext(), "Loading...", false
                        )
                    }

                    Status.SUCCESS -> {
                        // The new ids are handed to the next screen through its static fields as
                        // well as the intent extras. The !! throws if the success payload has no
                        // id.
                        WorkOrderActivity.companyId =
                            resource.data?.confirmEnquiryResult?.companyId
                        WorkOrderDetailFragment.workOrderId =
                            resource.data?.confirmEnquiryResult?.id

                        val intent = Intent(activity, WorkOrderActivity::class.java)
                        val bundle = Bundle()
                        bundle.putLong(
                            "workOrderId",
                            resource.data?.confirmEnquiryResult?.id!!
                        )
                        intent.putExtras(bundle)
                        startActivity(intent)
                        // Finishes the hosting activity, so back navigation does not return to
                        // this claimed lead.
                        activity?.finish()
                        DialogHelper.dismissLoading()
                        Logger.debug("success")
                        onClickBtnInterested = false
                    }

                    // Any error is shown to the user as the lead already being taken: the button
                    // is hidden and the status reads Expired.
                    Status.ERROR -> {
                        Logger.error("error...")
                        DialogHelper.dismissLoading()
                        Logger.error(resource.message)
                        binding.interestedButton.visibility = View.GONE
                        binding.statusText.text = "Expired"
                        Toast.makeText(requireContext(), "Lead has been taken.", Toast.LENGTH_SHORT)
                            .show()
                        onClickBtnInterested = false
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeOpportunity() {
        viewModel.workOrderResult.observe(
            viewLifecycleOwner
        ) { response: Event<Resource<WorkOrderResponse>?> ->
            val resource = response.contentIfNotHandled
            if (resource != null) {
                when (resource.status) {
                    Status.LOADING -> {
                        Logger.debug("loading...")
                        DialogHelper.showLoading(
                            context, "Loading...", false
                        )
                    }

                    Status.SUCCESS -> {
                        DialogHelper.dismissLoading()
                        // A success without a work order only hides the loader and leaves the
                        // views as they were.
                        if (resource.data?.workOrderResponse != null) {
                            workOrder = resource.data?.workOrderResponse
                            // Adds an observer on each successful fetch; it fetches again only
                            // while workOrder is still null.
                            opportunityViewModel.opportunityData.observe(
                                viewLifecycleOwner
                            ) {
                                if (workOrder == null) {
                                    opportunity()
                                }
                            }
                            workOrder?.let {
                                fillData(it)
                            }
                        }
                        Logger.debug("success")
                    }

                    Status.ERROR -> {
                        Logger.error("error...")
                        DialogHelper.dismissLoading()
                        Logger.error(resource.message)
                        // An error dialog is shown only when the failed resource carries a parsed
                        // error body.
                        val errorResponse = resource.data?.errorResponse
                        if (errorResponse != null) {
                            context?.let {
                                DialogHelper.handleErrorResponse(
                                    errorResponse,
                                    it
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }


    private fun observeRazorpayPayment() {
        opportunityViewModel.sendRazorPaySuccessResponse.observe(
            getActivity()!!
        ) { response: String? ->
            if (response != null) {
                dialog?.checkRazorpayPaymentStatus(response)
                // Reset to null after use, so the same payment response is not handled twice when
                // the observer is attached again.
                opportunityViewModel.sendRazorPaySuccessResponse.value = null
            }
        }
    }


    /**
     * The walletBalance string takes priority over company.walletBalance. Either balance must
     * reach 100 and also 10% of the work order total. Example: balance 150 and total 1200 gives
     * 120, so the claim is sent. Total 2000 gives 200, so the recharge path runs instead. A
     * balance of 80 always goes to recharge.
     */
    private fun onClickBtnInterested() {
        binding.interestedButton.setOnClickListener { view: View ->
            // Prevent double-tap
            if (onClickBtnInterested) {
                return@setOnClickListener
            }
            // The flag is set before any check so that a second tap is ignored while a request or
            // dialog is pending. Every path that ends must clear it, whether through
            // dialogRecharge, the confirm observer or directly when nothing is sent.
            onClickBtnInterested = true

            // Wallet balance check
            if (walletBalance == null) {
                // With neither a balance string nor a company, nothing is sent and the tap is
                // released.
                if (company != null) {
                    if (company?.walletBalance != null && company?.walletBalance!! >= 100) {
                        company?.id?.let { companyIdValue ->
                            if (workOrder?.calculation?.total != null && company?.walletBalance!! >= workOrder?.calculation?.total!! * 0.1) {
                                workOrder?.id?.let {
                                    viewModel.confirmWorkOrderEnquiry(
                                        it,
                                        companyIdValue
                                    )
                                } ?: run { onClickBtnInterested = false }
                            } else {
                                dialogRecharge()
                            }
                        } ?: run { onClickBtnInterested = false }
                    } else {
                        dialogRecharge()
                    }
                } else {
                    onClickBtnInterested = false
                }
            } else if (walletBalance!!.toDouble() >= 100) {
                // If companyId or workOrder.id is null here, nothing is sent and the flag is
                // cleared.
                companyId?.let { companyIdText ->
                    workOrder?.id?.let { workOrderIdValue ->
                        if (workOrder?.calculation?.total != null && walletBalance!!.toDouble() >= workOrder?.calculation?.total!! * 0.1) {
                            // companyId is a string here and must parse as a Long for the claim to
                            // be sent.
                            viewModel.confirmWorkOrderEnquiry(workOrderIdValue, companyIdText.toLong())
                        } else {
                            dialogRecharge()
                        }
                    } ?: run { onClickBtnInterested = false }
                } ?: run { onClickBtnInterested = false }
            } else {
                dialogRecharge()
            }
        }

    }


    private fun fillData(workOrder: WorkOrder) {
        // Stored again so the click handler and dialogRecharge work from the order that is
        // displayed.
        this.workOrder = workOrder
        binding.serviceNameText.text = workOrder.service?.name
        // Only the first schedule's start time is shown; the layout stays hidden when there are no
        // schedules.
        if (!workOrder.schedules.isNullOrEmpty()) {
            binding.scheduledOnText.text =
                DateUtils.formatDayMonthTime(workOrder.schedules?.get(0)?.startDateTime!!)
            binding.scheduledOnLayout.visibility = View.VISIBLE
        }
        // An ASSIGNED order is shown as expired with the button hidden. Every other status is
        // treated as available.
        if (workOrder.status.equals("ASSIGNED")) {
            binding.statusText.text = "EXPIRED"
            Toast.makeText(requireContext(), "Job has been taken.", Toast.LENGTH_SHORT)
                .show()
            binding.interestedButton.visibility = View.GONE
        } else {
            binding.statusText.text = "AVAILABLE"
            binding.interestedButton.visibility = View.VISIBLE
        }

        // Only the first characters of the customer name are shown
        if (workOrder.name != null && workOrder.name!!.length >= 3) {
            // Examples: "Jonathan" becomes "Jon ******" and "Al" becomes "Al** *****". A null or
            // one-letter name shows only the mask.
            binding.fullNameText.text = workOrder.name?.take(3) + " ******"
        } else if ((workOrder.name?.length ?: 0) >= 2) {
            binding.fullNameText.text = workOrder.name?.take(2) + "** *****"
        } else {
            binding.fullNameText.text = "***** *****"
        }

        // Replaces the adapter contents fully, so a refetch on resume does not duplicate the
        // items.
        if (!workOrder.lineItems.isNullOrEmpty()) {
            binding.itemsHeaderLayout.visibility = View.VISIBLE
            binding.lineItemsRecyclerView.visibility = View.VISIBLE
            mLineItemAdapter?.clear()
            mLineItemAdapter?.addAll(workOrder.lineItems!!)
            mLineItemAdapter?.notifyDataSetChanged()
        } else {
            binding.lineItemsRecyclerView.visibility = View.GONE
            binding.itemsHeaderLayout.visibility = View.GONE
        }
        // The city comes from the companion company, not from the work order, so it is empty when
        // no company was set.
        binding.cityText.text = company?.city?.name
        binding.requestedOnText.text =
            DateUtils.formatDayMonthTime(workOrder.createdOn)
        binding.locationText.text = workOrder.location
    }


    private fun setupLineItemRecyclerView() {
        // The fixed-size hint and the divider are set once per view, before the adapter is
        // attached.
        binding.lineItemsRecyclerView.setHasFixedSize(true)
        val dLayoutManager = LinearLayoutManager(context)
        dLayoutManager.orientation = RecyclerView.VERTICAL
        binding.lineItemsRecyclerView.addItemDecoration(
            LineItemDividerDecoration(
                context
            )
        )
        binding.lineItemsRecyclerView.layoutManager = dLayoutManager
        binding.lineItemsRecyclerView.adapter = mLineItemAdapter
    }

    /**
     * If workOrderId is null, the online path does nothing. A failed connection shows a Snackbar,
     * or a Toast when there is no view yet. Retry runs the whole check again.
     */
    private fun opportunity() {
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onSuccess() {
                workOrderId?.let { viewModel.getWorkOrder(it) }
            }

            override fun onFailure() {
                view?.let {
                    Snackbar.make(
                        it, "No internet Connection", Snackbar.LENGTH_SHORT
                    ).show()
                } ?: Toast.makeText(
                    context, "No internet Connection", Toast.LENGTH_SHORT
                ).show()
            }


            override fun onRetry() {
                opportunity()
            }
        })
    }

    /**
     * Both connection callbacks are required overrides and do nothing here.
     */
    override fun  onConnectionEstablished(i: Int) {
    }

    override fun onUserCanceled(i: Int) {
    }

    /**
     * A dialog is built only when both companyId and the work order name are non-empty, and
     * companyId must parse as a Long. Otherwise a toast asks the user to recharge.
     */
    private fun dialogRecharge(){
        if (!companyId.isNullOrEmpty() && !workOrder?.name.isNullOrEmpty()) {

            dialog = companyId?.toLong()?.let { id ->
                workOrder?.name?.let { name ->
                    RechargeDialog().create().setData(id, name)
                }
            }
            dialog?.show(activity!!.supportFragmentManager, "rechargeDialogue")
        } else {

            Toast.makeText(
                requireContext(), "Please recharge to connect", Toast.LENGTH_SHORT
            ).show()
        }
        // Cleared on both branches, so the interested button accepts taps again once this returns.
        onClickBtnInterested = false
    }
}
