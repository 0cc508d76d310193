/*
 * Unwraps a ProConfigDTO to the company settings it carries.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.ProConfig
import com.fenrelia.app.leadm.data.remote.model.dto.ProConfigDTO

/**
 * A company's CRM settings.
 */
class ProConfigDTOMapper {
    /**
     * Null when data is absent.
     */
    fun mapToDomainModel(dto: ProConfigDTO): ProConfig? = dto.data
}
