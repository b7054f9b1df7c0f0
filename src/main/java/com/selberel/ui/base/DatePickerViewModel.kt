/*
 * Turns a picked year, month and day into a Date and posts it to observers, with hour and minute
 * set to zero.
 */
package com.selberel.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selberel.utils.DateUtils
import java.util.Date

class DatePickerViewModel : ViewModel() {

    val selectedDate = MutableLiveData<Date>()

    fun postDateSelected(year: Int, month: Int, day: Int) {
        val calendar = DateUtils.calendarNow.apply {
            set(year, month, day, 0, 0)
        }
        selectedDate.postValue(calendar.time)
    }

}
