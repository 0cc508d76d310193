package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * A project created in the linked external CRM; its id is what Project.externalProjectId holds.
 */
@JsonClass(generateAdapter = true)
data class ExternalProject(
    var id: String? = null
)
