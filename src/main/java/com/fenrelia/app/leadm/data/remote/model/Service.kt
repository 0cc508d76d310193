/*
 * Holds one service record, read from JSON through Moshi names and passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * Each nullable number, map and list is preceded by an int flag: 0 for null and 1 for present.
 * Present collections then write their size and their entries. Nested Service entries in
 * servicePackages go through the same pair of methods recursively.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.ArrayList
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
data class Service(
   @Json(name = "id")
   var id : Long? = null,
    @Json(name="name")
   var name: String? = null,
   @Json(name = "uname")
   var uname: String? = null,
   @Json(name="description")
   var description : String? = null,
   @Json(name="imageUrl")
   var imageUrl : String? = null,
   @Json(name = "variantName")
   var variantName: String? = null,
   @Json(name = "bookingFlow")
   var bookingFlow: String? = null,
   @Json(name="shortDescription")
   var shortDescription : String? = null,
    @Json(name="packageType")
    var packageType: String? = null,
   @Json(name = "specification")
   var specification: Map<String,String>? =  null,
   @Json(name = "packageQna")
   var packageQna : List<PackageOption> = emptyList(),
   @Json(name = "proPackages")
   var proPackages: List<ProPackage>? = emptyList(),
   @Json(name = "servicePackages")
   var servicePackages: List<Service>? = emptyList(),
   @Json(name = "packageGroupId")
   var packageGroupId: Long? = null
) : Parcelable {
   /**
    * For example, id 42 writes 1 and then 42L, while a null id writes only 0. Readers depend on
    * this exact sequence.
    */
   override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
      val id = this@Service.id
      if(id == null){
         writeInt(0)
      }else{
         writeInt(1)
         writeLong(id)
      }

      // Parcel.writeString records null by itself, so strings need no separate flag.
      writeString(name)

      writeString(uname)

      writeString(description)

      writeString(imageUrl)

      writeString(variantName)

      writeString(bookingFlow)

      writeString(shortDescription)

      writeString(packageType)

       // Copying the property into a local lets the null check smart-cast the mutable property.
       val specification = this@Service.specification
       if(specification == null){
          writeInt(0)
       }else{
          writeInt(1)
           // For example, {"a":"b"} writes 1, 1, "a", "b": the flag, the size, and then each key
           // before its value.
           writeInt(specification.size)
          specification.forEach { (k, v)->
              writeString(k)
              writeString(v)
          }
       }

        // packageQna is non-null, so only its size is written, with no flag; an empty list writes
        // just 0.
        packageQna.let {
            writeInt(it.size)
            it.forEach { option->
                option.writeToParcel(dest,flags)
            }
        }

       val proPackages = this@Service.proPackages
       if(proPackages == null){
           writeInt(0)
       }else{
           writeInt(1)
           writeInt(proPackages.size)
           // Each ProPackage writes its own layout inline, so its reader must consume exactly the
           // same bytes.
           proPackages.forEach {
               it.writeToParcel(dest,flags)
           }
       }

       val servicePackages = this@Service.servicePackages
       if(servicePackages == null){
           writeInt(0)
       }else{
           writeInt(1)
           writeInt(servicePackages.size)
           // Nested services recurse through this method, writing their full layouts one after
           // another.
           servicePackages.forEach {
               it.writeToParcel(dest,flags)
           }
       }

       val packageGroupId = this@Service.packageGroupId
       if (packageGroupId ==null){
           writeInt(0)
       }else{
           writeInt(1)
           writeLong(packageGroupId)
       }
   }

    /**
     * Returns 0, which means no special contents flags.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Service> {
        override fun createFromParcel(parcel: Parcel): Service {
            val id = parcel.run {
                // A flag of 0 means null. Any other flag means a long follows, matching the
                // writer's 1.
                if (readInt().equals(0)) {
                    null
                } else {
                    readLong()
                }
            }

            // These reads follow the writer's string order from name through packageType.
            val name = parcel.readString()

            val uname = parcel.readString()

            val description = parcel.readString()

            val imageUrl = parcel.readString()

            val variantName = parcel.readString()

            val bookingFlow = parcel.readString()

            val shortDescription = parcel.readString()

            val packageType = parcel.readString()

            // Insertion order is kept, so entries come back in the order they were written.
            val specification = if (parcel.readInt().equals(0)) {
                null
            } else {
                (parcel.readInt().let { size ->
                    LinkedHashMap<String?, String?>(size).apply {
                        (0 until size).forEach { _ ->
                            this[parcel.readString()] = parcel.readString()
                        }
                    }
                })
            }

            // No flag is read here, which mirrors the unflagged write of packageQna.
            val packageQna = (parcel.readInt().let { size ->
                ArrayList<PackageOption>(size).apply {
                    (0 until size).forEach { _ ->
                        this += PackageOption.CREATOR.createFromParcel(parcel)
                    }
                }
            })


            // Flag 1 with size 0 gives back an empty list, while flag 0 gives back null, so the
            // two stay distinct.
            val proPackage = if(parcel.readInt().equals(0)){
                null
            } else {
                (parcel.readInt().let { size ->
                    ArrayList<ProPackage>(size).apply {
                        (0 until size).forEach { _ ->
                            this += ProPackage.CREATOR.createFromParcel(parcel)
                        }
                    }
                })
            }

            val servicePackages = if(parcel.readInt().equals(0)){
                null
            } else {
                (parcel.readInt().let { size ->
                    ArrayList<Service>(size).apply {
                        (0 until size).forEach { _ ->
                            this += Service.CREATOR.createFromParcel(parcel)
                        }
                    }
                })
            }

            // Same flag scheme as id: 0 gives null, and otherwise a long is read.
            val packageGroupId = parcel.run {
                if (readInt().equals(0)) {
                    null
                } else {
                    readLong()
                }
            }

            // Entries are stored as read, without replacing null keys or values.
            @Suppress("UNCHECKED_CAST")
            return Service(id, name, uname, description, imageUrl,variantName, bookingFlow, shortDescription,
                packageType, specification as Map<String, String>?, packageQna, proPackage, servicePackages,
                packageGroupId)
        }

        /**
         * Fills the new array with nulls, as the Parcelable.Creator contract expects for array
         * creation.
         */
        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Service> = Creator()
    }
}
