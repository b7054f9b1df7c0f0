/*
 * Carries the result of a progress photo deletion as a Parcelable so it can pass between Android
 * components. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in exactly that order. Any field that is added, removed or reordered must therefore be
 * changed in both places together. Nested Thumbnail and Error items are written and read, in list
 * order, through their own writeToParcel and CREATOR.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class DeleteProgressPhotosResponse(val photoReceiptHash: String,
                                        val url: String,
                                        val thumbnails: List<Thumbnail>,
                                        val uuid: String,
                                        val isError: Boolean,
                                        val errors: List<Error>,
                                        val statusCode: Int,
                                        val updateVersion: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoReceiptHash)
        parcel.writeString(url)
        // Lists are written as a count followed by the bare items, without null markers
        parcel.writeInt(thumbnails.size)
        for (thumbnail in thumbnails) {
            thumbnail.writeToParcel(parcel, flags)
        }
        parcel.writeString(uuid)
        // The flag is stored as an int, 1 for true and 0 for false; reading it back turns any
        // non-zero value into true.
        parcel.writeInt(if (isError) 1 else 0)
        parcel.writeInt(errors.size)
        for (error in errors) {
            error.writeToParcel(parcel, flags)
        }
        parcel.writeInt(statusCode)
        parcel.writeInt(updateVersion)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DeleteProgressPhotosResponse> {
        override fun createFromParcel(parcel: Parcel): DeleteProgressPhotosResponse {
            // Each !! throws a NullPointerException if a null string is read here; writeToParcel
            // writes only non-null fields, so a parcel it produced passes.
            val photoReceiptHash = parcel.readString()!!
            val url = parcel.readString()!!
            val thumbnailCount = parcel.readInt()
            // The count read just before sizes the list, then exactly that many Thumbnail items
            // are read; for a count of 2 the loop runs with index 0 and 1 and stops.
            val thumbnails = ArrayList<Thumbnail>(thumbnailCount)
            var index = 0
            while (index != thumbnailCount) {
                thumbnails.add(Thumbnail.CREATOR.createFromParcel(parcel))
                index++
            }
            val uuid = parcel.readString()!!
            val isError = parcel.readInt() != 0
            val errorCount = parcel.readInt()
            val errors = ArrayList<Error>(errorCount)
            index = 0
            while (index != errorCount) {
                errors.add(Error.CREATOR.createFromParcel(parcel))
                index++
            }
            val statusCode = parcel.readInt()
            val updateVersion = parcel.readInt()
            return DeleteProgressPhotosResponse(photoReceiptHash, url, thumbnails, uuid, isError, errors,
                    statusCode, updateVersion)
        }

        override fun newArray(size: Int): Array<DeleteProgressPhotosResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteProgressPhotosResponse> = Creator()
    }
}
