/*
 * Moshi-serialized holder for three optional Long IDs and an optional message string, all
 * defaulting to null.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationForm(
    var requestId: Long? = null,
    var companyId: Long? = null,
    var proJobId: Long? = null,
    var vendorReportedMessage: String? = null
)
