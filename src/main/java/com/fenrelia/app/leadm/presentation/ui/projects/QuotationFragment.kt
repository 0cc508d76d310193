/*
 * Lets the user enter a quote amount and unit for a lead, sends it through the project view model
 * and goes back once it is saved. The form starts from the lead in the companion's project. A
 * selected package from the navigation arguments is shown above the form and replaces the amount
 * and unit. A tap on send checks the amount and calls updateQuote with args.projectId.
 * observeQuotation turns each result into a loading dialog, a toast followed by navigating up, or
 * an error display.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.DialogHelper
import app.resource.Status
import app.ui.binding.QuotationBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sends a quotation (amount per unit) for the lead [QuotationFragmentArgs.projectId], for the
 * selected package when one is given; back on the lead once the quote is saved.
 */
@AndroidEntryPoint(BaseFragment::class)
class QuotationFragment : Hilt_QuotationFragment(R.layout.fragment_quotation) {
    lateinit var binding: QuotationBinding
    private val args: QuotationFragmentArgs by navArgs()

    /**
     * Companion fields are static, so they keep their last value across every instance of this
     * screen until they are assigned again.
     */
    companion object {
        /** Set by the lead screen before it navigates here. */
        var project: Project? = null
        var company: Company? = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = QuotationBinding.bind(view)
        val units = resources.getStringArray(R.array.quoteUnit)
        binding.tvSelectQuoteUnit.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, units))
        // Passing false to setText keeps the dropdown from filtering its list by the text set;
        // with no stored unit the field shows UNIT.
        binding.tvSelectQuoteUnit.setText(project?.quoteUnit ?: "UNIT", false)
        project?.quoteAmount?.let { binding.tvQuoteAmount.setText(it.toString()) }
        val proPackage = args.selectedProPackage
        if (proPackage == null) {
            binding.layoutSelectedPackage.visibility = View.GONE
        } else {
            binding.layoutSelectedPackage.visibility = View.VISIBLE
            binding.tvPackageName.text = proPackage.packageUname
            binding.tvPackagePrice.text = "₹ " + proPackage.cost
            binding.tvPackageShortDescription.text = proPackage.serviceVariant
            // The package's cost and unit type, when present, replace the lead's stored amount and
            // unit that were filled in just above.
            proPackage.cost?.let { binding.tvQuoteAmount.setText(it.toString()) }
            proPackage.unitType?.let { binding.tvSelectQuoteUnit.setText(it, false) }
        }
        binding.btnSendQuote.setOnClickListener { sendQuote() }
        observeQuotation()
    }

    private fun sendQuote() {
        // Blank or non-numeric text gives null, e.g. "" or "12a"; " 450 " trims to "450" and
        // becomes 450.0.
        val amount = binding.tvQuoteAmount.text.toString().trim().toDoubleOrNull()
        if (amount == null) {
            binding.tvQuoteAmount.error = "Quote Amount is empty"
            return
        }
        // The unit is sent as whatever text the field holds and is not checked against the
        // quoteUnit list.
        projectViewModel.updateQuote(args.projectId, binding.tvSelectQuoteUnit.text.toString(), amount)
    }

    private fun observeQuotation() {
        projectViewModel.updateQuoteResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                Status.LOADING -> DialogHelper.showLoading(context, "Sending quote...", false)
                Status.SUCCESS -> {
                    DialogHelper.dismissLoading()
                    Toast.makeText(requireContext(), "Thanks, quote data has been updated", Toast.LENGTH_LONG).show()
                    findNavController().navigateUp()
                }
                Status.ERROR -> {
                    DialogHelper.dismissLoading()
                    // An error body from the server goes to DialogHelper; without one, the
                    // result's message is shown as a toast.
                    result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                        ?: Toast.makeText(requireContext(), result.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
