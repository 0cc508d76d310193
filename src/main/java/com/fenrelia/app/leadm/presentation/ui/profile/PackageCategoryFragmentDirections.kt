/*
 * Builds the navigation action from the package-category screen to the service-package screen. The
 * companion factory is the only way to create the private data class, because its constructor is
 * private to this file's enclosing class. The action's arguments getter packs the six values into
 * a Bundle under fixed string keys, which the destination screen reads back by the same names.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ServicePackage

public class PackageCategoryFragmentDirections private constructor() {
    private data class ActionPackageCategoryFragmentToServicePackageFragment(
        public val serviceUname: String,
        public val cityId: Long,
        public val proId: Long,
        public val companyId: Long,
        public val serviceWithPackage: Array<ServicePackage>,
        public val packageCategoryId: Long
    ) : NavDirections {
        /**
         * Points at the navigation-graph action, so the navigation controller resolves the
         * destination and transition from this id rather than from the arguments.
         */
        public override val actionId: Int =
                R.id.action_packageCategoryFragment_to_servicePackageFragment

        public override val arguments: Bundle
            /**
             * Each read builds a fresh Bundle, so changing one returned Bundle does not affect
             * later reads.
             */
            @CheckResult get() {
                val result = Bundle()
                result.putString("serviceUname", this.serviceUname)
                result.putLong("cityId", this.cityId)
                result.putLong("proId", this.proId)
                result.putLong("companyId", this.companyId)
                // The array goes in as a Parcelable array, so ServicePackage must be Parcelable
                // for this call to compile.
                result.putParcelableArray("serviceWithPackage", this.serviceWithPackage)
                result.putLong("packageCategoryId", this.packageCategoryId)
                return result
            }
    }

    public companion object {
        /**
         * Takes all six values in order and returns them as NavDirections, so callers pass the
         * result straight to navigate().
         */
        @CheckResult
        public fun actionPackageCategoryFragmentToServicePackageFragment(
            serviceUname: String,
            cityId: Long,
            proId: Long,
            companyId: Long,
            serviceWithPackage: Array<ServicePackage>,
            packageCategoryId: Long
        ): NavDirections =
                ActionPackageCategoryFragmentToServicePackageFragment(serviceUname, cityId, proId,
                companyId, serviceWithPackage, packageCategoryId)
    }
}
