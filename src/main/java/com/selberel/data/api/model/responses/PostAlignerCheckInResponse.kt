/*
 * Holds the result of an aligner check-in post (step, start date, register, error flag, optional
 * error list, status code and update version) and writes it to a Parcel. createFromParcel in
 * CREATOR reads it back in exactly the order writeToParcel writes it.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class PostAlignerCheckInResponse(
    val step: String,
    val startDate: String,
    val register: String,
    val isError: Boolean = true,
    val errors: List<Error>? = null,
    val statusCode: Int,
    val updateVersion: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(step)
        dest.writeString(startDate)
        dest.writeString(register)
        // The Boolean travels as an Int, 1 for true and 0 for false, and reading treats any
        // nonzero value as true.
        dest.writeInt(if (isError) 1 else 0)
        // Null errors write only a 0 flag. Two errors write 1, then 2, then each error's own
        // fields, before statusCode and updateVersion.
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(statusCode)
        dest.writeInt(updateVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostAlignerCheckInResponse> {
        override fun createFromParcel(parcel: Parcel): PostAlignerCheckInResponse {
            return PostAlignerCheckInResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                // Nullable list: presence flag, then size and items
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { Error.CREATOR.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PostAlignerCheckInResponse?> {
            return arrayOfNulls(size)
        }
    }
}
