/*
 * Holds one schedule entry: ids, start and end times, title, description, status, deleted flag,
 * type, its work order and assigned users. Every property is nullable and has a default, and
 * Parcelize generates the Parcelable code for passing instances between Android components.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@JsonClass(generateAdapter = true)
@Parcelize
data class ScheduleLink(
    var id: Long? = null,
    var workOrderId: Long? = null,
    var companyId: Long? = null,
    var assignedId: String? = null,
    var proJobId: Long? = null,
    var startDateTime: Date? = null,
    var endDateTime: Date? = null,
    var title: String? = null,
    var description: String? = null,
    var workOrder: WorkOrder? = null,
    var status: String? = null,
    var deleted: Boolean? = null,
    var assignedUsers: MutableList<CompanyUserLink>? = mutableListOf(),
    var scheduleType: String? = null
): Parcelable
