/*
 * A closed set of events: a stateless generic error, or a navigation carrying a user string.
 */
package com.selberel.ui.welcome.smilemaker.contactInformation.state

sealed class ContactInformationEvent {
    object ShowGenericError : ContactInformationEvent()
    data class NavToLetUsNotifyUsScreen( val user : String) : ContactInformationEvent()
}
