/*
 * Formats and parses dates for display and for backend exchange, using day-first patterns for the
 * "en-GB" and "en-AU" locale tags and month-first patterns for every other tag. Each helper builds
 * a new SimpleDateFormat or Calendar per call and reads the clock through calendarNow, so the
 * object keeps no mutable state between calls. Some parsing helpers return today's date or null
 * when input is missing or unparsable. The day arithmetic moves both dates to midnight with
 * getStartOfDay before dividing milliseconds into whole days.
 */
package com.selberel.utils

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object DateUtils {

    // Day Format
    const val WHEEL_DATE_FORMAT = "EEEE, MMM d"
    const val WHEEL_DATE_FORMAT_AU = "EEEE, d MMM"
    const val WHEEL_DATE_FORMAT_UK = "EEEE, d MMM"

    // Formats
    const val DATE_FORMAT_DEFAULT = "MM/dd/yyyy"
    private const val DAY_FORMAT = "dd"
    private const val DAY_NAME_FORMAT = "EEEE"
    private const val MONTH_FORMAT = "MM"
    private const val MONTH_NAME_FORMAT = "MMMM"
    private const val SHORT_YEAR_FORMAT = "yy"
    private const val YEAR_FORMAT = "yyyy"
    const val EXPECTED_DELIVERY_PATTERN = "EEEE, MMMM d"
    const val EXPECTED_DELIVERY_PATTERN_AU = "EEEE, d MMMM"
    const val EXPECTED_DELIVERY_PATTERN_UK = "EEEE, d MMMM"
    const val DATE_FORMAT_AU = "dd MMM"
    const val DATE_FORMAT_CUSTOM_AU = "dd MMMM, yyyy"
    const val DATE_FORMAT_UK = "dd MMM"
    const val DATE_FORMAT_CUSTOM_UK = "dd MMMM, yyyy"
    const val DATE_FORMAT = "MMM dd"
    const val DATE_FORMAT_CUSTOM = "MMMM dd, yyyy"
    const val SHIPPING_PATTERN = "MM/dd/yyyy hh:mm a"
    const val SHIPPING_PATTERN_UK = "dd/MM/yyyy hh:mm a"
    const val SHIPPING_PATTERN_AU = "dd/MM/yyyy hh:mm a"
    const val SHIPPING_PATTERN_BACKEND = "yyyy-MM-dd'T'HH:mm:ss"
    const val TRACK_PROGRESS_PHOTO_PATTERN = "MMM yyyy"

    // Integer & Long
    private const val ZERO = 0
    private const val MINUTES_IN_HOUR = 60
    private const val SECONDS_IN_MINUTE = 60
    private const val MILLISECONDS = 1000
    private const val HOURS_IN_DAYS = 24
    private const val ZERO_LONG = 0L

    // Strings
    private const val TRACK_PROGRESS_TODAY_HEADER = "Today"


    /**
     * Calendar.getInstance builds a new instance on every read, so callers may mutate the result;
     * the today* properties below re-read the clock each time they are accessed.
     */
    val calendarNow: Calendar get() = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, ZERO) }
    val todayDate get() = calendarNow.time
    /**
     * These give zero-padded strings, e.g. "05" for the fifth day, with a four-digit year.
     */
    val todayDay get() = DateFormat.format(DAY_FORMAT, todayDate).toString()
    val todayMonth get() = DateFormat.format(MONTH_FORMAT, todayDate).toString()
    val todayYear get() = DateFormat.format(YEAR_FORMAT, todayDate).toString()

    /**
     * Tries the full timestamp form first and then a date-only form; null or empty input gives
     * today's date rather than null. The quoted 'Z' matches a literal character, so the time is
     * read in the device's default zone.
     */
    fun isoStringToDate(dateString: String?) = if (!dateString.isNullOrEmpty()) {
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).parse(dateString)
        } catch (e: Exception) {
            try {
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateString)
            } catch (parseException: ParseException) {
                null
            }
        }
    } else {
        null
    } ?: todayDate

    /**
     * For the fifth of March, en-GB and en-AU print "05 March, " before the year, and any other
     * tag prints "March 05, " before the year.
     */
    fun isoStringToDateString(dateString: String?, locale: String): String {
        val date = isoStringToDate(dateString)

        return when (locale) {
            "en-GB" -> SimpleDateFormat(DATE_FORMAT_CUSTOM_UK, Locale.ENGLISH).format(date)
            "en-AU" -> SimpleDateFormat(DATE_FORMAT_CUSTOM_AU, Locale.ENGLISH).format(date)
            else -> SimpleDateFormat(DATE_FORMAT_CUSTOM, Locale.ENGLISH).format(date)
        }
    }

    /**
     * The backend pattern has no zone field, so the zone is set to UTC before parsing; null input
     * or text that does not match the pattern gives null.
     */
    fun isoStringToShippingDateBackend(dateString: String?): Date? {
        return dateString?.let {
            with(SimpleDateFormat(SHIPPING_PATTERN_BACKEND, Locale.ENGLISH)) {
                try {
                    timeZone = TimeZone.getTimeZone("UTC")
                    parse(it)
                } catch (parseException: ParseException) {
                    null
                }
            }
        }
    }

    /**
     * Compares calendar days by formatting both dates as year-month-day strings, so time of day is
     * ignored; an empty string becomes today inside isoStringToDate and so returns true, while
     * null returns false.
     */
    fun isTodayDate(dateString: String?): Boolean {
        dateString?.let {
            val simpleTimeZone = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val sourceDate: String = simpleTimeZone.format(todayDate)
            val endDate: String = simpleTimeZone.format(isoStringToDate(it))
            return sourceDate == endDate
        }
        return false
    }

    /**
     * Uses English month and day names in the device's default zone.
     */
    fun Date.transformToString(format: String): String {
        val simpleTimeZone = SimpleDateFormat(format, Locale.ENGLISH)
        simpleTimeZone.timeZone = TimeZone.getDefault()
        return simpleTimeZone.format(this)
    }

    /**
     * Only en-GB and en-AU switch to UK names; every other tag, en-US included, uses English.
     */
    fun Date.transformToStringLocale(format: String, locale: String): String {
        val simpleTimeZone = when (locale) {
            "en-GB" -> SimpleDateFormat(format, Locale.UK)
            "en-US" -> SimpleDateFormat(format, Locale.ENGLISH)
            "en-AU" -> SimpleDateFormat(format, Locale.UK)
            else -> SimpleDateFormat(format, Locale.ENGLISH)
        }
        simpleTimeZone.timeZone = TimeZone.getDefault()
        return simpleTimeZone.format(this)
    }

    fun Date.transformToDefaultFormat(): String {
        val simpleTimeZone = SimpleDateFormat(DATE_FORMAT_DEFAULT, Locale.ENGLISH)
        return simpleTimeZone.format(this)
    }

    /**
     * These read one field by formatting it and parsing the text back, so a day string of "05"
     * yields 5.
     */
    fun getYear(date: Date): Int {
        return DateFormat.format(YEAR_FORMAT, date).toString().toInt()
    }

    fun getDay(date: Date): Int {
        return DateFormat.format(DAY_FORMAT, date).toString().toInt()
    }

    fun getMonth(date: Date): Int {
        return DateFormat.format(MONTH_FORMAT, date).toString().toInt()
    }

    /**
     * Gives "05 March, " plus the year for en-GB and en-AU, and "March 05, " plus the year
     * otherwise.
     */
    fun getDateForm(date: Date, locale: String): String {
        val day = DateFormat.format(DAY_FORMAT, date) as String
        val month = DateFormat.format(MONTH_NAME_FORMAT, date) as String
        val year = DateFormat.format(YEAR_FORMAT, date) as String

        return when (locale) {
            "en-GB" -> "$day ${month.capitalize()}, $year"
            "en-AU" -> "$day ${month.capitalize()}, $year"
            else -> "${month.capitalize()} $day, $year"
        }
    }

    fun getMonthDayFormat(date: Date, locale: String): String {
        val day = DateFormat.format(DAY_FORMAT, date) as String
        val month = DateFormat.format(MONTH_NAME_FORMAT, date) as String

        return when (locale) {
            "en-GB" -> "$day ${month.capitalize()}"
            "en-AU" -> "$day ${month.capitalize()}"
            else -> "${month.capitalize()} $day"
        }
    }

    /**
     * HOUR_OF_DAY is set last, so Calendar resolves the hour from the 24-hour field; the result is
     * midnight of the same day in the default zone.
     */
    fun Date.getStartOfDay(): Date {
        val calendar = calendarNow
        calendar.time = this
        calendar.set(Calendar.HOUR, ZERO)
        calendar.set(Calendar.MINUTE, ZERO)
        calendar.set(Calendar.SECOND, ZERO)
        calendar.set(Calendar.MILLISECOND, ZERO)
        calendar.set(Calendar.HOUR_OF_DAY, ZERO)
        return calendar.time
    }

    /**
     * Negative values move backwards, and Calendar carries over month and year boundaries, so
     * adding 1 to a month's last day gives the first day of the next month.
     */
    fun Date.addDays(daysToAdd: Int): Date {
        val calendar = calendarNow
        calendar.time = this
        calendar.add(Calendar.DATE, daysToAdd)
        return calendar.time
    }

    /**
     * Uses short month names: "05 Mar" for en-GB and en-AU, "Mar 05" otherwise.
     */
    fun getDateMonthDayFormat(date: Date, locale: String): String {
        return when (locale) {
            "en-GB" -> date.transformToString(DATE_FORMAT_UK)
            "en-AU" -> date.transformToString(DATE_FORMAT_AU)
            else -> date.transformToString(DATE_FORMAT)
        }
    }

    /**
     * Puts the weekday name first, then the day and month in the same order as getMonthDayFormat.
     */
    fun getDateDetailsFormat(date: Date, locale: String): String {
        val day = DateFormat.format(DAY_FORMAT, date) as String
        val dayName = DateFormat.format(DAY_NAME_FORMAT, date) as String
        val month = DateFormat.format(MONTH_NAME_FORMAT, date) as String

        return when (locale) {
            "en-GB" -> "$dayName".capitalize() + ", " + "$day ${month.capitalize()}"
            "en-AU" -> "$dayName".capitalize() + ", " + "$day ${month.capitalize()}"
            else -> "$dayName".capitalize() + ", " + "${month.capitalize()} $day"
        }
    }

    /**
     * Every part is two digits, with the year reduced to its last two digits, e.g. "03/05/"
     * followed by those digits.
     */
    fun getDateETAFormat(date: Date): String {
        val day = DateFormat.format(DAY_FORMAT, date) as String
        val month = DateFormat.format(MONTH_FORMAT, date) as String
        val year = DateFormat.format(SHORT_YEAR_FORMAT, date) as String

        return "$month/$day/$year"
    }

    /**
     * Uses the same parts as getDateETAFormat, in day/month/year order.
     */
    fun getDateUKFormat(date: Date): String {
        val day = DateFormat.format(DAY_FORMAT, date) as String
        val month = DateFormat.format(MONTH_FORMAT, date) as String
        val year = DateFormat.format(SHORT_YEAR_FORMAT, date) as String

        return "$day/$month/$year"
    }

    /**
     * en-GB and en-AU share the day-first form; every other tag, unknown ones included, gets the
     * month-first form.
     */
    fun getDateLocale(locale: String, date: Date): String {
        return when (locale) {
            "en-GB" -> getDateUKFormat(date)
            "en-AU" -> getDateUKFormat(date)
            else -> getDateETAFormat(date)
        }
    }

    // region Public Calendar Extension Functions

    fun Calendar.format(out: String): String =
        time.format(out)

    // endregion

    // region Public String Extension Functions

    fun String.toCalendar(format: String = SHIPPING_PATTERN_BACKEND): Calendar {
        // Parses with the device locale; any failure, including a null result caught through !!,
        // falls back to today, so the returned calendar always holds a date.
        val date: Date = try {
            SimpleDateFormat(format, Locale.getDefault()).parse(this)!!
        } catch (e: Exception) {
            todayDate
        }
        val calendar = calendarNow
        calendar.time = date
        return calendar
    }

    // endregion

    // region Public Date Extension Functions
    fun Date.format(out: String): String =
        SimpleDateFormat(out, Locale.getDefault())
            .format(this)

    /**
     * Both ends are moved to midnight and the gap, padded by one hour so a daylight-saving change
     * cannot drop a day, is divided by 86,400,000 ms. Two midnights two days apart give
     * 176,400,000 / 86,400,000 = 2. abs makes the count the same in either direction.
     */
    fun Date.daysBetweenTodaysDate(): Long =
        (abs(
            todayDate.getStartOfDay()
                .time - this.getStartOfDay()
                .time
        ) + MILLISECONDS * SECONDS_IN_MINUTE * MINUTES_IN_HOUR) / (MILLISECONDS * SECONDS_IN_MINUTE * MINUTES_IN_HOUR * HOURS_IN_DAYS)

    /**
     * Uses the same arithmetic as daysBetweenTodaysDate against any date; swapping the two dates
     * gives the same result.
     */
    fun Date.daysBetween(otherDate: Date): Long =
        (abs(
            otherDate.getStartOfDay()
                .time - this.getStartOfDay()
                .time
        ) + MILLISECONDS * SECONDS_IN_MINUTE * MINUTES_IN_HOUR) / (MILLISECONDS * SECONDS_IN_MINUTE * MINUTES_IN_HOUR * HOURS_IN_DAYS)

    /**
     * Returns a "MMM yyyy" header for after only when after falls in an earlier month of the same
     * year or in an earlier year than this; e.g. this in March and after in February of the same
     * year gives "Feb" and the year. Otherwise it returns null.
     */
    fun Date.getTrackProgressMonthChangeFormat(after: Date): String? {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = this
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentYear = calendar.get(Calendar.YEAR)
        calendar.time = after
        val afterMonth = calendar.get(Calendar.MONTH)
        val afterYear = calendar.get(Calendar.YEAR)

        return when {
            currentYear == afterYear && currentMonth > afterMonth -> after.transformToString(
                TRACK_PROGRESS_PHOTO_PATTERN
            )
            currentYear > afterYear -> after.transformToString(TRACK_PROGRESS_PHOTO_PATTERN)
            else -> null
        }
    }

    /**
     * Today's date reads "Today"; any other date reads as a short month and year.
     */
    fun Date.getTrackProgressPhotoHeader(): String =
        if (isTodaysDate()) {
            TRACK_PROGRESS_TODAY_HEADER
        } else {
            getStartOfDay().transformToString(TRACK_PROGRESS_PHOTO_PATTERN)
        }

    /**
     * daysBetweenTodaysDate moves both sides to midnight, so zero means the same calendar day.
     */
    fun Date.isTodaysDate(): Boolean =
        getStartOfDay().daysBetweenTodaysDate() == ZERO_LONG

    /**
     * The order of the two times does not matter, and leftover milliseconds below a full second
     * are dropped.
     */
    fun getLapseOfTime(initTime: Date, endTime: Date): String {
        val seconds: Long = (abs(initTime.time - endTime.time)) / MILLISECONDS

        return secondsToHourMinuteSecond(seconds)
    }

    /**
     * Hours are not capped at 24 and no part is zero-padded; e.g. 3725 seconds gives 3725 / 3600 =
     * 1 hour, 125 / 60 = 2 minutes and 3725 % 60 = 5 seconds, printed as "1:2:5".
     */
    private fun secondsToHourMinuteSecond(seconds: Long): String {
        var builder = StringBuilder()
        builder.append(seconds / (SECONDS_IN_MINUTE * MINUTES_IN_HOUR))
        builder.append(":")
        builder.append((seconds % (SECONDS_IN_MINUTE * MINUTES_IN_HOUR)) / SECONDS_IN_MINUTE)
        builder.append(":")
        builder.append(seconds % SECONDS_IN_MINUTE)
        return builder.toString()
    }

}
