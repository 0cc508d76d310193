package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.PaymentDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer with the state of a recharge transaction. The wire key "message" maps to error.
 */
@JsonClass(generateAdapter = true)
data class PaymentDetailDTO(
    @Json(name = "data") var data: PaymentDetail? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
