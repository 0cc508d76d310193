/*
 * Carries one package category record with eight nullable fields that Moshi maps by the JSON names
 * in the annotations and that Android can pass between components in a Parcel. writeToParcel and
 * createFromParcel must keep the same field order, because a Parcel stores values without names.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageCategory(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "uname") var uname: String? = null,
    @Json(name = "serviceUname") var serviceUname: String? = null,
    @Json(name = "serviceName") var serviceName: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "coverMediaUrl") var coverMediaUrl: String? = null,
    @Json(name = "fullName") var fullName: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Long has no direct Parcel form, so a 0 or 1 flag goes first and the long
        // follows only when the flag is 1; createFromParcel reads the flag before deciding whether
        // to read a long.
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeString(name)
        dest.writeString(uname)
        dest.writeString(serviceUname)
        dest.writeString(serviceName)
        dest.writeString(description)
        dest.writeString(coverMediaUrl)
        dest.writeString(fullName)
    }

    companion object CREATOR : Parcelable.Creator<PackageCategory> {
        override fun createFromParcel(parcel: Parcel): PackageCategory =
            PackageCategory(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                name = parcel.readString(),
                uname = parcel.readString(),
                serviceUname = parcel.readString(),
                serviceName = parcel.readString(),
                description = parcel.readString(),
                coverMediaUrl = parcel.readString(),
                fullName = parcel.readString()
            )

        override fun newArray(size: Int): Array<PackageCategory?> = arrayOfNulls(size)
    }
}
