/*
 * Builds the waiting-room progress card by choosing, from an integer progress state, which of four
 * content cards supplies each field. All fields are computed once at construction. Uploading and
 * processing read their own cards, paused reads the error card, and any other value reads the
 * completed card. The click action also switches only on paused.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate

import com.selberel.data.model.contentful.smilemaker.CardDashboardCspCreation
import com.selberel.data.model.mtp.MTPState
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

data class WaitingRoomProgressBarUIState(
    private val progress: Int = MTPState.UPLOADING_DATA.value,
    private val uploadingData: CardDashboardCspCreation? = null,
    private val processingData: CardDashboardCspCreation? = null,
    private val completedData: CardDashboardCspCreation? = null,
    private val errorData: CardDashboardCspCreation? = null,
    val onNavigateToCustomSmilePlan: () -> Unit,
    val onLaunchAdaChat: () -> Unit,
) {
    val status: Int = progress
    /**
     * The bar is hidden only when paused, so every other value, including ones outside the named
     * states, shows it.
     */
    val progressVisible: Boolean = progress != MTPState.PAUSED.value

    /**
     * Only completed and paused show an image; uploading, processing and any other value give
     * null.
     */
    val asset: ImageInfo.UrlImage? = when (progress) {
        MTPState.COMPLETED.value -> completedData?.media?.url().toImageInfo()
        MTPState.PAUSED.value -> errorData?.media?.url().toImageInfo()
        else -> null
    }

    /**
     * Any value other than uploading, processing or paused reaches else, so such a value gets the
     * completed card's headline, not null.
     */
    val title: TextInfo.RichTextString? = when (progress) {
        MTPState.UPLOADING_DATA.value -> uploadingData?.headline?.richText.toRichTextInfo()
        MTPState.PROCESSING_DATA.value -> processingData?.headline?.richText.toRichTextInfo()
        MTPState.PAUSED.value -> errorData?.headline?.richText.toRichTextInfo()
        else -> completedData?.headline?.richText.toRichTextInfo()
    }

    val body: TextInfo.RichTextString? = when (progress) {
        MTPState.UPLOADING_DATA.value -> uploadingData?.body?.richText.toRichTextInfo()
        MTPState.PROCESSING_DATA.value -> processingData?.body?.richText.toRichTextInfo()
        MTPState.PAUSED.value -> errorData?.body?.richText.toRichTextInfo()
        else -> completedData?.body?.richText.toRichTextInfo()
    }

    val progressText: TextInfo.FixedString? = when (progress) {
        MTPState.UPLOADING_DATA.value -> uploadingData?.microcopy?.copy.toTextInfo()
        MTPState.PROCESSING_DATA.value -> processingData?.microcopy?.copy.toTextInfo()
        MTPState.PAUSED.value -> errorData?.microcopy?.copy.toTextInfo()
        else -> completedData?.microcopy?.copy.toTextInfo()
    }

    /**
     * No button while uploading or processing; the text comes from the CTA of the completed or
     * error card.
     */
    val btnText: TextInfo? = when (progress) {
        MTPState.COMPLETED.value -> completedData?.cta?.ctaText.toTextInfo()
        MTPState.PAUSED.value -> errorData?.cta?.ctaText.toTextInfo()
        else -> null
    }

    /**
     * Unlike title and body there is no fallback here: the disclaimer shows only for the exact
     * completed value.
     */
    val footer: TextInfo.RichTextString? = if (progress == MTPState.COMPLETED.value) {
        completedData?.disclaimer.toRichTextInfo()
    } else {
        null
    }

    /**
     * Paused routes taps to the chat callback; every other state, even uploading with no button
     * text, navigates to the custom smile plan.
     */
    val eventOnClick: () -> Unit = if (progress == MTPState.PAUSED.value) onLaunchAdaChat else onNavigateToCustomSmilePlan
}
