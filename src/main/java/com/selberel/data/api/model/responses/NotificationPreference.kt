/*
 * One notification preference of the user profile reply; the app reads none of its fields.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

class NotificationPreference : Parcelable {

    companion object CREATOR : Parcelable.Creator<NotificationPreference> {
        override fun createFromParcel(parcel: Parcel): NotificationPreference = NotificationPreference()

        override fun newArray(size: Int): Array<NotificationPreference?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit
}
