package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.ExternalAuthUser
import com.fenrelia.app.leadm.data.remote.model.dto.ExternalAuthUserDTO

/**
 * The linked external account a verified OTP returns.
 */
class ExternalAuthUserDTOMapper {
    /**
     * Null when the answer had no data, and no other field is read.
     */
    fun mapToDomainModel(dto: ExternalAuthUserDTO): ExternalAuthUser? = dto.data
}
