package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * What a verified sign-in OTP returns: the session token, the user and the user's companies.
 */
@JsonClass(generateAdapter = true)
data class AuthUser(
    var authToken: String? = null,
    var user: User? = null,
    var companies: List<Company>? = null
)
