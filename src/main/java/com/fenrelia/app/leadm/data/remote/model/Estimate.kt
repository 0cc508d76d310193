/*
 * Estimate is a record that Moshi fills from JSON and that can also be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR encode the same fields in one fixed order,
 * so both must change together. Nullable numbers and nested objects are written as a 0 or 1
 * presence flag followed by the value. Strings go through writeString and readString, which carry
 * null on their own.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrelia.app.leadm.data.remote.Calculation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import java.util.Date

/**
 * Moshi generates the adapter at compile time. Constructor defaults fill any key missing from the
 * JSON, so an absent lineItems becomes an empty ArrayList rather than null.
 */
@JsonClass(generateAdapter = true)
data class Estimate(
    @Json(name = "id")
    var id: Long? = null,

    @Json(name = "proJobId")
    var proJobId: Long? = null,

    @Json(name = "companyId")
    var companyId: Long? = null,

    @Json(name = "workOrderId")
    var workOrderId: Long? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "location")
    var location: String? = null,

    @Json(name = "mobileNumber")
    var mobileNumber: String? = null,

    @Json(name = "service")
    var service: Service? = null,

    @Json(name = "createdOn")
    var createdOn: Date? = null,

    @Json(name = "lineItems")
    var lineItems: MutableList<LineItemLink>? = ArrayList(),

    @Json(name = "calculation")
    var calculation: Calculation? = null,

    @Json(name = "pdfShortUrl")
    var pdfShortUrl: String? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "shortUrl")
    var shortUrl: String? = null,

    @Json(name = "discountType")
    var discountType: String? = null,

    @Json(name = "discount")
    var discount: Double? = null,

    @Json(name = "notes")
    var notes: String? = null,

    @Json(name = "title")
    var title: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // A null id writes only 0. An id of 42 writes 1 and then 42L, and the reader checks that
        // flag before reading a long.
        if (id == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(id!!)
        }
        if (proJobId == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(proJobId!!)
        }
        if (companyId == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(companyId!!)
        }
        if (workOrderId == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(workOrderId!!)
        }
        writeString(name)
        writeString(location)
        writeString(mobileNumber)
        if (service == null) writeInt(0)
        else {
            writeInt(1)
            service!!.writeToParcel(this, flags)
        }
        // Date is Serializable, so createdOn needs no presence flag. A null value passes through
        // writeSerializable and comes back as null from the cast.
        writeSerializable(createdOn)
        // The list is written as flag, size, then each item. Two items give 1, 2, item, item. An
        // empty list writes 1, 0 and reads back as an empty list, not null.
        if (lineItems == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(lineItems!!.size)
            lineItems!!.forEach {
                it.writeToParcel(this, flags)
            }
        }
        if (calculation == null) writeInt(0)
        else {
            writeInt(1)
            calculation!!.writeToParcel(this, flags)
        }
        writeString(pdfShortUrl)
        writeString(status)
        writeString(shortUrl)
        writeString(discountType)
        if (discount == null) writeInt(0)
        else {
            writeInt(1)
            writeDouble(discount!!)
        }
        writeString(notes)
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Estimate> = object : Parcelable.Creator<Estimate> {
            // The arguments are positional and follow the property declaration order. Each read
            // must match the write sequence in writeToParcel exactly. Any mismatch shifts every
            // later read.
            override fun createFromParcel(source: Parcel): Estimate = Estimate(
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Service.CREATOR.createFromParcel(source),
                source.readSerializable() as Date?,
                if (source.readInt() == 0) null else ArrayList<LineItemLink>().apply {
                    // The loop runs once per item, using the size written just after the presence
                    // flag.
                    repeat(source.readInt()) {
                        add(LineItemLink.CREATOR.createFromParcel(source))
                    }
                },
                if (source.readInt() == 0) null else Calculation.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<Estimate?> = arrayOfNulls(size)
        }
    }
}
