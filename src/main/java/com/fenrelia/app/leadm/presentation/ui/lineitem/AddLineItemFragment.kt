/*
 * A screen for adding a service package as a line item. It reads the work order, package, already
 * chosen items and flow type from its navigation arguments, then asks for the package's costs.
 * When the costs arrive, the form is filled in one of two ways, chosen by flowType. A unit-type
 * dropdown listener and a count watcher decide when save is enabled. On save, the input is
 * checked, the shared lineItemLink is completed and passed to the activity-scoped SharedViewModel,
 * and the screen pops back. The fill methods set lineItemLink's pricingVariant and unitPrice, and
 * linkLineItem relies on these values.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.ServicePackage
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AddLineitemBinding
import logging.Logger
import app.resource.Status
import app.dialog.DialogHelper
import util.ValidationHelper

/**
 * With Hilt's Gradle plugin, the generated Hilt_AddLineItemFragment extends the BaseFragment named
 * in the annotation, and the layout id is passed up through it.
 */
@AndroidEntryPoint(BaseFragment::class)
class AddLineItemFragment : Hilt_AddLineItemFragment(R.layout.fragment_add_lineitem) {
    /**
     * Set in onCreateView. Every other member reads it, so none of them may run before the view is
     * inflated, or the lateinit access throws.
     */
    private lateinit var binding: AddLineitemBinding
    /**
     * These four values are copied from the navigation arguments in onCreateView. If
     * servicePackage or its id is null, no costs are requested and the form stays unfilled.
     */
    var workOrderId: Long? = null
    var servicePackage: ServicePackage? = null
    var selectedLineItems: List<LineItemLink>? = null
    var flowType: String? = null
    /**
     * One instance for the whole screen. The fill methods and dropdown picks write pricingVariant
     * and unitPrice into it, and linkLineItem adds the remaining fields before handing it on.
     */
    var lineItemLink: LineItemLink = LineItemLink()
    private val args: AddLineItemFragmentArgs by navArgs()

