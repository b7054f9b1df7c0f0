/*
 * Shows a non-cancelable dialog asking the user to update the app, with text taken from a content
 * alert picked by the `updateType` navigation argument. The view model fetches the alert, the
 * nested `UpdateVersionData` turns it into display strings, and the binding renders them. The
 * update button hands off to `UpdateVersionHelper`. The dismiss button writes a flag into the
 * previous back-stack entry's saved state before closing.
 */
package com.selberel.ui.welcome.splash.updateversion

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.databinding.FragmentDialogUpdateVersionBinding
import com.selberel.utils.bodyCopyInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateVersionAlertDialogFragment : DialogFragment() {

    companion object {
        fun newInstance() = UpdateVersionAlertDialogFragment()
    }

    private val viewModel: UpdateVersionViewModel by viewModel()

    private val args: UpdateVersionAlertDialogFragmentArgs by navArgs()

    private lateinit var binding: FragmentDialogUpdateVersionBinding

    /**
     * Built lazily on first read in `onViewCreated`. It is null when the fragment has no context,
     * so the binding then receives null data.
     */
    private val updateVersionAlertView by lazy {
        context?.let { context ->
            viewModel.getScreen(args.updateType)?.let { UpdateVersionData(context, it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentDialogUpdateVersionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps cannot close the dialog; only the dismiss button can.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.updateBtn.setOnClickListener {
            context?.also { context ->
                UpdateVersionHelper.openPageToUpdateVersion(context)
            }
        }

        binding.dismissUpdateBtn.setOnClickListener {
            // Puts `"BUTTON_ACTION" = true` on the previous entry's `SavedStateHandle`, so the
            // screen that opened the dialog can see that the user dismissed it.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("BUTTON_ACTION", true)
            dismiss()
        }

        binding.data = updateVersionAlertView
    }

    /**
     * Missing CTAs become empty strings. With a single CTA, `buttonLabelDismiss` is `""` and
     * `optional` is `true`. `Build.VERSION.RELEASE` is passed to `format` on the body copy.
     */
    class UpdateVersionData(
        val title: String = "",
        val body: String = "",
        val buttonLabel: String = "",
        val optional: Boolean = false,
        val buttonLabelDismiss: String = "",
    ) {
        // The update counts as optional when the alert has no second (dismiss) CTA text
        constructor(context: Context, viewAlert: ViewAlert) : this(
            title = viewAlert.headline,
            body = viewAlert.bodyCopyInfo.getString(context).format(Build.VERSION.RELEASE),
            buttonLabel = viewAlert.cta?.firstOrNull()?.ctaText.orEmpty(),
            optional = viewAlert.cta?.getOrNull(1)?.ctaText.isNullOrEmpty(),
            buttonLabelDismiss = viewAlert.cta?.getOrNull(1)?.ctaText.orEmpty()
        )
    }
}
