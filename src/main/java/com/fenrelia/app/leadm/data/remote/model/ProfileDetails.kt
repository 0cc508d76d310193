package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * The owner profile of a company. A code of "405" means there is no profile to show.
 */
@JsonClass(generateAdapter = true)
data class ProfileDetails(
    var id: Long? = null,
    var code: String? = null,
    var firstName: String? = null,
    var userImageUriTemplate: String? = null,
    var profession: Profession? = null
)
