/*
 * Lets the company enter one price per variant and saves them all in one call. onViewCreated
 * builds the working list of costs, gives each one an editable row whose watcher writes the typed
 * price back into it, and registers the save observer. submit checks those costs and maps them to
 * ProPackageRequests for profileViewModel. The observer then shows the save result and leaves the
 * screen on success.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogHelper
import app.resource.Status
import app.ui.binding.ServiceCostBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.requests.ProPackageRequest
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger

/**
 * The company's price for each variant of a package. Catalogue prices (isMain) become the
 * company's new packages; the company's own prices are updated in place. "Set standard price"
 * puts the market price into every variant that has one.
 */
@AndroidEntryPoint(BaseFragment::class)
class ServiceCostFragment : Hilt_ServiceCostFragment(R.layout.fragment_service_cost) {
    private val args: ServiceCostFragmentArgs by navArgs()
    private lateinit var binding: ServiceCostBinding
    private lateinit var costs: List<Cost>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ServiceCostBinding.bind(view)
        // The rows, the standard-price button and submit all read and write this list, which is
        // built with copy() from the navigation argument.
        costs = args.costPackage.map { it.copy() }
        binding.costPackList.layoutManager = LinearLayoutManager(requireContext())
        binding.costPackList.adapter = GenericAdapter(costs, R.layout.service_cost_item, holder = { row, cost, _ ->
            row.findViewById<TextView>(R.id.txtCostVariant).text = cost.pricingVariantName ?: cost.pricingVariant
            val price = row.findViewById<EditText>(R.id.etCostPrice)
            (price.tag as? TextWatcher)?.let { price.removeTextChangedListener(it) }
            price.setText(cost.cost?.toString() ?: "")
            price.tag = price.doAfterTextChanged { cost.cost = it?.toString()?.toDoubleOrNull() }
        }, clickListener = { })
        // The button is shown only if at least one variant has a market price, since otherwise it
        // would copy nothing.
        binding.setStandardPrice.visibility = if (costs.any { it.marketPrice != null }) View.VISIBLE else View.GONE
        binding.setStandardPrice.setOnClickListener {
            costs.forEach { cost -> cost.marketPrice?.let { cost.cost = it } }
            // Rows read cost only when bound, so all rows are rebound to show the copied prices.
            // Variants without a market price keep what was typed.
            binding.costPackList.adapter?.notifyDataSetChanged()
        }
        binding.submitButton.setOnClickListener { submit() }
        observeSavedPrices()
    }

    private fun submit() {
        // A null price counts as 0.0, so an empty field, zero or a negative price each stops the
        // save. For example, costs 250.0 and null end at the toast.
        if (costs.any { (it.cost ?: 0.0) <= 0.0 }) {
            Toast.makeText(requireContext(), "Please enter a price for every variant", Toast.LENGTH_SHORT).show()
            return
        }
        profileViewModel.addProPackages(costs.map {
            // With isMain the id is sent as null. Otherwise each request carries its Cost's id, so
            // it addresses that existing price.
            ProPackageRequest(
                id = if (args.isMain) null else it.id, cityId = it.cityId, packageGroupId = it.packageGroupId,
                cost = it.cost, packageUname = it.packageUname, pricingVariant = it.pricingVariant,
                proId = args.proId, revision = it.revision, servicePackageId = it.servicePackageId,
                serviceUname = it.serviceUname, serviceVariant = it.serviceVariant, unitType = it.unitType
            )
        })
    }

    private fun observeSavedPrices() {
        profileViewModel.addProPackagesResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result.status) {
                    Status.LOADING -> DialogHelper.showLoading(context, "Saving....", false)
                    Status.SUCCESS -> {
                        DialogHelper.dismissLoading()
                        Toast.makeText(requireContext(), "Prices have been saved", Toast.LENGTH_SHORT).show()
                        // The screen is left only after a successful save. On error the user stays
                        // with the prices as edited.
                        findNavController().popBackStack()
                    }
                    Status.ERROR -> {
                        DialogHelper.dismissLoading()
                        Logger.error(result.message)
                        result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                    }
                }
            }
        }
    }
}
