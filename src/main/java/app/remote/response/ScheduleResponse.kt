/*
 * Carries the outcome of a schedule call: one schedule, a list, or a raw string, plus optional
 * error details.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.Schedule

data class ScheduleResponse(
    var scheduleResponse: Schedule? = null,
    var scheduleListResponse: List<Schedule>? = null,
    var restResponse: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
