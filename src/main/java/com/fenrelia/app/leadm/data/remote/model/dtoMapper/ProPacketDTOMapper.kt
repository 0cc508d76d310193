/*
 * Unwraps two list answers, package categories and service packages, each to its data list; Kotlin
 * picks the overload from the argument's DTO type.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.PackageCategory
import com.fenrelia.app.leadm.data.remote.model.ServicePackage
import com.fenrelia.app.leadm.data.remote.model.dto.PackageCategoriesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServicePackagesDTO

/**
 * A service's package categories, and a category's packages.
 */
class ProPacketDTOMapper {
    fun mapToDomainModel(dto: PackageCategoriesDTO): List<PackageCategory>? = dto.data

    /**
     * Returns null, not an empty list, on missing data.
     */
    fun mapToDomainModel(dto: ServicePackagesDTO): List<ServicePackage>? = dto.data
}
