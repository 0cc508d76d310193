/*
 * Response model with a Service list and status, message and code strings. JSON "message" fills
 * error, and all fields default to null.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Service
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceDTO(

	@Json(name="data")
	var data: List<Service>? = null,

	@Json(name="status")
	var status: String? = null,

	@Json(name="message")
	var error: String? = null,

	@Json(name="code")
	var code: String? = null
)
