/*
 * Holds one service question from the API, with its options, and lets it travel between Android
 * components inside a Parcel. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order. Each nullable nested value is preceded by an int presence flag.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class ServiceQuestion constructor(
    @Json(name = "question")
    var question: com.fenrelia.app.leadm.data.remote.model.Question? = null,
    @Json(name = "uname")
    var uname: kotlin.String? = null,
    @Json(name = "description")
    var description: kotlin.String? = null,
    @Json(name = "options")
    var options: kotlin.collections.List<com.fenrelia.app.leadm.data.remote.model.PackageOption>? = null,
    @Json(name = "variant")
    var variant: kotlin.String? = null
) : android.os.Parcelable {
    override fun describeContents(): kotlin.Int {
        return 0
    }

    /**
     * The Parcel layout is: flag plus Question, uname, description, flag plus count plus each
     * PackageOption, then variant. For options = [] this writes 1 then 0 and reads back an empty
     * list, while null writes only 0 and reads back null.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: kotlin.Int) {
        question.let { variable ->
            if (variable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                variable.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null and readString returns it as null, so the string fields need no
        // presence flag.
        parcel.writeString(uname)
        parcel.writeString(description)
        options.let { variable ->
            if (variable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(variable.size)
                variable.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(variant)
    }

    class Creator : android.os.Parcelable.Creator<com.fenrelia.app.leadm.data.remote.model.ServiceQuestion> {
        override fun createFromParcel(parcel: android.os.Parcel):
            com.fenrelia.app.leadm.data.remote.model.ServiceQuestion {
            // The named arguments are evaluated in the order written, which must match the write
            // order above. Each readInt flag is consumed before the nested read it guards.
            return ServiceQuestion(
                question = if (parcel.readInt() == 0) null else com.fenrelia.app.leadm.data.remote.model.Question.CREATOR.createFromParcel(parcel),
                uname = parcel.readString(),
                description = parcel.readString(),
                options = if (parcel.readInt() == 0) null else arrayListOf<com.fenrelia.app.leadm.data.remote.model.PackageOption>().apply {
                    // The count read here is the size written before the elements.
                    // PackageOption.CREATOR must consume exactly what PackageOption.writeToParcel
                    // wrote, or every later field shifts.
                    repeat(parcel.readInt()) {
                        add(com.fenrelia.app.leadm.data.remote.model.PackageOption.CREATOR.createFromParcel(parcel))
                    }
                },
                variant = parcel.readString()
            )
        }

        override fun newArray(size: kotlin.Int): Array<com.fenrelia.app.leadm.data.remote.model.ServiceQuestion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<com.fenrelia.app.leadm.data.remote.model.ServiceQuestion> =
            Creator()
    }
}
