/*
 * Holds a response whose data is a PageMetaData of Review, with the JSON message stored in error;
 * data is read-only, unlike the other fields.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.Review
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewsDTO(
    @Json(name = "data")val data: PageMetaData<Review>? = null,
    @Json(name = "status")var status: String? = null,
    @Json(name = "message")var error: String? = null,
    @Json(name = "code")var code: String? = null,

)
