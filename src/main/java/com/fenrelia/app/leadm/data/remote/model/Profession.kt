package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * A profession a partner can sign up with (also read by Gson from the static list).
 */
@JsonClass(generateAdapter = true)
data class Profession(
    var id: Long? = null,
    var name: String? = null
)
