/*
 * One charge of the payment history: its date, label and amount, parcelled in that order.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * A row of the payment history that is sent between screens as a Parcelable. createFromParcel
 * reads the three strings back in the order writeToParcel writes them. The !! makes a null read
 * throw, and the constructor's defaults never yield null.
 */
data class Charge(
    val dateCharge: String = "",
    val label: String = "",
    val amount: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Charge> {
        override fun createFromParcel(parcel: Parcel): Charge =
            Charge(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Charge?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateCharge)
        parcel.writeString(label)
        parcel.writeString(amount)
    }
}
