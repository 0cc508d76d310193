/*
 * Response model with a ServicePackage list and status, message and code strings. JSON "message"
 * fills error, and every field defaults to null.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.ServicePackage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicePackagesDTO(

	@Json(name="data")
	var data: List<ServicePackage>? = null,

	@Json(name="status")
	var status: String? = null,

	@Json(name="message")
	var error: String? = null,

	@Json(name="code")
	var code: String? = null
)
