/*
 * Carries a work order between a JSON API and Android components. Moshi's generated adapter maps
 * each JSON key to a property, and the Parcelable implementation flattens the same properties into
 * a Parcel and rebuilds them. A Parcel holds no field names, so writeToParcel and the Parcel
 * constructor must visit the fields in the same order and with the same encoding. Nested objects
 * write themselves through their own writeToParcel and are read back through a creator. Android
 * uses CREATOR to rebuild instances and arrays.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrelia.app.leadm.data.remote.Calculation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * All properties are nullable var fields. When a key is absent from the JSON the defaults apply,
 * so lineItems and assignedUsers start as empty lists while schedules starts as null. After a
 * round trip through a Parcel, each list that was present comes back as an ArrayList.
 */
@JsonClass(generateAdapter = true)
data class WorkOrder(
    @Json(name = "id")
    var id: Long? = null,

    @Json(name = "proJobId")
    var proJobId: Long? = null,

    @Json(name = "companyId")
    var companyId: Long? = null,

    @Json(name = "userRequestId")
    var userRequestId: Long? = null,

    @Json(name = "name")
    var name : String? = null,

    @Json(name = "location")
    var location : String? = null,

    @Json(name = "mobileNumber")
    var mobileNumber: String? = null,

    @Json(name = "service")
    var service: Service? = null,

    @Json(name = "createdOn")
    var createdOn : Date? = null,

    @Json(name = "workOrderNumber")
    var workOrderNumber: String? = null,

    @Json(name = "lineItems")
    var lineItems: MutableList<LineItemLink>? = mutableListOf(),

    @Json(name = "calculation")
    var calculation: Calculation? = null,

    @Json(name = "estimateDTO")
    var estimate: Estimate? = null,

    @Json(name = "assignedUsers")
    var assignedUsers: MutableList<CompanyUserLink>? = mutableListOf(),

    @Json(name = "schedules")
    var schedules: MutableList<ScheduleLink>? = null,

    @Json(name = "pdfShortUrl")
    var pdfShortUrl: String? = null,

    @Json(name = "status")
    var status : String? = null,

    @Json(name = "shortUrl")
    var shortUrl: String? = null,

    @Json(name = "notes")
    var notes: String? = null,

    @Json(name = "title")
    var title: String? = null,

    @Json(name = "bookingVisitingCharges")
    var bookingVisitingCharges : Double? = null,

    @Json(name = "userRequestCartDTO")
    var userRequestCartDTO: UserRequestCart? = null,

    @Json(name = "proJobStages")
    var proJobStages: String? = null,

    @Json(name = "invoiceDTO")
    var invoice: Invoice? =null
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag, lists also by their size
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readLong(),
        if(parcel.readInt() == 0) null else parcel.readLong(), if(parcel.readInt() == 0) null else parcel.readLong(), if(parcel.readInt() == 0) null else parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), if(parcel.readInt() == 0) null else Service.CREATOR.createFromParcel(
            parcel
        ), parcel.readSerializable() as Date?, parcel.readString(),
        if(parcel.readInt() == 0) null else arrayListOf<LineItemLink>().apply {
            // The range end is evaluated once, so the size written after the presence flag is read
            // before any element. For example, a list of two items reads flag 1, size 2, then two
            // LineItemLink bodies.
            for(i in 0 until parcel.readInt()) add(LineItemLink.CREATOR.createFromParcel(parcel))
        },
        if(parcel.readInt() == 0) null else Calculation.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else Estimate.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else arrayListOf<CompanyUserLink>().apply {
            // CompanyUserLink and ScheduleLink are rebuilt through parcelableCreator, which looks
            // up the creator of a Parcelize class at runtime. The other nested types use their
            // CREATOR directly.
            for(i in 0 until parcel.readInt()) add(parcelableCreator<CompanyUserLink>().createFromParcel(parcel))
        },
        if(parcel.readInt() == 0) null else arrayListOf<ScheduleLink>().apply {
            for(i in 0 until parcel.readInt()) add(parcelableCreator<ScheduleLink>().createFromParcel(parcel))
        },
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readDouble(), if(parcel.readInt() == 0) null else UserRequestCart.CREATOR.createFromParcel(parcel), parcel.readString(), if(parcel.readInt() == 0) null else Invoice.CREATOR.createFromParcel(parcel)
    )

    // Each nullable primitive and nested object gets an int flag: 1 followed by the value, or 0
    // alone. Strings go through writeString, which encodes null itself, so they take no flag here.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            id?.apply {
                writeInt(1)
                writeLong(this)
            }?: kotlin.run { writeInt(0) }
            proJobId?.apply {
                writeInt(1)
                writeLong(this)
            }?: kotlin.run { writeInt(0) }
            companyId?.apply {
                writeInt(1)
                writeLong(this)
            }?: kotlin.run { writeInt(0) }
            userRequestId?.apply {
                writeInt(1)
                writeLong(this)
            }?: kotlin.run { writeInt(0) }
            writeString(name)
            writeString(location)
            writeString(mobileNumber)
            // Inside apply the receiver is the Service, so writeToParcel is the Service's own
            // method, while writeInt falls through to the Parcel from the enclosing with block.
            service?.apply {
                writeInt(1)
                writeToParcel(parcel, flags)
            }?: kotlin.run { writeInt(0) }
            // Date is written as a Serializable, which readSerializable in the constructor turns
            // back into a Date or null.
            writeSerializable(createdOn)
            writeString(workOrderNumber)
            // Writes flag 1, the element count, then each element in order. A null list writes
            // only 0, so an empty list and a null list stay distinct after reading.
            lineItems?.apply {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }?: kotlin.run { writeInt(0) }
            calculation?.apply {
                writeInt(1)
                writeToParcel(parcel, flags)
            }?: kotlin.run { writeInt(0) }
            estimate?.apply {
                writeInt(1)
                writeToParcel(parcel, flags)
            }?: kotlin.run { writeInt(0) }
            assignedUsers?.apply {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }?: kotlin.run { writeInt(0) }
            schedules?.apply {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }?: kotlin.run { writeInt(0) }
            writeString(pdfShortUrl)
            writeString(status)
            writeString(shortUrl)
            writeString(notes)
            writeString(title)
            bookingVisitingCharges?.apply {
                writeInt(1)
                writeDouble(this)
            }?: kotlin.run { writeInt(0) }
            userRequestCartDTO?.apply {
                writeInt(1)
                writeToParcel(parcel, flags)
            }?: kotlin.run { writeInt(0) }
            writeString(proJobStages)

          // Invoice is the last value in the Parcel, matching the last argument read by the
          // constructor.
          invoice?.apply {
                writeInt(1)
                writeToParcel(parcel, flags)
            }?: kotlin.run { writeInt(0) }

        }
    }

    // Returning 0 declares that no special objects such as file descriptors are written into the
    // Parcel.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkOrder> {

        override fun createFromParcel(parcel: Parcel): WorkOrder {
            return WorkOrder(parcel)
        }

        /**
         * Android uses this to allocate arrays of this type; every slot starts as null until
         * filled.
         */
        override fun newArray(size: Int): Array<WorkOrder?> {
            return arrayOfNulls(size)
        }
    }
}