    private var menuHost: MenuHost?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        menuHost = requireActivity()

    }

    /**
     * The order matters: bind the view, copy the arguments, request the costs, observe the result,
     * then wire the save button.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = AddLineitemBinding.inflate(layoutInflater, container, false)
        // This model is scoped to the activity rather than the fragment, so the link saved here is
        // still there after this fragment is popped.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        workOrderId = args.workOrderId
        servicePackage = args.servicePackage
        // Copies the argument array into a list. It stays null when the argument is absent, and
        // the duplicate checks then report nothing as selected.
        selectedLineItems = args.selectedLineItems?.toList()
        flowType = args.flowType
        servicePackage?.id?.let {
            // Runs only when the package has an id. The second argument is passed as given.
            profileViewModel.getPackageCostsByPackageIdAndCityId(it,-1)

        }
        // The ?.let in the observer skips any result whose content is null.
        observePackageCosts()
        onClickBtnAdd()
        return binding.root
    }


    private fun setPackageCosts(costs: List<Cost>){

    }


    /**
     * A flowType of null or any other value fills nothing, so the dropdown has no adapter and save
     * stays in its layout state.
     */
    private fun fillData(costs: List<Cost>) {
        when (flowType){
            "BOOKING_FLOW" ->{
                fillDataForBookingFlow(costs)
            }
            "CONSULTING_FLOW"->{
                fillDataForConsultingFlow(costs)
            }
        }
    }

    /**
     * The rate field is made editable here, and linkLineItem reads the rate from it in this flow.
     * With no short options, a fixed unit type and a cost found by pricingVariantName are used.
     * Otherwise, the cost is looked up each time the user picks an option.
     */
    private fun fillDataForConsultingFlow(costs: List<Cost>) {
        binding.etItemName.editText?.setText(servicePackage?.name ?: "")
        binding.etItemRate.isEnabled = true
        // Only the first question's options feed the dropdown; an empty
        // serviceQuestionDTOList gives no options.
        val shortOptions = servicePackage?.serviceQuestionDTOList?.firstOrNull()?.options?.mapNotNull { it.shortOption }
        // This is true for a null package, an empty question list, or options whose shortOption
        // values are all null.
        if (shortOptions.isNullOrEmpty()) {
            servicePackage?.packageCostDto?.unitType?.let {
                val listTitles = listOf(it)
                val adapterItems = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, listTitles)
                binding.unitType.setAdapter(adapterItems)
                // Passing filter=false shows the single unit type without opening the suggestion
                // list.
                binding.unitType.setText(listTitles[0], false)
            }
            // A default rate is shown first and is replaced only if a cost below matches.
            binding.etItemRate.editText?.setText("${servicePackage?.packageCostDto?.cost ?: 0.0}")
            // The package's pricingVariantName is compared with each cost's pricingVariant, and
            // the first match wins.
            val selectedCost = costs.find {
                it.pricingVariant == servicePackage?.packageCostDto?.pricingVariantName
            }

            // An item counts as already selected when its package matches and its variant is unset or the same
            val isSelected = selectedLineItems?.any { item ->
                (item.pricingVariant == null || item.pricingVariant == selectedCost?.pricingVariant) &&
                        item.packageId == selectedCost?.servicePackageId
            }

            // isSelected is null when selectedLineItems is null, and that counts as not selected.
            if (isSelected == true) {
                Toast.makeText(requireContext(), "This item is already selected.", Toast.LENGTH_SHORT).show()
                binding.btnSave.isEnabled = false
                binding.etItemCount.editText?.setText("")
                binding.etItemCount.isEnabled = false
                // Returning here also skips adding the count watcher at the end, so the count
                // field stays disabled and empty.
                return
            } else {
                // This holds the matched cost's variant, or null when nothing matched.
                lineItemLink.pricingVariant = selectedCost?.pricingVariant
            }
            if(selectedCost != null) {
                val unitPrice = selectedCost.cost ?: 0.0
                lineItemLink.unitPrice = unitPrice
                // This replaces the variant set above with packageCostDto.pricingVariant, so the
                // stored variant comes from the package, not from the cost.
                lineItemLink.pricingVariant = servicePackage?.packageCostDto?.pricingVariant
                binding.etItemRate.editText?.setText("$unitPrice")
            }
            binding.etItemCount.isEnabled = true
            // Save is enabled right away only if a count was already typed. Otherwise the watcher
            // below enables it.
            if ("${binding.etItemCount.editText?.text}".isNotEmpty()) {
                binding.btnSave.isEnabled = true
            }
        } else {
            // The options shown are the short option strings, and each pick is matched against the
            // costs' pricingVariant.
            val adapterItems = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, shortOptions)
            binding.unitType.setAdapter(adapterItems)

            binding.unitType.setOnItemClickListener { parent, _, position, _ ->
                val selectedPricingVariant = binding.unitType.adapter.getItem(position) as String
                val selectedCost = costs.find { it.pricingVariant == selectedPricingVariant }

                // Unlike the fixed-unit branch, an item with a null variant matches only when the
                // matched cost's variant is also null.
                val isSelected = selectedLineItems?.any { item ->
                    item.pricingVariant == selectedCost?.pricingVariant &&
                            item.packageId == selectedCost?.servicePackageId
                }

                if (isSelected == true) {
                    Toast.makeText(requireContext(), "This item is already selected.", Toast.LENGTH_SHORT).show()
                    binding.btnSave.isEnabled = false
                    binding.etItemCount.editText?.setText("")
                    binding.etItemCount.isEnabled = false
                    // This ends only the current pick. The user can pick another option, which
                    // re-enables the count field.
                    return@setOnItemClickListener
                }

                binding.etItemCount.isEnabled = true

                // If the picked option has no cost, unitPrice keeps the value from an earlier
                // pick. In this flow that does not matter, because linkLineItem reads the rate
                // field.
                lineItemLink.pricingVariant = selectedCost?.pricingVariant
                if(selectedCost != null) {
                    val unitPrice = selectedCost.cost ?: 0.0
                    lineItemLink.unitPrice = unitPrice
                    lineItemLink.pricingVariant = selectedPricingVariant
                    binding.etItemRate.editText?.setText("$unitPrice")
                }

                if ("${binding.etItemCount.editText?.text}".isNotEmpty()) {
                    binding.btnSave.isEnabled = true
                }
            }
        }

        // A new watcher is added each time costs arrive, so repeated results stack watchers on the
        // same field. In this flow the watcher clears the error on an empty count and enables save
        // once a count is entered and a unit type is picked.
        binding.etItemCount.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Enables save but never disables it. Clearing the count only removes the error.
            override fun afterTextChanged(s: Editable?) {
                if ("$s".isEmpty()) {
                    binding.etItemCount.error = null
                } else if (ValidationHelper.isValidDropdown(activity!!, binding.unitType)) {
                    binding.btnSave.isEnabled = true
                }
            }
        })
    }

    /**
     * This mirrors the consulting flow with three differences: the rate field is not enabled here,
     * a pick with no matching cost clears unitPrice, and the count watcher enforces maxUnits.
     */
    private fun fillDataForBookingFlow(costs: List<Cost>) {
        binding.etItemName.editText?.setText(servicePackage?.name ?: "")
        val shortOptions = servicePackage?.serviceQuestionDTOList?.firstOrNull()?.options?.mapNotNull { it.shortOption }
        if (shortOptions.isNullOrEmpty()) {
            servicePackage?.packageCostDto?.unitType?.let {
                val listTitles = listOf(it)
                val adapterItems = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, listTitles)
                binding.unitType.setAdapter(adapterItems)
                binding.unitType.setText(listTitles[0], false)
            }
            binding.etItemRate.editText?.setText("${servicePackage?.packageCostDto?.cost ?: 0.0}")
            val selectedCost = costs.find {
                it.pricingVariant == servicePackage?.packageCostDto?.pricingVariantName
            }

            // An item counts as already selected when its package matches and its variant is unset or the same
            val isSelected = selectedLineItems?.any { item ->
                (item.pricingVariant == null || item.pricingVariant == selectedCost?.pricingVariant) &&
                        item.packageId == selectedCost?.servicePackageId
            }

            if (isSelected == true) {
                Toast.makeText(requireContext(), "This item is already selected.", Toast.LENGTH_SHORT).show()
                binding.btnSave.isEnabled = false
                binding.etItemCount.editText?.setText("")
                binding.etItemCount.isEnabled = false
                return
            } else {
                lineItemLink.pricingVariant = selectedCost?.pricingVariant
            }
            if(selectedCost != null) {
                val unitPrice = selectedCost.cost ?: 0.0
                lineItemLink.unitPrice = unitPrice
                // As in the consulting flow, the matched cost's variant is replaced by the
                // package's pricingVariant.
                lineItemLink.pricingVariant = servicePackage?.packageCostDto?.pricingVariant
                binding.etItemRate.editText?.setText("$unitPrice")
            }
            binding.etItemCount.isEnabled = true
            if ("${binding.etItemCount.editText?.text}".isNotEmpty()) {
                binding.btnSave.isEnabled = true
            }
        } else {
            val adapterItems = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, shortOptions)
            binding.unitType.setAdapter(adapterItems)

            binding.unitType.setOnItemClickListener { parent, _, position, _ ->
                val selectedPricingVariant = binding.unitType.adapter.getItem(position) as String
                val selectedCost = costs.find { it.pricingVariant == selectedPricingVariant }

                val isSelected = selectedLineItems?.any { item ->
                    item.pricingVariant == selectedCost?.pricingVariant &&
                            item.packageId == selectedCost?.servicePackageId
                }

                if (isSelected == true) {
                    Toast.makeText(requireContext(), "This item is already selected.", Toast.LENGTH_SHORT).show()
                    binding.btnSave.isEnabled = false
                    binding.etItemCount.editText?.setText("")
                    binding.etItemCount.isEnabled = false
                    return@setOnItemClickListener
                }

                binding.etItemCount.isEnabled = true

                lineItemLink.pricingVariant = selectedCost?.pricingVariant
                if(selectedCost != null) {
                    val unitPrice = selectedCost.cost ?: 0.0
                    lineItemLink.unitPrice = unitPrice
                    lineItemLink.pricingVariant = selectedPricingVariant
                    binding.etItemRate.editText?.setText("$unitPrice")
                } else {
                    // A null unitPrice makes linkLineItem take the shown rate. For example, with
                    // packageCostDto.cost 120.0 and no matching cost, the rate field shows 120.0
                    // and that becomes the unit price.
                    lineItemLink.unitPrice = null
                    binding.etItemRate.editText?.setText("${servicePackage?.packageCostDto?.cost ?: 0.0}")
                }

                if ("${binding.etItemCount.editText?.text}".isNotEmpty()) {
                    binding.btnSave.isEnabled = true
                }
            }
        }

        binding.etItemCount.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if ("$s".isNotEmpty()) {
                    // Text that is not a number becomes 0.0 and passes the limit check. inputValid
                    // rejects it later when save is pressed.
                    val enteredValue = "$s".toDoubleOrNull() ?: 0.0
                    // No limit applies when servicePackage or its maxUnits is null. The count is compared as
                    // a double, so "2.5" against a maxUnits of 2 sets the error and disables save.
                    val maxUnits = servicePackage?.maxUnits
                    if (maxUnits != null && enteredValue > maxUnits) {
                        // The message shows the raw maxUnits value, for example "Value cannot be
                        // greater than 5".
                        binding.etItemCount.error = "Value cannot be greater than ${servicePackage?.maxUnits}"
                        binding.btnSave.isEnabled = false
                    } else {
                        binding.etItemCount.error = null
                        if (ValidationHelper.isValidDropdown(activity!!, binding.unitType)) {
                            binding.btnSave.isEnabled = true
                        }
                    }
                } else {
                    binding.etItemCount.error = null
                }
            }
        })
    }

    /**
     * The checks run in a fixed order: count, rate, then unit type. Each stops at the first
     * failure, so only one error is shown at a time. For example, a count of "abc" passes the
     * first check but then gets "Please enter the unit".
     */
    private fun inputValid(): Boolean {
        if (!ValidationHelper.isValidInput(activity!!, binding.etItemCount)) return false
        if ("${binding.etItemCount.editText?.text}".toDoubleOrNull() == null) {
            binding.etItemCount.error = "Please enter the unit"
            return false
        }
        if (!ValidationHelper.isValidInput(activity!!, binding.etItemRate)) return false
        if ("${binding.etItemRate.editText?.text}".toDoubleOrNull() == null) {
            binding.etItemRate.error = "Please enter the price"
            return false
        }
        if (!ValidationHelper.isValidDropdown(activity!!, binding.unitType)) return false
        return true
    }

    private fun linkLineItem() {
        if (inputValid()) {
            if(flowType == "CONSULTING_FLOW" || lineItemLink.unitPrice == null)
            // The consulting flow reads the rate from the field, since only there is
            // etItemRate enabled for editing; the booking flow keeps the unitPrice taken from the
            // matching cost, and uses the shown rate when no cost matched.
            lineItemLink.unitPrice = "${binding.etItemRate.editText?.text}".toDouble()
            lineItemLink.name = servicePackage?.name
            lineItemLink.packageId = servicePackage?.id
            lineItemLink.units = "${binding.etItemCount.editText?.text}".toDouble()
            // unitPrice is set above when no cost matched the variant.
            // Example: unitPrice 250.0 and units 3.0 give totalPrice 750.0.
            lineItemLink.totalPrice = lineItemLink.unitPrice!! * lineItemLink.units!!
            // Every link built here gets the item type ADDITIONAL and a discount of 0.0.
            lineItemLink.itemType = "ADDITIONAL"
            lineItemLink.discount = 0.0
            // The link is handed to the shared model before the pop, so the previous screen can
            // read it when it resumes.
            sharedViewModel.onSaveLineItemLink(lineItemLink)
            findNavController().popBackStack()
        }
    }

    private fun onClickBtnAdd() {
        binding.btnSave.setOnClickListener {
            linkLineItem()
        }
    }

    override fun onConnectionEstablished(connectionType: Int) {

    }

    override fun onUserCanceled(connectionType: Int) {

    }

    /**
     * Each result shows or dismisses the loading dialog. On success, the received costs go to
     * fillData.
     */
    private fun observePackageCosts() {
        profileViewModel.costResult.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { result ->
                when (result.status) {
                    Status.LOADING -> {
                        Logger.info("loading...")
                        DialogHelper.showLoading(context, "Loading" , true)
                    }

                    Status.SUCCESS -> {
                        // When costs is null, fillData is skipped and the form stays unfilled, but
                        // the loading dialog is still dismissed.
                        result.data?.costs?.let {
                            fillData(it)
                        }
                        DialogHelper.dismissLoading()
                       Logger.info("success")
                    }

                    Status.ERROR -> {
                        DialogHelper.dismissLoading()
                        Logger.error("error...")
                        Logger.error(result.message)
                        // An error dialog appears only when the result carries an error body and
                        // the fragment still has a context. Otherwise the error is only logged.
                        result.data?.errorResponse?.let {
                            context?.let { ctx ->
                                DialogHelper.handleErrorResponse(it, ctx)
                            }
                        }
                    }

                    else -> {

                    }
                }

            }
        }
    }

    /**
     * Watches updated line item results in the same way as the cost observer. On success it leaves
     * the screen.
     */
    private fun observeUpdatedItems() {
        workOrderViewModel.updatedLineItemResult.observe(viewLifecycleOwner){
            it.getContentIfNotHandled()?.let { result ->
                when (result.status) {
                    Status.LOADING -> {
                        Logger.info("loading...")
                        DialogHelper.showLoading(context, "Loading" , true)
                    }

                    Status.SUCCESS -> {
                        // The screen is popped before the loading dialog is dismissed.
                        findNavController().popBackStack()
                        DialogHelper.dismissLoading()
                        Logger.info("success")
                    }

                    Status.ERROR -> {
                        DialogHelper.dismissLoading()
                        Logger.error("error...")
                        Logger.error(result.message)
                        result.data?.errorResponse?.let {
                            context?.let { ctx ->
                                DialogHelper.handleErrorResponse(it, ctx)
                            }
                        }
                    }

                    else -> {

                    }
                }

            }
        }
    }


    override fun onStart() {
        super.onStart()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


}
