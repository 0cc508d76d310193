/*
 * Request body with two required strings and a non-null company id.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalOtpVerificationRequest(
    var t: String,
    var v: String,
    var companyId: Long
)
