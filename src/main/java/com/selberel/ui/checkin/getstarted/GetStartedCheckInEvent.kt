/*
 * Single-shot signals the get-started check-in view model sends its screen.
 */
package com.selberel.ui.checkin.getstarted

sealed class GetStartedCheckInEvent {
    object PreFetchCaseAligners : GetStartedCheckInEvent()
}
