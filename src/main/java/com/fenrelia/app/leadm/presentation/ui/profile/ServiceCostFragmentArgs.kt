package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrelia.app.leadm.data.remote.model.Cost

/**
 * The prices the cost screen edits, the company (pro) they belong to, and whether they are the
 * catalogue's prices of a package the company does not offer yet (isMain) rather than its own.
 */
data class ServiceCostFragmentArgs(
    val costPackage: Array<Cost>,
    val proId: Long,
    val isMain: Boolean
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        // These keys must match those read in fromBundle.
        putParcelableArray("costPackage", costPackage)
        putLong("proId", proId)
        putBoolean("isMain", isMain)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceCostFragmentArgs {
            // The class loader is set so the Cost parcelables can be rebuilt from the bundle.
            bundle.classLoader = ServiceCostFragmentArgs::class.java.classLoader
            val costs = bundle.getParcelableArray("costPackage")
                ?: throw IllegalArgumentException("Required argument \"costPackage\" is missing")
            // costPackage and proId are required. A missing isMain reads as false.
            require(bundle.containsKey("proId")) { "Required argument \"proId\" is missing" }
            // getParcelableArray returns Parcelable elements, so each one is cast and the array is
            // rebuilt as an Array<Cost>.
            return ServiceCostFragmentArgs(
                costs.map { it as Cost }.toTypedArray(), bundle.getLong("proId"), bundle.getBoolean("isMain")
            )
        }
    }
}
