package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * One line of an estimate, work order, invoice or cart. The first seven parameters are also used
 * positionally (name, units, unitType, unitPrice, discount, totalPrice, packageId). In a Parcel
 * each property goes through writeValue in declaration order, and CREATOR reads them back in it.
 */
@JsonClass(generateAdapter = true)
data class LineItemLink(
    var name: String? = null,
    var units: Double? = null,
    var unitType: String? = null,
    var unitPrice: Double? = null,
    var discount: Double? = null,
    var totalPrice: Double? = null,
    var packageId: Long? = null,
    var description: String? = null,
    var serviceId: Long? = null,
    var serviceUname: String? = null,
    var pricingVariant: String? = null,
    var itemType: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the twelve next() calls in CREATOR. writeValue tags each value
     * with its type, so nulls round-trip too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = listOf(
        name, units, unitType, unitPrice, discount, totalPrice, packageId, description, serviceId,
        serviceUname, pricingVariant, itemType
    ).forEach(dest::writeValue)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineItemLink> = object : Parcelable.Creator<LineItemLink> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): LineItemLink {
                // The cast is unchecked, so a reordered property either fails when used or lands
                // silently in another field of the same type.
                fun <T> next(): T = source.readValue(LineItemLink::class.java.classLoader) as T
                // Kotlin evaluates arguments left to right, so the Nth next() fills the Nth
                // constructor parameter.
                return LineItemLink(
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                    next(), next()
                )
            }

            override fun newArray(size: Int): Array<LineItemLink?> = arrayOfNulls(size)
        }
    }
}
