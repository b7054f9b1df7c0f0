/*
 * Exposes a treatment case and its aligner schedule to the UI, and derives display values from
 * that schedule. Both streams come from repository flows converted to LiveData. Each value they
 * emit sets silentLoading to true, so later refetches pass true to the repository by default.
 * Check-ins are written through postAlignerCheckInUpdated, and the other helpers are pure
 * calculations over aligner order numbers and ISO date strings.
 */
package com.selberel.ui.shared.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ResourceManager
import com.selberel.data.model.local.Aligners
import com.selberel.data.model.local.CaseAligners
import com.selberel.data.model.local.Cases
import com.selberel.data.api.model.requests.PostAlignerCheckInRequest
import com.selberel.data.repository.TreatmentRepository
import com.selberel.utils.DateUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CaseViewModel(
    private val treatmentRepository: TreatmentRepository,
    private val resourceManager: ResourceManager,
    analyticsManager: AnalyticsManager,
    storageManager: StorageManager
) : BaseViewModel(treatmentRepository, analyticsManager, storageManager) {

    /**
     * Starts false and is set true by the first mapped value from either stream; the mapping runs
     * only while that LiveData is observed.
     */
    var silentLoading = false

    val caseLiveData: LiveData<Cases> = treatmentRepository.treatmentCaseRepositoryData.asLiveData().map {
        silentLoading = true
        it
    }

    val alignersLiveData: LiveData<CaseAligners> = treatmentRepository.caseAlignersRepositoryData.map {
        silentLoading = true
        it
    }.asLiveData()

    /**
     * The default is read at call time, so a call made before any data has arrived passes false
     * and later calls pass true.
     */
    fun getTreatmentCase(silentLoading: Boolean = this.silentLoading) {
        viewModelScope.launch {
            treatmentRepository.getTreatmentCase(silentLoading)
        }
    }

    fun postAlignerCheckInUpdated(startStep: Int, startDate: Date) {
        viewModelScope.launch {
            // The start date is split into separate day, month and year fields for the request.
            val postAlignerCheckInRequest = PostAlignerCheckInRequest(
                start_step = startStep,
                start_date_dd = DateUtils.getDay(startDate),
                start_date_mm = DateUtils.getMonth(startDate),
                start_date_yyyy = DateUtils.getYear(startDate)
            )

            treatmentRepository.postAlignerCheckIn(postAlignerCheckInRequest, false)
        }
    }

    fun getSelectedAligner(caseAligners: CaseAligners, alignerNumber: String): Aligners {
        // Compares order as text, so "3" selects the aligner whose order is 3; first throws
        // NoSuchElementException when nothing matches.
        return caseAligners.aligners.first { it.order.toString() == alignerNumber }
    }

    fun getNextAlignerSwitchValue(
        correctAligner: Aligners,
        aligners: List<Aligners>,
        locale: String
    ): String {
        val todayDate = with(DateUtils) { todayDate.getStartOfDay() }
        val startDate = DateUtils.isoStringToDate(correctAligner.startDate)
        val endDate = DateUtils.isoStringToDate(correctAligner.endDate)

        // The last aligner shows its end date, one starting today shows today, one in progress
        // shows its end date, and any other case gives "Unknown".
        return when {
            correctAligner.order == aligners.size -> DateUtils.getDateDetailsFormat(endDate, locale)
            DateUtils.isTodayDate(correctAligner.startDate) -> DateUtils.getDateDetailsFormat(
                todayDate,
                locale
            )
            // && binds before ||, and the equality holds only when the parsed end date is exactly
            // today's start of day.
            todayDate == endDate || todayDate.after(startDate) && todayDate.before(endDate) -> {
                DateUtils.getDateDetailsFormat(endDate, locale)
            }
            else -> "Unknown"
        }
    }

    fun getAlignersRemaining(currentAligner: Aligners, aligners: List<Aligners>): Int {
        // Counts the current aligner too: with 10 aligners and order 4 the result is 7.
        return aligners.size - currentAligner.order + 1
    }

    fun getTreatmentTimeRemaining(aligners: List<Aligners>): Int {
        if (aligners.isEmpty()) {
            return 0
        }
        val remainingMillis = DateUtils.isoStringToDate(aligners.last().endDate).time -
            DateUtils.todayDate.time
        // convert truncates, so 36 hours left gives 1 + 1 = 2; an end date more than a day past
        // gives zero or below.
        return TimeUnit.DAYS.convert(remainingMillis, TimeUnit.MILLISECONDS).toInt() + 1
    }
}
