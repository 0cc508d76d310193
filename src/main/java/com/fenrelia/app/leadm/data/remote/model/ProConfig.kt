package com.fenrelia.app.leadm.data.remote.model

import com.fenrelia.app.leadm.data.remote.requests.Crm
import com.squareup.moshi.JsonClass

/**
 * A company's settings; crmValue holds its linked external CRM account, if any.
 */
@JsonClass(generateAdapter = true)
data class ProConfig(
    var crmValue: Crm? = null
)
