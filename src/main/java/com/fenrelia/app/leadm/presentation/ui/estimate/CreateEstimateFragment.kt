/*
 * Builds a new estimate for the work order held in EstimateActivity.workOrder and saves it through
 * EstimateViewModel. The lineItems list is the single source of truth. It starts as copies of the
 * work order's items, grows when SharedViewModel.savedLineItemLink emits while awaitingLineItem is
 * set, and shrinks through the remove dialog. Every change goes through renderItems, which refills
 * the adapter and recomputes the totals with the current discount. The discount comes back from
 * DiscountDialog as a fragment result, and a successful save stores the new id in
 * EstimateDetailFragment.estimateId and replaces this screen with the detail screen.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogHelper
import app.dialog.TotalsCalculator
import app.resource.Status
import app.ui.binding.CreateEstimateBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.requests.EstimateForm
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.lineitem.ServiceLineItemListFragmentArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import decoration.LineItemDividerDecoration

/**
 * A new estimate for EstimateActivity.workOrder: its customer, the work order's items to start
 * with, items added from the service's list (a tap on an item removes it), a discount in percent
 * and the totals. Save creates it and opens it.
 */
@AndroidEntryPoint(BaseFragment::class)
class CreateEstimateFragment : Hilt_CreateEstimateFragment(R.layout.fragment_create_estimate) {
    private lateinit var binding: CreateEstimateBinding
    private val estimateViewModel: EstimateViewModel by viewModels()
    /**
     * The items being edited. The adapter is only a view of this list and is refilled from it on
     * every renderItems.
     */
    private val lineItems = mutableListOf<LineItemLink>()
    /**
     * Percent of the sub-total, clamped to 0 to 100 by DiscountDialog; it starts at 0.
     */
    private var discount = 0.0
    private lateinit var lineItemAdapter: LineItemLinkAdapter

    /** Set while the line-item screens are open, so only a line item saved there is added. */
    private var awaitingLineItem = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each item is copied with copy(), so the estimate holds its own objects rather than the
        // work order's.
        EstimateActivity.workOrder?.lineItems?.let { lineItems.addAll(it.map { item -> item.copy() }) }
        // Created in onCreate rather than onViewCreated, so the adapter outlives view rebuilds. A
        // tap asks before removing the item, and lineItems.remove drops the first item equal to
        // the tapped one.
        lineItemAdapter = LineItemLinkAdapter(true, arrayListOf(), LineItemLinkAdapter.OnClickListener { item, _ ->
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("Remove ${item.name}?")
                .setPositiveButton(R.string.menu_delete) { _, _ -> lineItems.remove(item); renderItems() }
                .setNegativeButton(R.string.cancel_string, null)
                .show()
        })
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        // Observed with the fragment as owner rather than its view, so a line item saved while the
        // line-item screens cover this one is delivered when this fragment is started again.
        sharedViewModel.savedLineItemLink.observe(this) {
            // The flag ignores the value LiveData replays on first observe and any value emitted
            // for other screens. It is cleared before adding, so one save adds one item.
            if (awaitingLineItem) {
                awaitingLineItem = false
                lineItems.add(it)
                renderItems()
            }
        }
        // Registered on childFragmentManager because DiscountDialog is shown there.
        childFragmentManager.setFragmentResultListener(DiscountDialog.REQUEST_KEY, this) { _, result ->
            discount = result.getDouble(DiscountDialog.DISCOUNT)
            renderItems()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CreateEstimateBinding.bind(view)
        val workOrder = EstimateActivity.workOrder
        binding.tvName.text = workOrder?.name
        binding.tvLocation.text = workOrder?.location
        binding.layoutRequirements.visibility = View.GONE
        binding.lineItemsLinkRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.lineItemsLinkRecyclerview.addItemDecoration(LineItemDividerDecoration(context))
        binding.lineItemsLinkRecyclerview.adapter = lineItemAdapter
        // The add button appears only when the work order has a service with an id, since the
        // items to pick from are that service's.
        binding.addItemBtn.visibility = if (workOrder?.service?.id != null) View.VISIBLE else View.GONE
        binding.addItemBtn.setOnClickListener {
            val service = workOrder?.service ?: return@setOnClickListener
            // Set before navigating, so the line item saved on the next screens is added on
            // return.
            awaitingLineItem = true
            // bookingFlow defaults to CONSULTING_FLOW when the service has none, and uname
            // defaults to an empty string.
            findNavController().navigate(R.id.serviceLineItemListFragment, ServiceLineItemListFragmentArgs(
                service.id!!, service.uname.orEmpty(), service.bookingFlow ?: "CONSULTING_FLOW"
            ).toBundle())
        }
        binding.calculationLayout.tvDiscount.setOnClickListener {
            // The current discount is passed in so the dialog starts from it.
            DiscountDialog().apply { arguments = bundleOf(DiscountDialog.DISCOUNT to discount) }
                .show(childFragmentManager, "discount")
        }
        binding.btnSave.setOnClickListener { saveEstimate() }
        observeEstimate()
        renderItems()
    }

