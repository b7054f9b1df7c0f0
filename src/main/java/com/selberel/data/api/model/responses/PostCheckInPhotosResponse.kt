/*
 * Wraps the outcome of posting check-in photos (a uuid, error flag, error list, status code and
 * update version string) as a Parcelable. The @JvmField CREATOR is exposed as a static field and
 * passes the Parcel to the private constructor, which mirrors writeToParcel.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class PostCheckInPhotosResponse(
    val uuid: String,
    val isError: Boolean,
    val errors: List<Error>,
    val statusCode: Int,
    val updateVersion: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeInt(if(isError) 1 else 0)
        // errors is non-null here, so no presence flag comes before the count, and an empty list
        // writes just 0.
        dest.writeInt(errors.size)
        for (error in errors) {
            error.writeToParcel(dest, flags)
        }
        dest.writeInt(statusCode)
        dest.writeString(updateVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostCheckInPhotosResponse> =
            object : Parcelable.Creator<PostCheckInPhotosResponse> {
                override fun createFromParcel(parcel: Parcel): PostCheckInPhotosResponse {
                    return PostCheckInPhotosResponse(parcel)
                }

                override fun newArray(size: Int): Array<PostCheckInPhotosResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    private constructor(parcel: Parcel) : this(
        uuid = parcel.readString()!!,
        isError = parcel.readInt() != 0,
        errors = List(parcel.readInt()) { Error.CREATOR.createFromParcel(parcel) },
        statusCode = parcel.readInt(),
        updateVersion = parcel.readString()!!
    )

}
