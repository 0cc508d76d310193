/*
 * Holds an optional latitude, longitude and location name.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatLng(
	var lat : Double? = null,
	var lng : Double? = null,
	var locationName: String? = null)
