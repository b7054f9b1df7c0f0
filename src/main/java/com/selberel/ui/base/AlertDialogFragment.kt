/*
 * Shows a dialog whose title, body, optional image and button label come from a ViewAlert passed
 * in the navigation arguments. Pressing the button stores the args' buttonAction in the previous
 * back-stack entry's saved state under BUTTON_ACTION, then closes the dialog, so the screen that
 * opened it can react. The close icon only closes the dialog.
 */
package com.selberel.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selberel.databinding.AlertDialogFragmentBinding
import com.selberel.utils.ImageUtils
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.setRichText

class AlertDialogFragment : DialogFragment() {

    val args: AlertDialogFragmentArgs by navArgs()

    companion object {
        const val BUTTON_ACTION = "BUTTON_ACTION"
    }

    interface AlertDialogListener {
        fun onDialogButtonClick()
    }

    lateinit var binding: AlertDialogFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AlertDialogFragmentBinding.inflate(inflater, container, false)

        // Lets LiveData used in the layout's bindings refresh the views, scoped to the view's
        // lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        args.contentfulData.let {
            binding.alertDialogFragmentTvTitle.text =
                it.headline
            binding.alertDialogFragmentTvDescription.setRichText(
                it.bodyCopyInfo
            )

            // A null media and an empty URL both hide the image instead of loading it.
            if (it.media?.url().isNullOrEmpty()) {
                binding.image.isGone = true
            } else {
                context?.let { context ->
                    ImageUtils.loadImage(
                        it.media?.url().orEmpty(),
                        binding.image,
                        context
                    )
                }
            }
        }

        isCancelable = args.isCancelable

        binding.alertDialogFragmentButton.setOnClickListener {
            // The result is written before popping, while the previous entry is still the screen
            // that opened the dialog. The close icon below sets nothing, so the caller can tell
            // the two exits apart by whether BUTTON_ACTION was set.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                BUTTON_ACTION,
                args.buttonAction
            )
            findNavController().popBackStack()
        }

        binding.alertDialogFragmentButton.text = args.contentfulData.cta?.firstOrNull()?.ctaText

        binding.ivClose.isVisible = args.closeButton
        binding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
