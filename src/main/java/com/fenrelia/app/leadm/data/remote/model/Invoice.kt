/*
 * Models an invoice that is both decoded from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcelable. The JSON side needs no hand-written code, because each @Json
 * name maps a key onto the property of the same name. The parcel side is a hand-written pair:
 * writeToParcel lays fields out in one fixed order, and the protected constructor reads them back
 * in that same order. Any field added, removed or reordered must change both places together.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrelia.app.leadm.data.remote.Calculation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every property is nullable with a default, so Kotlin callers can build an Invoice with no
 * arguments. lineItems alone defaults to an empty, non-null list.
 */
@JsonClass(generateAdapter = true)
data class Invoice(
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
        @Json(name = "totalAmount")
        var totalAmount: Double? = null) : Parcelable {

    /**
     * Reads must mirror writeToParcel exactly. For a flag-prefixed field, a 0 means null and the
     * value read is skipped. For example, a null id leaves only a 0 in the parcel, so the next
     * readInt is already proJobId's flag. A single misaligned read shifts every later field.
     */
    protected constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Service.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as Date?,
            if (parcel.readInt() == 0) null else ArrayList<LineItemLink>().also { list ->
                repeat(parcel.readInt()) { list.add(LineItemLink.CREATOR.createFromParcel(parcel)) }
            },
            if (parcel.readInt() == 0) null else Calculation.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble())

    /**
     * No field holds a file descriptor, so no special contents are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel's writeLong and writeDouble cannot carry null, so each nullable number and nested
     * object is preceded by a 1 or 0 presence flag. Strings skip the flag because writeString
     * encodes null itself.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (id == null) writeInt(0) else {
                writeInt(1)
                writeLong(id!!)
            }
            if (proJobId == null) writeInt(0) else {
                writeInt(1)
                writeLong(proJobId!!)
            }
            if (companyId == null) writeInt(0) else {
                writeInt(1)
                writeLong(companyId!!)
            }
            if (workOrderId == null) writeInt(0) else {
                writeInt(1)
                writeLong(workOrderId!!)
            }
            writeString(name)
            writeString(location)
            writeString(mobileNumber)
            if (service == null) writeInt(0) else {
                writeInt(1)
                service!!.writeToParcel(this, flags)
            }
            // The Date travels through Java serialization, which also accepts null.
            writeSerializable(createdOn)
            if (lineItems == null) writeInt(0) else {
                writeInt(1)
                // The size goes first so the reader knows how many LineItemLink entries to create.
                writeInt(lineItems!!.size)
                lineItems!!.forEach { it.writeToParcel(this, flags) }
            }
            if (calculation == null) writeInt(0) else {
                writeInt(1)
                calculation!!.writeToParcel(this, flags)
            }
            writeString(pdfShortUrl)
            writeString(status)
            writeString(shortUrl)
            writeString(discountType)
            if (discount == null) writeInt(0) else {
                writeInt(1)
                writeDouble(discount!!)
            }
            writeString(notes)
            if (totalAmount == null) writeInt(0) else {
                writeInt(1)
                writeDouble(totalAmount!!)
            }
        }
    }

    /**
     * Android finds this companion through the Parcelable CREATOR convention. newArray returns
     * slots that stay null until they are filled.
     */
    companion object CREATOR : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            return Invoice(parcel)
        }

        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }
}
