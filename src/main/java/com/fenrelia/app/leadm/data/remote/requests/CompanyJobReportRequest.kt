/*
 * Moshi-serialized pair of optional strings: a message and a report type.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyJobReportRequest(
    var message: String? = null,
    var reportType: String? = null
)
