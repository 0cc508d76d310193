package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.AuthUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to a verified sign-in or sign-up OTP. The wire key "message" maps to error.
 */
@JsonClass(generateAdapter = true)
data class AuthUserDTO(
    @Json(name = "data") var data: AuthUser? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
