/*
 * Reads package categories, packages, city costs and a pro's packages, and adds packages for a
 * pro, each through toResource with no local storage. Both package reads use proPacketDTOMapper
 * but fill different fields of ServiceResponse. The pro's packages come back in a GenericResponse
 * typed by the mapper's List<ProPackage>.
 */
package app.company.repository

import app.remote.response.CostResponse
import app.remote.response.GenericResponse
import app.remote.response.ProPackageResponse
import app.remote.response.ServiceResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CostDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPackageDTOGenMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPacketDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ServiceDTOMapper
import com.fenrelia.app.leadm.data.remote.requests.ProPackageRequest
import com.fenrelia.app.leadm.data.remote.sources.ServiceRemoteSource
import kotlinx.coroutines.flow.Flow
import repository.ServiceRepository

/**
 * serviceDTOMapper is held for the service lists, which no call here returns yet.
 */
class ServiceRepositoryImpl(
    private val serviceRemoteSource: ServiceRemoteSource,
    private val serviceDTOMapper: ServiceDTOMapper,
    private val proPacketDTOMapper: ProPacketDTOMapper,
    private val costDTOMapper: CostDTOMapper,
    private val proPackageDTOGenMapper: ProPackageDTOGenMapper<List<ProPackage>>
) : ServiceRepository {

    /**
     * The categories are keyed by the service's uname text, not by an id.
     */
    override suspend fun getPackageCategoriesByServiceUname(serviceUname: String): Flow<Resource<ServiceResponse>> =
        serviceRemoteSource.getAllPackageCategoryByServiceUname(serviceUname)
            .toResource({ proPacketDTOMapper.mapToDomainModel(it) }, { ServiceResponse(errorResponse = it) }) {
                ServiceResponse(packageCategories = it)
            }

    /**
     * Mapped by the same proPacketDTOMapper call as the categories, so the same model type fills
     * servicePackages.
     */
    override suspend fun getServicePackagesByPackageCategoryId(
        packageCategoryId: Long
    ): Flow<Resource<ServiceResponse>> =
        serviceRemoteSource.getPackagesByPackageCategoryId(packageCategoryId)
            .toResource({ proPacketDTOMapper.mapToDomainModel(it) }, { ServiceResponse(errorResponse = it) }) {
                ServiceResponse(servicePackages = it)
            }

    /** A cityId of -1 asks for the package's prices in every city. */
    override suspend fun getPackageCostsByPackageIdAndCityId(
        packageId: Long, cityId: Long
    ): Flow<Resource<CostResponse>> =
        serviceRemoteSource.getPackageCostByPackageIdAndCityId(packageId, cityId)
            .toResource({ costDTOMapper.mapToDomainModel(it) }, { CostResponse(errorResponse = it) }) {
                // The list from costDTOMapper goes to costs. A null result on a 200 answer gives
                // the Unknown error.
                CostResponse(costs = it)
            }

    /**
     * proPackageDTOGenMapper yields a List<ProPackage>, held in proPackage of the generic
     * response.
     */
    override suspend fun getProPackageByProIdAndPackageCategoryId(
        proId: Long,
        packageCategoryId: Long
    ): Flow<Resource<GenericResponse<List<ProPackage>>>> =
        serviceRemoteSource.getProPackageByProIdAndPackageCategoryId(proId, packageCategoryId)
            .toResource({ proPackageDTOGenMapper.mapToDomainModel(it) }, { GenericResponse(errorResponse = it) }) {
                GenericResponse(proPackage = it)
            }

    /**
     * The whole list goes in one request, and the answer's data, unmapped, becomes addStatus.
     */
    override suspend fun addProPackages(
        proPackageRequests: List<ProPackageRequest>
    ): Flow<Resource<ProPackageResponse>> =
        serviceRemoteSource.addProPackages(proPackageRequests)
            .toResource({ it.data }, { ProPackageResponse(errorResponse = it) }) {
                ProPackageResponse(addStatus = it)
            }
}
