/*
 * Holds a response body with a list of Cost records, a status, a code, and the JSON "message"
 * value exposed as error.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Cost
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CostDTO(
    @Json(name = "data") var data: List<Cost>? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
