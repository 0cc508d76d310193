/*
 * Holds the optional list of Schedule items found under the "data" JSON key.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleListDTO(
    @Json(name = "data")
    var data: List<Schedule>? = null
)
