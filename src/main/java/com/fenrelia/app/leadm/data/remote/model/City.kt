package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * A service city with its bounding box; read by Moshi inside Company and by Gson from the static
 * city list.
 */
@JsonClass(generateAdapter = true)
data class City(
    var id: Long? = null,
    var name: String? = null,
    var minLongitude: Double? = null,
    var minLatitude: Double? = null,
    var maxLongitude: Double? = null,
    var maxLatitude: Double? = null
)
