/*
 * Carries a text reply, an ExternalDawn value or error details; each field defaults to null when
 * not given.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.ExternalDawn

data class ExternalAuthTokenResponse(
    val stringResponse: String? = null,
    val externalDawnResponse: ExternalDawn? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
