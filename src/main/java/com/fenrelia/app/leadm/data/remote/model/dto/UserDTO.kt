/*
 * Envelope wrapping one User as data, with message mapped to error and every property defaulting
 * to null; data is a val, so unlike StringDTO it cannot be reassigned.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDTO(
  @Json(name = "data")
  val data: User? = null,
  @Json(name = "status")
  var status: String? = null,
  @Json(name = "message")
  var error: String? = null,
  @Json(name = "code")
  var code: String? = null
)
