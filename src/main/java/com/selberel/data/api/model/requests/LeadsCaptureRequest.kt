/*
 * Captures lead details as a Parcelable in which only swrveId, country and locale are required and
 * every other field defaults to null. Strings go into the Parcel directly, while the nullable Int
 * and Boolean fields use a flag-then-value layout so that null survives the round trip.
 * createFromParcel must consume values in exactly the order writeToParcel produced them.
 */
package com.selberel.data.api.model.requests

import android.os.Parcel
import android.os.Parcelable

data class LeadsCaptureRequest(
        val swrveId: String,
        val country: String,
        val locale: String,
        val email: String? = null,
        val phone: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val age: Int? = null,
        val legalAcceptance: Boolean? = null,
        val acceptSMSMarketing: Boolean? = null,
        val heapId: String? = null
) : Parcelable {
    override fun describeContents() = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(swrveId)
            writeString(country)
            writeString(locale)
            writeString(email)
            writeString(phone)
            writeString(firstName)
            writeString(lastName)

            // Nullable values are written as a presence flag followed by the value
            if (age == null) {
                // A null age writes only 0, while age = 30 writes 1 then 30, so this field takes
                // up one or two ints.
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(age)
            }

            if (legalAcceptance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // false is stored as 1 then 0, which the reader turns back into false through
                // readInt() != 0, keeping it distinct from null, which is a lone 0.
                writeInt(if (legalAcceptance) 1 else 0)
            }

            if (acceptSMSMarketing == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (acceptSMSMarketing) 1 else 0)
            }
            writeString(heapId)
        }
    }

    class Creator : Parcelable.Creator<LeadsCaptureRequest> {
        override fun createFromParcel(parcel: Parcel): LeadsCaptureRequest {
            return parcel.run {
                LeadsCaptureRequest(readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        when (readInt()) {
                            // A 0 flag means no value follows; any other flag makes the next int
                            // the age, so the flag and the value are always consumed together.
                            0 -> null
                            else -> readInt()
                        },
                        when (readInt()) {
                            0 -> null
                            else -> readInt() != 0
                        },
                        when (readInt()) {
                            0 -> null
                            else -> readInt() != 0
                        },
                        readString())
            }
        }

        override fun newArray(size: Int): Array<LeadsCaptureRequest?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadsCaptureRequest> = Creator()
    }
}
