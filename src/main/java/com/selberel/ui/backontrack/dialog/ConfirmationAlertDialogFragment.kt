/*
 * Shows an alert dialog whose title, body and button text come from the view model's ViewAlert.
 * The body's %s is replaced with the correctAligner navigation argument. Pressing the button
 * writes an action key into the previous back stack entry's saved state and then dismisses, so the
 * screen below can react when it resumes. The close icon only dismisses. The binding is inflated
 * in onCreate and returned from onCreateView, so it exists before any view callback uses it.
 */
package com.selberel.ui.backontrack.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.databinding.ConfirmationAlertDialogFragmentBinding
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.toTextInfo
import com.selberel.utils.setRichText

import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmationAlertDialogFragment : DialogFragment() {

    private lateinit var binding: ConfirmationAlertDialogFragmentBinding
    private val viewModel by viewModel<ConfirmationAlertViewModel>()
    val args: ConfirmationAlertDialogFragmentArgs by navArgs()

    interface ConfirmationAlertDialogListener {
        fun onDialogButtonClick()
    }

    companion object {
        private const val CORRECT_ALIGNER = "correctAligner"

        /**
         * Builds the dialog outside navigation by putting correctAligner in the arguments bundle
         * under the key correctAligner. The default is an empty string.
         */
        fun newInstance(correctAligner: String = ""): ConfirmationAlertDialogFragment {
            val fragment = ConfirmationAlertDialogFragment()
            val bundle = Bundle()
            bundle.putString(CORRECT_ALIGNER, correctAligner)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmationAlertDialogFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmationAlertDialogFragmentButton.setOnClickListener {
            // Hand the chosen action back to the previous screen
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "BUTTON_ACTION", "BTN_ACTION_SWITCH_TO_NEXT_ALIGNER"
            )
            dismiss()
        }

        binding.ivClose.setOnClickListener { dismiss() }
        updateUI(viewModel.screen)
    }

    private fun updateUI(content: ViewAlert?) = with(binding) {
        confirmationAlertDialogFragmentTvTitle.text = content?.headline ?: ""
        // Missing content gives an empty body. The final false makes the %s match case-sensitive.
        tvDescription.setRichText(
            (content?.bodyCopyInfo?.getString(requireContext()) ?: "").replace(
                "%s",
                args.correctAligner,
                false
            ).toTextInfo()
        )

        // Only the first call-to-action is used, and having none gives an empty label.
        confirmationAlertDialogFragmentButton.text = content?.cta?.firstOrNull()?.ctaText ?: ""
    }
}
