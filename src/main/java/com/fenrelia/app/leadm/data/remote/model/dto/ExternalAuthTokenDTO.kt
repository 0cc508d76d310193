/*
 * Holds a response with an ExternalDawn payload under data, plus status, code, and the JSON
 * "message" value exposed as error.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.ExternalDawn
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalAuthTokenDTO(
    @Json(name = "data") var data: ExternalDawn? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
