/*
 * Records one user action on a document, with fixed defaults for applicationName, documentVersion
 * and userAction, and makes it parcelable. The nine values cross the Parcel in declaration order.
 * The Parcel constructor must read them in the same order that writeToParcel writes them.
 */
package com.selberel.data.api.model.requests

import android.os.Parcel
import android.os.Parcelable

data class RecordConsentationRequest(
    val id: String? = null,
    val applicationName: String = "B2C",
    val caseNumber: String? = null,
    val userId: String,
    val documentId: String,
    val documentVersion: Int = 1,
    val userAction: String = "Agreed",
    val documentLocale: String,
    val dictionaryFields: String? = null
) : Parcelable {
    /**
     * Only id, caseNumber and dictionaryFields may come back null. The other strings use !! and
     * throw if the Parcel holds null there. documentVersion is the only int, so it must stay sixth
     * on both sides.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(applicationName)
        parcel.writeString(caseNumber)
        parcel.writeString(userId)
        parcel.writeString(documentId)
        parcel.writeInt(documentVersion)
        parcel.writeString(userAction)
        parcel.writeString(documentLocale)
        parcel.writeString(dictionaryFields)
    }

    /**
     * Returning 0 tells the framework that this parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordConsentationRequest> {
        override fun createFromParcel(parcel: Parcel): RecordConsentationRequest {
            return RecordConsentationRequest(parcel)
        }

        override fun newArray(size: Int): Array<RecordConsentationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
