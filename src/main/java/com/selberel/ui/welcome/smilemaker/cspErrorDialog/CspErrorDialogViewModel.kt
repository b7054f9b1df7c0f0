/*
 * Builds an error dialog from content fetched from the content repository and turns the dialog's
 * taps into events. initialize launches a coroutine that fetches the view, parses its rich-text
 * body and replaces the dialog state in a single update. Until that update runs, the screen sees
 * initialUiState. The chat button and both close paths only push events; the screen acts on them.
 */
package com.selberel.ui.welcome.smilemaker.cspErrorDialog

import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.richtext.RichTextParser
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.SdcDialogUiState
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo
import kotlinx.coroutines.launch

class CspErrorDialogViewModel(private val contentfulRepository: ContentfulRepository) :
    MviViewModel<CspErrorDialogUiState, CspErrorDialogEvent>() {

    /**
     * Loading starts only when this is called, and the coroutine is tied to the given lifecycle,
     * so if it is destroyed before the fetch returns, the state update never happens.
     */
    override fun initialize(lifecycle: Lifecycle) {
        lifecycle.coroutineScope.launch {
            val dialogView = contentfulRepository.fetchViewAlertById("7tYJfP0xDsSpmwircRnzvH") ?: return@launch
            val headLine = dialogView.headline
            // A missing body or missing rich text leaves body null, so the message below becomes
            // toRichTextInfo applied to null.
            val body = dialogView.bodyMarketingCopy?.richText?.let { richText ->
                RichTextParser(richText).parse()
            }
            updateUiState {
                copy(
                    dialogState = SdcDialogUiState(
                        image = dialogView.media.toImageInfo(),
                        title = headLine.toTextInfo(),
                        titleStyle = SdcTextStyle.title4.copy(textAlign = TextAlign.Center),
                        // The message is the first text node of the first paragraph of the rich text body
                        description = body?.content?.get(0)?.content?.get(0)?.value.toRichTextInfo(),
                        descriptionStyle = SdcTextStyle.default.copy(textAlign = TextAlign.Center),
                        primaryCTA = dialogView.cta?.let {
                            // With no cta list there is no primary button; otherwise only the
                            // first entry's text is shown, and tapping it pushes the chat event.
                            ButtonUiState(
                                text = it[0].ctaText.toTextInfo(),
                                onClick = ::onLaunchChat
                            )
                        },
                        secondaryCTA = null,
                        onCloseClick = { onCloseEvent() },
                        onDismissClick = { onCloseEvent() },
                    )
                )
            }
        }
    }

    /**
     * Returns a new default state on each read.
     */
    override val initialUiState: CspErrorDialogUiState
        get() = CspErrorDialogUiState()

    fun onLaunchChat() {
        pushEvent(CspErrorDialogEvent.OnLauchChat)
    }

    /**
     * Serves as both onCloseClick and onDismissClick, so closing and dismissing give the screen the
     * same event.
     */
    fun onCloseEvent() {
        pushEvent(CspErrorDialogEvent.OnDismiss)
    }
}
