package com.fenrelia.app.leadm.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a single question and answer pair.
 *
 * @property question Full question.
 * @property answer   Full answer.
 * @property shortQuestion Brief question.
 * @property shortOption   Brief option.
 */
@JsonClass(generateAdapter = true)
data class PackageOption(
    @Json(name = "question") var question: String? = null,
    @Json(name = "answer") var answer: String? = null,
    @Json(name = "shortQuestion") var shortQuestion: String? = null,
    @Json(name = "shortOption") var shortOption: String? = null
) : Parcelable {

    /**
     * Data model for one question and answer pair. Its four fields are written and read as strings
     * in a fixed order.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Write all fields to the Parcel in the same order they're read
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match createFromParcel exactly. A null string survives the round trip as
        // null.
        dest.writeString(question)
        dest.writeString(answer)
        dest.writeString(shortQuestion)
        dest.writeString(shortOption)
    }

    // CREATOR provides a way to construct the object from a Parcel
    companion object CREATOR : Parcelable.Creator<PackageOption> {
        /**
         * This builds a PackageOption by reading the four strings in the order writeToParcel wrote
         * them.
         */
        override fun createFromParcel(parcel: Parcel): PackageOption {
            return PackageOption(
                question      = parcel.readString(),
                answer        = parcel.readString(),
                shortQuestion = parcel.readString(),
                shortOption   = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PackageOption?> {
            return arrayOfNulls(size)
        }
    }
}
