/*
 * Shows a form for adding a service line item: name, description, rate, unit count and unit type.
 * The form is prefilled from the item passed in the navigation arguments. onCreateView inflates
 * the binding, reads the arguments, then calls fillData to set up the dropdown and decide which
 * fields are editable, and finally attaches the save listener. A save click runs linkLineItem,
 * which stops at the first invalid field via inputValid. Otherwise it fills lineItemLink, hands it
 * to the activity-scoped SharedViewModel and pops back to the previous screen.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.MenuHost
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.AddLineitemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel
import app.dialog.ValueHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class AddServiceLineItemFragment : Hilt_AddServiceLineItemFragment(R.layout.fragment_add_lineitem) {
    // this gives access to view through the binding instance
    private lateinit var binding: AddLineitemBinding

    /**
     * Holds serviceLineItem and flowType; both are copied out in onCreateView before fillData
     * runs, because fillData reads serviceLineItem.
     */
    private val args: AddServiceLineItemFragmentArgs by navArgs()
    private var flowType: String? = null
    private var serviceLineItem: ServiceLineItem? = null
    private lateinit var menuHost: MenuHost

    /**
     * Created once per fragment instance; linkLineItem fills it and passes this same object to the
     * shared view model.
     */
    var lineItemLink = LineItemLink()


    /**
     * Only the rate field's enabled state changes for an item with a real id; name and count keep
     * their layout state there, and are explicitly enabled only for id -1 or no item.
     */
    private fun fillData() {
        // Unit types array
        val unitTypes = listOf("Sq.ft", "Visit", "Hour", "Month", "Project", "Day", "Person", "Unit")
        // The dropdown offers only the fixed strings above, so a picked value is always one of
        // those eight.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, unitTypes)
        binding.unitType.setAdapter(adapter)

        serviceLineItem?.let { serviceLineItem ->
            if (serviceLineItem.id != -1L) {
                // Example: unitPrice null or 0.0 leaves the rate editable for the user to type;
                // unitPrice 120.0 disables it and shows "120.0".
                if (null == serviceLineItem.unitPrice || 0.0 == serviceLineItem.unitPrice) {
                    binding.etItemRate.isEnabled = true
                } else {
                    binding.etItemRate.isEnabled = false
                }

                binding.etItemName.editText?.setText(serviceLineItem.name)
                binding.etItemDesc.editText?.setText(serviceLineItem.description)
                // A 0.0 price is not written, so the enabled rate field starts empty instead of
                // showing "0.0".
                if (serviceLineItem.unitPrice != null && serviceLineItem.unitPrice!! > 0.0) {
                    binding.etItemRate.editText?.setText(serviceLineItem.unitPrice.toString())
                }
            } else {
                // Nothing is copied for id -1; the fields start empty and editable.
                binding.etItemRate.isEnabled = true
                binding.etItemName.isEnabled = true
                binding.etItemCount.isEnabled = true
            }
        }?: run {
            binding.etItemRate.isEnabled = true
            binding.etItemName.isEnabled = true
            binding.etItemCount.isEnabled = true
        }
    }

    /**
     * Checks unit count, name, price and unit type in that order. Only the first empty field, or
     * count or price that is not a number, gets an error, and false is returned.
     */
    private fun inputValid(): Boolean {
        // If editText is null the text becomes the string "null", which also fails to parse; "2.5"
        // passes, "" and "abc" fail.
        if (binding.etItemCount.editText?.text.toString().toDoubleOrNull() == null) {
            binding.etItemCount.error = "Please enter the unit"
            return false
        } else if (binding.etItemName.editText?.text.isNullOrEmpty()) {
            binding.etItemName.error = "Please enter the item name"
            return false
        } else if (binding.etItemRate.editText?.text.toString().toDoubleOrNull() == null) {
            binding.etItemRate.error = "Please enter the price"
            return false
        } else if (binding.unitType.editableText.isNullOrEmpty()) {
            binding.unitType.error = "Please select the unit type"
            return false
        }
        return true
    }

    private fun linkLineItem() {
        if(!inputValid()) {
            return
        }

        // inputValid let only a number through.
        lineItemLink.unitPrice = binding.etItemRate.editText?.text.toString().toDouble()
        // Copied whatever the item's id, and null when no item was passed.
        lineItemLink.serviceId = serviceLineItem?.serviceId
        lineItemLink.serviceUname = serviceLineItem?.serviceUname

        // With no item or for id -1 the typed name is used, and the description only when it is
        // non-empty.
        // Otherwise the name and description are copied from the item and the form text is
        // ignored.
        if (null == serviceLineItem || serviceLineItem!!.id == -1L) {
            lineItemLink.name = binding.etItemName.editText?.text.toString()
            binding.etItemDesc.editText?.text.let {
                if (!it.isNullOrEmpty()) {
                    lineItemLink.description = binding.etItemDesc.editText?.text.toString()
                }
            }
        } else {
            lineItemLink.description = serviceLineItem?.description
            lineItemLink.name = serviceLineItem?.name
        }

        // A null field or text becomes an empty string before normalizeUnitType sees it.
        val unitType = binding.tvUnitType.editText?.text?.toString() ?: ""

        lineItemLink.unitType = ValueHelper.normalizeUnitType(unitType)

        lineItemLink.units = binding.etItemCount.editText?.text.toString().toDouble()
        // Example: rate 50.0 and 3.0 units give totalPrice 150.0; the discount is always 0.0 here.
        lineItemLink.totalPrice = lineItemLink.unitPrice!! * lineItemLink.units!!
        lineItemLink.itemType = "SERVICE_LINE_ITEM"
        lineItemLink.discount = 0.0

        // Saved before popping so the previous screen, sharing the activity-scoped model, can pick
        // it up on return.
        sharedViewModel.onSaveLineItemLink(lineItemLink)

        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        menuHost = requireActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddLineitemBinding.inflate(layoutInflater, container, false)
        // Scoped to the activity, so other fragments of the same activity get this same model
        // instance.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

        serviceLineItem = args.serviceLineItem
        flowType = args.flowType


        fillData()


        // Called on every view creation, because each inflate produces a new button that needs its
        // own listener.
        onClickBtnAdd()
        return binding.root
    }

    private fun onClickBtnAdd() {
        binding.btnSave.setOnClickListener {

            linkLineItem()
        }
    }

    override fun onConnectionEstablished(statusCode: Int) {

    }

    override fun onUserCanceled(message: Int) {

    }
}
