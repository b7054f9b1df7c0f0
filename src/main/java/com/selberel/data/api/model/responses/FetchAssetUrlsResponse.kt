/*
 * Wraps a list of S3URL items as a Parcelable. writeToParcel writes the item count and then each
 * item through the item's own writeToParcel. The Creator reads the count back and rebuilds the
 * list in the same order, so both sides must stay in step.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class FetchAssetUrlsResponse(val s3Url: List<S3URL>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Count followed by the bare items, without null markers
        parcel.writeInt(s3Url.size)
        for (url in s3Url) {
            url.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FetchAssetUrlsResponse> {
        override fun createFromParcel(parcel: Parcel): FetchAssetUrlsResponse {
            // A count of zero skips the loop and gives an empty list; a count of 3 reads three
            // S3URL items one after another.
            val count = parcel.readInt()
            val urls = ArrayList<S3URL>(count)
            var index = 0
            while (index != count) {
                urls.add(S3URL.CREATOR.createFromParcel(parcel))
                index++
            }
            return FetchAssetUrlsResponse(urls)
        }

        override fun newArray(size: Int): Array<FetchAssetUrlsResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FetchAssetUrlsResponse> = Creator()
    }
}
