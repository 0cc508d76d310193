/*
 * Unwraps a ProjectDTO to the single lead it holds.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.dto.ProjectDTO

/**
 * One lead.
 */
class ProjectDTOMapper {
    /**
     * Null passes through.
     */
    fun mapToDomainModel(dto: ProjectDTO): Project? = dto.data
}
