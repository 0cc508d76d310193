package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A vendor company. CompanyJsonAdapter builds it positionally, so the parameter order and types
 * must stay as they are; every key may be absent and then stays null.
 */
@JsonClass(generateAdapter = true)
data class Company(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "mobileNumber") var mobileNumber: Long? = null,
    @Json(name = "phoneNumber") var phoneNumber: Long? = null,
    @Json(name = "address") var address: String? = null,
    @Json(name = "city") var city: City? = null,
    @Json(name = "zipCode") var zipCode: String? = null,
    @Json(name = "paused") var paused: Boolean? = null,
    @Json(name = "logoUrl") var logoUrl: String? = null,
    @Json(name = "walletBalance") var walletBalance: Double? = null,
    @Json(name = "proSignUpStatus") var proSignUpStatus: String? = null,
    @Json(name = "verified") var verified: Boolean? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "isPaidLeadsEnable") var isPaidLeadsEnable: Boolean? = null,
    @Json(name = "emailValidated") var emailValidated: Boolean? = null
)
