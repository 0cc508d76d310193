package com.fenrelia.app.leadm.data.remote.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to an OTP request: data is the registration token to send back with the code. The wire key
 * "message" maps to error.
 */
@JsonClass(generateAdapter = true)
data class AuthTokenDTO(
    @Json(name = "data") var data: String? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
