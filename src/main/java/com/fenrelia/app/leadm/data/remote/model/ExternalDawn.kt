/*
 * Carries two nullable strings, defaulting to null, under the JSON keys t and phoneNumber.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalDawn(
  @Json(name = "t") var t: String? = null,
  var phoneNumber: String? = null
)
