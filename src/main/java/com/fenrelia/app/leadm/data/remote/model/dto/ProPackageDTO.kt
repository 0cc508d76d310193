package com.fenrelia.app.leadm.data.remote.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the company package calls, with data of whatever type T the call declares. It has no
 * adapter file: Moshi's Kotlin reflection adapter reads it. The wire key "message" maps to error.
 */
@JsonClass(generateAdapter = true)
data class ProPackageDTO<T>(
    @Json(name = "data") var data: T? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
