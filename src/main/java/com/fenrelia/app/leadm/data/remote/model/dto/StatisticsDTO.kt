/*
 * Response envelope carrying one Statistics object as data; the JSON key message fills error, and
 * every property defaults to null when absent.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Statistics
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticsDTO(
  @Json(name = "data")
  var data: Statistics? = null,
  @Json(name = "status")
  var status: String? = null,
  @Json(name = "message")
  var error: String? = null,
  @Json(name = "code")
  var code: String? = null
)
