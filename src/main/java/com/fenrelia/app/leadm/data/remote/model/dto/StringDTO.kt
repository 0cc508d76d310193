/*
 * Response envelope whose data is a plain string; message maps to error, and each property
 * defaults to null.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StringDTO(
  @Json(name = "data")
  var data: String? = null,
  @Json(name = "status")
  var status: String? = null,
  @Json(name = "message")
  var error: String? = null,
  @Json(name = "code")
  var code: String? = null
)
