/*
 * Makes a question and its answer options Parcelable. The id, key and text are written first, then
 * the answer count, then each answer through AnswerResponse's own Parcelable code. The Parcel
 * constructor reads them back in that exact order.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class QuestionResponse(
    val id: Int,
    val key: String,
    val text: String,
    val answers: List<AnswerResponse>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<AnswerResponse>().apply {
            // The count written before the answers decides how many AnswerResponse records are
            // read. An empty list writes 0 and comes back empty.
            repeat(parcel.readInt()) {
                add(AnswerResponse.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(key)
        parcel.writeString(text)
        parcel.writeInt(answers.size)
        for (answer in answers) {
            answer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionResponse> {
            override fun createFromParcel(parcel: Parcel): QuestionResponse {
                return QuestionResponse(parcel)
            }

            override fun newArray(size: Int): Array<QuestionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
