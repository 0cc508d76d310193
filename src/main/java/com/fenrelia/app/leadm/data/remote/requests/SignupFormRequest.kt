package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

/**
 * The company sign-up form. The company name goes out under the key company_name.
 */
@JsonClass(generateAdapter = true)
data class SignupFormRequest(
    var name: String? = null,
    var company_name: String? = null,
    var email: String? = null,
    var address: String? = null,
    var zipCode: String? = null,
    var cityId: Long? = null,
    var cityName: String? = null,
    var professionId: Long? = null,
    var professionName: String? = null
)
