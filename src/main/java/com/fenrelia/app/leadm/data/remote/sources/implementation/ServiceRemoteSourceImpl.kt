/*
 * Gives the service catalogue calls their flows: each method hands its HtrServices call to
 * responseFlow under its own log label, so building the flow sends nothing, and each collection
 * sends the request once, logs it under that label and emits the response whatever its status
 * code.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.dto.CostDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PackageCategoriesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProPackageDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServicePackagesDTO
import com.fenrelia.app.leadm.data.remote.requests.ProPackageRequest
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ServiceRemoteSource
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The one HtrServices instance is shared by every call; nothing else is held, so the class keeps
 * no state between calls.
 */
class ServiceRemoteSourceImpl(private val htrServicesApi: HtrServices) : ServiceRemoteSource {

    override suspend fun getAllPackageCategoryByServiceUname(serviceUname: String): Flow<Response<PackageCategoriesDTO>> =
        responseFlow("package categories") { htrServicesApi.getAllPackageCategoryByServiceUname(serviceUname) }

    override suspend fun getPackagesByPackageCategoryId(packageCategoryId: Long): Flow<Response<ServicePackagesDTO>> =
        responseFlow("category packages") { htrServicesApi.getPackagesByPackageCategoryId(packageCategoryId) }

    override suspend fun getPackageCostByPackageIdAndCityId(packageId: Long, cityId: Long): Flow<Response<CostDTO>> =
        responseFlow("package costs") { htrServicesApi.getPackageCostByPackageIdAndCityId(packageId, cityId) }

    override suspend fun getProPackageByProIdAndPackageCategoryId(
        proId: Long,
        packageCategoryId: Long
    ): Flow<Response<ProPackageDTO<List<ProPackage>>>> =
        responseFlow("pro packages") { htrServicesApi.getProPackageByProIdAndPackageCategoryId(proId, packageCategoryId) }

    /**
     * The whole list of requests goes in a single call, and the answer's DTO holds a list of Long.
     */
    override suspend fun addProPackages(proPackageRequest: List<ProPackageRequest>): Flow<Response<ProPackageDTO<List<Long>>>> =
        responseFlow("add pro packages") { htrServicesApi.addProPackages(proPackageRequest) }
}
