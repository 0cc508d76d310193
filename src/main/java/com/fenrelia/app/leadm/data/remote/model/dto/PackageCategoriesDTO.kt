/*
 * Holds a package-category response: a list of categories under "data" plus status, message and
 * code, all nullable and null by default. The JSON key "message" is stored in the property error.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.PackageCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageCategoriesDTO (
    @Json(name = "data")
    var data : List<PackageCategory>? = null,
    @Json(name = "status")
    var status : String? = null,
    @Json(name = "message")
    var error : String? = null,
    @Json(name = "code")
    var code: String? = null,
)
