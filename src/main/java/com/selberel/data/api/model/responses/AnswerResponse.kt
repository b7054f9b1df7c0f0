/*
 * One answer option of a smile check-in question: its text and the question it leads to.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class AnswerResponse(
    val text: String = "",
    val nextQuestionId: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AnswerResponse> {
        override fun createFromParcel(parcel: Parcel): AnswerResponse =
            AnswerResponse(parcel.readString()!!, parcel.readValue(Int::class.java.classLoader) as Int?)

        override fun newArray(size: Int): Array<AnswerResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeValue(nextQuestionId)
    }
}
