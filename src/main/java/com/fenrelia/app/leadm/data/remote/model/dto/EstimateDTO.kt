/*
 * Wraps a single Estimate under the JSON key data, null when absent.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Estimate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstimateDTO(
    @Json(name = "data") var data: Estimate? = null,
)
