/*
 * Holds nullable date-range, status and scheduleFor strings that Moshi converts to and from JSON.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleRequest(
        var startDate: String? = null,
        var endDate: String? = null,
        var status: String? = null,
        var scheduleFor: String ?= null
)
