/*
 * Holds a service package read from JSON through Moshi and passes it between Android components as
 * a Parcelable. JSON keys come from the @Json names. proPackages is @Transient, so it is skipped
 * in JSON but still written to and read back from the parcel. writeToParcel and
 * CREATOR.createFromParcel walk the properties in the same fixed order. Any change to one must be
 * mirrored in the other, or every later value is read from the wrong position.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so JSON missing any key still builds an object. A missing maxUnits
 * key gives 0.0, while an explicit null gives null.
 */
@JsonClass(generateAdapter = true)
data class ServicePackage(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "uname") var uname: String? = null,
    @Json(name = "imageUrl") var imageUrl: String? = null,
    @Json(name = "variantName") var variantName: String? = null,
    @Json(name = "shortDescription") var shortDescription: String? = null,
    @Json(name = "packageType") var packageType: String? = null,
    @Json(name = "packageGroupId") var packageGroupId: Long? = null,
    @Json(name = "specification") var specification: Map<String, String>? = null,
    @Json(name = "packageCostDto") var packageCostDto: Cost? = null,
    @Json(name = "packageQna") var packageQna: List<PackageOption> = emptyList(),
    @Json(name = "serviceQuestionDTOList") var serviceQuestionDTOList: List<ServiceQuestion>? = null,
    @Json(name = "maxUnits") var maxUnits: Double? = 0.0,

    @Transient var proPackages: List<ProPackage> = emptyList()
): Parcelable {

    // Nullable values are written with a 0/1 presence flag before the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id = 5 writes int 1 then long 5; id = null writes only int 0, which
        // createFromParcel reads back as null.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // writeString handles null itself, so the string properties need no presence flag.
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(uname)
        parcel.writeString(imageUrl)
        parcel.writeString(variantName)
        parcel.writeString(shortDescription)
        parcel.writeString(packageType)
        val packageGroupId = this.packageGroupId
        if (packageGroupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(packageGroupId)
        }
        // The map is written as flag, entry count, then key and value strings alternating in
        // iteration order.
        val specification = this.specification
        if (specification == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(specification.size)
            specification.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }

        val packageCostDto = this.packageCostDto
        if (packageCostDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Cost writes its own fields here, and createFromParcel reads them back with Cost's
            // creator right after this flag.
            packageCostDto.writeToParcel(parcel, flags)
        }
        // packageQna cannot be null, so only its size is written with no presence flag, and the
        // reader expects exactly that.
        parcel.writeInt(packageQna.size)
        packageQna.forEach { it.writeToParcel(parcel, flags) }
        val serviceQuestionDTOList = this.serviceQuestionDTOList
        if (serviceQuestionDTOList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceQuestionDTOList.size)
            serviceQuestionDTOList.forEach { it.writeToParcel(parcel, flags) }
        }
        // maxUnits defaults to 0.0 but can still be set to null, so it keeps a flag.
        val maxUnits = this.maxUnits
        if (maxUnits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxUnits)
        }
        // proPackages is written last and read last, after maxUnits.
        parcel.writeInt(proPackages.size)
        proPackages.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static CREATOR field to rebuild
     * this type from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ServicePackage> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ServicePackage {
            // Each read mirrors the write order in writeToParcel, field by field, including the
            // 0/1 flags.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val description = parcel.readString()
            val name = parcel.readString()
            val uname = parcel.readString()
            val imageUrl = parcel.readString()
            val variantName = parcel.readString()
            val shortDescription = parcel.readString()
            val packageType = parcel.readString()
            val packageGroupId = if (parcel.readInt() == 0) null else parcel.readLong()
            // Keys and values are typed nullable because readString can return null; the unchecked
            // cast below treats them as non-null.
            val specification: LinkedHashMap<String?, String?>?
            if (parcel.readInt() == 0) {
                specification = null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                specification = LinkedHashMap(size)
                for (i in 0 until size) {
                    specification.put(parcel.readString(), parcel.readString())
                }
            }
            // parcelableCreator<Cost>() looks up Cost's creator, while the lists below call each
            // type's CREATOR directly.
            val packageCostDto = if (parcel.readInt() == 0) null else parcelableCreator<Cost>().createFromParcel(parcel)
            val packageQnaSize = parcel.readInt()
            // The list is presized to the count read, so an empty list round-trips as size 0.
            val packageQna = ArrayList<PackageOption>(packageQnaSize)
            for (i in 0 until packageQnaSize) {
                packageQna.add(PackageOption.CREATOR.createFromParcel(parcel))
            }
            val serviceQuestionDTOList: ArrayList<ServiceQuestion>?
            if (parcel.readInt() == 0) {
                serviceQuestionDTOList = null
            } else {
                val size = parcel.readInt()
                serviceQuestionDTOList = ArrayList(size)
                for (i in 0 until size) {
                    serviceQuestionDTOList.add(ServiceQuestion.CREATOR.createFromParcel(parcel))
                }
            }
            val maxUnits = if (parcel.readInt() == 0) null else parcel.readDouble()
            val proPackagesSize = parcel.readInt()
            val proPackages = ArrayList<ProPackage>(proPackagesSize)
            for (i in 0 until proPackagesSize) {
                proPackages.add(ProPackage.CREATOR.createFromParcel(parcel))
            }
            return ServicePackage(
                id,
                description,
                name,
                uname,
                imageUrl,
                variantName,
                shortDescription,
                packageType,
                packageGroupId,
                specification as Map<String, String>?,
                packageCostDto,
                packageQna,
                serviceQuestionDTOList,
                maxUnits,
                proPackages,
            )
        }

        /**
         * Lets the framework allocate arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ServicePackage?> {
            return arrayOfNulls(size)
        }
    }
}
