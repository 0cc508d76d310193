/*
 * Wraps a response whose only mapped key, data, holds a nullable Schedule.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Schedule
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleDTO(
    @Json(name = "data")var data: Schedule? = null,
)
