/*
 * Wraps a page of Estimate items, a PageMetaData of Estimate, under the JSON key data; null when
 * absent.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Estimate
import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstimateListDTO(
    @Json(name = "data") var data: PageMetaData<Estimate>? = null,
)
