/*
 * Reduces a CostDTO answer to its list of costs.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.model.dto.CostDTO

/**
 * A package's prices.
 */
class CostDTOMapper {
    /**
     * Passes null through unchanged.
     */
    fun mapToDomainModel(dto: CostDTO): List<Cost>? = dto.data
}
