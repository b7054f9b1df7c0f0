/*
 * Models the result of creating an account and serializes it by hand, including a nullable list of
 * nested Error objects; CREATOR reads the fields back in the same order writeToParcel emits them.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class AccountCreateResponse(
        val accountId: String? = null,
        val isError: Boolean = true,
        val errors: List<Error>? = null,
        val statusCode: Int,
        val updateVersion: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeInt(if (isError) 1 else 0)
        // A leading 0 or 1 flag tells the reader whether a list follows, so null and empty stay
        // distinct: an empty list writes 1 then a size of 0.
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            errors.forEach { error -> error.writeToParcel(parcel, flags) }

        }
        parcel.writeInt(statusCode)
        parcel.writeInt(updateVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountCreateResponse> {
        override fun createFromParcel(parcel: Parcel): AccountCreateResponse {
            return AccountCreateResponse(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else ArrayList<Error>().also {
                        val errorListSize = parcel.readInt()
                        for (i in 0 until errorListSize) {
                            it.add(Error.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AccountCreateResponse?> {
            return arrayOfNulls(size)
        }
    }

}
