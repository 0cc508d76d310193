/*
 * Carries a text reply, a pro config or error details; each field defaults to null when not given.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.ProConfig

data class ProConfigResponse(
    val stringResponse: String? = null,
    val proConfigResponse: ProConfig? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
