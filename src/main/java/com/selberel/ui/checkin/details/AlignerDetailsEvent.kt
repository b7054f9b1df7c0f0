/*
 * Lists the one-off events the check-in details screen emits, each carrying only the data its
 * handler needs; being sealed, a when over them can be exhaustive.
 */
package com.selberel.ui.checkin.details

import com.selberel.data.model.DashboardStatus
import com.selberel.ui.alignerscheckin.CheckInOrigin
import java.util.Date

sealed class AlignerDetailsEvent {
    data class UpdateAlignerCheckInState(val origin: CheckInOrigin, val status: DashboardStatus) :
        AlignerDetailsEvent()

    data class PostAlignerCheckInUpdated(val alignerNumber: Int, val alignerDate: Date) :
        AlignerDetailsEvent()

    data class NavigateToHowToUse(val showAlertDialog: Boolean) : AlignerDetailsEvent()
    data class MakeCall(val num: String) : AlignerDetailsEvent()

    /**
     * Events without data are singleton objects, so every push reuses the same instance.
     */
    object OnSuccess : AlignerDetailsEvent()
    object StartChatSession : AlignerDetailsEvent()
    object NavigateToPickAligner : AlignerDetailsEvent()
}
