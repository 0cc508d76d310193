package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * Which payment providers the recharge screen offers; each value is the text "true" or "false".
 */
@JsonClass(generateAdapter = true)
data class PaymentConfig(
    var displayUpiPaymentProvider: String? = null,
    var displayCardPaymentProvider: String? = null,
    var displayInstamojoPaymentProvider: String? = null
)
