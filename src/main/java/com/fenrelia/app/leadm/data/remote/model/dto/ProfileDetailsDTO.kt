package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.ProfileDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer with the company's owner profile. The wire key "message" maps to error.
 */
@JsonClass(generateAdapter = true)
data class ProfileDetailsDTO(
    @Json(name = "data") var data: ProfileDetails? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
