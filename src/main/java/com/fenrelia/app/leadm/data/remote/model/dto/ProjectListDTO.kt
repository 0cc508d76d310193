/*
 * Holds a project-list response: a nullable list of ProjectMini plus status, code, and the JSON
 * message text stored as error.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.ProjectMini
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectListDTO(
    @Json(name = "data")var data: List<ProjectMini>? = null,
    @Json(name = "status")var status: String? = null,
    @Json(name = "message")var error: String? = null,
    @Json(name = "code")var code: String? = null,
)