    private fun renderItems() {
        // Called after every change to lineItems or discount. It computes the totals with discount
        // type PERCENTAGE, refills the adapter and hides any earlier missing-item error.
        val calculation = TotalsCalculator.calculateTotals(lineItems, discount, "PERCENTAGE")
        lineItemAdapter.clear()
        lineItemAdapter.addAll(lineItems)
        binding.tvItemError.visibility = View.GONE
        binding.calculationLayout.tvSubTotal.text = calculation.subTotal.toString()
        // The label shows both the percent and the computed amount, e.g. "Discount (10.0%): "
        // followed by calculation.discount.
        binding.calculationLayout.tvDiscount.text = "Discount ($discount%): ${calculation.discount}"
        // The tax field is set to a fixed 0.0 rather than taken from the calculation.
        binding.calculationLayout.tvTaxTotal.text = "0.0"
        binding.calculationLayout.tvTotal.text = calculation.total.toString()
    }

    private fun saveEstimate() {
        // An estimate with no items is refused before any request is made. renderItems hides this
        // error again on the next change.
        if (lineItems.isEmpty()) {
            binding.tvItemError.text = "Add at least one item"
            binding.tvItemError.visibility = View.VISIBLE
            return
        }
        val workOrder = EstimateActivity.workOrder
        // The button stays disabled until a result arrives, so a second tap does not send a second
        // request. ERROR enables it again, and SUCCESS leaves the screen.
        binding.btnSave.isEnabled = false
        // EstimateActivity.companyId wins over the work order's own companyId, and the title falls
        // back to the service name.
        estimateViewModel.addEstimate(EstimateForm(
            workOrderId = workOrder?.id, proJobId = workOrder?.proJobId,
            companyId = EstimateActivity.companyId ?: workOrder?.companyId, requestId = workOrder?.userRequestId,
            title = workOrder?.title ?: workOrder?.service?.name, lineItems = lineItems,
            discount = discount, discountType = "PERCENTAGE"
        ))
    }

    private fun observeEstimate() {
        estimateViewModel.estimateResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                Status.LOADING -> DialogHelper.showLoading(requireContext(), "Saving...", false)
                Status.SUCCESS -> {
                    DialogHelper.dismissLoading()
                    // The detail screen reads its id from this companion field, so the field is
                    // set before navigating.
                    EstimateDetailFragment.estimateId = result.data?.estimateResponse?.id
                    // popUpTo with inclusive removes this screen from the back stack, so Back from
                    // the detail screen does not return to the filled form.
                    findNavController().navigate(R.id.estimateDetailFragment, null,
                        navOptions { popUpTo(R.id.createEstimateFragment) { inclusive = true } })
                }
                Status.ERROR -> {
                    DialogHelper.dismissLoading()
                    binding.btnSave.isEnabled = true
                    result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                }
            }
        }
    }
}
