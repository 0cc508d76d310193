/*
 * Holds a JSON "data" field as a list of WorkOrderMini, which is null when the key is absent.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.WorkOrderMini
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkOrderMiniListDTO(
    @Json(name = "data")
    var data: List<WorkOrderMini>? = null,
)
