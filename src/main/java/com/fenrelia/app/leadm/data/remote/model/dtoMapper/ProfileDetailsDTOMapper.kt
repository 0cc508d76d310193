/*
 * Unwraps a ProfileDetailsDTO to the profile inside it.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.ProfileDetails
import com.fenrelia.app.leadm.data.remote.model.dto.ProfileDetailsDTO

/**
 * A company's profile summary.
 */
class ProfileDetailsDTOMapper {
    /**
     * Null when the answer has no data; the wrapper's own code is dropped.
     */
    fun mapToDomainModel(dto: ProfileDetailsDTO): ProfileDetails? = dto.data
}
