/*
 * Holds one job package read from JSON through Moshi, with a key set per property and two of them
 * capitalized, and passes it between Android components as a Parcelable. A Parcel has no keys, so
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order. Any
 * field that is added or moved has to change on both sides together. Every property is a nullable
 * var that defaults to null.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProJobPackage(
    @Json(name = "serviceUname")
    var serviceUname: String? = null,

    @Json(name = "ServiceName")
    var serviceName: String? = null,

    @Json(name = "packageId")
    var packageId: Long? = null,

    @Json(name = "packageName")
    var packageName: String? = null,

    @Json(name = "PackageUname")
    var packageUname: String? = null,

    @Json(name = "packageCost")
    var packageCost: Double? = null,

    @Json(name = "unitType")
    var unitType: String? = null,

    @Json(name = "serviceQuestionAnswerDTOS") var serviceQuestionAnswerDTOS: List<ServiceQuestionAnswer?>? = null,

    @Json(name = "packageGroupId")
    var packageGroupId: Long? = null,

    @Json(name = "packageGroupName")
    var packageGroupName: String? = null,

    @Json(name = "packageGroupUname")
    var packageGroupUname: String? = null,
    @Json(name = "scheduleDate")
    var scheduleDate: Date? = null

) : Parcelable {
    /**
     * Returns 0 because no field writes a file descriptor into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order. A nullable Long or Double gets an int flag first: 0
     * for null, or 1 followed by the value. Strings go straight to writeString, which records null
     * itself. The question list is written as a flag, an element count, then each element's own
     * writeToParcel output, so a list of two becomes 1, 2, element, element.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.serviceUname)
        dest.writeString(this.serviceName)
        if (this.packageId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.packageId!!)
        }
        dest.writeString(this.packageName)
        dest.writeString(this.packageUname)
        if (this.packageCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.packageCost!!)
        }
        dest.writeString(this.unitType)
        if (this.serviceQuestionAnswerDTOS == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.serviceQuestionAnswerDTOS!!.size)
            for (question in this.serviceQuestionAnswerDTOS!!) {
                question!!.writeToParcel(dest, flags)
            }
        }

        if (this.packageGroupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.packageGroupId!!)
        }

        dest.writeString(this.packageGroupName)
        dest.writeString(this.packageGroupUname)
        // Date is stored through Java serialization, and readSerializable on the reading side
        // restores it, null included.
        dest.writeSerializable(this.scheduleDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProJobPackage> = object : Parcelable.Creator<ProJobPackage> {
            override fun createFromParcel(src: Parcel): ProJobPackage {
                // Kotlin evaluates these arguments left to right, so each read takes from the
                // parcel in the same order writeToParcel wrote it.
                return ProJobPackage(
                    src.readString(),
                    src.readString(),
                    if (src.readInt() == 0) null else src.readLong(),
                    src.readString(),
                    src.readString(),
                    if (src.readInt() == 0) null else src.readDouble(),
                    src.readString(),
                    if (src.readInt() == 0) null else ArrayList<ServiceQuestionAnswer?>().apply {
                        // Reads the count that was written after the flag, then rebuilds that many
                        // elements with the element type's own CREATOR.
                        repeat(src.readInt()) {this.add(ServiceQuestionAnswer.CREATOR.createFromParcel(src))}
                    },
                     if (src.readInt() == 0) null else src.readLong(),
                    src.readString(),
                    src.readString(),
                    src.readSerializable() as Date?,
                )
            }

            override fun newArray(size: Int): Array<ProJobPackage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
