/*
 * Holds the waiting-room status of one scan and lets it be passed between Android components as a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * account id, scan id, state name, archive date, then the nullable finished flag.
 */
package com.selberel.data.model.mtp

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class MTPStatus(
    val accountId: String? = null,
    val scanId: String? = null,
    val waitingRoomState: MTPState = MTPState.UPLOADING_DATA,
    val archivedAt: Date? = null,
    var scanFinished: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(scanId)
        // Stored by constant name, so the valueOf call in createFromParcel needs that name to
        // still exist, and an unknown name throws.
        parcel.writeString(waitingRoomState.name)
        parcel.writeSerializable(archivedAt)
        // A null flag is written alone; otherwise the flag is followed by the value
        scanFinished.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(
                    if (it)
                        1
                    else
                        0
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MTPStatus> {
        override fun createFromParcel(parcel: Parcel): MTPStatus {
            return MTPStatus(
                accountId = parcel.readString(),
                scanId = parcel.readString(),
                waitingRoomState = MTPState.valueOf(parcel.readString()!!),
                archivedAt = parcel.readSerializable() as Date?,
                scanFinished = parcel.readInt().let {
                    // Example: scanFinished = false is written as 1 then 0, so this first read
                    // gives 1 and the second read maps 0 to false.
                    if (it == 0)
                        null
                    else
                        parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<MTPStatus?> {
            return arrayOfNulls(size)
        }
    }
}
