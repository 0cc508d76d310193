/*
 * Hands back the list of Service that a ServiceDTO carries in its data, unchanged.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.Service
import com.fenrelia.app.leadm.data.remote.model.dto.ServiceDTO

/**
 * The services a company offers.
 */
class ServiceDTOMapper {
    /**
     * Null data comes back as null, not as an empty list.
     */
    fun mapToDomainModel(dto: ServiceDTO): List<Service>? = dto.data
}
