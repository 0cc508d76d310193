/*
 * Request body holding a mutable list of line item links, empty when not supplied.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineItemsForm(
    var lineItems: MutableList<LineItemLink> = mutableListOf()
)
