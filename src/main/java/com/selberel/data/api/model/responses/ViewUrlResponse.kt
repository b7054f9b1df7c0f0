/*
 * Bundles a view URL with error status, an optional error list, a version and the treatment
 * durations so the whole response can pass through a Parcel. The constructor and writeToParcel
 * must handle fields in the same order, and the nested durations come last.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class ViewUrlResponse(
        val viewUrl: String,
        val isError: Boolean = true,
        val errors: List<Error>? = null,
        val statusCode: Int,
        val updateVersion: Int,
        val productTreatmentDurations: TreatmentDurations
): Parcelable {
    /**
     * The errors list is stored as a presence flag and then a count. Two errors are written as 1,
     * 2 and each Error in turn. A null list is written as a single 0 and reads back as null, while
     * an empty list reads back as an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ArrayList<Error>().apply {
            (0 until parcel.readInt()).forEach {
                this.add(Error.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        TreatmentDurations.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewUrl)
        parcel.writeInt(if (isError) 1 else 0)
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            errors.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(statusCode)
        parcel.writeInt(updateVersion)
        productTreatmentDurations.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewUrlResponse> {
        override fun createFromParcel(parcel: Parcel): ViewUrlResponse {
            return ViewUrlResponse(parcel)
        }

        override fun newArray(size: Int): Array<ViewUrlResponse?> {
            return arrayOfNulls(size)
        }
    }
}
