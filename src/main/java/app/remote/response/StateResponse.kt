/*
 * Pairs an optional message with the ErrorResponseType it came from and makes the pair parcelable.
 * It writes the message first and then the nested kind, and reads them back in that same order.
 */
package app.remote.response

import android.os.Parcel
import android.os.Parcelable

data class StateResponse(val message: String?, val errorResponseType: ErrorResponseType): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeParcelable(errorResponseType, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StateResponse> {
            // The class loader lets the nested objects' creators be found. The non-null assertion
            // holds because writeToParcel never writes a null kind.
            override fun createFromParcel(parcel: Parcel): StateResponse {
                return StateResponse(
                    parcel.readString(),
                    parcel.readParcelable<ErrorResponseType>(
                        StateResponse::class.java.classLoader
                    )!!
                )
            }

            override fun newArray(size: Int): Array<StateResponse?> = arrayOfNulls(size)
        }
    }

}
