package com.fenrelia.app.leadm.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Totals of a list of line items (see TotalsCalculator). In a Parcel the three values go through
 * writeValue in declaration order, and CREATOR reads them back in it.
 */
@JsonClass(generateAdapter = true)
data class Calculation(
    var subTotal: Double? = null,
    var discount: Double? = null,
    var total: Double? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the reads in CREATOR. writeValue writes a type tag with each
     * value, so null fields come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        listOf(subTotal, discount, total).forEach(dest::writeValue)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Calculation> = object : Parcelable.Creator<Calculation> {
            override fun createFromParcel(source: Parcel): Calculation {
                // readValue takes a class loader; the tags it reads decide the type, so the casts
                // to Double? hold for what writeToParcel wrote.
                val loader = Calculation::class.java.classLoader
                return Calculation(
                    source.readValue(loader) as Double?,
                    source.readValue(loader) as Double?,
                    source.readValue(loader) as Double?
                )
            }

            override fun newArray(size: Int): Array<Calculation?> = arrayOfNulls(size)
        }
    }
}
