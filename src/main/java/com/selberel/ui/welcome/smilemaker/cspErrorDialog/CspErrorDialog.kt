/*
 * Shows a chat-support error dialog and passes the view model's events to its host. On first
 * composition it subscribes to view model events against the current lifecycle, then initializes
 * the view model. A chat event opens a chat session on the hosting activity, and a dismiss event
 * calls the caller's callback.
 */
package com.selberel.ui.welcome.smilemaker.cspErrorDialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner

import com.selberel.data.utils.observeEvent
import com.selberel.theme.composables.SdcDialog
import com.selberel.ui.base.BaseActivity
import com.selberel.ui.shared.chatbot.AdaReasonEnum

import org.koin.androidx.compose.koinViewModel

@Composable
fun CspErrorDialog(
	showCspError: Boolean,
	onDismiss: () -> Unit,
	viewModel: CspErrorDialogViewModel = koinViewModel(),
) {
	val lifecycleOwner = LocalLifecycleOwner.current
	// A safe cast, so a non-BaseActivity context leaves this null and the chat event does nothing.
	val activity = LocalContext.current as? BaseActivity
	LaunchedEffect(Unit) {
		viewModel.onEvent().observeEvent(lifecycleOwner) { event ->
			when (event) {
				CspErrorDialogEvent.OnLauchChat -> activity?.startChatSession(
					"Customer",
					AdaReasonEnum.CustomSmilePlanSupport
				)

				CspErrorDialogEvent.OnDismiss -> onDismiss()
			}
		}
		viewModel.initialize(lifecycleOwner.lifecycle)
	}

	val uiState by viewModel.observeUiState()
	// Only the dialog's visibility depends on this flag; the subscription stays active while it is
	// false.
	if (showCspError) {
		SdcDialog(uiState.dialogState)
	}
}
