/*
 * Shows a date picker dialog that opens on today's date and does not allow dates after a limit.
 * The chosen date goes to a DatePickerViewModel scoped to the activity, so the parent screen
 * receives it by observing selectedDate and not through a callback.
 */
package com.selberel.ui.base

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.selberel.utils.DateUtils
import java.util.Calendar
import java.util.Date

class DatePickerFragment(private val maxDate: Date? = null) : DialogFragment(),
    DatePickerDialog.OnDateSetListener {

    //instantiate on the activity so that it can be shared with the parent
    private val datePickerViewModel: DatePickerViewModel by activityViewModels()

    private var maxDateMillis: Long? = maxDate?.time

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        maxDateMillis?.let { outState.putLong(KEY_MAX_DATE, it) }
    }

    @SuppressLint("NewApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState?.containsKey(KEY_MAX_DATE) == true) {
            maxDateMillis = savedInstanceState.getLong(KEY_MAX_DATE)
        }
        val calendar = DateUtils.calendarNow

        // Use the current calendar as the default date in the picker
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // Build the DatePickerDialog and then set the maximum date
        val picker = DatePickerDialog(requireActivity(), this, year, month, day)
        // Hides the status bar while the dialog is shown.
        picker.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // With no maxDate, the limit is the moment the dialog is built, so future days cannot be
        // chosen.
        picker.datePicker.maxDate = maxDateMillis ?: System.currentTimeMillis()

        return picker
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // Year, month and day are passed on unchanged, and the month is zero-based as Calendar
        // expects, so 0 means January.
        datePickerViewModel.postDateSelected(year, month, day)
    }

    private companion object {
        private const val KEY_MAX_DATE = "max_date"
    }

}
