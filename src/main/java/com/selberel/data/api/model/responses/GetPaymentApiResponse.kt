/*
 * Holds the payment details a server call returns (order, amounts, installment progress, payment
 * method, links and status) and turns them into an Android Parcel and back, so an instance can
 * travel in Intents or saved state. writeToParcel writes every field in declaration order, and the
 * Parcel constructor reads them back in exactly that order, so adding, removing or reordering a
 * field in one must be mirrored in the other. Nullable non-string values carry a presence flag
 * first. CREATOR is the entry point the framework uses to rebuild instances.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * hasAmountPastDue, progressPercentage, statusCode and updateVersion have no defaults, so every
 * caller must pass them; isError defaults to true.
 */
data class GetPaymentApiResponse(
    val id: String? = "",
    val productCategory: String? = "",
    val productKindName: String? = "",
    val orderPlaced: String? = "",
    val description: String? = "",
    val amountPaid: String? = "",
    val paymentMethod: PaymentMethod? = null,
    val initialAmt: String? = "",
    val recurringAmount: String? = "",
    val totalAmount: String? = "",
    val totalInstallments: Int = 0,
    val currentInstallment: Int = 0,
    val dateNextCharge: String? = "",
    val paidAmount: String? = "",
    val amountPastDue: String? = "",
    val hasAmountPastDue: Boolean?,
    val progressPercentage: Float?,
    val sourceDisplay: String? = "",
    val currencyId: String? = "",
    val remainingAmount: String? = "",
    val url: String? = "",
    val paymentUrl: String? = "",
    val isError: Boolean = true,
    val statusCode: Int,
    val updateVersion: Int
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 when a value follows.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PaymentMethod.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Strings go through writeString, which keeps null as null, so they need no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productCategory)
        parcel.writeString(productKindName)
        parcel.writeString(orderPlaced)
        parcel.writeString(description)
        parcel.writeString(amountPaid)
        // The nested object is written inline after the flag and read back through
        // PaymentMethod.CREATOR.
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethod.writeToParcel(parcel, flags)
        }
        parcel.writeString(initialAmt)
        parcel.writeString(recurringAmount)
        parcel.writeString(totalAmount)
        parcel.writeInt(totalInstallments)
        parcel.writeInt(currentInstallment)
        parcel.writeString(dateNextCharge)
        parcel.writeString(paidAmount)
        parcel.writeString(amountPastDue)
        // A Boolean? takes one or two ints: null writes 0, false writes 1 then 0, and true writes
        // 1 then 1.
        if (hasAmountPastDue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasAmountPastDue) 1 else 0)
        }
        // Same flag scheme as above: null writes only 0, while 42.5f writes 1 and then the float.
        if (progressPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(progressPercentage)
        }
        parcel.writeString(sourceDisplay)
        parcel.writeString(currencyId)
        parcel.writeString(remainingAmount)
        parcel.writeString(url)
        parcel.writeString(paymentUrl)
        // Read back as readInt() != 0, so any nonzero value becomes true.
        parcel.writeInt(if (isError) 1 else 0)
        parcel.writeInt(statusCode)
        parcel.writeInt(updateVersion)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static field named CREATOR, and naming the companion object CREATOR
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<GetPaymentApiResponse> {
        override fun createFromParcel(parcel: Parcel): GetPaymentApiResponse {
            return GetPaymentApiResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetPaymentApiResponse?> {
            return arrayOfNulls(size)
        }
    }
}
