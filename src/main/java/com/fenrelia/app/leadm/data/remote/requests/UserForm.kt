package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

/**
 * The partner's own contact details as edited on the profile screen.
 */
@JsonClass(generateAdapter = true)
data class UserForm(
    var name: String? = null,
    var mobileNumber: Long? = null,
    var email: String? = null
)
