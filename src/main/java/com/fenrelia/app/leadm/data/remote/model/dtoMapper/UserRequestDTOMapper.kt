/*
 * Hands back the data of either opportunity answer unchanged; the static type of the DTO passed
 * picks the overload.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.UserRequest
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestRestDTO

/**
 * Opportunities: a page of them, or one.
 */
class UserRequestDTOMapper {
    /**
     * A UserRequestRestDTO gives a page of UserRequest, or null when it has no data.
     */
    fun mapToDomainModel(dto: UserRequestRestDTO): PageMetaData<UserRequest>? = dto.data

    /**
     * A UserRequestDTO gives one UserRequest, or null.
     */
    fun mapToDomainModel(dto: UserRequestDTO): UserRequest? = dto.data
}
