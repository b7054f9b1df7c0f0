/*
 * Bundles the five strings needed to delete a photo into a Parcelable so it can move between
 * Android components. The write and read sides must list the fields in the same order, because a
 * Parcel stores values without names.
 */
package com.selberel.data.api.model.requests

import android.os.Parcel
import android.os.Parcelable

data class DeletePhotoParameters(
    val PhotoHash: String,
    val Uuid: String,
    val AuthorizationToken: String,
    val UserName: String,
    val Version: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(PhotoHash)
            writeString(Uuid)
            writeString(AuthorizationToken)
            writeString(UserName)
            writeString(Version)
        }
    }

    class Creator : Parcelable.Creator<DeletePhotoParameters> {
        override fun createFromParcel(parcel: Parcel): DeletePhotoParameters {
            return parcel.run {
                // Reads follow the write order PhotoHash, Uuid, AuthorizationToken, UserName,
                // Version; reordering either side shifts every value into the wrong field.
                DeletePhotoParameters(readString(), readString(), readString(), readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<DeletePhotoParameters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeletePhotoParameters> = Creator()
    }
}
