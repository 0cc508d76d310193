/*
 * Shows the companies held by the session manager as a vertical list with dividers and opens the
 * company detail screen when one is tapped. onViewCreated builds the adapter only when that list
 * is non-empty. A tap passes the company's id to navigateToCompanyDetailPage, which stores it on
 * CompanyDetailFragment and then navigates.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CompanyListBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class CompaniesFragment : Hilt_CompaniesFragment(R.layout.fragment_companies) {

    private lateinit var binding: CompanyListBinding
    private lateinit var companiesAdapter: CompaniesAdapter

    private fun navigateToCompanyDetailPage(id: Long) {
        // The id goes through CompanyDetailFragment.companyId rather than navigation arguments, so
        // it is assigned before navigate is called.
        CompanyDetailFragment.companyId = id
        findNavController().navigate(R.id.companyDetailFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CompanyListBinding.bind(view)
        // With no companies, no adapter is attached and companiesAdapter stays uninitialized, so
        // nothing else here may read it.
        if (!sessionManager.companies.value.isNullOrEmpty()) {
            val companies = sessionManager.companies.value!! as ArrayList<Company>

            // Set adapter
            companiesAdapter =
                CompaniesAdapter(companies, CompaniesAdapter.OnClickListener { company ->
                    navigateToCompanyDetailPage(company.id!!)
                })

            // Configure RecyclerView
            binding.rvCompany.setHasFixedSize(true)

            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.VERTICAL
            binding.rvCompany.layoutManager = manager
            binding.rvCompany.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            binding.rvCompany.adapter = companiesAdapter

        }
    }
}
