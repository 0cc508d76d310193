/*
 * Estimate payload for Moshi; every property is nullable and defaults to null, so a JSON object
 * missing any keys still deserializes.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstimateForm(
    var workOrderId: Long? = null,
    var proJobId: Long? = null,
    var companyId: Long? = null,
    var requestId: Long? = null,
    var title: String? = null,
    var lineItems: List<LineItemLink>? = null,
    var discount: Double? = null,
    var discountType: String? = null
)
