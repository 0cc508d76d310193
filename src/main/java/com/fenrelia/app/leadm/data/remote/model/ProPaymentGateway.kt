/*
 * Holds one payment-gateway record as eight nullable, mutable properties, each mapped to the JSON
 * key of the same name.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter defaults to null, so an object missing keys still builds, with the absent
 * properties left null.
 */
@JsonClass(generateAdapter = true)
data class ProPaymentGateway(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "proId") var proId: Long? = null,
    @Json(name = "paymentGateway") var paymentGateway: String? = null,
    @Json(name = "accountHolderName") var accountHolderName: String? = null,
    @Json(name = "bankAccountNumber") var bankAccountNumber: String? = null,
    @Json(name = "ifscCode") var ifscCode: String? = null,
    @Json(name = "gatewayAccountId") var gatewayAccountId: String? = null,
    @Json(name = "status") var status: String? = null,
)
