/*
 * Request body carrying one required phone number, serialized by Moshi.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpRegistrationRequest(
        var phoneNumber: String
)
