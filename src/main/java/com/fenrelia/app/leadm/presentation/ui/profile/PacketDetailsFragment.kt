/*
 * Shows one service package, renders its markdown description, and offers a button that opens the
 * cost editor. onCreateView copies the navigation arguments into fields, and onViewCreated sets up
 * the view and starts observing costResult. If the pro already has prices for this package, a
 * click converts them to Cost objects and navigates at once. Otherwise the click requests costs
 * for the city, and the observer navigates with the result. If that first result is empty, the
 * observer asks once more with city -1, tracked by retriedWithoutCity.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resource.Status
import app.ui.binding.PacketDetailsBinding
import io.noties.markwon.Markwon
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.ServicePackage
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import logging.Logger

class PacketDetailsFragment : BaseFragment(R.layout.fragment_packet_details), View.OnClickListener {

    private lateinit var binding: PacketDetailsBinding
    private val args: PacketDetailsFragmentArgs by navArgs()
    private lateinit var servicePackage: ServicePackage
    /**
     * These nullable ids start at -1 and are overwritten from the arguments in onCreateView,
     * before any click or observer callback can force-unwrap them.
     */
    private var proId: Long? = -1
    private var cityId: Long? = -1
    private var packageGroupId: Long? = -1
    /**
     * Tells a first empty lookup (retry without a city) apart from an empty retry (show a toast),
     * so the lookup is retried at most once per view.
     */
    private var retriedWithoutCity = false
    private var isMain: Boolean = false

    /**
     * Copies a ProPackage field by field into a Cost, so existing prices reach the cost editor in
     * the same type that the lookup returns.
     */
    private fun getCostFromPkg(pkg: ProPackage): Cost {
        return Cost(
            id = pkg.id,
            servicePackageId = pkg.servicePackageId,
            cityId = pkg.cityId,
            cost = pkg.cost,
            revision = pkg.revision,
            packageUname = pkg.packageUname,
            serviceUname = pkg.serviceUname,
            serviceVariant = pkg.serviceVariant,
            pricingVariant = pkg.pricingVariant,
            unitType = pkg.unitType
        )
    }

    /**
     * A null list becomes an empty list, for example giving an empty Cost array instead of
     * failing.
     */
    private fun getCostListFromPkg(packages: List<ProPackage>? = emptyList()): List<Cost>{
        return packages.orEmpty().map { getCostFromPkg(it) }
    }

    private fun initializeView() {
        // A non-empty proPackages list means the pro has already priced this package, and onClick
        // uses the same check to pick its branch.
        if (servicePackage.proPackages.isNotEmpty()) {
            binding.setServicePriceButton.text = "Edit"
        }

        Markwon.create(requireContext()).setMarkdown(
            binding.txtCompleteDesc, servicePackage.description.toString()
        )

        binding.setServicePriceButton.setOnClickListener(this)

        // The observer is bound to viewLifecycleOwner, so it is registered only once the view
        // exists and stops with the view.
        observePackageCosts()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.setServicePriceButton -> {
                if (servicePackage.proPackages.isNotEmpty()) {
                      findNavController().navigate(
                          PacketDetailsFragmentDirections
                              .actionPacketDetailsFragmentToServiceCostFragment2(
                                  costPackage = getCostListFromPkg(servicePackage.proPackages).toTypedArray(),
                                  proId = proId!!,
                                  isMain = isMain,
                              )
                      )
                } else {
                    // Nothing navigates here; the result comes back through costResult and is
                    // handled in observePackageCosts.
                    profileViewModel.getPackageCostsByPackageIdAndCityId(
                        servicePackage.id!!,
                        cityId!!
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PacketDetailsBinding.inflate(inflater, container!!, false)
        proId = args.proId
        servicePackage = args.servicePackage
        cityId = args.cityId
        isMain = args.isMain
        // Kept so it can be stamped onto each fetched cost before navigation.
        packageGroupId = servicePackage.packageGroupId

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the retry so a recreated view starts again with the city-filtered lookup.
        retriedWithoutCity = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun observePackageCosts() {
        profileViewModel.costResult.observe(viewLifecycleOwner, { it ->
            it.getContentIfNotHandled()?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        Logger.debug("success")

                        val costs = it.data?.costs

                        // First empty result retries the lookup without a city filter
                        if (costs.isNullOrEmpty() && !retriedWithoutCity) {
                            profileViewModel.getPackageCostsByPackageIdAndCityId(
                                servicePackage.id!!, -1
                            )
                            // Set after the new request so the next empty SUCCESS shows the toast
                            // instead of retrying again. For example, city 12 comes back empty, so
                            // the code asks with -1; if that is also empty, the toast appears.
                            retriedWithoutCity = true
                            return@observe
                        }

                        if (retriedWithoutCity && costs.isNullOrEmpty()) {
                            Toast.makeText(context, "No Package Found...", Toast.LENGTH_SHORT)
                                .show()
                            return@observe
                        }

                        // Only non-empty costs reach this point, since null or empty results
                        // either retry or show the toast above, so costs!! holds here.
                        findNavController().navigate(
                            PacketDetailsFragmentDirections.actionPacketDetailsFragmentToServiceCostFragment2(
                                costPackage = costs!!.map {
                                    // Each fetched Cost is copied with this screen's
                                    // packageGroupId before it is handed on.
                                    it.copy(packageGroupId = packageGroupId)
                                }.toTypedArray(),
                                proId = proId!!,
                                isMain = isMain,
                            )
                        )

                    }
                    Status.LOADING -> {
                        Logger.debug("loading...")
                    }
                    // Errors always show a generic toast and log the message. A server
                    // errorResponse, when present, is shown through the dialog helper.
                    Status.ERROR -> {
                        Logger.error("error...")
                        Toast.makeText(
                            requireContext(), "Something went wrong", Toast.LENGTH_SHORT
                        ).show()
                        Logger.error(it.message)
                        it.data?.errorResponse?.let { error ->
                            context?.let {
                                app.dialog.DialogHelper.handleErrorResponse(
                                    error,
                                    it
                                )
                            }
                        }

                    }
                }
            }
        })
    }

}
