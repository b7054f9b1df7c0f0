/*
 * Carries a payment method's type and identifier between Android components by writing both
 * strings to a Parcel and rebuilding them through the CREATOR companion in the same order.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethod(
    val methodType: String = "",
    val secureIdentifier: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(methodType)
        dest.writeString(secureIdentifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            // The reads must keep the write order: methodType first, then secureIdentifier.
            return PaymentMethod(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

}
