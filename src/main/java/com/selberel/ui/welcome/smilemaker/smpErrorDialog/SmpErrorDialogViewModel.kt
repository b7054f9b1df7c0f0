/*
 * Builds the state for a centered error dialog that offers email support and a phone call, and
 * turns its button presses into one-shot events. The initial state getter wires each button and
 * the dismiss and close hooks to private handlers. Those handlers push SmpErrorDialogEvent values
 * through the MviViewModel base, and the screen acts on them.
 */
package com.selberel.ui.welcome.smilemaker.smpErrorDialog

import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import com.selberel.R
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.SdcDialogUiState
import com.selberel.utils.providers.toTextInfo

class SmpErrorDialogViewModel: MviViewModel<
        com.selberel.ui.welcome.smilemaker.smpErrorDialog.SmpErrorDialogUiState,
        com.selberel.ui.welcome.smilemaker.smpErrorDialog.SmpErrorDialogEvent>()
{

    /**
     * The getter builds a new dialog state on every read. The title and description are
     * center-aligned, and the phone action uses the link button theme.
     */
    override val initialUiState: com.selberel.ui.welcome.smilemaker.smpErrorDialog.SmpErrorDialogUiState
        get() {
            val baseDialogUiState = SdcDialogUiState(
                title = R.string.smp_error_dialog_title.toTextInfo(),
                titleStyle = SdcTextStyle.title4.copy(textAlign = TextAlign.Center),
                description = R.string.smp_error_dialog_desc.toTextInfo(),
                descriptionStyle = SdcTextStyle.default.copy(textAlign = TextAlign.Center),
                primaryCTA = ButtonUiState(
                    text = R.string.smp_error_dialog_email_support.toTextInfo(),
                    onClick = ::onEmailBtnClicked
                ),
                secondaryCTA = ButtonUiState(
                    text = R.string.smp_error_dialog_phone.toTextInfo(),
                    theme = SdcButtonTheme.link,
                    onClick = ::onPhoneBtnClicked
                ),
                onDismissClick = ::onCloseEvent,
                onCloseClick = ::onCloseEvent
            )
            return SmpErrorDialogUiState(dialogState = baseDialogUiState)
        }

    /**
     * No lifecycle-driven work is needed, since the whole state comes from initialUiState.
     */
    override fun initialize(lifecycle: Lifecycle) {}

    private fun onEmailBtnClicked() {
        pushEvent(SmpErrorDialogEvent.SendEmail("appsupport@company.example"))
    }

    private fun onPhoneBtnClicked() {
        // The Call event carries the same string resource that labels the phone button, so both
        // come from one place.
        pushEvent(SmpErrorDialogEvent.Call(R.string.smp_error_dialog_phone.toTextInfo()))
    }

    private fun onCloseEvent() {
        pushEvent(SmpErrorDialogEvent.OnDismiss)
    }
}
