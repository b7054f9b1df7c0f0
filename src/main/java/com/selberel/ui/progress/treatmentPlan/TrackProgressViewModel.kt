/*
 * Supplies text for the track-progress screen. It picks the aligner-switch header label from where
 * the current aligner sits among all aligners, formats dates for the repository's locale, and
 * posts navigation events. Each label comes first from the optional progressTile micro-copy list,
 * and a string resource is used when that list or its entry is null. Events are wrapped in Event
 * and posted to _events, and observers read them through onEvent().
 */
package com.selberel.ui.progress.treatmentPlan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selberel.R
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.ResourceManager
import com.selberel.data.model.contentful.base.MicroCopy
import com.selberel.data.model.local.Aligners
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.ui.progress.ProgressToggleButtonUiState
import com.selberel.utils.DateUtils
import com.selberel.utils.startsToday
import java.util.Date

class TrackProgressViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val resourceManager: ResourceManager
) : ViewModel() {

    companion object {
        private const val FIRST_ALIGNER_ORDER = 1
        /**
         * These are indices into progressTile, not aligner orders. A non-null list must be long
         * enough for the index each branch reads; for example, index 4 needs five entries, because
         * get throws on a shorter list.
         */
        private const val NEXT_SWITCH_FIRST_ALIGNER_LABEL = 0
        private const val NEXT_SWITCH_SECOND_TO_SECOND_LAST_ALIGNER_LABEL = 3
        private const val NEXT_SWITCH_LAST_ALIGNER_LABEL = 4
    }

    /**
     - Callbacks
     */
    val toolbarState: MutableLiveData<ProgressToggleButtonUiState> = MutableLiveData()
    /**
     * _events is private, so only this class can post to it, and onEvent exposes it as read-only
     * LiveData.
     */
    private val _events: MutableLiveData<Event<TrackProgressTreatmentPlanEvent>> = MutableLiveData()
    fun onEvent(): LiveData<Event<TrackProgressTreatmentPlanEvent>> = _events

    init {
        // The plan/photos toggle is the way to the progress photos.
        setUpToggle()
    }

    /*
    Contentful methods
     */
    fun fetchMicroCopyCaseLoading(): String =
        contentfulRepository.fetchMicroCopy("2jeJZ0qgYXXccgajF3H0bM")

    /**
     * Picks one of four label groups by matching the current aligner's order against the order of
     * the final entry in aligners. The two last positions also depend on startsToday.
     */
    fun getAlignerSwitchHeaderLabel(
        currentAligner: Aligners,
        aligners: List<Aligners>,
        progressTile: List<MicroCopy?>?
    ): String {
        // last() throws on an empty list, so aligners must not be empty. The last entry's order is
        // treated as the final aligner.
        val latestOrder: Int = aligners.last().order
        val currentAlignerOrder: Int = currentAligner.order

        // With latestOrder 10, orders 1 to 8 fall in the first range (until stops before 9). Order
        // 9 is second-to-last, 10 is last, and 0 or 11 go to else. With latestOrder 1 the range is
        // empty, so order 1 matches the last-aligner branch.
        return when (currentAlignerOrder) {
            in FIRST_ALIGNER_ORDER until latestOrder - 1 -> {
                // from first up to before the second-to-last aligner
                progressTile?.get(NEXT_SWITCH_FIRST_ALIGNER_LABEL)?.copy
                    ?: resourceManager.getString(R.string.treatment_progress_aligner_switch)
            }
            (latestOrder - 1) -> {
                // second-to-last aligner
                if (currentAligner.startsToday()) {
                    // When startsToday holds, the second-to-last aligner still shows the regular
                    // switch label. Otherwise it shows the final-switch label at index 3.
                    progressTile?.get(NEXT_SWITCH_FIRST_ALIGNER_LABEL)?.copy
                        ?: resourceManager.getString(R.string.treatment_progress_aligner_switch)
                } else {
                    progressTile?.get(NEXT_SWITCH_SECOND_TO_SECOND_LAST_ALIGNER_LABEL)?.copy
                        ?: resourceManager.getString(R.string.treatment_details_final_aligner_switch)
                }
            }
            latestOrder -> {
                // last aligner
                if (currentAligner.startsToday()) {
                    // When startsToday holds, the last aligner shows the final-switch label.
                    // Otherwise it shows the end-of-treatment label at index 4.
                    progressTile?.get(NEXT_SWITCH_SECOND_TO_SECOND_LAST_ALIGNER_LABEL)?.copy
                        ?: resourceManager.getString(R.string.treatment_details_final_aligner_switch)
                } else {
                    progressTile?.get(NEXT_SWITCH_LAST_ALIGNER_LABEL)?.copy
                        ?: resourceManager.getString(R.string.treatment_details_end_of_treatment)
                }
            }
            else -> {
                // order outside the aligner range
                progressTile?.get(NEXT_SWITCH_FIRST_ALIGNER_LABEL)?.copy
                    ?: resourceManager.getString(R.string.treatment_details_next_aligner_switch)
            }
        }
    }

    fun getProgressPhotoFlag(): Boolean {
        return true
    }

    /**
     * A null date gives an empty string. Otherwise the ISO string is parsed and formatted for the
     * repository locale, and a null result also becomes empty.
     */
    fun getLocaleDate(date: String?): String {
        return if (date != null) {
            DateUtils.getDateLocale(contentfulRepository.getLocale(), DateUtils.isoStringToDate(date))
        } else {
            ""
        } ?: ""
    }

    private fun setUpToggle() {
        val monthLabel = contentfulRepository.fetchMicroCopy("7vk0yY2443Cl0Hs9b7Xn23")
        val filterTile = contentfulRepository.fetchMicroCopy("7EwRIPAU0sQivZiSwITaON")

        toolbarState.postValue(
            ProgressToggleButtonUiState(
                true,
                monthLabel,
                filterTile,
                onClickProgressPhoto = { _events.postEvent(TrackProgressTreatmentPlanEvent.NavigateToPhotos) }
            )
        )
    }

    /**
     * Returns the aligner's start date when startsToday holds and its end date otherwise,
     * formatted as a weekday followed by month and day.
     */
    fun getCurrentAlignerEndDate(
        currentAligner: Aligners
    ): String {
        // startDate holds whichever of the two dates was chosen.
        val startDate: Date = when (currentAligner.startsToday()) {
            true -> DateUtils.isoStringToDate(currentAligner.startDate)
            else -> DateUtils.isoStringToDate(currentAligner.endDate)
        }
        // en-GB and en-AU put the day before the month. en-US and every other locale put the month
        // first.
        return when (contentfulRepository.getLocale()) {
            "en-US" ->
                with(DateUtils) { startDate.transformToString("EEEE, MMM d") }
            "en-GB" ->
                with(DateUtils) { startDate.transformToString("EEEE, d MMM") }
            "en-AU" ->
                with(DateUtils) { startDate.transformToString("EEEE, d MMM") }
            else ->
                with(DateUtils) { startDate.transformToString("EEEE, MMM d") }
        }
    }
}
