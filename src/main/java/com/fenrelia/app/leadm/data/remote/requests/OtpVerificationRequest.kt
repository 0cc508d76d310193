package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

/**
 * A sign-in or sign-up code: t is the registration token the OTP request returned, v the code the
 * user typed. Both are required.
 */
@JsonClass(generateAdapter = true)
data class OtpVerificationRequest(
    var t: String,
    var v: String
)
