/*
 * Carries a compact work order summary that Moshi maps from JSON by the names in the annotations
 * and that Android can pass between components in a Parcel. A Parcel holds only a sequence of
 * values with no names, so writeToParcel and createFromParcel must handle the nine fields in the
 * same order.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class WorkOrderMini(
    @Json(name = "id")
    var id: Long? = null,

    @Json(name = "companyId")
    var companyId: Long? = null,

    @Json(name = "customerName")
    var customerName: String? = null,

    @Json(name = "createdOn")
    var createdOn: Date? = null,

    @Json(name = "scheduledOn")
    var scheduledOn: Date? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "serviceName")
    var serviceName: String? = null,
    @Json(name = "location")
    var location: String? = null,

    @Json(name = "totalAmount")
    var totalAmount: Long? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable longs are written as a presence flag followed by the value
        val id = this.id
        // Flag 0 with no long lets the reader tell a null id apart from 0. For example, id 42 is
        // written as 1 and then 42.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        val companyId = this.companyId
        if (companyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(companyId)
        }
        // Only the Long fields need a presence flag, because Parcel's string and Serializable
        // writers record null themselves.
        parcel.writeString(customerName)
        parcel.writeSerializable(createdOn)
        parcel.writeSerializable(scheduledOn)
        parcel.writeString(status)
        parcel.writeString(serviceName)
        parcel.writeString(location)
        val totalAmount = this.totalAmount
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkOrderMini> {
        override fun createFromParcel(parcel: Parcel): WorkOrderMini {
            // Arguments are read by position in exactly the order writeToParcel wrote them. Each
            // readInt() before a readLong() consumes the presence flag, so a reordering on either
            // side corrupts every later field.
            return WorkOrderMini(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<WorkOrderMini?> {
            return arrayOfNulls(size)
        }
    }
}
