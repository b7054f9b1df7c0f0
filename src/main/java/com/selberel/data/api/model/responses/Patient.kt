/*
 * The patient of a treatment case. Parcelled as caseId, firstName, lastName, dateOfBirth.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * The patient of a case, sent between screens as a Parcelable. createFromParcel reads the fields
 * back in the order writeToParcel writes them. A caseId of -1 is the default when none is given.
 */
data class Patient(
    val caseId: Int = -1,
    val firstName: String = "",
    val lastName: String = "",
    val dateOfBirth: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Patient> {
        override fun createFromParcel(parcel: Parcel): Patient =
            Patient(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<Patient?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(caseId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(dateOfBirth)
    }
}
