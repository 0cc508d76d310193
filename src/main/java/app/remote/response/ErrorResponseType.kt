/*
 * Defines a closed set of three singleton error kinds that can be written to a Parcel, so a
 * StateResponse holding one can travel in a Bundle or across processes. Each kind writes one
 * placeholder int, and its creator reads it back and returns the same singleton, so identity
 * checks and when-branches still hold after unparceling.
 */
package app.remote.response

import android.os.Parcel
import android.os.Parcelable

sealed class ErrorResponseType: Parcelable {

    object LocalError : ErrorResponseType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Every kind writes 1, so this value does not pick the kind; the kind that comes back
            // is chosen by the class name that Parcel records.
            dest.writeInt(1)
        }

        /**
         * Parcel's lookup needs CREATOR to be a static field.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalError> {
            override fun createFromParcel(parcel: Parcel): LocalError {
                // Reading the int keeps the parcel position aligned with what writeToParcel wrote.
                @Suppress("UNUSED_VARIABLE")
                val dummy = parcel.readInt() // we need to read the dummy value
                return LocalError
            }

            override fun newArray(size: Int): Array<LocalError?> = arrayOfNulls(size)
        }
    }

    object RemoteError : ErrorResponseType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteError> {
            override fun createFromParcel(parcel: Parcel): RemoteError {
                @Suppress("UNUSED_VARIABLE")
                val dummy
                        = parcel.readInt() // we need to read the dummy value
                return RemoteError
            }

            override fun newArray(size: Int): Array<RemoteError?> = arrayOfNulls(size)
        }
    }

    object CachedError : ErrorResponseType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CachedError> {
            override fun createFromParcel(parcel: Parcel): CachedError {
                @Suppress("UNUSED_VARIABLE")
                val dummy = parcel.readInt() // we need to read the dummy value
                return CachedError
            }

            override fun newArray(size: Int): Array<CachedError?> = arrayOfNulls(size)
        }
    }

}
