/*
 * Holds one page of progress photos and converts it to and from an Android Parcel. The page
 * carries an index, optional page and record totals, an optional photo list, a uuid, an error flag
 * and list, and optional status and version numbers. writeToParcel and the Parcel constructor walk
 * the fields in declaration order, and the two must stay in step. Every nullable value, whether a
 * single Int or a list, is preceded by a presence int. A list's presence int is followed by its
 * size, then by each element written by its own writeToParcel.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults for photoList, uuid, isError and errors apply only to direct construction. Parcel
 * reading always passes every value explicitly.
 */
data class GetProgressPhotosResponse(
    val index: Int,
    val totalPages: Int?,
    val totalRecords: Int?,
    val photoList: List<PhotoResponse>? = null,
    val uuid: String? = "",
    val isError: Boolean = true,
    val errors: List<Error>? = null,
    val statusCode: Int?,
    val updateVersion: Int?
) : Parcelable {

    /**
     * index is the only Int stored bare. Each nullable Int is stored as 0 alone for null, or as 1
     * followed by the value, so totalPages = 5 becomes the pair 1, 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt().let { size ->
                ArrayList<PhotoResponse>(size).apply {
                    // The count read just before this sets how many PhotoResponse records are
                    // pulled from the parcel.
                    repeat(size) { add(PhotoResponse.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt().let { size ->
                ArrayList<Error>(size).apply {
                    repeat(size) { add(Error.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        // This presence flag must match the check that reads totalPages back.
        if (totalPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPages)
        }
        if (totalRecords == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalRecords)
        }
        if (photoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes after the presence flag, so an empty list is written as 1, 0 and
            // stays distinct from null, which is written as a single 0.
            parcel.writeInt(photoList.size)
            for (photo in photoList) {
                photo.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(uuid)
        parcel.writeInt(if (isError) 1 else 0)
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(parcel, flags)
            }
        }
        // statusCode and updateVersion are nullable here, so each gets a presence flag, unlike in
        // the payment-history reply.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        if (updateVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(updateVersion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetProgressPhotosResponse> {
            override fun createFromParcel(parcel: Parcel): GetProgressPhotosResponse {
                return GetProgressPhotosResponse(parcel)
            }

            override fun newArray(size: Int): Array<GetProgressPhotosResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
