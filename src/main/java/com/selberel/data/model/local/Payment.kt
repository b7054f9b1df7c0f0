/*
 * Stores one payment summary as a Room row in the "payment" table and lets it travel between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in the same order and passes them positionally to the
 * constructor. Adding, removing or reordering a property means changing both methods the same way,
 * or later values are read into the wrong fields. The two nullable fields are each written as a
 * presence int followed by the value.
 */
package com.selberel.data.model.local

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room keys rows on id, so rows with the same id are the same record for the table.
 */
@Entity(tableName = "payment")
data class Payment(
    @PrimaryKey val id: Int,
    val hfd_id: String = "",
    val productCategory: String = "",
    val productKindName: String = "",
    val orderPlaced: String = "",
    val description: String = "",
    val amountPaid: String = "",
    val paymentMethodType: String = "",
    val paymentMethodSecureIdentifier: String = "",
    val initialAmt: String = "",
    val recurringAmount: String = "",
    val totalAmount: String = "",
    val totalInstallments: Int = 0,
    val currentInstallment: Int = 0,
    val dateNextCharge: String = "",
    val paidAmount: String = "",
    val amountPastDue: String = "",
    val hasAmountPastDue: Boolean? = false,
    val progressPercentage: Float? = 0f,
    val sourceDisplay: String = "",
    val currencyId: String = "",
    val remainingAmount: String = "",
    val url: String = "",
    val paymentUrl: String = "",
    val isError: Boolean = false,
    val statusCode: Int = 0,
    val updateVersion: Int = 0
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = Creator()
    }

    class Creator : Parcelable.Creator<Payment> {
        /**
         * Each read matches one write in writeToParcel, in the same order. readString()!! assumes
         * a non-null string was written, which holds because every String property is
         * non-nullable. For hasAmountPastDue, a flag of 0 gives null, while a flag of 1 followed
         * by 1 gives true.
         */
        override fun createFromParcel(source: Parcel): Payment = Payment(
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readFloat(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readInt(),
            source.readInt(),
        )

        override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(hfd_id)
        writeString(productCategory)
        writeString(productKindName)
        writeString(orderPlaced)
        writeString(description)
        writeString(amountPaid)
        writeString(paymentMethodType)
        writeString(paymentMethodSecureIdentifier)
        writeString(initialAmt)
        writeString(recurringAmount)
        writeString(totalAmount)
        writeInt(totalInstallments)
        writeInt(currentInstallment)
        writeString(dateNextCharge)
        writeString(paidAmount)
        writeString(amountPastDue)
        // A null value writes a single 0. A value of false writes 1 and then 0, and true writes 1
        // and then 1.
        if (hasAmountPastDue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (hasAmountPastDue) 1 else 0))
        }
        // A value of 0.5f is written as int 1 followed by float 0.5f, while null writes only 0.
        if (progressPercentage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(progressPercentage)
        }
        writeString(sourceDisplay)
        writeString(currencyId)
        writeString(remainingAmount)
        writeString(url)
        writeString(paymentUrl)
        // The Boolean is stored as 1 or 0, and any non-zero int reads back as true.
        writeInt((if (isError) 1 else 0))
        writeInt(statusCode)
        writeInt(updateVersion)
    }
}
