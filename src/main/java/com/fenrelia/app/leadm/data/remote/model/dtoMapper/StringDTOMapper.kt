package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO

/**
 * The text a StringDTO answer carries.
 */
class StringDTOMapper {
    /**
     * Returns the text as sent; callers must handle a null themselves.
     */
    fun mapToDomainModel(dto: StringDTO): String? = dto.data
}
