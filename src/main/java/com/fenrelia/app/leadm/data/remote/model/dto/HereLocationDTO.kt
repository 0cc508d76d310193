/*
 * Holds a location response: a list of HereLocation items plus status, message and code, all
 * nullable and null by default. The JSON key "message" lands in the property error.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.HereLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HereLocationDTO(
    @Json(name = "items")
    var items : List<HereLocation>? = null,
    @Json(name = "status")
    var status : String? = null,
    @Json(name = "message")
    var error : String? = null,
    @Json(name = "code")
    var code: String? = null,
)
