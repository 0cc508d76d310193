/*
 * Holds one question-and-answer pair, with short forms and a variant; Moshi can read it from JSON,
 * and it can travel between Android components inside a Parcel. All six properties are nullable
 * strings, so the Parcel layout is just six strings in declaration order. createFromParcel reads
 * them back in that same order.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceQuestionAnswer constructor(
    @Json(name = "question") var question: kotlin.String? = null,
    @Json(name = "shortQuestion") var shortQuestion: kotlin.String? = null,
    @Json(name = "answer") var answer: kotlin.String? = null,
    @Json(name = "shortAnswer") var shortAnswer: kotlin.String? = null,
    @Json(name = "variant") var variant: kotlin.String? = null,
    @Json(name = "shortOption") var shortOption: kotlin.String? = null
) : android.os.Parcelable {
    override fun describeContents(): kotlin.Int {
        return 0
    }

    /**
     * Parcel strings carry no names, so any reordering here must be mirrored in createFromParcel;
     * otherwise values are silently swapped. Null strings round-trip as null.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: kotlin.Int) {
        parcel.writeString(question)
        parcel.writeString(shortQuestion)
        parcel.writeString(answer)
        parcel.writeString(shortAnswer)
        parcel.writeString(variant)
        parcel.writeString(shortOption)
    }

    class Creator : android.os.Parcelable.Creator<com.fenrelia.app.leadm.data.remote.model.ServiceQuestionAnswer> {
        override fun createFromParcel(parcel: android.os.Parcel):
            com.fenrelia.app.leadm.data.remote.model.ServiceQuestionAnswer {
            return ServiceQuestionAnswer(
                question = parcel.readString(),
                shortQuestion = parcel.readString(),
                answer = parcel.readString(),
                shortAnswer = parcel.readString(),
                variant = parcel.readString(),
                shortOption = parcel.readString()
            )
        }

        override fun newArray(size: kotlin.Int):
            Array<com.fenrelia.app.leadm.data.remote.model.ServiceQuestionAnswer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<com.fenrelia.app.leadm.data.remote.model.ServiceQuestionAnswer> =
            Creator()
    }
}
