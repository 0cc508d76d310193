/*
 * Holds a cart of line items, a calculation, a schedule date and a total amount, mapped to JSON
 * keys for Moshi and made Parcelable by hand. writeToParcel and Creator.createFromParcel must
 * write and read the fields in the same order with the same presence flags, or every later field
 * is misread.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrelia.app.leadm.data.remote.Calculation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserRequestCart(
    @Json(name = "lineItems") var lineItems: List<LineItemLink>? = null,
    @Json(name = "calculation") var calculation: Calculation? = null,
    @Json(name = "scheduleDate") var scheduleDate: Date? = null,
    @Json(name = "totalAmount") var totalAmount: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field other than scheduleDate is preceded by an int flag, 0 for null and 1 for
     * present. The list also records its size before the items so the reader knows how many to
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val lineItems = this.lineItems
        if (lineItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lineItems.size)
            for (lineItemLink in lineItems) {
                lineItemLink.writeToParcel(dest, flags)
            }
        }

        val calculation = this.calculation
        if (calculation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            calculation.writeToParcel(dest, flags)
        }

        // The date goes through Java serialization, which records null by itself, so it needs no
        // flag.
        dest.writeSerializable(scheduleDate)

        val totalAmount = this.totalAmount
        if (totalAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalAmount)
        }
    }

    class Creator : Parcelable.Creator<UserRequestCart> {
        override fun createFromParcel(source: Parcel): UserRequestCart {
            // Rebuilds the list with capacity equal to the stored count; a count of zero yields an
            // empty list, not null.
            val lineItems: MutableList<LineItemLink>? = if (source.readInt() == 0) null else {
                val lineItemCount: Int = source.readInt()
                ArrayList<LineItemLink>(lineItemCount).apply {
                    for (index in 0 until lineItemCount) add(LineItemLink.CREATOR.createFromParcel(source))
                }
            }
            val calculation: Calculation? = if (source.readInt() == 0) null else Calculation.CREATOR.createFromParcel(source)
            val scheduleDate: Date? = source.readSerializable() as Date?
            val totalAmount: Double? = if (source.readInt() == 0) null else
                source.readDouble()
            return UserRequestCart(
                lineItems,
                calculation,
                scheduleDate,
                totalAmount
            )
        }

        override fun newArray(size: Int): Array<UserRequestCart?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRequestCart> = Creator()
    }
}
