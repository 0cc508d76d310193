/*
 * Models a customer's service request that Moshi reads by its @Json keys and that Android passes
 * around as a Parcel. Twenty-two properties are written by writeToParcel and read back by CREATOR,
 * one tagged value each. createFromParcel then rebuilds the object by handing those values to the
 * constructor in the order they arrive.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A customer's service request. UserRequestJsonAdapter builds it positionally, so the parameter
 * order and types must stay as they are. In a Parcel each property goes through writeValue in
 * that same order, and CREATOR reads them back in it.
 */
@JsonClass(generateAdapter = true)
data class UserRequest(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "companyId") var companyId: Long? = null,
    @Json(name = "clientId") var clientId: Long? = null,
    @Json(name = "clientAddressId") var clientAddressId: Long? = null,
    @Json(name = "userId") var userId: Long? = null,
    @Json(name = "serviceId") var serviceId: Long? = null,
    @Json(name = "companyName") var companyName: String? = null,
    @Json(name = "service") var service: String? = null,
    @Json(name = "serviceUname") var serviceUname: String? = null,
    @Json(name = "customerName") var customerName: String? = null,
    @Json(name = "mobileNumber") var mobileNumber: Long? = null,
    @Json(name = "location") var location: String? = null,
    @Json(name = "lat") var lat: Double? = null,
    @Json(name = "lng") var lng: Double? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "createdOn") var createdOn: Date? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "packageId") var packageId: Long? = null,
    @Json(name = "packageGroupId") var packageGroupId: Long? = null,
    @Json(name = "userRequestCartDTO") var userRequestCartDTO: UserRequestCart? = null,
    @Json(name = "scheduleDate") var scheduleDate: Date? = null,
    @Json(name = "bookingFlow") var bookingFlow: String? = null
) : Parcelable {

    /**
     * No property is a file descriptor, hence zero.
     */
    override fun describeContents(): Int = 0

    /**
     * writeValue accepts only types it knows, so userRequestCartDTO must be Parcelable or
     * Serializable, or writing throws; nulls are tagged and come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = listOf(
        id, companyId, clientId, clientAddressId, userId, serviceId, companyName, service,
        serviceUname, customerName, mobileNumber, location, lat, lng, description, createdOn,
        status, packageId, packageGroupId, userRequestCartDTO, scheduleDate, bookingFlow
    ).forEach(dest::writeValue)

    companion object {
        // Android reads CREATOR as a static field, which @JvmField provides.
        @JvmField
        val CREATOR: Parcelable.Creator<UserRequest> = object : Parcelable.Creator<UserRequest> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): UserRequest {
                // readValue uses this class's loader so that a nested Parcelable such as the cart
                // can be found.
                fun <T> next(): T = source.readValue(UserRequest::class.java.classLoader) as T
                // Same-typed neighbours hide ordering slips: lat and lng are both Double, so
                // exchanging them in the write list flips the coordinates with no error.
                return UserRequest(
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                    next(), next()
                )
            }

            // Returns a null-filled array of the size requested.
            override fun newArray(size: Int): Array<UserRequest?> = arrayOfNulls(size)
        }
    }
}
