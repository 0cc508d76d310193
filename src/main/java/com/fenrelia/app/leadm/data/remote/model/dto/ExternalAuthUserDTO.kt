package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.ExternalAuthUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to a verified external-account OTP. The wire key "message" maps to error.
 */
@JsonClass(generateAdapter = true)
data class ExternalAuthUserDTO(
    @Json(name = "data") var data: ExternalAuthUser? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
