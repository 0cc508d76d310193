/*
 * Hands back the data of a ReviewsDTO, a page of Review, without converting it.
 */
package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.Review
import com.fenrelia.app.leadm.data.remote.model.dto.ReviewsDTO

/**
 * A page of a company's reviews.
 */
class ReviewsDTOMapper {
    /**
     * Returns null when the answer carries no data.
     */
    fun mapToDomainModel(dto: ReviewsDTO): PageMetaData<Review>? = dto.data
}
