/*
 * Holds one wallet transaction as exchanged in JSON through Moshi: identifiers, text fields,
 * transaction and payment types, two amounts and a creation time. It has no logic of its own.
 * Every property is mutable, nullable and defaults to null, so a key missing from the JSON leaves
 * its property null.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class WalletTransaction(@Json(name = "id")
                             var id: Long? = null,
                             @Json(name = "requestId")
                             var requestId: Long? = null,
                             @Json(name = "jobId")
                             var jobId: Long? = null,
                             @Json(name = "title")
                             var title: String? = null,
                             @Json(name = "description")
                             var description: String? = null,
                             @Json(name = "transactionType")
                             var transactionType: String? = null,
                             @Json(name = "paymentType")
                             var paymentType: String? = null,
                             @Json(name = "amount")
                             var amount: Double? = null,
                             @Json(name = "actualLeadPrice")
                             var actualLeadPrice: Double? = null,
                             @Json(name = "createdOn")
                             var createdOn: Date? = null)
