package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Project
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer with one project; ProjectDTOJsonAdapter builds it positionally. The wire key "message"
 * maps to error.
 */
@JsonClass(generateAdapter = true)
data class ProjectDTO(
    @Json(name = "data") var data: Project? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
