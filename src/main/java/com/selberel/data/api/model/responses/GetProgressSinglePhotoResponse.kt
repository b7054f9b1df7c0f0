/*
 * Holds a single progress-photo reply and converts it to and from an Android Parcel. The nested
 * PhotoResponse and MaxAge write themselves first, then the remaining fields follow in declaration
 * order. No field is nullable, so no presence flags are written. The constructor must read
 * everything in the same sequence that writeToParcel produces.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class GetProgressSinglePhotoResponse(
    val photoResponse: PhotoResponse,
    val maxAge: MaxAge,
    val uuid: String,
    val isError: Boolean,
    val errors: List<Error>,
    val statusCode: Int,
    val updateVersion: String
) : Parcelable {

    /**
     * The errors list is stored as a bare size and its elements. readString()!! throws if the
     * parcel holds null where uuid or updateVersion is expected.
     */
    constructor(parcel: Parcel) : this(
        PhotoResponse.CREATOR.createFromParcel(parcel),
        MaxAge.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt().let { size ->
            ArrayList<Error>(size).apply {
                // With a size of 0, repeat adds nothing and the result is an empty list.
                repeat(size) { add(Error.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        photoResponse.writeToParcel(parcel, flags)
        maxAge.writeToParcel(parcel, flags)
        parcel.writeString(uuid)
        parcel.writeInt(if (isError) 1 else 0)
        parcel.writeInt(errors.size)
        for (error in errors) {
            error.writeToParcel(parcel, flags)
        }
        parcel.writeInt(statusCode)
        // updateVersion is a String here, so it is written with writeString and read back with
        // readString.
        parcel.writeString(updateVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetProgressSinglePhotoResponse> {
            override fun createFromParcel(parcel: Parcel): GetProgressSinglePhotoResponse {
                return GetProgressSinglePhotoResponse(parcel)
            }

            override fun newArray(size: Int): Array<GetProgressSinglePhotoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
