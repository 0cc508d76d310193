/*
 * Declares package lookups that narrow step by step: a service uname gives package categories, a
 * category id gives packages, and a package id with a city id gives costs. The vendor's own
 * packages are read by pro and category and added in bulk.
 */
package repository

import app.remote.response.CostResponse
import app.remote.response.GenericResponse
import app.remote.response.ProPackageResponse
import app.remote.response.ServiceResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.requests.ProPackageRequest
import kotlinx.coroutines.flow.Flow

/**
 * Service packages: categories, packages, their prices and the vendor's own priced packages.
 */
interface ServiceRepository {
    suspend fun getPackageCategoriesByServiceUname(serviceUname: String): Flow<Resource<ServiceResponse>>
    suspend fun getServicePackagesByPackageCategoryId(packageCategoryId: Long): Flow<Resource<ServiceResponse>>
    suspend fun getPackageCostsByPackageIdAndCityId(packageId: Long, cityId: Long): Flow<Resource<CostResponse>>
    /**
     * The only call answering with GenericResponse<List<ProPackage>>, the type that
     * ProPackageDTOGenMapper is declared with in ServiceRepositoryModule.
     */
    suspend fun getProPackageByProIdAndPackageCategoryId(proId: Long, packageCategoryId: Long): Flow<Resource<GenericResponse<List<ProPackage>>>>
    /**
     * Takes all requests as one list, so several packages go in a single call.
     */
    suspend fun addProPackages(proPackageRequests: List<ProPackageRequest>): Flow<Resource<ProPackageResponse>>
}
