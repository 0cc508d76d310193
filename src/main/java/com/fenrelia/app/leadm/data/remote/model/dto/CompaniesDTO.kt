/*
 * Models a response envelope with a list of Company under "data", plus status, code and a
 * "message" string kept in error; each field defaults to null.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Company
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompaniesDTO(
    @Json(name = "data")
    var data: List<Company>? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "message")
    var error: String? = null,

    @Json(name = "code")
    var code: String? = null,
)
