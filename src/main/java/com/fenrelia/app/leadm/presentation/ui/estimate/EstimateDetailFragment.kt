/*
 * Shows one estimate and runs the actions on it through EstimateViewModel. The id comes from the
 * companion's estimateId, and onStart requests the estimate each time the screen becomes visible.
 * Every call except delete reports on estimateResult. A reply that carries an estimate is drawn by
 * fillData; a reply without one shows its message and triggers a reload. Delete reports on its own
 * LiveData and closes the activity on success.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ConfirmationCallback
import app.dialog.DialogHelper
import app.resource.ContactUtils
import app.resource.DateUtils
import app.resource.Status
import app.ui.binding.EstimateDetailBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Estimate
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import decoration.LineItemDividerDecoration

/**
 * One estimate ([estimateId]): number, date, status, customer, items and totals. Share sends it to
 * the customer; More moves it to another status, marks it invoiced or deletes it.
 */
@AndroidEntryPoint(BaseFragment::class)
class EstimateDetailFragment : Hilt_EstimateDetailFragment(R.layout.fragment_estimate_detail) {
    private lateinit var binding: EstimateDetailBinding
    private val estimateViewModel: EstimateViewModel by viewModels()
    /**
     * The click listener does nothing, so items are read-only here; false is passed where the
     * create screen passes true.
     */
    private val lineItemAdapter =
        LineItemLinkAdapter(false, arrayListOf(), LineItemLinkAdapter.OnClickListener { _, _ -> })
    /**
     * The last estimate drawn. It stays null until the first load, so call, SMS and More do
     * nothing before then.
     */
    private var estimate: Estimate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EstimateDetailBinding.bind(view)
        binding.lineitemslinkRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.lineitemslinkRecyclerview.addItemDecoration(LineItemDividerDecoration(context))
        binding.lineitemslinkRecyclerview.adapter = lineItemAdapter
        // Sending uses the companion id rather than the loaded estimate, so it does not wait for
        // the first load.
        binding.shareEstimate.setOnClickListener { estimateId?.let { estimateViewModel.sendEstimate(it) } }
        binding.moreActions.setOnClickListener { showMoreActions() }
        binding.callBtn.setOnClickListener {
            estimate?.mobileNumber?.let { ContactUtils.makeCall(requireActivity(), it) }
        }
        binding.smsBtn.setOnClickListener {
            // The smsto: URI opens a messaging app addressed to the number, with no body.
            estimate?.mobileNumber?.let { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$it"))) }
        }
        estimateViewModel.estimateResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                Status.SUCCESS -> {
                    val loaded = result.data?.estimateResponse
                    if (loaded != null) fillData(loaded) else {
                        // Sent or marked invoiced: the backend's message, then the estimate again.
                        result.data?.restResponse?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
                        // The reload produces a fresh SUCCESS that carries the estimate, which
                        // fillData then draws.
                        estimateId?.let { estimateViewModel.getEstimate(it) }
                    }
                }
                Status.ERROR -> result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                else -> {}
            }
        }
        estimateViewModel.deleteEstimateResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            // On success the whole activity closes, since the deleted estimate can no longer be
            // shown.
            if (result.status == Status.SUCCESS) requireActivity().finish()
            if (result.status == Status.ERROR) result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Loading in onStart rather than onViewCreated also refreshes the estimate when returning
        // from another screen or app.
        estimateId?.let { estimateViewModel.getEstimate(it) }
    }

    private fun fillData(estimate: Estimate) {
        this.estimate = estimate
        binding.tvTitle.text = estimate.title ?: estimate.service?.name
        binding.tvEstNumber.text = "#${estimate.id}"
        binding.tvEstDate.text = DateUtils.formatDayOfMonthTime(estimate.createdOn)
        binding.tvStatus.text = estimate.status
        binding.tvClientName.text = estimate.name
        binding.tvClientAddress1.text = estimate.location
        binding.tvContactNumber.text = estimate.mobileNumber
        lineItemAdapter.clear()
        lineItemAdapter.addAll(estimate.lineItems.orEmpty())
        // isNullOrEmpty covers both a missing list and an empty one.
        binding.tvNoLineItems.visibility = if (estimate.lineItems.isNullOrEmpty()) View.VISIBLE else View.GONE
        val calculation = estimate.calculation
        binding.calculationLayout.tvSubTotal.text = calculation?.subTotal?.toString()
        // A missing calculation shows a discount of 0.0, while sub-total and total get null text
        // and show empty.
        binding.calculationLayout.tvDiscount.text = "Discount: ${calculation?.discount ?: 0.0}"
        binding.calculationLayout.tvTaxTotal.text = "0.0"
        binding.calculationLayout.tvTotal.text = calculation?.total?.toString()
        // Only INVOICED hides Share; every other status, including APPROVED and REJECTED, still
        // allows sending.
        val editable = estimate.status != "INVOICED"
        binding.shareEstimate.visibility = if (editable) View.VISIBLE else View.GONE
    }

    private fun showMoreActions() {
        // The menu does not open until an estimate has been drawn.
        val id = estimate?.id ?: return
        val actions = listOf("Mark approved", "Mark rejected", "Mark invoiced", "Delete")
        MaterialAlertDialogBuilder(requireContext())
            .setItems(actions.toTypedArray()) { _, which ->
                when (which) {
                    0 -> estimateViewModel.updateEstimateStatus(id, "APPROVED")
                    1 -> estimateViewModel.updateEstimateStatus(id, "REJECTED")
                    2 -> estimateViewModel.invoiced(id)
                    else -> DialogHelper.showDeleteConfirmation(activity, object : ConfirmationCallback {
                        override fun onPositive() { estimateViewModel.deleteEstimate(id) }
                        override fun onNegative() {}
                    })
                }
            }
            .show()
    }

    companion object {
        /**
         * Set by EstimateActivity from its extra or by CreateEstimateFragment after a save, and
         * read on each start.
         */
        var estimateId: Long? = null
    }
}
