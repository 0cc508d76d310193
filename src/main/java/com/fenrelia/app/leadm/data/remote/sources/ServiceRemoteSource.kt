/*
 * Declares the service package calls, whose ids feed one another. Package categories are found by
 * service uname, then packages by category, then a package's cost by city. After that come a
 * company's packages per category and saving new ones.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.dto.CostDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PackageCategoriesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProPackageDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServicePackagesDTO
import com.fenrelia.app.leadm.data.remote.requests.ProPackageRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The service package calls of HtrServices, each as a cold flow of the HTTP response.
 */
interface ServiceRemoteSource {
    suspend fun getAllPackageCategoryByServiceUname(serviceUname: String): Flow<Response<PackageCategoriesDTO>>
    suspend fun getPackagesByPackageCategoryId(packageCategoryId: Long): Flow<Response<ServicePackagesDTO>>
    /**
     * Needs both a package id and a city id, and answers with a CostDTO.
     */
    suspend fun getPackageCostByPackageIdAndCityId(packageId: Long, cityId: Long): Flow<Response<CostDTO>>
    /**
     * The answer wraps a list of ProPackage in the generic ProPackageDTO.
     */
    suspend fun getProPackageByProIdAndPackageCategoryId(proId: Long, packageCategoryId: Long): Flow<Response<ProPackageDTO<List<ProPackage>>>>
    /**
     * Saves several packages in one call. The answer's ProPackageDTO holds a list of Long rather
     * than packages.
     */
    suspend fun addProPackages(proPackageRequest: List<ProPackageRequest>): Flow<Response<ProPackageDTO<List<Long>>>>
}
