/*
 * Holds helpers for aligner schedules, locale date formatting, shipment tracking checks, stored
 * check-in flags and navigation. The aligner helpers assume the list is ordered so that an
 * aligner's order equals its 1-based position. getCurrentAligner picks today's aligner, and
 * getNextAlignerSwitchDaysText turns the gap to the next switch into a string resource.
 * getHomeCheckIn reads four preference flags in a fixed priority, and isCheckInIncomplete builds
 * on it.
 */
package com.selberel.utils

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.ContextWrapper
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.selberel.R
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.base.Url
import com.selberel.data.model.local.Aligners
import com.selberel.data.model.local.Cases
import com.selberel.ui.alignerscheckin.CheckInOrigin
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toTextInfo
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

const val FIRST_ALIGNER_ORDER = 1

fun Aligners.startsToday() = DateUtils.isTodayDate(startDate)

fun Aligners.isFirst() = order == FIRST_ALIGNER_ORDER

fun Url.getEnvUrl(): String {
    return url.orEmpty()
}

/**
 * This holds only when orders run from 1 to size with no gaps. With 12 aligners, order 12 is last.
 */
fun isLastAligner(currentAligner: Aligners, aligners: List<Aligners>) =
    currentAligner.order == aligners.size

fun getCurrentAligner(aligners: List<Aligners>?): Aligners? {
    val todayDate = DateUtils.todayDate

    return aligners?.filter { aligner ->
        val startDate = DateUtils.isoStringToDate(aligner.startDate)
        val endDate = DateUtils.isoStringToDate(aligner.endDate)
        // Both bounds are strict, so an aligner starting or ending exactly at the value from
        // todayDate is excluded. When ranges overlap, the later entry wins.
        startDate.before(todayDate) && endDate.after(todayDate)
    }?.lastOrNull() // Retrieve the last aligner
}

fun getNextAlignerSwitchDaysText(currentAligner: Aligners, aligners: List<Aligners>): TextInfo {
    val daysText = getNextAlignerSwitchDays(currentAligner, aligners)
    // startsToday is checked first, so a new aligner always shows the today text. A count of 0 or
    // below also falls to today.
    return when {
        currentAligner.startsToday() -> R.string.track_progress_aligners_treatment_details_card_schedule_next_aligner_switch_today.toTextInfo()
        daysText > 1 -> TextInfo.FormattedStringResource(
            R.string.track_progress_aligners_treatment_details_card_schedule_next_aligner_switch_days,
            arrayOf(daysText.toString())
        )
        daysText == 1 -> R.string.track_progress_aligners_treatment_details_card_schedule_next_aligner_switch_tomorrow.toTextInfo()
        else -> R.string.track_progress_aligners_treatment_details_card_schedule_next_aligner_switch_today.toTextInfo()
    }
}

private fun getNextAlignerSwitchDays(currentAligner: Aligners, aligners: List<Aligners>): Int {
    // For the last aligner (order == size) the target is its own end date at index order-1.
    // Otherwise it is the next aligner's start at index order.
    val dateToCompare = if (aligners.size == currentAligner.order) {
        DateUtils.isoStringToDate(aligners[currentAligner.order - 1].endDate)
    } else {
        DateUtils.isoStringToDate(aligners[currentAligner.order].startDate)
    }

    val todayDate = DateUtils.todayDate
    val diff = dateToCompare.time - todayDate.time

    // convert truncates and the +1 counts the target day, so a 36-hour diff becomes 1 day, then 2.
    return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt() + 1
}

fun String?.getDateWithLocale(localeKey: String): String {
    return this?.let { DateUtils.getDateLocale(localeKey, DateUtils.isoStringToDate(it)) }.orEmpty()
}

fun Date?.getShippingDateWithLocale(localeKey: String): String {
    // Only en-GB and en-AU put the day first. Any other key, including unknown ones, uses the
    // month-first layout.
    val pattern = when (localeKey) {
        "en-GB" -> "dd/MM/yyyy hh:mm a"
        "en-AU" -> "dd/MM/yyyy hh:mm a"
        else -> "MM/dd/yyyy hh:mm a"
    }
    return this?.let { with(DateUtils) { it.transformToString(pattern) } }.orEmpty()
}

fun Date?.getDeliveryDateWithLocale(localeKey: String): String {
    val pattern = when (localeKey) {
        "en-GB" -> "EEEE, d MMMM"
        "en-AU" -> "EEEE, d MMMM"
        else -> "EEEE, MMMM d"
    }
    return this?.let { with(DateUtils) { it.transformToString(pattern) } }.orEmpty()
}

fun Date?.isDateAvailable(): Boolean {
    if (this == null) return false

    // The cutoff keeps the current time of day in year 1, and only dates strictly after it count
    // as available.
    val controlCalendar = Calendar.getInstance()
    controlCalendar.set(Calendar.YEAR, 1)
    controlCalendar.set(Calendar.MONTH, 0)
    controlCalendar.set(Calendar.DAY_OF_MONTH, 1)

    return this.after(controlCalendar.time)
}

fun Cases.isShipmentTrackable(): Boolean {
    val shipmentDate =
        DateUtils.isoStringToShippingDateBackend(shipmentTrackingLogUpdateDateTime)

    // Either a logged location or an available update date makes the shipment trackable. A null
    // date makes isDateAvailable return false.
    val isTrackedBySmile = (shipmentTrackingLogLocation.isNotEmpty() || shipmentDate.isDateAvailable())

    val isTrackedByFedex = shipmentExpectedDelivery.isNotEmpty()

    return (isTrackedBySmile || isTrackedByFedex)
}

private fun StorageManager.getBooleanFromPrefs(key: String): Boolean {
    return this.getBooleanPreference(key, false)
}

fun StorageManager.getHomeCheckIn(): CheckInOrigin {
    return when {
        // Flags are checked in this order, so the first set flag wins. Missing keys read as false.
        getBooleanFromPrefs("FIRST_ALIGNER_CHECK_IN_UNCOMPLETED") -> {
            CheckInOrigin.FIRST_ALIGNER_CHECK_IN_UNCOMPLETED
        }

        getBooleanFromPrefs("MID_TREATMENT_CHECK_IN_UNCOMPLETED") -> {
            CheckInOrigin.MID_TREATMENT_CHECK_IN_UNCOMPLETED
        }

        getBooleanFromPrefs("MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED") -> {
            CheckInOrigin.MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED
        }

        getBooleanFromPrefs("MCC_MID_TREATMENT_CHECK_IN_UNCOMPLETED") -> {
            CheckInOrigin.MCC_MID_TREATMENT_CHECK_IN_UNCOMPLETED
        }

        else -> CheckInOrigin.DEFAULT
    }
}

fun StorageManager.isCheckInIncomplete(): Boolean {
    return getHomeCheckIn() != CheckInOrigin.DEFAULT
}

/**
 * Unwraps ContextWrapper layers recursively and throws when the chain ends at a non-activity
 * Context.
 */
fun Context.getActivity(): AppCompatActivity = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> throw Exception("SDC: Can't get Activity")
}

fun AppCompatActivity.reloadFragment() {
    supportFragmentManager.fragments.lastOrNull()
        ?.findNavController()?.reload()
}

private fun NavController.reload() {
    // The !! throws when there is no current destination. Popping inclusively and then navigating
    // to the same id recreates the destination.
    val id = currentDestination?.id!!
    popBackStack(id, true)
    navigate(id)
}
