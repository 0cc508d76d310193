/*
 * Holds one project record that Moshi decodes from JSON through its generated adapter, and passes
 * it between Android components as a Parcelable. Every property is nullable and defaults to null,
 * so a JSON key that is missing leaves its field null. writeToParcel writes the fields in
 * declaration order, and Creator.createFromParcel reads them back in that same order as positional
 * constructor arguments. If a field is added, removed or moved, both methods must change at the
 * same position, or every later read is misaligned.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Project(
    @Json(name = "id")
    var id: Long? = null,

    @Json(name = "companyId")
    var companyId: Long? = null,

    @Json(name = "request")
    var request: UserRequest? = null,

    @Json(name = "leadCost")
    var leadCost: Double? = null,

    @Json(name = "createdOn")
    var createdOn: Date? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "reported")
    var reported: Boolean? = null,

    @Json(name = "serviceName")
    var serviceName: String? = null,

    @Json(name = "location")
    var location: String? = null,

    @Json(name = "mobileNumber")
    var mobileNumber: Long? = null,

    @Json(name = "customerName")
    var customerName: String? = null,

    @Json(name = "message")
    var message: String? = null,

    @Json(name = "serviceId")
    var serviceId: Long? = null,

    @Json(name = "reportMessage")
    var reportMessage: String? = null,

    @Json(name = "reportResolveMessage")
    var reportResolveMessage: String? = null,

    @Json(name = "scheduleDate")
    var scheduleDate: Date? = null,

    @Json(name = "quoteUnit")
    var quoteUnit: String? = null,

    @Json(name = "quoteAmount")
    var quoteAmount: Double? = null,

    @Json(name = "externalProjectId")
    var externalProjectId: String? = null,

    @Json(name = "lat")
    var lat: Double? = null,

    @Json(name = "lng")
    var lng: Double? = null,

    @Json(name = "cityName")
    var cityName: String? = null,

    @Json(name = "leadType")
    var leadType: String? = null,

    @Json(name = "proJobPackageDTOS")
    var proJobPackageDTOS: List<ProJobPackage>? = null,

    @Json(name = "connectionType")
    var connectionType: String? = null,

    @Json(name = "jobAmount")
    var jobAmount: Double? = null,

    @Json(name = "userRequestCartDTO")
    var userRequestCartDTO: UserRequestCart? = null,

    @Json(name = "workOrderId")
    var workOrderId: Long? = null
) : Parcelable {

    // Returns 0 because no field holds a file descriptor or other special object.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable number, Boolean, nested object or list gets an int presence flag first: 0
    // means null, and 1 means the value follows. For example, id = 42 writes 1 and then the long
    // 42, while id = null writes only 0, so the reader skips readLong.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        if (companyId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(companyId!!)
        }
        if (request == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested UserRequest writes its own fields inline at this point, and
            // UserRequest.CREATOR must consume exactly those fields when reading.
            request!!.writeToParcel(out, flags)
        }
        if (leadCost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(leadCost!!)
        }
        // Dates and Strings get no presence flag, because writeSerializable and writeString encode
        // null themselves.
        out.writeSerializable(createdOn)
        out.writeString(status)
        if (reported == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean is written as a flag and then a 0/1 int. So reported = false writes 1, 0,
            // and the reader turns any nonzero value back into true.
            out.writeInt(if (reported as Boolean) 1 else 0)
        }
        out.writeString(serviceName)
        out.writeString(location)
        if (mobileNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(mobileNumber!!)
        }
        out.writeString(customerName)
        out.writeString(message)
        if (serviceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(serviceId!!)
        }
        out.writeString(reportMessage)
        out.writeString(reportResolveMessage)
        out.writeSerializable(scheduleDate)
        out.writeString(quoteUnit)
        if (quoteAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(quoteAmount!!)
        }
        out.writeString(externalProjectId)
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat!!)
        }
        if (lng == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lng!!)
        }
        out.writeString(cityName)
        out.writeString(leadType)
        if (proJobPackageDTOS == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written before the elements so the reader knows how many to read. An
            // empty list writes 1, 0 and comes back as an empty list, not null.
            out.writeInt(proJobPackageDTOS!!.size)
            for (proJobPackage in proJobPackageDTOS!!) {
                proJobPackage.writeToParcel(out, flags)
            }
        }
        out.writeString(connectionType)
        if (jobAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(jobAmount!!)
        }
        if (userRequestCartDTO == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The cart is written inline in the same way as request, so UserRequestCart.CREATOR
            // must read it at this exact position.
            userRequestCartDTO!!.writeToParcel(out, flags)
        }
        if (workOrderId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(workOrderId!!)
        }
    }

    // Rebuilds a Project from a Parcel that writeToParcel filled.
    class Creator : Parcelable.Creator<Project> {
        override fun createFromParcel(`in`: Parcel): Project {
            // The arguments follow the constructor's parameter order and the write order. Each
            // readInt() flag is consumed before its value, and a flag of 0 reads nothing further
            // for that field.
            return Project(
                if (`in`.readInt() == 0) null else `in`.readLong(),
                if (`in`.readInt() == 0) null else `in`.readLong(),
                if (`in`.readInt() == 0) null else UserRequest.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else `in`.readDouble(),
                `in`.readSerializable() as Date?,
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readLong(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readLong(),
                `in`.readString(),
                `in`.readString(),
                `in`.readSerializable() as Date?,
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readDouble(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readDouble(),
                if (`in`.readInt() == 0) null else `in`.readDouble(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null
                else {
                    // len is the size that writeToParcel stored just before the elements.
                    val len = `in`.readInt()
                    // The list is created with capacity len so it does not have to grow while
                    // elements are added.
                    val list = java.util.ArrayList<ProJobPackage>(len)
                    for (i in 0 until len) {
                        // Each element is rebuilt by ProJobPackage.CREATOR, which must read
                        // exactly what ProJobPackage.writeToParcel wrote.
                        list.add(ProJobPackage.CREATOR.createFromParcel(`in`))
                    }
                    list
                },
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readDouble(),
                if (`in`.readInt() == 0) null else UserRequestCart.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else `in`.readLong()
            )
        }

        /**
         * Returns an array of nulls, which Parcel uses when it reads arrays of Project.
         */
        override fun newArray(size: Int): Array<Project?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Project> = Creator()
    }
}
