package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer with the company's payout account, null when there is none yet. The wire key "message"
 * maps to error.
 */
@JsonClass(generateAdapter = true)
data class ProPaymentGatewayDTO(
    @Json(name = "data") var data: ProPaymentGateway? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
