package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrelia.app.leadm.data.remote.model.Cost

/**
 * A package the company offers: its prices (costs), the company (pro), and the package's name and
 * descriptions. The info screen and the details screen after it read the same arguments.
 */
data class MyPackageInfoArgs(
    val costs: Array<Cost>,
    val proId: Long,
    val shortDescription: String,
    val description: String,
    val name: String
) : NavArgs {
    /**
     * The keys must match those fromBundle reads, or the next screen throws.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray("costs", costs)
        putLong("proId", proId)
        putString("shortDescription", shortDescription)
        putString("description", description)
        putString("name", name)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyPackageInfoArgs {
            // Set so the Cost parcelables in the bundle can be rebuilt.
            bundle.classLoader = MyPackageInfoArgs::class.java.classLoader
            // A missing string throws IllegalArgumentException that names its key.
            fun text(key: String) = bundle.getString(key)
                ?: throw IllegalArgumentException("Required argument \"$key\" is missing")
            val costs = bundle.getParcelableArray("costs")
                ?: throw IllegalArgumentException("Required argument \"costs\" is missing")
            // getLong returns 0 for an absent key, so the key's presence is checked first.
            require(bundle.containsKey("proId")) { "Required argument \"proId\" is missing" }
            return MyPackageInfoArgs(
                costs.map { it as Cost }.toTypedArray(), bundle.getLong("proId"),
                text("shortDescription"), text("description"), text("name")
            )
        }
    }
}
