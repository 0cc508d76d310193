/*
 * Wraps a single Invoice under the JSON key "data". The field stays null when that key is absent.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Invoice
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceDTO(
    @Json(name = "data")
    var data : Invoice? = null,
)
