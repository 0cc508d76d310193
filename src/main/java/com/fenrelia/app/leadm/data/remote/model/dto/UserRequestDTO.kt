package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.UserRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer with one opportunity. The wire key "message" maps to error.
 */
@JsonClass(generateAdapter = true)
data class UserRequestDTO(
    @Json(name = "data") var data: UserRequest? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
