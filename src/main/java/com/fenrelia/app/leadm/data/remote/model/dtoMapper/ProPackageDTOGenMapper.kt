package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.dto.ProPackageDTO

/**
 * The payload of a ProPackageDTO answer, whatever its type (the vendor's packages, or the ids of
 * the packages saved).
 */
class ProPackageDTOGenMapper<T> {
    /**
     * The caller fixes T, and nothing checks that data matches it.
     */
    fun mapToDomainModel(dto: ProPackageDTO<T>): T? = dto.data
}
