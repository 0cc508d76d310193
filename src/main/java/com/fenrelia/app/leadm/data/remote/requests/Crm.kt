package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

/**
 * A linked external CRM account: its account id and auth key.
 */
@JsonClass(generateAdapter = true)
data class Crm(
    var crmId: String? = null,
    var crmAuthKey: String? = null
)
