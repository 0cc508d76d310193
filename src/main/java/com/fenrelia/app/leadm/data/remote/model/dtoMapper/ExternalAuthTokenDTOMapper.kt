package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.ExternalDawn
import com.fenrelia.app.leadm.data.remote.model.dto.ExternalAuthTokenDTO

/**
 * The token an external-account OTP request returns.
 */
class ExternalAuthTokenDTOMapper {
    /**
     * Passes data through without checking the error or code fields.
     */
    fun mapToDomainModel(dto: ExternalAuthTokenDTO): ExternalDawn? = dto.data
}
