/*
 * Lists the service packages handed in through navigation arguments, merges in the current pro's
 * own packages, and lets the user open package details or set prices. On each resume the pro
 * packages are requested by company and package group. The result observer stores them and flags
 * an empty result, and mapData attaches to each service the pro packages whose servicePackageId
 * matches its id before updateUi rebuilds the list. Priced rows show their first price and open
 * the package info screen with costs built from those pro packages. Unpriced rows request costs by
 * package and city, retry once without a city, and then open the cost screen.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.ServicePackage
import app.ui.binding.PackageDescriptionItemBinding
import app.ui.binding.PriceBoxBinding
import app.ui.binding.ServicePackageBinding
import com.fenrelia.app.leadm.presentation.ui.BaseFragment

import app.resource.Status
import app.dialog.DialogHelper
import io.noties.markwon.Markwon
import logging.Logger

class ServicePackageFragment : BaseFragment(R.layout.fragment_service_package) {
    private lateinit var binding: ServicePackageBinding
    private var serviceUname: String? = null
    /**
     * The ids start at -1 and are replaced from the navigation arguments in onCreateView; later
     * calls force them with !!, so a null argument would throw there.
     */
    private var cityId: Long? = -1
    private var proId: Long? = -1
    private var companyId: Long? = -1
    private var packageGroupId: Long? = -1
    /**
     * When true, mapData shows the service list without merging in pro packages.
     */
    private var hasNoProPackages: Boolean = false
    /**
     * True once a cost request that returned no prices has been retried without a city; a later
     * empty result in the same view goes straight to the toast.
     */
    private var retriedWithoutCity: Boolean = false
    /**
     * Set when no service packages came in; it stops onResume from requesting pro packages.
     */
    private var hasNoServicePackages: Boolean = false
    private var myProPackage: List<ProPackage> = listOf()
    private var servicePackageList: List<ServicePackage>? = listOf()
    private var packageCosts: List<Cost>? = listOf()

    private lateinit var adapter: GenericAdapterViewBinding<ServicePackage, PackageDescriptionItemBinding>

    /**
     * Request ids that callApi switches on; an id it has no branch for makes no call.
     */
    companion object {
        private const val GET_SERVICE_BY_UNAME = 1001
        private const val GET_PACKAGE_BY_CITY_AND_SERVICE = 1002
        private const val MY_PRO_PACKAGES = 1003
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is forced non-null, so this view must be inflated into a parent.
        binding = ServicePackageBinding.inflate(inflater, container!!, false)
        val args by navArgs<ServicePackageFragmentArgs>()
        serviceUname = args.serviceUname
        cityId = args.cityId
        proId = args.proId
        companyId = args.companyId
        packageGroupId = args.packageCategoryId
        servicePackageList = args.serviceWithPackage.toList()
        // An empty array shows the no-package message and hides both the list and the progress
        // indicator at once, since no request will follow.
        if (servicePackageList.isNullOrEmpty()) {
            binding.noPackageFound.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
            binding.recPackage.visibility = View.GONE
            hasNoServicePackages = true
        } else {
            binding.noPackageFound.visibility = View.GONE
            binding.recPackage.visibility = View.VISIBLE
        }
        // The pro-package observer is registered here, before onResume issues the first request,
        // and is tied to the view's lifecycle.
        observeProPackagesResult()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        retriedWithoutCity = false
    }

    override fun onResume() {
        super.onResume()
        // With no service packages passed in, no pro-package request is made with nothing to
        // merge into.
        if (!hasNoServicePackages) {
            callApi(apiId = MY_PRO_PACKAGES, companyId = companyId, packageGroupId = packageGroupId)
        }
        // Cleared after the request is sent; the success handler sets it again if the returned
        // list is empty.
        hasNoProPackages = false
    }

    private fun callApi(
        apiId: Int,
        packageId: Long? = -1,
        cityId: Long? = -1,
        companyId: Long? = -1,
        packageGroupId: Long? = -1
    ) {
        // packageId and cityId are forced non-null but default to -1, so only an explicit null
        // throws.
        when (apiId) {
            GET_PACKAGE_BY_CITY_AND_SERVICE -> {
                profileViewModel.getPackageCostsByPackageIdAndCityId(
                    packetId = packageId!!,
                    cityId = cityId!!
                )
                // The cost observer is re-registered with this call's ids, so on the cityless
                // retry it carries a cityId of -1.
                observeCost(packageId, cityId, packageGroupId)
            }

            MY_PRO_PACKAGES -> {
                // The company id is sent as the proId parameter.
                profileViewModel.getProPackageByProIdAndPackageCategoryId(
                    proId = companyId!!,
                    categoryId = packageGroupId!!
                )
            }
        }
    }

    /**
     * Maps a pro package onto a Cost for the info screen; the city is this screen's city.
     */
    private fun getCostFromPkg(proPackage: ProPackage): Cost {
        return Cost(
            id = proPackage.id,
            servicePackageId = proPackage.servicePackageId,
            cityId = cityId,
            cost = proPackage.cost,
            revision = proPackage.revision,
            packageUname = proPackage.packageUname,
            serviceUname = proPackage.serviceUname,
            serviceVariant = proPackage.serviceVariant,
            pricingVariant = proPackage.pricingVariant,
            unitType = proPackage.unitType,
            packageGroupId = proPackage.packageGroupId,
            marketPrice = proPackage.marketPrice,
        )
    }

    /**
     * Maps each pro package in order; a null list yields an empty list.
     */
    fun getCostListFromPkg(proPackages: List<ProPackage>?): List<Cost> {
        val costList = mutableListOf<Cost>()
        proPackages?.forEach {
            costList.add(getCostFromPkg(it))
        }
        return costList
    }

    @SuppressLint("SetTextI18n")
    fun innerAdapterHandler(view: RecyclerView?, list: List<ProPackage>) {
        // Only the first pro package is shown, so the list must be non-empty and its
        // pricingVariant non-null. For a cost of 500 the box shows the rupee string, a space, then
        // 500.
        val propertyPrices = listOf(
            PropertyPrice(
                type = list[0].pricingVariant!!,
                price = "${list[0].cost}"
            )
        )
        val innerAdapter =
            GenericAdapterViewBinding(
                items = propertyPrices,
                inflate = PriceBoxBinding::inflate,
                bind = { binding, propertyPrice ->
                    binding.txtPrice.text = "${getString(R.string.rupee)} ${propertyPrice.price}"
                },
                onItemClick = { }
            )
        // The row's nested list scrolls horizontally and gets a new adapter on each bind.
        view?.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        view?.adapter = innerAdapter

    }

    private fun mapData(list: List<ServicePackage>?, proPackages: List<ProPackage>?) {
        // The check is on the field servicePackageList, not the list argument; the merge below
        // also reads the field.
        if (servicePackageList == null || proPackages == null)
            return
        // When the pro has no packages, the plain service list is shown without merging.
        if (hasNoProPackages) {
            list?.let { updateUi(it) }
        } else {
            val mappedData = updateServicesWithProPackages(servicePackageList!!, proPackages)
            updateUi(mappedData)
        }
    }

    private fun observeCost(
        packageId: Long,
        cityId: Long,
        packageGroupId: Long?
    ) {
        // Each price-button tap replaces the earlier observer, so only the latest request's
        // package and group act on costResult; getContentIfNotHandled handles each result once.
        profileViewModel.costResult.removeObservers(viewLifecycleOwner)
        profileViewModel.costResult.observe(viewLifecycleOwner) { result ->
            result.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        Logger.debug("loading...")
                        showLoading(true)
                    }

                    Status.SUCCESS -> {
                        Logger.debug("success")
                        packageCosts = resource.data?.costs
                        // Nothing priced for this city: ask once more without a city
                        if (packageCosts.isNullOrEmpty() && !retriedWithoutCity) {
                            // The retry passes no cityId, so the default of -1 is sent;
                            // retriedWithoutCity keeps it to one retry per view, and onDestroyView
                            // resets it.
                            callApi(
                                apiId = GET_PACKAGE_BY_CITY_AND_SERVICE,
                                packageId = packageId,
                                packageGroupId = packageGroupId
                            )
                            // The flag is set after callApi returns. By then the retry has already
                            // swapped in a new observer with cityId -1, and that observer handles
                            // the next result.
                            retriedWithoutCity = true
                        } else if (retriedWithoutCity && packageCosts.isNullOrEmpty()) {
                            Toast.makeText(context, "No Package Found...", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            // Each cost is stamped with the city and group this observer was
                            // registered with, for example cityId 12 on the first try or -1 after
                            // the retry.
                            packageCosts =
                                packageCosts?.map {
                                    it.copy(
                                        cityId = cityId,
                                        packageGroupId = packageGroupId
                                    )
                                }
                            // proId must be non-null here.
                            findNavController().navigate(
                                ServicePackageFragmentDirections.actionServicePackageFragmentToServiceCostFragment(
                                    packageCosts!!.toTypedArray(),
                                    proId!!,
                                    true
                                )
                            )
                        }
                        // Runs after every success branch: after navigating, after the toast, and
                        // after starting the retry.
                        showLoading(false)
                    }

                    Status.ERROR -> {
                        showLoading(false)
                        Logger.error("error...")
                        Logger.error(resource.message)
                        // Only an error carrying an errorResponse, with a context still attached,
                        // opens the error dialog.
                        resource.data?.errorResponse?.let {
                            context?.let { it1 -> DialogHelper.handleErrorResponse(it, it1) }
                        }
                    }
                }
            }
        }
    }

    private fun observeProPackagesResult() {
        profileViewModel.getProPackResult.observe(viewLifecycleOwner) { result ->
            result.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        Logger.debug("loading...")
                        showLoading(true)
                    }

                    Status.SUCCESS -> {
                        Logger.debug("success")
                        showLoading(false)
                        // A missing list is treated as empty. That sets hasNoProPackages, so the
                        // unmerged service list is shown.
                        myProPackage = resource.data?.proPackage ?: listOf()
                        if (myProPackage.isEmpty()) {
                            hasNoProPackages = true
                        }
                        mapData(servicePackageList, myProPackage)
                    }

                    Status.ERROR -> {
                        showLoading(false)
                        // Unlike the cost error path, this branch shows a toast before the
                        // optional dialog.
                        Toast.makeText(
                            requireContext(),
                            "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                        Logger.error("error...")
                        Logger.error(resource.message)
                        resource.data?.errorResponse?.let {
                            context?.let { it1 -> DialogHelper.handleErrorResponse(it, it1) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading hides the empty message too; ending it shows the list but does not bring the message
     * back.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            binding.noPackageFound.visibility = View.GONE
            binding.recPackage.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.recPackage.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
        }
    }

    private fun updateServicesWithProPackages(
        servicePackages: List<ServicePackage>,
        proPackages: List<ProPackage>
    ): List<ServicePackage> {
        // For example, a service with id 7 and pro packages with servicePackageId 7, 7 and 9 gets
        // the two matching ones. A service with no match gets an empty list and is shown as
        // unpriced.
        return servicePackages.map { service ->
            val matchingProPackages = proPackages.filter { proPackage ->
                proPackage.servicePackageId == service.id
            }
            service.copy(proPackages = matchingProPackages)
        }
    }

    private fun handleSeeMoreClick(sp:ServicePackage){
        // cityId and proId are forced non-null for the details screen.
        findNavController().navigate(
            ServicePackageFragmentDirections.actionServicePackageFragmentToPacketDetailsFragment(
                sp, cityId!!, proId!!, false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateUi(list: List<ServicePackage>){

        // Each call builds a new layout manager and adapter, replacing the previous list.
        binding.recPackage.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // One Markwon instance renders the Markdown short description of every row.
        val markwon: Markwon = Markwon.create(requireContext())

        adapter = GenericAdapterViewBinding(
            items = list,
            inflate = PackageDescriptionItemBinding::inflate,
            bind = { binding, servicePackage ->
                binding.title.text = servicePackage.name
                if (servicePackage.shortDescription.isNullOrEmpty()) {
                    binding.description.text = "Description not available"
                } else {
                    markwon.setMarkdown(binding.description, servicePackage.shortDescription.toString())
                }

                binding.seeMoreText.setOnClickListener {
                    handleSeeMoreClick(servicePackage)
                }
                binding.seeMoreIcon.setOnClickListener {
                    handleSeeMoreClick(servicePackage)

                }

                if (servicePackage.proPackages.isNotEmpty()) {
                    // Priced rows drop the see-more links and show their first price in the nested
                    // list.
                    binding.seeMoreIcon.visibility = View.GONE
                    binding.seeMoreText.visibility = View.GONE
                    binding.setServicePriceButton.text = "Details"
                    innerAdapterHandler(
                        binding.innerPriceList,
                        servicePackage.proPackages
                    )
                } else {
                    // A recycled row may come from a priced service.
                    binding.seeMoreIcon.visibility = View.VISIBLE
                    binding.seeMoreText.visibility = View.VISIBLE
                    binding.setServicePriceButton.setText(R.string.set_price)
                    binding.innerPriceList.adapter = null
                }

                binding.setServicePriceButton.setOnClickListener {
                    // An unpriced row starts the cost fetch with this screen's cityId. A priced
                    // row opens the info screen directly from its pro packages, with no request.
                    if (servicePackage.proPackages.isEmpty())
                        callApi(
                            apiId = GET_PACKAGE_BY_CITY_AND_SERVICE,
                            packageId = servicePackage.id,
                            cityId = cityId,
                            packageGroupId = servicePackage.packageGroupId
                        )
                    else {
                        val costList = getCostListFromPkg(servicePackage.proPackages)
                        // description and name are forced non-null, while a missing short
                        // description becomes an empty string.
                        findNavController().navigate(
                            ServicePackageFragmentDirections.actionServicePackageFragmentToMyPackageInfo2(
                                costList.toTypedArray(),
                                proId!!,
                                servicePackage.shortDescription.orEmpty(),
                                servicePackage.description!!,
                                servicePackage.name!!
                            )
                        )
                    }

                }
            },
            onItemClick = { }
        )
        binding.recPackage.adapter = adapter
    }
}
