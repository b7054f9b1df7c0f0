/*
 * Shows one slide of a paged sequence. newInstance stores the slide position and treatment flag in
 * the arguments, and onCreateView reads them back. onViewCreated then has setUpUI ask the view
 * model for the screen that matches the treatment and pick the card at the slide position. It
 * loads that card's image, starts a background fetch of the card entry, and renders the card's
 * rich-text JSON into a container layout.
 */
package com.selberel.ui.alignerscheckin.whattoexpect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selberel.data.model.contentful.base.Card
import com.selberel.data.model.contentful.base.richtext.RichTextParser
import com.selberel.databinding.WhatToExpectSlideFragmentBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.ImageUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment showing one "what to expect" slide: an image and rich text from Contentful
 */
class WhatToExpectSlideFragment : BaseFragment() {

    companion object {
        private const val SLIDE_POSITION_ARG = "slidePositionArg"
        private const val IS_STANDARD_TREATMENT_ARG = "alignerTypeArg"

        const val SLIDE_WHAT_TO_EXPECT_HOW_LONG_POSITION = 0
        /**
         * Values travel in the arguments bundle, not the constructor, so the system restores them
         * when it recreates the fragment.
         */
        fun newInstance(slidePosition: Int, isStandardTreatment: Boolean): WhatToExpectSlideFragment {
            val fragment = WhatToExpectSlideFragment()
            val bundle = Bundle().apply {
                putInt(SLIDE_POSITION_ARG, slidePosition)
                putBoolean(IS_STANDARD_TREATMENT_ARG, isStandardTreatment)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: WhatToExpectSlideFragmentBinding
    private val viewModel by viewModel<WhatToExpectSlideViewModel>()
    private var slidePosition = 0
    private var isStandardTreatment = true // indicates whether the standard treatment was chosen
    /**
     * Stays null until setUpUI runs, and remains null when the screen has no card for this
     * position.
     */
    private var cardModel: Card? = null

    override fun initFragment() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WhatToExpectSlideFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Bundle.getInt returns 0 for a missing key, so the fallback only matters when arguments
        // are null.
        slidePosition = arguments?.getInt(SLIDE_POSITION_ARG) ?: 0
        // Bundle.getBoolean returns false for a missing key, so true is used only when arguments
        // are null.
        isStandardTreatment = arguments?.getBoolean(IS_STANDARD_TREATMENT_ARG) ?: true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpUI must run first because it assigns cardModel; with no card, neither the fetch nor
        // the rich text happens.
        setUpUI()
        cardModel?.let { card ->
            viewModel.loadCardWhatToExpect(card)
            updateRichText(card.headlineAndCopy)
        }
    }

    private fun updateRichText(richText: String?) {
        // Returns early when the fragment is detached, because the converter needs a context.
        val context = context ?: return
        // When the text is null or parse returns null, the container keeps whatever views it
        // already had.
        richText?.let { json ->
            RichTextParser(json).parse()?.let { richTextModel ->
                val layout = richTextConverter.bindRichTextDocumentToView(
                        richTextModel,
                        context)

                // Clearing first keeps repeated calls from stacking several rendered documents.
                binding.llRichText.removeAllViews()
                binding.llRichText.addView(layout)
            }
        }
    }

    private fun setUpUI() {
        val whatToExpectScreen = viewModel.getScreen(isStandardTreatment)
        val subCollectionCard = whatToExpectScreen.subCollectionCard
        val subCollectionContent = subCollectionCard?.subCollectionContent
        // slidePosition must be a valid index into the list, so position 0 takes the first card; a
        // missing card or list leaves cardModel null.
        cardModel = subCollectionContent?.get(slidePosition)
        bindContentfulUI(binding.image, cardModel)
    }

    private fun bindContentfulUI(image: ImageView, cardModel: Card?) {
        // Leaves the image untouched when there is no card or media URL.
        val url = cardModel?.media?.url() ?: return
        context?.let { nonNullContext ->
            ImageUtils.loadImage(url, image, nonNullContext)
        }
    }
}
