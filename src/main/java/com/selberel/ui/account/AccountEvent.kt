/*
 * Lists the account screen's actions: launching ADA chat or opening a link Uri.
 */
package com.selberel.ui.account

import android.net.Uri

sealed class AccountEvent {

    object LaunchADAChat : AccountEvent()
    data class LaunchExternalLink(val link: Uri) : AccountEvent()
}
