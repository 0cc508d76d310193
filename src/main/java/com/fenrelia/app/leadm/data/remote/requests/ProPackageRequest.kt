/*
 * Carries a pro package's identifiers, cost, names, variants and unit type as a mutable record
 * that Moshi turns to and from JSON. Every property is nullable and defaults to null.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so the class can be built with no arguments, and a JSON adapter
 * can leave out any key and still get null for it.
 */
@JsonClass(generateAdapter = true)
data class ProPackageRequest(
    var id: Long? = null,
    @Json(name = "cityId")
    var cityId: Long? = null,
    @Json(name = "packageGroupId")
    var packageGroupId: Long? = null,
    @Json(name = "cost")
    var cost: Double? = null,
    @Json(name = "packageUname")
    var packageUname: String? = null,
    @Json(name = "pricingVariant")
    var pricingVariant: String? = null,
    @Json(name = "proId")
    var proId: Long? = null,
    @Json(name = "revision")
    var revision: Int? = null,
    @Json(name = "servicePackageId")
    var servicePackageId: Long? = null,
    @Json(name = "serviceUname")
    var serviceUname: String? = null,
    @Json(name = "serviceVariant")
    var serviceVariant: String? = null,
    @Json(name = "unitType")
    var unitType: String? = null,
)
