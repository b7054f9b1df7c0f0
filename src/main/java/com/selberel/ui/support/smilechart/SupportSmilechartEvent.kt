/*
 * Models one-off screen events: opening an external link Uri, or launching ADA chat.
 */
package com.selberel.ui.support.smilechart

import android.net.Uri

sealed class SupportSmilechartEvent {
    data class LaunchExternalLink(val link: Uri) : SupportSmilechartEvent()
    object LaunchADAChat : SupportSmilechartEvent()
}
