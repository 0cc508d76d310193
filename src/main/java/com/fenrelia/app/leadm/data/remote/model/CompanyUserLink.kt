/*
 * Carries a company id, user id, name, nested User and employee role, all nullable and defaulting
 * to null; Parcelable for Android and mapped to JSON through Moshi.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CompanyUserLink(

    @Json(name = "companyId")
    var companyId: Long? = null,

    @Json(name = "userId")
    var userId: Long? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "user")
    var user: User? = null,
    @Json(name = "employee_role")
    var employeeRole: Long? = null,
) : Parcelable
