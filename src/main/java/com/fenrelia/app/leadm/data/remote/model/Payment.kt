package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * A started wallet recharge. Which of the gateway fields is set picks the checkout flow: an
 * access token (Paytm), a long payment link, an order token (Cashfree) or a receipt id with a
 * payment mode key and order id (Razorpay).
 */
@JsonClass(generateAdapter = true)
data class Payment(
    var transactionId: Long? = null,
    var accessToken: String? = null,
    var longPaymentLink: String? = null,
    var orderToken: String? = null,
    var receiptId: String? = null,
    var paymentModeKey: String? = null,
    var orderId: String? = null
)
