/*
 * Shows the package categories of one service, lets the user filter them by name, and on a tap
 * fetches that category's service packages and navigates onward. Navigation arguments are read in
 * onViewCreated, a category request is started, and the result observer fills the list or shows
 * the empty view. A tap starts a second request whose observer is re-registered for each tap and,
 * on a non-empty result, navigates once, guarded by the isNavigating flag. The adapter and both
 * category lists are lateinit and exist only after a successful load.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.PackageCategory
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PackageCategoriesBinding
import app.ui.binding.ServiceItemLayoutBinding
import app.resource.Status
import app.dialog.DialogHelper
import logging.Logger
import java.util.Locale

@AndroidEntryPoint(BaseFragment::class)
class PackageCategoryFragment : Hilt_PackageCategoryFragment(R.layout.fragment_package_categories) {

    private lateinit var binding: PackageCategoriesBinding
    private val args: PackageCategoryFragmentArgs by navArgs()
    private var serviceUname: String? = null
    /**
     * Starts at -1 but is overwritten from the non-null navigation arguments in onViewCreated, so
     * it is never null when navigation later unwraps it.
     */
    private var cityId: Long? = -1
    private var companyId: Long? = -1
    private lateinit var adapter: GenericAdapterViewBinding<PackageCategory, ServiceItemLayoutBinding>
    /**
     * Holds the full result of the last successful load; filtering always starts from this list,
     * so an earlier query never narrows a later one.
     */
    private lateinit var originalPackageCategoryList: List<PackageCategory>
    private lateinit var filteredPackageCategoryList: List<PackageCategory>
    var isNavigating = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requires a non-null container and throws otherwise; attachToRoot is false because the
        // fragment manager attaches the returned root itself.
        binding = PackageCategoriesBinding.inflate(inflater, container!!, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared when the view is torn down so that a recreated view, for example after returning
        // via back, can navigate again.
        isNavigating = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        companyId = args.companyId
        serviceUname = args.serviceUname
        cityId = args.cityId
        // The observer is registered right after the request starts; because events are read with
        // getContentIfNotHandled, each result is handled only once even if the view is recreated.
        initializeView(serviceUname!!)
    }

    private fun initializeView(serviceUname: String) {
        profileViewModel.getPackageCategoriesByServiceUname(serviceUname)
        observePackageCategories()
    }

    private fun observePackageCategories() {
        profileViewModel.getPackageCategoriesResult.observe(
            viewLifecycleOwner
        ) { event ->
                event.getContentIfNotHandled()?.let { res ->
                    when (res.status) {
                        Status.LOADING -> {
                            Logger.debug("loading...")
                            showLoading(true)
                        }

                        Status.SUCCESS -> {
                            Logger.debug("success")
                            showLoading(false)
                            // A null response or a null list counts as empty and shows the
                            // no-package view.
                            val packageCategories = res.data?.packageCategories ?: listOf()
                            originalPackageCategoryList = packageCategories
                            if (packageCategories.isNotEmpty()) {
                                filteredPackageCategoryList = packageCategories
                                updateUi(filteredPackageCategoryList)
                            } else {
                                // showLoading(false) just made the list visible, so the empty case
                                // hides it again here.
                                binding.noPackageFound.visibility = View.VISIBLE
                                binding.rvPackageCategories.visibility = View.GONE
                            }
                            // This observer's LOADING branch shows only the inline progress view,
                            // but any open DialogHelper loading dialog is also dismissed here.
                            DialogHelper.dismissLoading()
                        }
                        Status.ERROR -> {
                            Logger.error("error...")
                            Toast.makeText(
                                requireContext(),
                                "Something went wrong",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            showLoading(false)
                            Logger.error(res.message)
                            res.data?.errorResponse?.let { errorResponse ->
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

    private fun updateUi(packageCategoryList: List<PackageCategory>) {
        binding.rvPackageCategories.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // A new adapter is built on every successful load and replaces the previous one, so stale
        // items never remain.
        adapter = GenericAdapterViewBinding(
            items = packageCategoryList,
            inflate = ServiceItemLayoutBinding::inflate,
            bind = { binding, category ->
                binding.categoryName.text = category.name
            },
            onItemClick = { category ->
                category.id?.let {
                    // Each tap starts a new request and re-registers its observer, so only the
                    // latest tapped category drives navigation.
                    profileViewModel.getServicePackagesByPackageCategoryId(it.toLong())
                    observeServicePackages(it.toLong())
                }
            }
        )
        binding.rvPackageCategories.adapter = adapter
    }

    // Filters the package category list by name
    fun filterPackageCategories(serviceName: String?) {
        // The query is lowercased with the default locale and trimmed, e.g. "  Spa " becomes "spa"
        // and matches a category named "Day SPA Deluxe"; a null or blank query restores the full
        // list. The category names are lowercased the same way, and a null name never matches.
        // Must only be called after a successful non-empty load, because adapter and
        // originalPackageCategoryList are lateinit.
        val query = (serviceName?.lowercase(Locale.getDefault()) ?: "").trim()
        filteredPackageCategoryList = if (query.isEmpty()) {
            originalPackageCategoryList
        } else {
            originalPackageCategoryList.filter { category ->
                category.name?.lowercase(Locale.getDefault())?.trim()?.contains(query) == true
            }
        }
        adapter.updateItems(filteredPackageCategoryList)
    }


    private fun showLoading(show: Boolean) {
        // The loading state hides the list and the empty view together; the hidden state shows
        // only the list and leaves the empty view for the caller to set.
        if (show) {
            binding.progress.visibility = View.VISIBLE
            binding.rvPackageCategories.visibility = View.GONE
            binding.noPackageFound.visibility = View.GONE
        } else {
            binding.progress.visibility = View.GONE
            binding.rvPackageCategories.visibility = View.VISIBLE
        }
    }

    /**
     * Called on every item click; earlier observers are removed first, so only the observer for the
     * latest clicked category acts on each event.
     */
    private fun observeServicePackages(packageCategoryId: Long) {
        profileViewModel.getServicePackagesResult.removeObservers(viewLifecycleOwner)
        profileViewModel.getServicePackagesResult.observe(
            viewLifecycleOwner
        ) { event ->
                event.getContentIfNotHandled()?.let { res ->
                    when (res.status) {
                        Status.LOADING -> {
                            // This loading dialog is dismissed in both the SUCCESS and ERROR
                            // branches below.
                            DialogHelper.showLoading(requireContext(), "Loading....", false)
                            showLoading(true)

                        }

                        Status.SUCCESS -> {
                            Logger.debug("success")
                            showLoading(false)
                            val servicePackages = res.data?.servicePackages
                            // isNavigating guards against navigating twice if a second SUCCESS
                            // arrives while this fragment is still showing; it is cleared again at
                            // the end of this branch and in onDestroyView.
                            if (servicePackages?.isNotEmpty() == true && !isNavigating) {
                                isNavigating = true
                                val direction =
                                    PackageCategoryFragmentDirections.actionPackageCategoryFragmentToServicePackageFragment(
                                        serviceUname!!, cityId!!, companyId!!, companyId!!,
                                        servicePackages.toTypedArray(), packageCategoryId
                                    )
                                // The id of the tapped category goes with the package array, so
                                // the next screen knows which category they belong to.
                                findNavController().navigate(direction)
                            } else {
                                // Runs for a null or empty package list and also whenever
                                // isNavigating is already set.
                                Toast.makeText(requireContext(), "No packages found", Toast.LENGTH_SHORT).show()
                            }
                            isNavigating = false
                            DialogHelper.dismissLoading()

                        }
                        Status.ERROR -> {
                            Logger.error("error...")
                            DialogHelper.dismissLoading()
                            showLoading(false)
                            Logger.error(res.message)
                            res.data?.errorResponse?.let { errorResponse ->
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

    override fun onResume() {
        super.onResume()
    }

    private fun saveServicePref(context: Context, companyId: Long, cityId: Long, names: String) {
        // Writes the chosen company, city and name into the private myServicePref file; apply
        // commits asynchronously, and isSaved marks that values were stored.
        val sharedPref = context.getSharedPreferences("myServicePref", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putBoolean("isSaved", true)
        editor.putLong("companyId", companyId)
        editor.putLong("cityId", cityId)
        editor.putString("companyName", names)
        editor.apply()
    }

}
