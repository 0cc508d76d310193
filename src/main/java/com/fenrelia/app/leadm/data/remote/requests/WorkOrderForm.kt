/*
 * Collects the ids, dates, assignees, line items, schedules and text that describe a work order,
 * for Moshi's generated adapter. Every field is nullable; assignedIds alone defaults to an empty
 * list, and the rest default to null.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class WorkOrderForm(
    var jobId: Long? = null,
    var userRequestId: Long? = null,
    var clientId: Long? = null,
    var clientAddressId: Long? = null,
    var estimateId: Long? = null,
    var serviceUname: String? = null,
    var startDate: Date? = null,
    var endDate: Date? = null,
    var invoiceId: Long? = null,
    var companyId: Long? = null,
    var assignedIds: MutableList<Long>? = mutableListOf(),
    var lineItems: MutableList<LineItemLink>? = null,
    var notes: String? = null,
    var scheduleForms: MutableList<ScheduleForm>? = null,
    var title: String? = null,
)
