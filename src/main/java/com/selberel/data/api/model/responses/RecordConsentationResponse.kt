/*
 * Carries the server's record of a consent action as an Android Parcelable so it can be passed
 * between components. writeToParcel flattens the nine fields in declaration order: eight strings
 * and one int. The CREATOR companion rebuilds an instance by reading them back in that same
 * sequence.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class RecordConsentationResponse(
    val id: String,
    val applicationName: String,
    val caseNumber: String,
    val userId: String,
    val documentId: String,
    val documentVersion: Int,
    val userAction: String,
    val documentLocale: String,
    val dictionaryFields: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RecordConsentationResponse> {
        override fun createFromParcel(parcel: Parcel): RecordConsentationResponse {
            // Fields are read by position, so this order must match writeToParcel exactly. The Int
            // read sixth pairs with documentVersion, and each !! throws if a string slot held
            // null.
            return RecordConsentationResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RecordConsentationResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.applicationName)
        parcel.writeString(this.caseNumber)
        parcel.writeString(this.userId)
        parcel.writeString(this.documentId)
        parcel.writeInt(this.documentVersion)
        parcel.writeString(this.userAction)
        parcel.writeString(this.documentLocale)
        parcel.writeString(this.dictionaryFields)
    }

    override fun describeContents(): Int {
        return 0
    }
}
