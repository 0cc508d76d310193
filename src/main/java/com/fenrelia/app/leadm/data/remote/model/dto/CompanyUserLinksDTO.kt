/*
 * Models a response envelope carrying a list of CompanyUserLink under "data", plus status, code
 * and a "message" string held in error; all nullable and defaulting to null.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyUserLinksDTO(
    @Json(name = "data")
    var data: List<CompanyUserLink>? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "message")
    var error: String? = null,

    @Json(name = "code")
    var code: String? = null,
)
