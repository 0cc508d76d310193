/*
 * Wraps a nullable list of ServiceLineItem under the JSON key "data", which defaults to null when
 * the key is absent.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceLineItemsDTO(
	@Json(name="data")
	var data: List<ServiceLineItem>? = null
)
