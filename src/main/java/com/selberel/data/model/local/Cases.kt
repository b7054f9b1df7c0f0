/*
 * Holds one flattened record that combines a treatment case's status, patient details,
 * prescription and aligner progress, and shipment tracking in a single immutable value. Non-null
 * text fields default to empty strings rather than null.
 */
package com.selberel.data.model.local

/**
 * Callers must always pass the Int identifiers, statusCode,
 * shipmentTrackingBarItemsCurrentProgress, and every nullable field that has no default, even if
 * only as null. As a data class, equality and copy cover every field, including updateVersion,
 * which defaults to 0.
 */
data class Cases (
        val id: Int,
        val treatment3DPlanUrl: String? = "",
        val contactKey: String = "",
        val uuid: String? = "",
        val statusCode: Int,
        val caseStatusReason: String = "",
        val caseStatus: String = "",
        val caseStatusAppStatus: String = "",
        val patientCaseId: Int,
        val patientFirstName: String = "",
        val patientLastName: String = "",
        val patientDateOfBirth: String = "",
        val prescriptionTotalDays: Int?,
        val prescriptionAlignerType: String = "",
        val prescriptionCaseId: Int,
        val prescriptionMcc: Boolean?,
        val prescriptionRemainingTreatmentPeriod: Int?,
        val prescriptionCurrentAlignerNumber: Int?,
        val prescriptionProgress: Double?,
        val prescriptionStartDate: String?,
        val prescriptionEndDate: String?,
        val remainingAlignersCount: Int?,
        val totalTraysCount: Int?,
        val daysToChangeTray: Int?,
        val supervisor: String = "",
        val shipmentTrackingBarItemsShipmentStatus: String = "",
        val shipmentTrackingBarItemsCurrentProgress: Int,
        val shipmentExpectedDelivery: String = "",
        val shipmentTrackingCode: String = "",
        val shipmentTrackingLogId: Int,
        val shipmentTrackingLogDescription: String = "",
        val shipmentTrackingLogUpdateDateTime: String = "",
        val shipmentTrackingLogLocation: String = "",
        val shipmentTrackingURL: String = "",
        val updateVersion: Int = 0
)
