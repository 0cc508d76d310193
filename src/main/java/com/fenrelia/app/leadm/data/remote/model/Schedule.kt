package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A visit or job slot of a work order as the schedule endpoints return it (the form sent is
 * ScheduleForm).
 */
@JsonClass(generateAdapter = true)
data class Schedule(
    var id: Long? = null,
    var workOrderId: Long? = null,
    var companyId: Long? = null,
    var startDateTime: Date? = null,
    var endDateTime: Date? = null,
    var title: String? = null,
    var description: String? = null,
    var status: String? = null,
    var scheduleType: String? = null,
    var deleted: Boolean? = null
)
