/*
 * Holds a question's full and short text, bound by Moshi to JSON keys of the same names and passed
 * between Android components as a Parcelable.
 */
package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(@Json(name = "question")
                    var question: String? = null,

                    @Json(name = "shortQuestion")
                    var shortQuestion: String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes question before shortQuestion; createFromParcel reads them back in that order, so the
     * two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(shortQuestion)
    }

    override fun describeContents(): Int {
        return 0
    }
}
