/*
 * Loads packages in two stages and filters them by the search text. loadPackages empties the
 * adapter and asks for the service's categories. The first observer turns a successful answer into
 * one package request per category id. The second observer appends each answer, reapplies the
 * search and updates the empty state. Tapping a package navigates onward with the work order, line
 * items and flow type from this screen's arguments.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogHelper
import app.resource.Status
import app.ui.binding.SelectPackageListBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The packages of the service [PackageListFragmentArgs.serviceUname], searchable by name: its
 * package categories are loaded, then each category's packages. A package with prices opens the
 * line-item form for it.
 */
@AndroidEntryPoint(BaseFragment::class)
class PackageListFragment : Hilt_PackageListFragment(R.layout.fragment_select_package_list) {
    lateinit var binding: SelectPackageListBinding
    private val args: PackageListFragmentArgs by navArgs()
    /**
     * The adapter is created with the fragment, not the view, so it outlives a view rebuild;
     * loadPackages empties it again. The click lambda reads args only when a package is tapped.
     */
    private val packagesAdapter = PackagesRecyclerAdapter(arrayListOf(), PackagesRecyclerAdapter.OnClickListener {
        findNavController().navigate(
            PackageListFragmentDirections.actionPackageListFragmentToAddLineItemFragment(
                args.workOrderId, args.lineItems, it, args.flowType
            )
        )
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SelectPackageListBinding.bind(view)
        binding.packagesRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.packagesRecyclerview.adapter = packagesAdapter
        binding.searchPackage.doAfterTextChanged { packagesAdapter.filter(it.toString()) }
        // A pull to refresh repeats the whole two-stage load from an empty list.
        binding.projectSwipeRefreshLayout.setOnRefreshListener { loadPackages() }
        observePackages()
        loadPackages()
    }

    private fun loadPackages() {
        packagesAdapter.clear()
        // The rows are redrawn empty at once, before any new result arrives.
        packagesAdapter.notifyDataSetChanged()
        profileViewModel.getPackageCategoriesByServiceUname(args.serviceUname)
    }

    private fun observePackages() {
        profileViewModel.getPackageCategoriesResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                Status.LOADING -> DialogHelper.showLoading(context, "Loading packages...", true)
                Status.SUCCESS -> {
                    DialogHelper.dismissLoading()
                    binding.projectSwipeRefreshLayout.isRefreshing = false
                    val categories = result.data?.packageCategories.orEmpty()
                    // When there are categories but no packages have arrived yet, the list is
                    // shown empty, without the message.
                    showEmpty(categories.isEmpty())
                    // Each category with an id starts its own request, and categories without one
                    // are skipped. All answers arrive on the same LiveData, so the list grows by
                    // one category at a time.
                    categories.mapNotNull { it.id }.forEach { profileViewModel.getServicePackagesByPackageCategoryId(it) }
                }
                Status.ERROR -> onError(result.data?.errorResponse, result.message)
            }
        }
        profileViewModel.getServicePackagesResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                // Package requests show no loading dialog; the categories' dialog was already
                // dismissed on their success.
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    packagesAdapter.addAll(result.data?.servicePackages.orEmpty())
                    // Packages that arrive after the user has typed go through the same search as
                    // those already listed.
                    packagesAdapter.filter(binding.searchPackage.text.toString())
                    // itemCount is read after the filter is applied, so the empty message also
                    // appears when the search matches nothing.
                    showEmpty(packagesAdapter.itemCount == 0)
                }
                Status.ERROR -> onError(result.data?.errorResponse, result.message)
            }
        }
    }

    private fun showEmpty(empty: Boolean) {
        binding.noProjects.visibility = if (empty) View.VISIBLE else View.GONE
        binding.packagesRecyclerview.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun onError(error: app.remote.response.StateResponse?, message: String?) {
        DialogHelper.dismissLoading()
        binding.projectSwipeRefreshLayout.isRefreshing = false
        // A server error response goes to the error dialog and leaves the current rows. Without
        // one, the empty message replaces the list.
        error?.let { DialogHelper.handleErrorResponse(it, requireContext()) } ?: showEmpty(true)
    }
}
