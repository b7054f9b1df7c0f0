/*
 * Names the two edit alerts whose display state the account screen tracks.
 */
package com.selberel.ui.profile.accountinformation

enum class EditInformationAlertDisplayed {
    EDIT_ACCOUNT_INFORMATION,
    EDIT_PERSONAL_INFORMATION
}
