/*
 * Unwraps a CompaniesDTO answer to its company list alone.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.dto.CompaniesDTO

/**
 * The vendor's companies.
 */
class CompaniesDTOMapper {
    /**
     * Null when the answer carries no data.
     */
    fun mapToDomainModel(dto: CompaniesDTO): List<Company>? = dto.data
}
