/*
 * Request body holding a single required, non-null phone number string.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalOtpRegistrationRequest(
    var phoneNumber: String
)
