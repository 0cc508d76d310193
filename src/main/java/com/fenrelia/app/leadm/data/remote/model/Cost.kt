/*
 * Holds one price record for a service package in a city. A Moshi-generated adapter reads and
 * writes it as JSON, and Android can pass it between components as a Parcelable. Every field is
 * nullable and defaults to null, so a JSON key that is absent leaves its field null.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlin.jvm.Transient
import kotlinx.parcelize.Parcelize

/**
 * Moshi skips the two Transient fields, so after parsing they keep their null defaults until code
 * sets them. The cost and marketPrice fields are var, so they can change after parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Cost(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "service_package_id")
    val servicePackageId: Long? = null,
    @Json(name = "city_id")
    val cityId: Long? = null,
    @Json(name = "cost")
    var cost: Double? = null,
    @Json(name = "created_on")
    val createdOn: Date? = null,
    @Json(name = "updated_on")
    val updatedOn: Date? = null,
    @Json(name = "revision")
    val revision: Int? = null,
    @Json(name = "package_uname")
    val packageUname: String? = null,
    @Json(name = "service_uname")
    val serviceUname: String? = null,
    @Json(name = "service_variant")
    val serviceVariant: String? = null,
    @Json(name = "pricing_variant")
    val pricingVariant: String? = null,
    @Json(name = "pricing_variant_name")
    val pricingVariantName: String? = null,
    @Json(name = "unit_type")
    val unitType: String? = null,
    @Transient
    val packageGroupId: Long? = null,
    @Transient
    var marketPrice: Double? = null
) : Parcelable
