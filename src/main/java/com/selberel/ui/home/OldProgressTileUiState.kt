/*
 * Derives the display values of the treatment progress tile from a case, its aligner list and a
 * set of micro copy. Every property is computed once, top to bottom, while the object is built, so
 * each one can rely only on properties declared above it. Progress compares the days left with the
 * total prescription days. The header label depends on how close the current aligner is to the end
 * of the list, and any missing micro copy falls back to a string resource.
 */
package com.selberel.ui.home

import com.selberel.R
import com.selberel.data.model.contentful.base.SubCollectionMicroCopy
import com.selberel.data.model.local.Aligners
import com.selberel.data.model.local.Cases
import com.selberel.utils.DateUtils
import com.selberel.utils.getCurrentAligner
import com.selberel.utils.getDateWithLocale
import com.selberel.utils.getNextAlignerSwitchDaysText
import com.selberel.utils.isNull
import com.selberel.utils.orZero
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.pluralToTextInfo
import com.selberel.utils.providers.toTextInfo
import com.selberel.utils.startsToday
import kotlin.math.roundToInt

data class OldProgressTileUiState(
    private val cases: Cases,
    private val alignerList: List<Aligners>,
    private val progressTile: SubCollectionMicroCopy,
    private val locale: String,
    val onClickListener: () -> Unit,
) {
    /**
     * Null when getCurrentAligner finds no current aligner; every property below that reads it has
     * a fallback for that case.
     */
    private val currentAligner = getCurrentAligner(alignerList)
    /**
     * The day count DateUtils gives between today and the prescription end date, plus one, so the
     * end date itself is counted.
     */
    private val remainingDays =
        with(DateUtils) { (DateUtils.isoStringToDate(cases.prescriptionEndDate)).daysBetweenTodaysDate() }
            .toInt() + 1
    private val prescriptionTotalDays = cases.prescriptionTotalDays ?: 0
    /**
     * The share of the prescription still ahead, as a rounded percentage; a missing or zero total
     * gives 0 instead of dividing by zero. For example, 30 remaining days out of 120 total gives
     * 25.
     */
    private val currentRemainingProgress = if (prescriptionTotalDays == 0) 0
    else ((remainingDays.toDouble() / prescriptionTotalDays.toDouble()) * 100).roundToInt()

    /**
     * The complement of the remaining share, so 25 remaining gives 75, and a zero total gives 100.
     */
    val remainingProgress: Int = 100 - currentRemainingProgress
    val remainingProgressText = "$remainingProgress %"
    val newSmileEta = cases.prescriptionEndDate.getDateWithLocale(locale)

    val newSmileEtaHeader = getNewSmileEteHeaderLabel()
    /**
     * remainingDays both selects the plural form and fills the format argument.
     */
    val remainingDaysText: TextInfo = R.plurals.plural_days.pluralToTextInfo(
        remainingDays,
        arrayOf<Any>(remainingDays)
    )

    val nextAlignerSwitchDaysText: TextInfo =
        currentAligner?.let { getNextAlignerSwitchDaysText(it, alignerList) }
            ?: R.string.unknown_text.toTextInfo()
    val progressWheelMax = 100
    val progressWheelCurrent = remainingProgress
    val alignerNumber: TextInfo =
        if (!currentAligner.isNull()) currentAligner?.order.toString().toTextInfo()
        else R.string.not_available_text.toTextInfo()
    /**
     * Must stay below currentAligner, because initializers run in declaration order and the label
     * reads it.
     */
    val tvNextAlignerHeader = getAlignerSwitchHeaderLabel()

    private fun getNewSmileEteHeaderLabel(): TextInfo = progressTile
        .getMicroCopyById("68YZsoIOVhnYrpgl6HsOi9")
        ?.toTextInfo() ?: R.string.treatment_details_new_smile_ETA.toTextInfo()

    /**
     * Picks the header by comparing the current aligner's order with the last aligner's order,
     * taken as the total; alignerList must be non-empty, since last() throws otherwise. With 10
     * aligners, orders 1 to 8 give the next-switch label. Order 9 gives it only when that aligner
     * starts today, and otherwise the final-switch label. Order 10 gives the final-switch label
     * when it starts today, and otherwise treatment complete. A null or unmatched order falls to
     * the next-switch label.
     */
    private fun getAlignerSwitchHeaderLabel(): TextInfo {
        val totalAligners = alignerList.last().order
        val nextAlignerSwitchMicroCopy =
            progressTile.getMicroCopyByPosition(NEXT_SWITCH_FIRST_ALIGNER_LABEL)?.toTextInfo()
                ?: R.string.treatment_details_next_aligner_switch.toTextInfo()
        val finalAlignerSwitchMicroCopy =
            progressTile.getMicroCopyByPosition(NEXT_SWITCH_SECOND_TO_SECOND_LAST_ALIGNER_LABEL)?.toTextInfo()
                ?: R.string.treatment_details_final_aligner_switch.toTextInfo()
        val treatmentCompleteMicroCopy =
            progressTile.getMicroCopyByPosition(NEXT_SWITCH_LAST_ALIGNER_LABEL)?.toTextInfo()
                ?: R.string.treatment_details_end_of_treatment.toTextInfo()

        val currentPosition = currentAligner?.order

        return when {
            currentPosition in FIRST_ALIGNER_ORDER until totalAligners - 1 -> nextAlignerSwitchMicroCopy
            currentPosition == totalAligners - 1 -> {
                if (currentAligner.startsToday()) nextAlignerSwitchMicroCopy
                else finalAlignerSwitchMicroCopy
            }
            currentPosition == totalAligners -> {
                if (currentAligner.startsToday()) finalAlignerSwitchMicroCopy
                else treatmentCompleteMicroCopy
            }
            else -> nextAlignerSwitchMicroCopy
        }
    }

    companion object {
        /**
         * The label constants are positions in progressTile's micro copy, while aligner orders
         * start at 1.
         */
        private const val FIRST_ALIGNER_ORDER = 1
        private const val NEXT_SWITCH_FIRST_ALIGNER_LABEL = 0
        private const val NEXT_SWITCH_LAST_ALIGNER_LABEL = 5
        private const val NEXT_SWITCH_SECOND_TO_SECOND_LAST_ALIGNER_LABEL = 4
    }
}
