/*
 * One-shot events the old profile view model posts to its observers.
 */
package com.selberel.ui.profile.main.old

//Events

sealed class ProfileViewModelEventOld {
    object ErrorProfileValuesNull : ProfileViewModelEventOld()
}
