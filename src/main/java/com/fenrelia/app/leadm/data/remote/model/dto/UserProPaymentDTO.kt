package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.UserProPayment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer with payments requested from customers. The wire key "message" maps to error.
 */
@JsonClass(generateAdapter = true)
data class UserProPaymentDTO(
    @Json(name = "data") var data: List<UserProPayment>? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
