/*
 * Invoice request body whose nine fields are all nullable and default to null, so callers and JSON
 * input may supply any subset of them.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.Calculation
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceForm(
    var workOrderId: Long? = null,

    var proJobId: Long? = null,

    var companyId: Long? = null,

    var discount: Double? = null,

    var discountType: String? = null,

    var lineItems: List<LineItemLink>? = null,

    var calculation: Calculation? = null,

    var amountPaid: Double? = null,

    var paymentMedium: String? = null
)
