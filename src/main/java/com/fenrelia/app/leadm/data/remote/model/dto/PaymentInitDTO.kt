package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Payment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to a started recharge. The wire key "message" maps to error.
 */
@JsonClass(generateAdapter = true)
data class PaymentInitDTO(
    @Json(name = "data") var data: Payment? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
