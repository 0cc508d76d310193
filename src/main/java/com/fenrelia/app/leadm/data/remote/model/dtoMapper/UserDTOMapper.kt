package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.User
import com.fenrelia.app.leadm.data.remote.model.dto.UserDTO

/**
 * The user a profile call returns.
 */
class UserDTOMapper {
    /**
     * Null when the answer carried no user; no field is checked here.
     */
    fun mapToDomainModel(dto: UserDTO): User? = dto.data
}
