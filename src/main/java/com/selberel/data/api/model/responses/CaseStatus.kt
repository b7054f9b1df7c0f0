/*
 * A case's backend status, its reason, and the app status the dashboard keys on. Parcelled as
 * status, reason, appStatus in that order.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class CaseStatus(
    val status: String = "",
    val reason: String? = null,
    val appStatus: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CaseStatus> {
        override fun createFromParcel(parcel: Parcel): CaseStatus =
            CaseStatus(parcel.readString()!!, parcel.readString(), parcel.readString()!!)

        override fun newArray(size: Int): Array<CaseStatus?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(reason)
        parcel.writeString(appStatus)
    }
}
