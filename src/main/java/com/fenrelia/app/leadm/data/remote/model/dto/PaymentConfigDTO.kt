package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.PaymentConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer with the payment providers to offer. The wire key "message" maps to error.
 */
@JsonClass(generateAdapter = true)
data class PaymentConfigDTO(
    @Json(name = "data") var data: PaymentConfig? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
