package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

/**
 * The device's push token, registered for the signed-in partner.
 */
@JsonClass(generateAdapter = true)
data class AppTokenForm(
    var token: String? = null
)
