/*
 * Shows one open lead (a user request) with its service, dates, masked customer name, line items
 * and status, and lets a company confirm interest in it. On each resume the fragment checks
 * connectivity and asks homeViewModel for the opportunity by userRequestId. The result comes back
 * through observers registered in onViewCreated, which store it in the companion's userRequest and
 * call fillData to redraw the screen. Tapping the interested button compares the wallet balance
 * with a fixed minimum and, for booking-flow leads, with a share of the cart total, then either
 * sends a confirm request or opens RechargeDialog. A confirmed enquiry opens the project or work
 * order screen and finishes this activity, and payment results observed on the activity are passed
 * to the open dialog.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.UserRequest
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.OpportunityDetailBinding
import app.resource.ContactUtils
import app.resource.DateUtils
import app.resource.Status
import app.dialog.DialogHelper
import decoration.LineItemDividerDecoration
import logging.Logger
import network.NetworkCallback

@AndroidEntryPoint(BaseFragment::class)
class OpportunityDetailFragment : Hilt_OpportunityDetailFragment(R.layout.fragment_opportunity_detail) {
    /**
     * Bound in onViewCreated, so any use before the view exists throws because the property is not
     * yet initialised.
     */
    private lateinit var binding: OpportunityDetailBinding
    /**
     * True while a confirm request may be in flight, which blocks further taps. The click handler,
     * dialogRecharge and the enquiry observer all read or write it.
     */
    private var onClickBtnInterested : Boolean = false
    /**
     * Kept so that payment results arriving later through observeRazorpayPayment can be passed to
     * the dialog that started the payment.
     */
    var dialog: RechargeDialog? = null
    /**
     * Created in onCreate rather than with the view, so the same adapter instance is reattached
     * whenever the view is rebuilt.
     */
    private var mLineItemAdapter: LineItemLinkAdapter? = null

    /**
     * Opens the recharge dialog for the current company and customer, or shows a toast when either
     * is missing. The flag is always lowered at the end, so the button can be tapped again after
     * the prompt.
     */
    private fun dialogRecharge() {

        if (companyId.isNullOrEmpty() || userRequest?.customerName.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Please recharge to connect", Toast.LENGTH_SHORT).show()
        } else {
            // Both values must be present for a dialog to be built. A companyId such as "42" is
            // parsed to 42L here.
            dialog = companyId?.toLong()?.let { id ->
                userRequest?.customerName?.let { customerName ->
                    RechargeDialog()
                        .create()
                        .setData(
                            id, customerName
                        )
                }
            }
            // Shown on the activity's fragment manager under a fixed tag.
            dialog?.show(activity!!.supportFragmentManager, "rechargeDialogue")
        }
        onClickBtnInterested = false
    }

    /**
     * Redraws every field from the companion's userRequest and company. It does nothing while
     * userRequest is null, so it is only useful after an observer has stored a response.
     */
    private fun fillData() {
        if (userRequest != null) {
            binding.tvServiceName.text = userRequest?.service
            if (userRequest?.scheduleDate != null) {
                binding.tvScheduledOn.text =
                    DateUtils.formatDayMonthTime(userRequest?.scheduleDate)
                binding.scheduledOnLayout.visibility = View.VISIBLE
            }
            // The nullable equals returns false for a null status, so a missing status falls
            // through to AVAILABLE. Both CONNECTED and CLOSED mark the lead as taken and hide the
            // button.
            if (userRequest?.status.equals("CONNECTED")) {
                binding.tvOpprStatus.text = "EXPIRED"
                Toast.makeText(requireContext(), "Lead has been taken.", Toast.LENGTH_SHORT).show()
                binding.btnInterested.visibility = View.GONE
            } else if (userRequest?.status.equals("CLOSED")) {
                binding.tvOpprStatus.text = "EXPIRED"
                Toast.makeText(requireContext(), "Lead has been taken.", Toast.LENGTH_SHORT).show()
                binding.btnInterested.visibility = View.GONE
            } else {
                binding.tvOpprStatus.text = "AVAILABLE"
                binding.btnInterested.visibility = View.VISIBLE
            }

            // Only the first letters of the customer's name are shown
            if (userRequest?.customerName?.length != null && userRequest?.customerName!!.length >= 3) {
                // For example, "Jonathan" is shown as "Jon ******".
                val visiblePrefix = userRequest?.customerName?.take(3)
                binding.tvFullName.text = "$visiblePrefix ******"
            } else if ((userRequest?.customerName?.length ?: 0) >= 2) {
                // Only a two-letter name reaches this branch, so "Al" becomes "Al** *****". A
                // one-letter or null name gets the fully masked text below.
                val visiblePrefix = userRequest?.customerName?.take(2)
                binding.tvFullName.text = "$visiblePrefix** *****"
            } else {
                binding.tvFullName.text = "***** *****"
            }

            // A null or empty list hides the list and its header and titles the screen as a lead.
            // Otherwise the adapter is emptied and refilled, and the screen is titled as a job.
            if (userRequest?.userRequestCartDTO?.lineItems == null || userRequest?.userRequestCartDTO?.lineItems?.isEmpty() == true) {
                binding.lineItemsLinkRecyclerview.visibility = View.GONE
                binding.itemsHeader.visibility = View.GONE
                (activity as? AppCompatActivity)?.supportActionBar?.title = "Open Lead details"
            } else {
                binding.itemsHeader.visibility = View.VISIBLE
                binding.lineItemsLinkRecyclerview.visibility = View.VISIBLE
                mLineItemAdapter?.clear()
                mLineItemAdapter?.addAll(userRequest?.userRequestCartDTO?.lineItems!!)
                mLineItemAdapter?.notifyDataSetChanged()
                (activity as? AppCompatActivity)?.supportActionBar?.title = "Open Job details"
            }

            // The city comes from the companion's company, not from the request, so it stays blank
            // when no company was set.
            binding.tvCity.text = company?.city?.name
            binding.tvOpprRequestedOn.text =
                DateUtils.formatDayMonthTime(userRequest?.createdOn)
            binding.tvLocation.text = userRequest?.location
        }
    }

    /**
     * The adapter starts with an empty list and is filled later by fillData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLineItemAdapter = LineItemLinkAdapter(
            false,
            ArrayList(),
            // Line item clicks are not handled on this screen
            LineItemLinkAdapter.OnClickListener { lineItem, _ -> }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the activity is recreated and expects the static state to
        // still be set, so clearing is skipped in that case.
        if (activity?.isChangingConfigurations == true) return
        company = null
        userRequest = null
        userRequestId = null
        companyId = null
        companyName = null
        walletBalance = null
    }

    /**
     * Reloads the opportunity every time the screen comes back to the foreground, for example
     * after returning from the recharge flow.
     */
    override fun onResume() {
        super.onResume()
        opportunity()
    }

    /**
     * Observers are tied to viewLifecycleOwner and are registered again each time the view is
     * created. They must be registered before onResume triggers the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OpportunityDetailBinding.bind(view)

        sessionManager.loadSession()
        observeEnquiry()
        observeOpportunity()
        onClickBtnInterested()
        observeRazorpayPayment()
        obServeUserRequestDetails()
        setupLineItemRecyclerView()
    }

    /**
     * Checks connectivity, then requests full request details for userRequestId. onRetry calls
     * this method again, and onSuccess requires userRequestId to hold a numeric string.
     */
    private fun getUserRequestDetails() {

        val context: FragmentActivity = requireActivity()

        ContactUtils.checkInternet(context, object : NetworkCallback {
            override fun onFailure() {
                if (view != null) {
                    if (view != null) {
                        Snackbar.make(view!!, "No internet Connection", Snackbar.LENGTH_SHORT)
                            .show()
                    }
                } else Toast.makeText(this@OpportunityDetailFragment.context, "No internet Connection", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onRetry() {
                getUserRequestDetails()
            }

            override fun onSuccess() {
                homeViewModel.getUserRequestDetails(userRequestId!!.toLong())
            }

        })
    }


    /**
     * Handles the details result: a loading dialog while pending, then on success the response
     * replaces userRequest and the screen is redrawn. Errors that carry an errorResponse are
     * passed to DialogHelper.
     */
    private fun obServeUserRequestDetails() {

        homeViewModel.userRequestResult.observe(
            viewLifecycleOwner
        ) {
            // A null here skips the update, so a result already consumed is not applied twice.
            val response = it.getContentIfNotHandled()
            if (response != null) {
                when (response.status) {
                    Status.LOADING -> {
                        Logger.debug("loading...")
                        DialogHelper.showLoading(
                            context,
                            "Loading...",
                            false
                        )
                    }
                    Status.SUCCESS -> {
                        DialogHelper.dismissLoading()
                        if (response.data?.userRequestResponse != null) {
                            userRequest = response.data?.userRequestResponse
                            fillData()
                        }
                        Logger.debug("success")
                    }
                    Status.ERROR -> {
                        Logger.error("error...")
                        DialogHelper.dismissLoading()
                        Logger.error(response.message)
                        val errorResponse =
                            response.data?.errorResponse
                        if (errorResponse != null) {
                            context?.let {
                                DialogHelper.handleErrorResponse(
                                    errorResponse,
                                    it
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the confirm-interest result. Success moves on to the project or work order screen,
     * and an error shows the lead as taken.
     */
    private fun observeEnquiry() {

        homeViewModel.confirmEnquiryResult.observe(
            viewLifecycleOwner
        ) {
            val response = it.getContentIfNotHandled()
            if (response != null) {
                when (response.status) {
                    Status.LOADING -> {
                        Logger.debug("loading...")
                        DialogHelper.showLoading(context, "Loading...", false)
                    }
                    Status.SUCCESS -> {
                        DialogHelper.dismissLoading()
                        val project = response.data?.projectResponse

                        if (project != null) {
                            // A project without a work order opens ProjectActivity, and the
                            // project is handed over through ProjectDetailFragment's static
                            // fields.
                            if (project.workOrderId == null) {
                                ProjectDetailFragment.jobId = project.id
                                ProjectDetailFragment.project = project

                                startActivity(
                                    Intent(
                                        activity, ProjectActivity::class.java
                                    )
                                )

                                activity?.finish()
                            } else {
                                // The work order id is passed both through the static field and as
                                // the "workOrderId" extra, and the company id through
                                // WorkOrderActivity's static field.
                                WorkOrderActivity.companyId = project.companyId
                                WorkOrderDetailFragment.workOrderId = project.workOrderId
                                val intent = Intent(activity, WorkOrderActivity::class.java)
                                val bundle = Bundle()
                                bundle.putLong("workOrderId", project.workOrderId!!)
                                intent.putExtras(bundle)
                                startActivity(intent)
                                activity?.finish()
                            }
                        }
                        // The flag stays raised after success so the button cannot send a second
                        // confirmation while the screen is finishing.
                        onClickBtnInterested = true
                        Logger.debug("success")
                    }
                    Status.ERROR -> {
                        Logger.error("error...")
                        DialogHelper.dismissLoading()
                        Logger.error(response.message)

                        // Any confirm error is treated as the lead having been taken. The button
                        // is hidden and the flag left raised, so the request is not retried.
                        binding.btnInterested.visibility = View.GONE
                        binding.tvOpprStatus.text = "Expired"
                        Toast.makeText(requireContext(), "Lead has been taken.", Toast.LENGTH_SHORT)
                            .show()

                        onClickBtnInterested = true
                    }
                }
            }
        }
    }

    /**
     * Handles the opportunity result loaded on resume. A response with a user request replaces the
     * companion's userRequest and redraws the screen.
     */
    private fun observeOpportunity() {

        homeViewModel.opportunitiesResult.observe(
            viewLifecycleOwner
        ) {
            val response = it.getContentIfNotHandled()
            if (response != null) {
                when (response.status) {
                    Status.LOADING -> {
                        Logger.debug("loading...")
                        DialogHelper.showLoading(
                            context,
                            "Loading...",
                            false
                        )
                    }
                    Status.SUCCESS -> {
                        DialogHelper.dismissLoading()
                        if (response.data?.userRequestResponse != null) {
                            userRequest = response.data?.userRequestResponse
                            // This observer only reloads the opportunity when userRequest has been
                            // cleared, as onDestroy does.
                            opportunityViewModel.opportunityData.observe(
                                viewLifecycleOwner
                            ) {
                                if (userRequest == null) {
                                    opportunity()
                                }
                            }
                            fillData()
                        }
                        Logger.debug("success")
                    }
                    Status.ERROR -> {
                        Logger.error("error...")
                        DialogHelper.dismissLoading()
                        Logger.error(response.message)
                        val errorResponse =
                            response.data?.errorResponse
                        if (errorResponse != null) {
                            context?.let {
                                DialogHelper.handleErrorResponse(
                                    errorResponse,
                                    it
                                )
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Observed with the activity as owner, so results keep arriving while only the view is being
     * recreated.
     */
    private fun observeRazorpayPayment() {
        opportunityViewModel.sendRazorPaySuccessResponse
            .observe(activity!!, Observer {
                it?.let {
                    if (dialog != null) {
                        dialog!!.checkRazorpayPaymentStatus(it)
                    }
                    // Resetting the value stops the same payment result from being delivered
                    // again. The null emission this causes is ignored by the let above.
                    opportunityViewModel.sendRazorPaySuccessResponse.value = null
                }
            })
    }

    /**
     * Two balance sources are used: the companion's walletBalance string when it is set, otherwise
     * company.walletBalance. Each must reach at least 100.0 before a confirm request can be sent.
     */
    private fun onClickBtnInterested() {
        binding.btnInterested.setOnClickListener {
            if (!onClickBtnInterested) {
                // The flag is raised before any branch so repeated taps cannot send a second
                // confirm request; dialogRecharge and both enquiry results lower or reset it, and
                // a path that only skips (no company, company id or request id) lowers it again.
                onClickBtnInterested = true
                if (walletBalance == null) {
                    if (company != null) {
                        // A missing company balance or one below 100.0, such as 80.0, goes
                        // straight to the recharge dialog.
                        if (company?.walletBalance != null && company?.walletBalance!! >= 100.0) {

                            if (company != null) {
                                if (company?.id != null && userRequestId != null) {
                                    // Booking flow leads need a balance of at least 10% of the cart total
                                    if (userRequest?.bookingFlow == "BOOKING_FLOW") {
                                        // With a cart total of 2000.0, the balance must be at
                                        // least 200.0. A missing total also leads to the recharge
                                        // dialog.
                                        if (userRequest?.userRequestCartDTO?.calculation?.total != null &&
                                            company?.walletBalance!! >= (userRequest?.userRequestCartDTO?.calculation?.total!! * 0.1)
                                        ) {
                                            homeViewModel.getConfirmEnquiry(
                                                company?.id!!, userRequestId!!.toLong()
                                            )
                                        } else {
                                            dialogRecharge()
                                        }
                                    } else {
                                        homeViewModel.getConfirmEnquiry(
                                            company?.id!!, userRequestId!!.toLong()
                                        )
                                    }
                                } else onClickBtnInterested = false
                            }
                        } else {
                            dialogRecharge()
                        }
                    } else onClickBtnInterested = false
                } else {
                    // The string is parsed here, so "150.5" becomes 150.5. With a booking-flow
                    // total of 2000.0 that balance passes 100.0 but fails the 200.0 check and
                    // opens the recharge dialog.
                    if (walletBalance!!.toDouble() >= 100.0) {
                        // This branch uses the string companyId, which opportunity() fills from
                        // the request's companyId.
                        if (companyId != null && userRequestId != null) {
                            if (userRequest?.bookingFlow == "BOOKING_FLOW") {
                                if (userRequest?.userRequestCartDTO?.calculation?.total != null &&
                                    walletBalance!!.toDouble() >= (userRequest?.userRequestCartDTO?.calculation?.total!! * 0.1)
                                ) {
                                    homeViewModel.getConfirmEnquiry(
                                        companyId!!.toLong(), userRequestId!!.toLong()
                                    )
                                } else {
                                    dialogRecharge()
                                }
                            } else {
                                homeViewModel.getConfirmEnquiry(
                                    companyId!!.toLong(), userRequestId!!.toLong()
                                )
                            }
                        } else onClickBtnInterested = false
                    } else {
                        dialogRecharge()
                    }
                }
            }
        }
    }

    /**
     * The list is laid out vertically with dividers between items and uses the adapter created in
     * onCreate.
     */
    private fun setupLineItemRecyclerView() {
        binding.lineItemsLinkRecyclerview.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@OpportunityDetailFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            addItemDecoration(LineItemDividerDecoration(this@OpportunityDetailFragment.context))
            adapter = mLineItemAdapter
        }
    }

    /**
     * Checks connectivity, then loads the opportunity for userRequestId. Without an id no request
     * is made, and onRetry repeats the whole check.
     */
    private fun opportunity() {
        val context: FragmentActivity = requireActivity()

        ContactUtils.checkInternet(context, object : NetworkCallback {
            override fun onFailure() {
                if (view != null) {
                    if (view != null) {
                        Snackbar.make(view!!, "No internet Connection", Snackbar.LENGTH_SHORT)
                            .show()
                    }
                } else Toast.makeText(this@OpportunityDetailFragment.context, "No internet Connection", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onSuccess() {
                // Copies the request's company id into companyId as a string, so 42 becomes "42".
                // The click handler and dialogRecharge rely on that value when walletBalance is
                // set.
                if (userRequest?.companyId != null) {
                    companyId = "${userRequest?.companyId}"
                }
                userRequestId?.let { homeViewModel.getOpportunity(it.toLong()) }
            }

            override fun onRetry() {
                opportunity()
            }

        })
    }

    /**
     * No action is needed on this screen for these connection callbacks.
     */
    override fun onConnectionEstablished(i: Int) {}

    override fun onUserCanceled(i: Int) {}

    /**
     * Screen state is passed in through these static fields rather than arguments; they outlive
     * the fragment and are all nulled in onDestroy unless the activity is changing configuration,
     * so another screen must set them again before each launch.
     */
    companion object {
        var userRequestId: String? = null

        var company: Company? = null
        var userRequest: UserRequest? = null
        var companyId: String? = null
        var companyName: String? = null
        var walletBalance: String? = null
    }
}
