/*
 * Moshi-serialized holder for optional company contact and address strings, with every field
 * defaulting to null.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyRequest(
    var name: String? = null,
    var email: String? = null,
    var mobileNumber: String? = null,
    var countryCode: String? = null,
    var phoneNumber: String? = null,
    var address: String? = null,
    var city: String? = null,
    var zipcode: String? = null
)
