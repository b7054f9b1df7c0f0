/*
 * One presigned upload URL of a fetch-asset-urls reply.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class S3URL(val value: String = "") : Parcelable {

    companion object CREATOR : Parcelable.Creator<S3URL> {
        /**
         * readString must give back the one string that writeToParcel wrote; the !! turns a null
         * read into a NullPointerException rather than an S3URL holding null.
         */
        override fun createFromParcel(parcel: Parcel): S3URL = S3URL(parcel.readString()!!)

        override fun newArray(size: Int): Array<S3URL?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only value, so the parcel holds a single string in the order that createFromParcel
     * reads it back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
}
