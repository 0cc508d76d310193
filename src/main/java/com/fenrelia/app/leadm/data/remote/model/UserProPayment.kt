package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A payment requested from a customer. The wire key "companyId" lands in proId.
 * UserProPaymentJsonAdapter builds it positionally, so the parameter order and types must stay as
 * they are.
 */
@JsonClass(generateAdapter = true)
data class UserProPayment(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "amount") var amount: Double? = null,
    @Json(name = "companyId") var proId: Long? = null,
    @Json(name = "proJobId") var proJobId: Long? = null,
    @Json(name = "userRequestId") var userRequestId: Double? = null,
    @Json(name = "createdOn") var createdOn: Date? = null,
    @Json(name = "serviceName") var serviceName: String? = null,
    @Json(name = "paymentTransferStatus") var paymentTransferStatus: String? = null,
    @Json(name = "clientId") var clientId: Long? = null,
    @Json(name = "referenceId") var referenceId: Long? = null
)
