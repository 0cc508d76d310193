/*
 * Wraps a single WorkOrder under the JSON key data, which stays null when that key is absent.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkOrderDTO(
    @Json(name = "data") var data: WorkOrder? = null
)
