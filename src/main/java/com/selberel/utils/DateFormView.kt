/*
 * A compound view that shows a date label and opens a date picker when tapped. Callers set the
 * label text, an optional maximum date and a FragmentManager. The picker appears only after a
 * FragmentManager has been supplied; until then a tap does nothing.
 */
package com.selberel.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.selberel.R
import com.selberel.ui.base.DatePickerFragment
import java.util.Date

class DateFormView (context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object {
        const val TAG = "datePicker"
    }

    private lateinit var textView: TextView
    private var maxDate:Date? = null
    private var fragmentManager: FragmentManager? = null


    init{
        inflate(context, R.layout.date_form_view, this)
        textView = findViewById(R.id.tv_value_date)
        // Index 0 is the first attribute of the DateFormView styleable and gives the initial text.
        // recycle releases the typed array once it has been read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DateFormView)
        val text = attributes.getString(0)
        textView.text = text
        attributes.recycle()
        findViewById<ConstraintLayout>(R.id.container).setOnClickListener {
            // maxDate is read at tap time, so calling setMaxDate after inflation still takes
            // effect.
            showDatePickerDialog(maxDate)

        }
    }
    fun setText(text:String){
        textView.text = text
    }

    fun setMaxDate(date:Date){
        maxDate = date
    }

    fun setOnDateSelectedFragmentManager(fragmentManager: FragmentManager){
        this.fragmentManager = fragmentManager
    }

    private fun showDatePickerDialog(maxDate:Date?) {
        this.fragmentManager?.let { DatePickerFragment(maxDate).show(it, TAG) }
    }

}
