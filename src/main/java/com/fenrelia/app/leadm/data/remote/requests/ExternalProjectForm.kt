package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

/**
 * A lead handed over to the linked external CRM as a new project; fenreLiaJobId is the lead's id
 * here.
 */
@JsonClass(generateAdapter = true)
data class ExternalProjectForm(
    var title: String? = null,
    var description: String? = null,
    var leadSource: String? = null,
    var clientName: String? = null,
    var mobileNumber: Long? = null,
    var address1: String? = null,
    var city: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var fenreLiaJobId: Long? = null,
    var crmValue: Crm? = null
)
