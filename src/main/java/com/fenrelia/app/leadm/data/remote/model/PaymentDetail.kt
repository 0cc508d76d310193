package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * The state of one recharge transaction; orderStatus TXN_SUCCESS or PAID means it went through.
 */
@JsonClass(generateAdapter = true)
data class PaymentDetail(
    var transactionId: Long? = null,
    var orderStatus: String? = null
)
