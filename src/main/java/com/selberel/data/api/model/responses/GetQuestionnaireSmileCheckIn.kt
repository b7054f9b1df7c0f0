/*
 * Carries a smile check-in questionnaire response through Android parcels. writeToParcel writes
 * the fields in a fixed order, and Creator.createFromParcel reads them back in that same order, so
 * a change to one side must be matched on the other. The questions are written as a count followed
 * by each question's own parcel form.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class GetQuestionnaireSmileCheckIn(
    val questions: List<QuestionResponse>,
    val wearingAlignerId: Int,
    val alignerType: String,
    val isError: Boolean,
    val errors: Int?,
    val statusCode: Int,
    val updateVersion: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many QuestionResponse entries come before
        // wearingAlignerId.
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(wearingAlignerId)
        parcel.writeString(alignerType)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isError) 1 else 0)
        // A 0 marks a missing value; otherwise 1 is followed by the value
        if (errors == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(errors)
        }
        parcel.writeInt(statusCode)
        parcel.writeInt(updateVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetQuestionnaireSmileCheckIn> {
        override fun createFromParcel(parcel: Parcel): GetQuestionnaireSmileCheckIn {
            val size = parcel.readInt()
            val questions = ArrayList<QuestionResponse>(size)
            for (i in 0 until size) {
                questions.add(QuestionResponse.CREATOR.createFromParcel(parcel))
            }
            // Kotlin evaluates the arguments left to right, so these inline reads consume the
            // parcel in write order. For errors, a flag of 1 followed by 7 gives errors = 7, while
            // a flag of 0 reads nothing more. readString()!! throws if alignerType comes back
            // null.
            return GetQuestionnaireSmileCheckIn(
                questions,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GetQuestionnaireSmileCheckIn?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetQuestionnaireSmileCheckIn> = Creator()
    }

}
