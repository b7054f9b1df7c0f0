/*
 * Carries the identifiers and file names of a finished scan and flattens them into an Android
 * Parcel so the request can pass between components.
 */
package com.selberel.data.api.model.requests

import android.os.Parcel
import android.os.Parcelable

data class ScanCompleteRequest(
        val accountId: String,
        val scanId: String,
        val deviceId: String,
        val manifest: String? = "sessionMetadata.json",
        val filenames: List<String>
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them, and the !! makes a null account,
     * scan or device id or a null file list throw; a null manifest stays null here and does not
     * take the default.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(scanId)
        parcel.writeString(deviceId)
        parcel.writeString(manifest)
        parcel.writeStringList(filenames)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanCompleteRequest> {
        override fun createFromParcel(parcel: Parcel): ScanCompleteRequest {
            return ScanCompleteRequest(parcel)
        }

        override fun newArray(size: Int): Array<ScanCompleteRequest?> {
            return arrayOfNulls(size)
        }
    }

}
