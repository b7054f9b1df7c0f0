/*
 * Holds the reply to a progress-photo upload and lets Android carry it between components inside a
 * Parcel. writeToParcel writes the fields in declaration order, and the Parcel constructor reads
 * them back in that same order, so adding, removing or reordering a field means changing both
 * together. Each nullable field is preceded by an int flag, 1 when present and 0 when null.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class PostProgressPhotosResponse(
    val photoReceiptHash: String,
    val url: String = "",
    val thumbnails: List<Thumbnail>? = null,
    val date: String = "",
    val isError: Boolean = true,
    val errors: List<Error>? = null,
    val statusCode: Int?,
    val updateVersion: String = ""
) : Parcelable {
    /**
     * Strings are read with !!, so a null string at any of these positions throws instead of
     * producing a response.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // Nullable lists are written as a presence flag, then the size and the items
        parcel.readInt().let { flag ->
            when (flag) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    ArrayList<Thumbnail>(size).apply {
                        // With size 0 the range 1..0 is empty, so an empty list comes back as an
                        // empty list rather than null.
                        for (i in 1..size) {
                            add(Thumbnail.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt().let { flag ->
            when (flag) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    ArrayList<Error>(size).apply {
                        for (i in 1..size) {
                            add(Error.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
        },
        parcel.readInt().let { flag ->
            when (flag) {
                // A flag of 0 restores a null statusCode; any other flag is followed by the code
                // itself.
                0 -> null
                else -> parcel.readInt()
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoReceiptHash)
        parcel.writeString(url)
        // For example, two thumbnails write 1, 2, then each thumbnail's own fields, while a null
        // list writes a single 0.
        thumbnails?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (thumbnail in it) {
                thumbnail.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(date)
        // The constructor turns any nonzero int back into true.
        parcel.writeInt(if (isError) 1 else 0)
        errors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (error in it) {
                error.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        statusCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        } ?: parcel.writeInt(0)
        parcel.writeString(updateVersion)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostProgressPhotosResponse> {
        override fun createFromParcel(parcel: Parcel): PostProgressPhotosResponse {
            return PostProgressPhotosResponse(parcel)
        }

        override fun newArray(size: Int): Array<PostProgressPhotosResponse?> {
            return arrayOfNulls(size)
        }
    }
}
