/*
 * Holds two integer durations parsed from JSON by Moshi and passes them between Android components
 * as a Parcel of two ints.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * Moshi fills the constructor parameters from the JSON keys "Standard" and "NCA", so the name nightTime
 * does not match its key.
 */
data class TreatmentDurations(@Json(name = "Standard") val standard: Int,
                              @Json(name = "NCA") val nightTime: Int): Parcelable {
    /**
     * Reads standard and then nightTime, the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(standard)
        parcel.writeInt(nightTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TreatmentDurations> {
        override fun createFromParcel(parcel: Parcel): TreatmentDurations {
            return TreatmentDurations(parcel)
        }

        override fun newArray(size: Int): Array<TreatmentDurations?> {
            return arrayOfNulls(size)
        }
    }
}
