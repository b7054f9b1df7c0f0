/*
 * Keeps the state of one aligner check-in flow and picks the screen the flow opens on. The date
 * fields start at today, taken from DateUtils, and are also kept as separate day, month and year
 * integers. The step counter starts at 1. getInitialDestination sends treatment-type statuses to a
 * screen chosen by the launch origin and records that origin, while every other status goes to the
 * get-started screen.
 */
package com.selberel.ui.alignerscheckin

import androidx.lifecycle.ViewModel
import com.selberel.R
import com.selberel.data.model.DashboardStatus
import com.selberel.utils.DateUtils

class AlignerCheckInViewModel : ViewModel() {
    var dashboardStatus = DashboardStatus.UNKNOWN

    /**
     * These initializers run once, when the ViewModel is created, so the values stay fixed for its
     * whole lifetime.
     */
    var alignerCheckInDate = DateUtils.todayDate
    var alignerCheckInDateDay = DateUtils.todayDay.toInt()
    var alignerCheckInDateMonth = DateUtils.todayMonth.toInt()
    var alignerCheckInDateYear = DateUtils.todayYear.toInt()

    var alignerCheckInStep = FIRST_ALIGNER_CHECK_IN_STEP

    /**
     * Stays null until getInitialDestination runs with a treatment-type status. It is never set
     * for other statuses.
     */
    var alignerCheckInOrigin: CheckInOrigin? = null

    fun getInitialDestination(
        dashboardStatus: DashboardStatus,
        navigationOrigin: CheckInOrigin
    ): Int {
        // For example, TREATMENT with TRACK_PROGRESS returns back_on_track_intro_fragment, while
        // any other status returns the get-started screen whatever the origin.
        return when (dashboardStatus) {
            DashboardStatus.TREATMENT,
            DashboardStatus.PROGRESS_MCC,
            DashboardStatus.TREATMENT_ORDER_RETAINER -> {
                alignerCheckInOrigin = navigationOrigin
                // This `when` covers every enum value, so adding a CheckInOrigin value forces a
                // new branch here.
                when (navigationOrigin) {
                    CheckInOrigin.DEFAULT,
                    CheckInOrigin.CONFIRMATION_TREATMENT -> {
                        R.id.confirm_treatment_details_fragment
                    }
                    CheckInOrigin.FIRST_ALIGNER_CHECK_IN_UNCOMPLETED,
                    CheckInOrigin.MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED -> {
                        R.id.aligner_check_in_how_to_use_fragment
                    }
                    CheckInOrigin.MID_TREATMENT_CHECK_IN_UNCOMPLETED,
                    CheckInOrigin.MCC_MID_TREATMENT_CHECK_IN_UNCOMPLETED -> {
                        R.id.aligner_check_in_assess_fit_fragment
                    }
                    CheckInOrigin.TRACK_PROGRESS -> {
                        R.id.back_on_track_intro_fragment
                    }
                }
            }
            else -> {
                R.id.get_started_aligner_check_in_fragment
            }
        }
    }

    companion object {
        const val FIRST_ALIGNER_CHECK_IN_STEP = 1
    }
}
