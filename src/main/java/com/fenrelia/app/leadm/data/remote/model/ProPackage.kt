/*
 * Models a package a company offers, read from JSON by Moshi through its @Json keys and carried
 * between Android components as a Parcel. A Parcel keeps no field names, so writeToParcel and
 * CREATOR must walk the same nineteen properties in the same sequence, and the constructor call in
 * createFromParcel is where that sequence is bound back to fields.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A package as the company offers it (camelCase keys, unlike Cost). ProPackageJsonAdapter builds
 * it positionally, so the parameter order and types must stay as they are. In a Parcel each
 * property goes through writeValue in that same order, and CREATOR reads them back in it.
 */
@JsonClass(generateAdapter = true)
data class ProPackage(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "createdOn") var createdOn: Date? = null,
    @Json(name = "updatedOn") var updatedOn: Date? = null,
    @Json(name = "cityId") var cityId: Long? = null,
    @Json(name = "cost") var cost: Double? = null,
    @Json(name = "packageUname") var packageUname: String? = null,
    @Json(name = "pricingVariant") var pricingVariant: String? = null,
    @Json(name = "proId") var proId: Long? = null,
    @Json(name = "revision") var revision: Int? = null,
    @Json(name = "servicePackageId") var servicePackageId: Long? = null,
    @Json(name = "packageGroupId") var packageGroupId: Long? = null,
    @Json(name = "serviceUname") var serviceUname: String? = null,
    @Json(name = "serviceVariant") var serviceVariant: String? = null,
    @Json(name = "unitType") var unitType: String? = null,
    @Json(name = "serviceName") var serviceName: String? = null,
    @Json(name = "packageName") var packageName: String? = null,
    @Json(name = "longDescription") var longDescription: String? = null,
    @Json(name = "shortDescription") var shortDescription: String? = null,
    @Json(name = "marketPrice") var marketPrice: Double? = null
) : Parcelable {

    /**
     * Zero, as no property holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Every value, null included, is written with a type tag; the Date fields fall through to
     * their Serializable form.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = listOf(
        id, createdOn, updatedOn, cityId, cost, packageUname, pricingVariant, proId, revision,
        servicePackageId, packageGroupId, serviceUname, serviceVariant, unitType, serviceName,
        packageName, longDescription, shortDescription, marketPrice
    ).forEach(dest::writeValue)

    companion object {
        // @JvmField exposes CREATOR as the static field the Android Parcel framework looks up.
        @JvmField
        val CREATOR: Parcelable.Creator<ProPackage> = object : Parcelable.Creator<ProPackage> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): ProPackage {
                fun <T> next(): T = source.readValue(ProPackage::class.java.classLoader) as T
                // Arguments bind by position, so a reordered write list misplaces values: swapping
                // packageUname and pricingVariant would silently exchange the two strings, whereas
                // a Long reaching a Date parameter fails with a ClassCastException.
                return ProPackage(
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                    next(), next(), next(), next(), next(), next(), next(), next(), next()
                )
            }

            // Empty array of the asked size, every slot null.
            override fun newArray(size: Int): Array<ProPackage?> = arrayOfNulls(size)
        }
    }
}
