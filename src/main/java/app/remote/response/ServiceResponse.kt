/*
 * Holds services, package categories and service packages from a call, each nullable, beside an
 * error string and a StateResponse with the error kind.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.PackageCategory
import com.fenrelia.app.leadm.data.remote.model.Service
import com.fenrelia.app.leadm.data.remote.model.ServicePackage

data class ServiceResponse(
    val serviceList: List<Service>? = null,
    val packageCategories: List<PackageCategory>? = null,
    val servicePackages: List<ServicePackage>? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
