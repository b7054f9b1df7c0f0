/*
 * Describes one photo with its URL, optional thumbnails and tags, date, status and receipt hash,
 * and moves it through a Parcel. writeToParcel and the private Parcel constructor must stay in
 * lockstep field by field, and CREATOR only hands the Parcel to that constructor.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class PhotoResponse(
    val url: String = "",
    val thumbnails: List<Thumbnail>? = null,
    val date: String = "",
    val status: String = "",
    val tags: List<String>? = null,
    val photoReceiptHash: String = ""
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        // Nullable list: presence flag, then size and items
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Thumbnail.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // A flag of 0 on its own marks a null list, while 1 is followed by the count and then each
        // thumbnail. An empty list therefore writes 1 then 0, and reading brings it back as empty
        // rather than null.
        if (thumbnails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thumbnails.size)
            for (thumbnail in thumbnails) {
                thumbnail.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(date)
        parcel.writeString(status)
        parcel.writeStringList(tags)
        parcel.writeString(photoReceiptHash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoResponse> {
        override fun createFromParcel(parcel: Parcel): PhotoResponse {
            return PhotoResponse(parcel)
        }

        override fun newArray(size: Int): Array<PhotoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
