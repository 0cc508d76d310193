package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.dto.AuthTokenDTO

/**
 * The registration token an OTP request returns.
 */
class AuthTokenDTOMapper {
    /**
     * Returns data as is, and null when the answer has no data.
     */
    fun mapToDomainModel(dto: AuthTokenDTO): String? = dto.data
}
