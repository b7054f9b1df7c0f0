/*
 * Shows a non-cancelable alert dialog built from a ViewAlert, with a title, rich body text, an
 * optional image, a close icon and two call-to-action buttons. The entry and listeners arrive
 * through the constructor and are read in onViewCreated, after onCreateView has inflated the
 * binding. Each button calls its listener first and then dismisses the dialog, and the close icon
 * notifies onClose when one was given. A dialog that the fragment manager rebuilds after rotation
 * or process death has lost its entry and listener, so it closes at once.
 */
package com.selberel.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.databinding.TwoButtonsAlertDialogFragmentBinding
import com.selberel.utils.ImageUtils
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.setRichText

class TwoButtonsAlertDialogFragment(
    private val entry: ViewAlert = ViewAlert(),
    private val listener: TwoButtonsAlertDialogListener? = null,
    private val onClose: OnCloseAlertDialogListener? = null
) : DialogFragment() {

    companion object {
        /**
         * Button one shows the cta at SECOND_CTA (1) and button two shows the cta at FIRST_CTA
         * (0), so these indices map the buttons in reverse of their names.
         */
        private const val SECOND_CTA = 1
        private const val FIRST_CTA = 0

        fun newInstance(
            entry: ViewAlert,
            listener: TwoButtonsAlertDialogListener
        ): TwoButtonsAlertDialogFragment {
            // onClose is not passed here, so dialogs built this way skip the close callback and
            // only dismiss.
            return TwoButtonsAlertDialogFragment(entry, listener)
        }
    }

    lateinit var binding: TwoButtonsAlertDialogFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoButtonsAlertDialogFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Back presses and outside taps do not dismiss the dialog, so only the close icon and the
        // two buttons can close it.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.twoButtonsAlertDialogFragmentTvTitle.text = entry.headline

        with(binding.tvDescription) {
            setRichText(entry.bodyCopyInfo)
        }

        with(binding.image) {
            // A null media or an empty URL hides the image view. Otherwise the image loads only
            // while a context is attached and is skipped when there is none.
            if (entry.media?.url().isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                this@TwoButtonsAlertDialogFragment.context?.run {
                    ImageUtils.loadImage(entry.media?.url(), this@with, this)
                }
            }
        }

        binding.ivClose.setOnClickListener {
            onClose?.onCloseAlertDialogListener()
            dismiss()
        }

        with(binding.twoButtonsAlertDialogFragmentButtonOne) {
            text = entry.cta?.getOrNull(SECOND_CTA)?.ctaText
            setOnClickListener {
                listener?.onDialogButtonOneClick()
                dismiss()
            }
        }
        with(binding.twoButtonsAlertDialogFragmentButtonTwo) {
            text = entry.cta?.getOrNull(FIRST_CTA)?.ctaText
            setOnClickListener {
                listener?.onDialogButtonTwoClick()
                dismiss()
            }
        }
    }
}
