/*
 * Holds a JSON "data" field as a PageMetaData of WorkOrder items, which is null when the key is
 * missing.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkOrderListDTO(
    @Json(name = "data")
    var data: PageMetaData<WorkOrder>? = null,
)
