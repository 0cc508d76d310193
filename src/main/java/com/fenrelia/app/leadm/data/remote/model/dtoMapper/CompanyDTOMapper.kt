package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyDTO

/**
 * The company a company call returns.
 */
class CompanyDTOMapper {
    /**
     * Returns data unchanged, so absent data gives null, not a default company.
     */
    fun mapToDomainModel(dto: CompanyDTO): Company? = dto.data
}
