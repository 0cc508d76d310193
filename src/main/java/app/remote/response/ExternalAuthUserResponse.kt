/*
 * Carries a text reply, an external auth user or error details; each field defaults to null when
 * not given.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.ExternalAuthUser

data class ExternalAuthUserResponse(
    val stringResponse: String? = null,
    val externalUserResponse: ExternalAuthUser? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
