/*
 * Shows the error dialog and carries out the view model's events: OnDismiss calls back to the
 * caller, Call opens the dialer and SendEmail opens an email composer. Events are observed against
 * the composition's lifecycle owner, and this subscription is set up before the view model is
 * initialized with that lifecycle. The dialog is drawn only while showError is true.
 */
package com.selberel.ui.welcome.smilemaker.smpErrorDialog

import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.content.ContextCompat
import org.koin.androidx.compose.koinViewModel

import com.selberel.R
import com.selberel.data.utils.observeEvent
import com.selberel.theme.composables.SdcDialog

@Composable
internal fun SmpErrorDialog(
    showError: Boolean, onDismiss: () -> Unit,
    viewModel: SmpErrorDialogViewModel = koinViewModel()
) {

    val lifeCycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Keyed on Unit, so the observer and initialize run once while this composable stays in
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {

        viewModel.onEvent().observeEvent(lifeCycleOwner) { event ->

            when (event) {
                is SmpErrorDialogEvent.OnDismiss -> onDismiss()
                is SmpErrorDialogEvent.Call -> {
                    // The phone text is resolved with the context and inserted into a format
                    // resource, and the result is parsed as the dial URI.
                    val phoneWithFormat = context.getString(
                        R.string.phone_number_place_holder,
                        event.phoneNumber.getString(context)
                    )
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(phoneWithFormat)
                    ContextCompat.startActivity(context, intent, null)
                }
                is SmpErrorDialogEvent.SendEmail -> {
                    val emailIntent =
                        Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:")
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(event.email))
                            putExtra(Intent.EXTRA_SUBJECT, "")
                        }
                    // The composer is started only if some activity can handle the intent, so a
                    // device with no email app does nothing instead of throwing.
                    if (emailIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(emailIntent)
                    }
                }
            }

        }
        viewModel.initialize(lifeCycleOwner.lifecycle)

    }

    // State is read even while hidden, so the dialog shows the current content as soon as
    // showError turns true.
    val state by viewModel.observeUiState()
    if (showError) {
        SdcDialog(state = state.dialogState)
    }

}
