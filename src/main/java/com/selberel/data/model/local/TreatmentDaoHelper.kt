/*
 * Turns a treatment case API response into local Cases and Aligners rows, writes them through
 * TreatmentDao, and exposes the stored rows back as Flows. insertTreatmentCase is the only write
 * path. It maps the aligners, maps the case, copies the case's app status into StorageManager, and
 * then inserts the case. The two mapping methods only build objects and touch no shared state.
 * StorageManager is the one place outside the DAO that a write changes.
 */
package com.selberel.data.model.local

import com.selberel.data.api.model.responses.GetTreatmentCaseApiResponse
import com.selberel.data.managers.StorageManager
import kotlinx.coroutines.flow.Flow

class TreatmentDaoHelper(private val treatmentDao: TreatmentDao, private val storageManager: StorageManager) {

    /**
     * Both reads hand back the DAO's Flow unchanged, so TreatmentDao decides what they emit and
     * when.
     */
    fun getCase(): Flow<Cases?> = treatmentDao.getCase()

    fun getCaseAligners(): Flow<CaseAligners?> = treatmentDao.getCaseAligners()

    /**
     * Aligner rows are inserted before the case row. The app status is stored before the case
     * insert, so if that insert throws, StorageManager already holds the new status.
     */
    suspend fun insertTreatmentCase(treatmentCaseApiResponse: GetTreatmentCaseApiResponse) {
        // Skipped when the response has no prescription or no aligner list; an empty list still
        // reaches insert.
        mapAligners(treatmentCaseApiResponse)?.let { treatmentDao.insert(it) }
        mapTreatmentCaseApiResponse(treatmentCaseApiResponse).also {
            storageManager.setCurrentAppStatus(it.caseStatusAppStatus)
            treatmentDao.insert(it)
        }
    }

    /**
     * Builds one Aligners row per aligner, each tagged with the prescription's caseId rather than
     * the patient's. Order, descriptor, wear period and dates are copied as they are.
     */
    private fun mapAligners(treatmentCaseApiResponse: GetTreatmentCaseApiResponse): List<Aligners>? {
        return treatmentCaseApiResponse.prescription?.aligners?.map { aligners ->
            Aligners(
                treatmentCaseApiResponse.prescription.caseId,
                aligners.order,
                aligners.descriptor,
                aligners.wearPeriod,
                aligners.startDate,
                aligners.endDate
            )
        }
    }

    private fun mapTreatmentCaseApiResponse(
        treatmentCaseApiResponse: GetTreatmentCaseApiResponse
    ): Cases {
        // Missing text fields become an empty string, and missing ids and the tracking bar's
        // current progress become -1. Prescription totals, counts, dates, mcc and progress stay
        // null. For example, a response with no patient gives patientCaseId -1 and blank names,
        // and a shipment without trackingLog gives trackingLog id -1. statusCode is copied
        // over, and caseStatusAppStatus is whatever AppStatusInterceptor.getAppStatus
        // returns for caseStatus.
        return Cases(
            id = treatmentCaseApiResponse.id,
            treatment3DPlanUrl = treatmentCaseApiResponse.treatment3DPlanUrl ?: "",
            contactKey = treatmentCaseApiResponse.contactKey ?: "",
            uuid = treatmentCaseApiResponse.uuid ?: "",
            statusCode = treatmentCaseApiResponse.statusCode,
            caseStatus = treatmentCaseApiResponse.caseStatus?.status ?: "",
            caseStatusReason = treatmentCaseApiResponse.caseStatus?.reason ?: "",
            caseStatusAppStatus = AppStatusInterceptor.getAppStatus(treatmentCaseApiResponse.caseStatus),
            patientCaseId = treatmentCaseApiResponse.patient?.caseId ?: -1,
            patientFirstName = treatmentCaseApiResponse.patient?.firstName ?: "",
            patientLastName = treatmentCaseApiResponse.patient?.lastName ?: "",
            patientDateOfBirth = treatmentCaseApiResponse.patient?.dateOfBirth ?: "",
            prescriptionTotalDays = treatmentCaseApiResponse.prescription?.totalDays,
            prescriptionCaseId = treatmentCaseApiResponse.prescription?.caseId ?: -1,
            prescriptionAlignerType = treatmentCaseApiResponse.prescription?.alignerType ?: "",
            prescriptionMcc = treatmentCaseApiResponse.prescription?.mcc,
            prescriptionRemainingTreatmentPeriod = treatmentCaseApiResponse.prescription?.remainingTreatmentPeriod,
            prescriptionCurrentAlignerNumber = treatmentCaseApiResponse.prescription?.currentAlignerNumber,
            prescriptionProgress = treatmentCaseApiResponse.prescription?.progress,
            prescriptionStartDate = treatmentCaseApiResponse.prescription?.startDate,
            prescriptionEndDate = treatmentCaseApiResponse.prescription?.endDate,
            remainingAlignersCount = treatmentCaseApiResponse.prescription?.remainingAlignersCount,
            totalTraysCount = treatmentCaseApiResponse.prescription?.totalTraysCount,
            daysToChangeTray = treatmentCaseApiResponse.prescription?.daysToChangeTray,
            supervisor = treatmentCaseApiResponse.prescription?.supervisor ?: "",
            shipmentTrackingBarItemsShipmentStatus = treatmentCaseApiResponse.prescription?.shipment?.trackingBarItems?.shipmentStatus
                ?: "",
            shipmentTrackingBarItemsCurrentProgress = treatmentCaseApiResponse.prescription?.shipment?.trackingBarItems?.currentProgress
                ?: -1,
            shipmentExpectedDelivery = treatmentCaseApiResponse.prescription?.shipment?.expectedDelivery
                ?: "",
            shipmentTrackingCode = treatmentCaseApiResponse.prescription?.shipment?.trackingCode ?: "",
            shipmentTrackingLogId = treatmentCaseApiResponse.prescription?.shipment?.trackingLog?.id ?: -1,
            shipmentTrackingLogDescription = treatmentCaseApiResponse.prescription?.shipment?.trackingLog?.description
                ?: "",
            shipmentTrackingLogUpdateDateTime = treatmentCaseApiResponse.prescription?.shipment?.trackingLog?.updateDateTime
                ?: "",
            shipmentTrackingLogLocation = treatmentCaseApiResponse.prescription?.shipment?.trackingLog?.location
                ?: "",
            shipmentTrackingURL = treatmentCaseApiResponse.prescription?.shipment?.trackingURL ?: "",
            updateVersion = treatmentCaseApiResponse.updateVersion
        )
    }
}
