/*
 * Carries a text reply, an external project or error details; each field defaults to null when not
 * given.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.ExternalProject

data class ExternalProjectResponse(
    val stringResponse: String? = null,
    val externalProjectResponse: ExternalProject? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
