package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A signed-in partner user, also carried inside CompanyUserLink.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class User(
    var id: Long? = null,
    var name: String? = null,
    var mobileNumber: Long? = null,
    var email: String? = null
) : Parcelable
