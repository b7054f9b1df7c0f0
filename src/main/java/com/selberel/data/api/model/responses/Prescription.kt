/*
 * Carries a treatment prescription through Android Parcels. writeToParcel writes every property in
 * declaration order and hands each aligner and the shipment to their own Parcelable code. The
 * Parcel constructor, reached through CREATOR, reads the same sequence back. Fields are
 * positional, so both sides must change together.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Prescription(
	val aligners: List<Aligner>? = null,
	val totalDays: Int,
	val caseId: Int,
	val alignerType: String = "",
	val mcc: Boolean,
	val remainingTreatmentPeriod: Int,
	val currentAlignerNumber: Int,
	val progress: Double,
	val startDate: String,
	val endDate: String,
	val remainingAlignersCount: Int,
	val totalTraysCount: Int,
	val daysToChangeTray: Int,
	val supervisor: String?,
	val stepPattern: String?,
	val shipment: ShipmentInformation,
	val uuid: String? = ""
) : Parcelable {

    /**
     * Values are read strictly in the order writeToParcel writes them. The !! on alignerType,
     * startDate and endDate relies on those properties being non-null.
     */
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null aligner list; otherwise the size follows, then each aligner
        if (parcel.readInt() == 0) { null } else { arrayListOf<Aligner>().apply {
                repeat(parcel.readInt()) {
                    add(parcelableCreator<Aligner>().createFromParcel(parcel))
                }
            } },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        ShipmentInformation.CREATOR.createFromParcel(parcel),
        parcel.readString()
	)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (aligners == null) {
            parcel.writeInt(0)
        } else {
            // The 1 flag separates an empty list from null. An empty list writes 1 and then size
            // 0, and it reads back as an empty list.
            parcel.writeInt(1)
            parcel.writeInt(aligners.size)
            for (aligner in aligners) {
                aligner.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(totalDays)
        parcel.writeInt(caseId)
        parcel.writeString(alignerType)
        // The Boolean travels as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (mcc) 1 else 0)
        parcel.writeInt(remainingTreatmentPeriod)
        parcel.writeInt(currentAlignerNumber)
        parcel.writeDouble(progress)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(remainingAlignersCount)
        parcel.writeInt(totalTraysCount)
        parcel.writeInt(daysToChangeTray)
        parcel.writeString(supervisor)
        parcel.writeString(stepPattern)
        // The shipment is written inline with no null marker, so its bytes always sit between
        // stepPattern and uuid.
        shipment.writeToParcel(parcel, flags)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

	companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Prescription> {
            override fun createFromParcel(parcel: Parcel): Prescription {
                return Prescription(parcel)
            }

            override fun newArray(size: Int): Array<Prescription?> {
                return arrayOfNulls(size)
            }
        }
	}
}
