/*
 * Carries a schedule's ids, assignees, time span, text fields and flags as a mutable data class
 * that Moshi converts to and from JSON. Every property is nullable and defaults to null, except
 * assignedIds, which defaults to a new empty list.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ScheduleForm (
        var scheduleId: Long? = null,
        var jobId: Long? = null,
        var workOrderId: Long? = null,
        var companyId: Long? = null,
        var assignedIds: MutableList<Long>? = mutableListOf(),
        var startDateTime: Date? = null,
        var endDateTime: Date? = null,
        var title: String? = null,
        var status: String? = null,
        var description: String? = null,
        var deleted: Boolean? = null,
        var addressId: String? = null,
        var scheduleType: String? = null,
        var flowType: String? = null
)
