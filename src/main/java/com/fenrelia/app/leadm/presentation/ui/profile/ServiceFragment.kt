/*
 * Shows the services of one company from the session and opens the next screen for a tapped
 * service. onViewCreated fills the company picker, registers the observer and then loads the first
 * company. showServices records the company and asks profileViewModel for its services; the
 * observer rebuilds the list from each result. openService uses the recorded company, so it
 * follows whichever company was loaded last.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogHelper
import app.resource.Status
import app.ui.binding.MyPackageBinding
import app.ui.binding.ServiceItemLayoutBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Service
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger

/**
 * The services a company offers (the first company, or the one picked above the list). A service
 * opens its package categories, or its line items when the argument
 * [SERVICE_LINE_ITEM_FRAGMENT] is true.
 */
@AndroidEntryPoint(BaseFragment::class)
class ServiceFragment : Hilt_ServiceFragment(R.layout.fragment_my_package) {
    private lateinit var binding: MyPackageBinding
    /**
     * This is the company whose services were last requested; openService reads its city and id.
     * While it is null, a tap that should open package categories does nothing.
     */
    private var company: Company? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MyPackageBinding.bind(view)
        binding.noPackageFound.text = "No services found"
        binding.packageList.layoutManager = LinearLayoutManager(requireContext())
        val companies = sessionManager.companies.value.orEmpty()
        // The picker appears only when there are two or more companies. With a single company, its
        // services still load below.
        binding.dropCompany.visibility = if (companies.size > 1) View.VISIBLE else View.GONE
        binding.selectedCompany.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, companies.map { it.name })
        )
        // Companies are matched by name, so if two companies share a name, the first one in the
        // list is always chosen.
        binding.selectedCompany.setOnItemClickListener { parent, _, position, _ ->
            companies.firstOrNull { it.name == parent.getItemAtPosition(position) }?.let { showServices(it) }
        }
        observeServices()
        // With no companies nothing is requested, and the list stays empty.
        companies.firstOrNull()?.let {
            binding.selectedCompany.setText(it.name, false)
            showServices(it)
        }
    }

    private fun showServices(company: Company) {
        this.company = company
        // A company without an id still becomes the current one, but no request is made, so the
        // list keeps the previous company's services.
        company.id?.let { profileViewModel.getCompanyServices(it) }
    }

    private fun observeServices() {
        profileViewModel.companyServiceResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                binding.progress.visibility = if (result.status == Status.LOADING) View.VISIBLE else View.GONE
                when (result.status) {
                    Status.LOADING -> Logger.debug("loading...")
                    Status.SUCCESS -> {
                        val services = result.data?.serviceList.orEmpty()
                        binding.noPackageFound.visibility = if (services.isEmpty()) View.VISIBLE else View.GONE
                        // Each success installs a new adapter, replacing the whole list rather
                        // than appending to it.
                        binding.packageList.adapter = GenericAdapterViewBinding<Service, ServiceItemLayoutBinding>(
                            items = services,
                            inflate = ServiceItemLayoutBinding::inflate,
                            bind = { row, service -> row.categoryName.text = service.name },
                            onItemClick = ::openService
                        )
                    }
                    Status.ERROR -> {
                        Logger.error(result.message)
                        result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                    }
                }
            }
        }
    }

    private fun openService(service: Service) {
        if (arguments?.getBoolean(SERVICE_LINE_ITEM_FRAGMENT) == true) {
            service.id?.let {
                findNavController().navigate(R.id.serviceLineItemFragment, ServiceLineItemFragmentArgs(it).toBundle())
            }
        } else {
            val company = company ?: return
            // A company without a city sends -1 as the city id. A service without a uname, or a
            // company without an id, cancels the tap. For example, company id 7 with no city gives
            // (uname, -1, 7).
            val args = PackageCategoryFragmentArgs(service.uname ?: return, company.city?.id ?: -1L, company.id ?: return)
            findNavController().navigate(R.id.packageCategoryFragment, args.toBundle())
        }
    }

    companion object {
        /** The argument (a ProfileActivity extra) that makes a service open its line items. */
        const val SERVICE_LINE_ITEM_FRAGMENT = "SERVICE_LINE_ITEM_FRAGMENT"
    }
}
