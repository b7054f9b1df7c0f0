/*
 * Shows a bottom sheet with a headline and accept and decline buttons. Their text comes from one
 * alert fetched from the injected view model by a fixed id. Clicks are passed to the callback
 * given in the constructor, and the fragment decides nothing itself. A sheet that the fragment
 * manager rebuilds after rotation or process death has no callback, so it closes at once.
 */
package com.selberel.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberel.ContentfulViewModel
import com.selberel.databinding.BottomSheetCtaDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetFragment(val callback: IBottomSheetCallback? = null) : BaseBottomSheetFragment() {

    private lateinit var binding: BottomSheetCtaDialogBinding

    private val contentfulViewModel:ContentfulViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCtaDialogBinding.inflate(inflater, container, false).apply {
            // This ties data-binding updates to the view's lifecycle, not the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListener()
    }

    private fun setupViews(){
        // The same fixed id is used on every showing, so every instance shows the same alert
        // content.
        val alertContent = contentfulViewModel.fetchViewAlertById("3YilctKV2DXtX1xJDmQk7K")

        binding.run {
            bottomSheetCtaDialogTvTitle.text = alertContent.headline
            // If the alert has no cta list, the button text is empty.
            bottomSheetCtaDialogAcceptBtn.text = alertContent.cta?.firstOrNull()?.ctaText ?: ""
            // The decline button reads the second entry, at index SECOND_CTA, and shows empty text
            // when there is no cta list.
            bottomSheetCtaDialogDeclineBtn.text = alertContent.cta?.getOrNull(SECOND_CTA)?.ctaText ?: ""
        }

    }

    private fun setupListener(){
        binding.bottomSheetCtaDialogAcceptBtn.setOnClickListener {
            callback?.onAcceptButtonClicked()
        }
        binding.bottomSheetCtaDialogDeclineBtn.setOnClickListener {
            callback?.onDeclineButtonClicked()
        }
    }

    companion object {
        private const val SECOND_CTA = 1
    }
}
