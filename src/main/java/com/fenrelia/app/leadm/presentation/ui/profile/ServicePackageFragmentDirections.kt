package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.model.ServicePackage

/**
 * Navigation out of the service package screen: to the cost screen, to a package's details, and
 * to the info of a package the company already offers. The arguments are those the target reads.
 */
class ServicePackageFragmentDirections private constructor() {
    /**
     * Each action carries the id of its graph action and the target's arguments as a Bundle.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * The bundle is built by ServiceCostFragmentArgs, so its keys match what fromBundle reads.
         */
        fun actionServicePackageFragmentToServiceCostFragment(
            costPackage: Array<Cost>,
            proId: Long,
            isMain: Boolean
        ): NavDirections = Action(
            R.id.action_servicePackageFragment_to_serviceCostFragment,
            ServiceCostFragmentArgs(costPackage, proId, isMain).toBundle()
        )

        fun actionServicePackageFragmentToPacketDetailsFragment(
            servicePackage: ServicePackage,
            cityId: Long,
            proId: Long,
            isMain: Boolean
        ): NavDirections = Action(
            R.id.action_servicePackageFragment_to_packetDetailsFragment,
            PacketDetailsFragmentArgs(servicePackage, cityId, proId, isMain).toBundle()
        )

        /**
         * The package texts travel with the costs, so the info screen needs no further request.
         */
        fun actionServicePackageFragmentToMyPackageInfo2(
            costs: Array<Cost>,
            proId: Long,
            shortDescription: String,
            description: String,
            name: String
        ): NavDirections = Action(
            R.id.action_servicePackageFragment_to_myPackageInfo2,
            MyPackageInfoArgs(costs, proId, shortDescription, description, name).toBundle()
        )
    }
}
