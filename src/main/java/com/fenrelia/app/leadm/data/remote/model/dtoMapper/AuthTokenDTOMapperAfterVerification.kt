package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.AuthUser
import com.fenrelia.app.leadm.data.remote.model.dto.AuthUserDTO

/**
 * The session (token, user, companies) a verified OTP returns.
 */
class AuthTokenDTOMapperAfterVerification {
    /**
     * Null when data is absent; status, error and code are dropped.
     */
    fun mapToDomainModel(dto: AuthUserDTO): AuthUser? = dto.data
}
