/*
 * Holds a payment-history reply and converts it to and from an Android Parcel. The reply has a
 * list of charges, a uuid, an error flag with its error list, a status code and an update version.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them. Each
 * nullable list is stored as a presence int (0 for null, 1 for present), then its size, then its
 * elements. Changing the order on one side only would shift every later read. The platform
 * rebuilds instances through CREATOR.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class GetPaymentHistoryResponse(
    val chargeList: List<Charge>? = null,
    val uuid: String? = "",
    val isError: Boolean,
    val errors: List<Error>? = null,
    val statusCode: Int,
    val updateVersion: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt().let { size ->
                ArrayList<Charge>(size).apply {
                    // Each Charge reads its own fields from the shared parcel cursor, so the
                    // elements must be read in the order they were written.
                    repeat(size) { add(Charge.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt().let { size ->
                ArrayList<Error>(size).apply {
                    repeat(size) { add(Error.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (chargeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chargeList.size)
            for (charge in chargeList) {
                charge.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(uuid)
        // The Boolean is stored as an int, and the constructor treats any non-zero value as true.
        parcel.writeInt(if (isError) 1 else 0)
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(statusCode)
        parcel.writeInt(updateVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetPaymentHistoryResponse> {
            override fun createFromParcel(parcel: Parcel): GetPaymentHistoryResponse {
                return GetPaymentHistoryResponse(parcel)
            }

            override fun newArray(size: Int): Array<GetPaymentHistoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
