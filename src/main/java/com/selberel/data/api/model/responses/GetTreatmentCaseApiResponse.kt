/*
 * Carries a treatment case API response through Android parcels. The case status is written
 * directly, while patient, prescription and the errors list each get a 0/1 presence flag first.
 * Nested types write and read themselves through their own writeToParcel and CREATOR. The Creator
 * reads everything in exactly the write order, and statusCode and updateVersion come last.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class GetTreatmentCaseApiResponse(
    val id: Int,
    val contactKey: String? = "",
    val uuid: String? = "",
    val caseStatus: CaseStatus,
    val patient: Patient?,
    val prescription: Prescription?,
    val treatment3DPlanUrl: String? = "",
    val isError: Boolean = true,

    val errors: List<Error>? = null,
    val statusCode: Int,
    val updateVersion: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // writeString accepts null and readString returns it as null, so a null contactKey or uuid
        // stays null through a round trip rather than taking the "" default.
        parcel.writeString(contactKey)
        parcel.writeString(uuid)
        // caseStatus is non-null and has no presence flag, so the reader always parses it
        // directly.
        caseStatus.writeToParcel(parcel, flags)
        if (patient == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            patient.writeToParcel(parcel, flags)
        }
        if (prescription == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            prescription.writeToParcel(parcel, flags)
        }
        parcel.writeString(treatment3DPlanUrl)
        parcel.writeInt(if (isError) 1 else 0)
        // For errors, null writes just 0, an empty list writes 1 then 0, and two errors write 1, 2
        // and then each error.
        if (errors == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            errors.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(statusCode)
        parcel.writeInt(updateVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetTreatmentCaseApiResponse> {
        override fun createFromParcel(parcel: Parcel): GetTreatmentCaseApiResponse {
            val id = parcel.readInt()
            val contactKey = parcel.readString()
            val uuid = parcel.readString()
            // The parcel holds no field names, so every read here must follow writeToParcel's
            // order exactly.
            val caseStatus = CaseStatus.CREATOR.createFromParcel(parcel)
            val patient = if (parcel.readInt() == 0) null else Patient.CREATOR.createFromParcel(parcel)
            val prescription = if (parcel.readInt() == 0) null else Prescription.CREATOR.createFromParcel(parcel)
            val treatment3DPlanUrl = parcel.readString()
            val isError = parcel.readInt() != 0
            var errors: ArrayList<Error>? = null
            // A list is built only when the flag is nonzero. An empty list therefore comes back
            // empty rather than null, keeping it distinct from a missing list.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                errors = ArrayList(size)
                for (i in 0 until size) {
                    errors.add(Error.CREATOR.createFromParcel(parcel))
                }
            }
            // The two trailing readInt calls run in argument order and yield statusCode, then
            // updateVersion.
            return GetTreatmentCaseApiResponse(
                id,
                contactKey,
                uuid,
                caseStatus,
                patient,
                prescription,
                treatment3DPlanUrl,
                isError,
                errors,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GetTreatmentCaseApiResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The static CREATOR field is what the Parcelable mechanism uses to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetTreatmentCaseApiResponse> = Creator()
    }
}
