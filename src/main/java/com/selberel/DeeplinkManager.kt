/*
 * Holds an app link in two stages, tracked and then pending, and hands the pending one out only
 * once.
 */
package com.selberel

import android.net.Uri

/**
 * Tracks the last app link and keeps it as pending until it is consumed.
 */
class DeeplinkManager
{
    //region Fields
    private var appLink: Uri? = null
    private var pendingAppLink: Uri? = null
    //endregion

    //region Public API
    fun trackAppLink(data: Uri)
    {
        appLink = data
    }

    fun markAppLinkAsPending()
    {
        pendingAppLink = appLink
    }

    fun consumeLastIntent(): Uri?
    {
        // Returns the pending link and clears it, so a second call yields null until another link
        // is marked pending.
        return pendingAppLink.also {
            pendingAppLink = null
        }
    }
    //endregion
}
