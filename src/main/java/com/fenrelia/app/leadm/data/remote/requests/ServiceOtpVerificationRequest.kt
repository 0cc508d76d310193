/*
 * Request body carrying one required otp string for Moshi serialization.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceOtpVerificationRequest(var otp: String)
