/*
 * Holds the tags, uuid, authorization token, user name, version and date for a photo post, and
 * makes them parcelable. Values are read back by position, so writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.selberel.data.api.model.requests

import android.os.Parcel
import android.os.Parcelable

data class PostPhotosRequest(
    val tags: List<String>? = null,
    val uuid: String = "",
    val authorizationToken: String = "",
    val userName: String? = "",
    val version: String? = "",
    val date: String = ""
) : Parcelable {

    /**
     * uuid, authorizationToken and date use !!, so this throws if the Parcel holds null in those
     * positions. userName and version may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList accepts a null list, and createStringArrayList then returns null, so
        // tags keeps its nullability across the Parcel.
        parcel.writeStringList(tags)
        parcel.writeString(uuid)
        parcel.writeString(authorizationToken)
        parcel.writeString(userName)
        parcel.writeString(version)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostPhotosRequest> {
        override fun createFromParcel(parcel: Parcel): PostPhotosRequest {
            return PostPhotosRequest(parcel)
        }

        override fun newArray(size: Int): Array<PostPhotosRequest?> {
            return arrayOfNulls(size)
        }
    }
}
