package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

/**
 * A vendor's interest in signing up, sent without a session.
 */
@JsonClass(generateAdapter = true)
data class HubSpotSignupFormRequest(
    var fullName: String? = null,
    var companyName: String? = null,
    var email: String? = null,
    var mobileNumber: String? = null,
    var city: String? = null,
    var service: String? = null
)
