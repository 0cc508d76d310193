/*
 * Shows the packages for one chosen company, grouped by service package id, and lets the user
 * switch company from a dropdown. The company id, name and city id live in fragment fields and in
 * the myPackagePref SharedPreferences. On first view, the first session company is stored; later
 * views reuse the stored one. Each selection asks the view model for packages. The observer turns
 * the result into a map from service package id to packages, and that map feeds the RecyclerView
 * adapter. Tapping a row turns its packages into Cost objects and navigates to the package info
 * screen with them.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.view.MenuHost
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogHelper
import app.resource.Status
import app.ui.binding.MyPackageBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import logging.Logger

@AndroidEntryPoint(BaseFragment::class)
class MyPackageFragment : Hilt_MyPackageFragment(R.layout.fragment_my_package) {

     fun iconNavigationController() {

    }
    private companion object {

        /**
         * Fixed category id of -1, passed as the second argument of every package request in
         * callApi.
         */
        val packageCategoryId: Long? = -1L
    }
    private lateinit var menuHost: MenuHost
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MyPackageBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The dropdown is rebuilt on each resume so it reflects the current session company list.
     * companiesList is cleared first, so repeated calls do not duplicate entries.
     */
    override fun onResume() {
        super.onResume()
        setupCompanyDropdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result observer is attached before initializeView below sends the first request.
        observeProPackages()

        menuHost = activity!!
        // isSaved becomes true once saveCompanyDetails has run, either on an earlier view creation
        // or after a dropdown selection.
        val prefs = requireContext().getSharedPreferences("myPackagePref", MODE_PRIVATE)
        val isSaved = prefs.getBoolean("isSaved", false)

        // Resets the isSaved flag of the separate myServicePref store every time this view is
        // created.
        clearServicePref()

        // On a first visit, the first company in the session list becomes the selection and is
        // persisted. Otherwise the persisted selection is restored, with -1 for any id that was
        // never written.
        if (!isSaved) {
            companyName = sessionManager.companies.value?.get(0)?.name
            companyId = sessionManager.companies.value?.get(0)?.id
            cityId = sessionManager.companies.value?.get(0)?.city?.id

            saveCompanyDetails(requireContext(), companyId!!, cityId!!, companyName!!)
            initializeView(companyId!!)
        } else {
            companyId = prefs.getLong("companyId", -1L)
            companyName = prefs.getString("companyName",null)
            cityId = prefs.getLong("cityId", -1L)

            initializeView(companyId!!)
        }

        setupCompanyDropdown()
    }

    private fun clearServicePref() {
        val prefs = requireContext().getSharedPreferences("myServicePref", MODE_PRIVATE)
        prefs.edit().putBoolean("isSaved", false).apply()
    }


    /**
     * Hides the dropdown when the session holds exactly one company, then requests packages for
     * companyId. With a null list or two or more companies, the dropdown keeps its current
     * visibility.
     */
    private fun initializeView(companyId: Long) {
        val availableCompanies = sessionManager.companies.value
        if (availableCompanies != null && availableCompanies.size == 1) {
            binding.dropCompany.visibility = View.GONE
        }
        callApi(GET_PACKAGES, companyId)
    }

    /**
     * Dispatches on apiId. Only GET_PACKAGES sends a request; any other id does nothing.
     */
    private fun callApi(apiId: Int, companyId: Long? = -1L) {
        when (apiId) {
            GET_PACKAGES -> profileViewModel.getProPackageByProIdAndPackageCategoryId(
                companyId!!, packageCategoryId!!
            )
        }
    }

    /**
     * Each event is consumed once through getContentIfNotHandled. A value that LiveData
     * re-delivers to a new observer is therefore skipped if it was already handled.
     */
    private fun observeProPackages() {
        profileViewModel.getProPackResult.observe(viewLifecycleOwner) { eventData ->
            eventData.getContentIfNotHandled()?.let { result ->
                when (result.status) {
                    Status.LOADING -> {
                        Logger.debug("loading...")
                        showProgress(true)
                    }

                    Status.SUCCESS -> {
                        Logger.debug("success")
                        showProgress(false)

                        // A missing payload or list counts as no packages. The visibility lines
                        // below run after showProgress(false) has made the list visible, so in the
                        // empty case they replace it with the placeholder.
                        proPackage = result.data?.proPackage ?: emptyList()

                        if (proPackage.isEmpty()) {
                            binding.packageList.visibility = View.GONE
                            binding.noPackageFound.visibility = View.VISIBLE
                        } else {
                            binding.packageList.visibility = View.VISIBLE
                            binding.noPackageFound.visibility = View.GONE
                            mapServiceIds(proPackage)
                        }
                    }

                    Status.ERROR -> {
                        showProgress(false)
                        Logger.error("error...")
                        Logger.error(result.message)
                        // The error dialog appears only when the payload carries an errorResponse
                        // and a context is attached; otherwise the error is just logged.
                        result.data?.errorResponse?.let { errorResponse -> context?.let { DialogHelper.handleErrorResponse(errorResponse, it) } }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Groups packages by servicePackageId. For ids 5, 5 and 7 it yields serviceIds {5, 7} and
     * proPackMap {5: [first, second], 7: [third]}, giving two rows. Packages with a null id are
     * dropped. Both collections are cleared first, so a new result replaces the old one.
     */
    private fun mapServiceIds(proPackage: List<ProPackage>) {
        proPackMap.clear()
        serviceIds.clear()

        if (proPackage.isEmpty()) {
            showProgress(false)
            updateUi(emptyList())
        } else {
            proPackage.forEach {
                val serviceId = it.servicePackageId?.toLong()
                if (serviceId != null) {
                    serviceIds.add(serviceId)
                    proPackMap.getOrPut(serviceId) { mutableListOf() }.add(it)
                }
            }
            // serviceIds keeps insertion order, so rows appear in the order each id first occurs.
            updateUi(serviceIds.toList())
        }
    }

    private fun saveCompanyDetails(
        context: Context, companyId: Long, cityId: Long, companyName: String
    ) {
        // The inner apply is Kotlin's scope function on the editor; the trailing apply() writes
        // the edits asynchronously.
        context.getSharedPreferences("myPackagePref", MODE_PRIVATE).edit().apply {
            putBoolean("isSaved", true)
            putLong("companyId", companyId)
            putLong("cityId", cityId)
            putString("companyName", companyName)
        }.apply()
    }


    /**
     * Refills companiesList from the session and binds company names to the dropdown. Companies
     * without a name stay in companiesList but are not offered as items.
     */
    private fun setupCompanyDropdown() {
        companiesList.clear()
        if (companiesList.isEmpty()) {
            if (!sessionManager.companies.value.isNullOrEmpty()) {
                companiesList.addAll(sessionManager.companies.value!!)
            }
        }
        val dropCompany = binding.root.findViewById<AutoCompleteTextView>(R.id.selectedCompany)
        val items = companiesList.mapNotNull { it.name }

        val adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, items
        )

        dropCompany.setAdapter(adapter)
        // Passing false sets the text without filtering the dropdown's suggestions.
        if (companyName!!.isNotEmpty()) {
            dropCompany.setText(companyName, false)
        }
        dropCompany.setOnItemClickListener { parent, _, position, _ ->
            val selectedName = parent.getItemAtPosition(position) as String
            // Matching is by name, so when two companies share a name the first one in the list
            // wins.
            val selectedCompany = companiesList.find { it.name == selectedName }

            selectedCompany?.let {
                companyId = it.id
                companyName = it.name

                // A new choice is persisted and reloads the packages, so it is also restored the
                // next time the view is created.
                cityId = it.city?.id
                saveCompanyDetails(requireContext(), companyId!!, cityId!!, companyName!!)
                initializeView(companyId!!)

            }
        }
    }

    /**
     * Hiding progress shows the list but leaves noPackageFound unchanged. Callers that need the
     * placeholder must set visibility after this call.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            binding.noPackageFound.visibility = View.GONE
            binding.packageList.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.packageList.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
        }
    }

    /**
     * Each row item is a service package id. The row shows the first package's package and service
     * names plus the group size, all read from proPackMap, which must hold every id in proPkgIds.
     */
    private fun updateUi(proPkgIds: List<Long>) {
        binding.packageList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // On click, every package in the tapped group becomes a Cost. The first package supplies
        // the pro id, the descriptions and the name sent to myPackageInfo2 as a MyPackageInfoArgs
        // bundle.
        adapter = GenericAdapter(
            list = proPkgIds,
            viewLayout = R.layout.my_package_item,
            holder = { view, item, _ ->
                val packages = proPackMap[item]!!
                if (packages.isNotEmpty()) {
                    val packageName = packages[0].packageName
                    view.findViewById<TextView>(R.id.txtServicesItem).text = packageName
                    val serviceName = packages[0].serviceName
                    view.findViewById<TextView>(R.id.txtServiceName).text = serviceName
                    view.findViewById<TextView>(R.id.txtNoOfPkg).text = packages.size.toString()
                }
            },
            clickListener = {
                // Only requires the selected service's package details to be present
                val packages = proPackMap[it]
                val costs = getCostListFromPkg(proPackMap, it)

                val shortDescription = packages?.get(0)?.shortDescription!!
                val longDescription = packages!![0].longDescription!!
                val proId = proPackMap[it]?.get(0)!!.proId
                val packageName = packages[0].packageName!!
                findNavController().navigate(R.id.myPackageInfo2, MyPackageInfoArgs(
                    costs.toTypedArray(), proId!!, shortDescription, longDescription, packageName).toBundle())
            })
        binding.packageList.adapter = adapter
    }

    /**
     * Returns one Cost per package under serviceId, in list order, or an empty list when the id is
     * null or absent.
     */
    private fun getCostListFromPkg(proPackMap: Map<Long, List<ProPackage>>, serviceId: Long?): List<Cost>{
        val costPackage = mutableListOf<Cost>()
        val packages = proPackMap[serviceId]

        packages?.forEach { pkg ->
            costPackage.add( getCostFromPkg(pkg))
        }

        return costPackage
    }
    /**
     * Copies the package's pricing fields, but cityId comes from the fragment's selected company,
     * not from the package.
     */
    private  fun getCostFromPkg(proPackage: ProPackage):Cost{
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
            packageGroupId = proPackage.packageGroupId
        )
    }

    /**
     * Both start at -1 and are replaced in onViewCreated or by a dropdown selection.
     */
    private var companyId: Long? = -1
    private var cityId: Long? = -1
    private val GET_PACKAGES = 1001
    private lateinit var proPackage: List<ProPackage>
    private var companiesList = java.util.ArrayList<Company>()
    private val serviceIds = mutableSetOf<Long>()
    /**
     * mapServiceIds fills this map on each successful result; the row binder, the click handler
     * and getCostListFromPkg read it.
     */
    private val proPackMap: MutableMap<Long, MutableList<ProPackage>> = HashMap()
    private var companyName: String? = null
    private lateinit var adapter: GenericAdapter<Long>

    private lateinit var binding: MyPackageBinding
}
