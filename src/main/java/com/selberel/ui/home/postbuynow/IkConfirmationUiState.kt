/*
 * Builds the confirmation card's title, body and image from an optional CardDashboard, computing
 * each value once when the state object is constructed.
 */
package com.selberel.ui.home.postbuynow

import com.selberel.data.model.contentful.home.CardDashboard
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

/**
 * Because cardDashboard is a private constructor property of a data class, it still takes part in
 * equals, hashCode and copy.
 */
data class IkConfirmationUiState(
    private val cardDashboard: CardDashboard? = null,
) {

    val title: TextInfo = cardDashboard?.headline.toTextInfo()
    /**
     * The body text is fixed and never taken from the dashboard, and the blank line from the
     * double newline sets the tip apart as its own paragraph.
     */
    val body: TextInfo = ("Your kit should arrive within 24 - 48 hours. Watch for delivery notifications " +
            "on email or SMS. Upon completing the kit, ship it back to us right away with the " +
            "prepaid postage and we\u2019ll begin the process to complete your smile prescription. \n\n" +
            "Pro tip: The sooner you return the kit, the sooner you can start on your dream " +
            "smile.").toRichTextInfo()
    /**
     * The url() call runs only when both the dashboard and its media are present; otherwise null
     * is passed to toImageInfo.
     */
    val image: ImageInfo = cardDashboard?.media?.url().toImageInfo()
}
