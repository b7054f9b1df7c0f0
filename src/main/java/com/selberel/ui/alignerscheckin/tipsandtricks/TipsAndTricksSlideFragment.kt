/*
 * Shows one slide of a tips and tricks pager. newInstance packs the slide index and treatment flag
 * into the arguments, and onCreateView reads them back. onViewCreated then calls setUpUI, which
 * picks this slide's card from the view model's screen and loads its image. After that it asks the
 * view model for the card's remote entry and renders the card's rich text. setUpUI has to run
 * before the cardModel check, because it is what assigns cardModel.
 */
package com.selberel.ui.alignerscheckin.tipsandtricks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selberel.data.model.contentful.base.Card
import com.selberel.data.model.contentful.base.richtext.RichTextParser
import com.selberel.databinding.TipsAndTricksSlideFragmentBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.ImageUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class TipsAndTricksSlideFragment : BaseFragment() {

    companion object {
        const val SLIDE_STAY_ON_TRACK_SMOOTHING_POSITION = 0

        private const val SLIDE_POSITION_ARG = "slidePositionArg"
        private const val IS_STANDARD_TREATMENT_ARG = "alignerTypeArg"

        /**
         * Arguments are used rather than constructor parameters so the index and flag survive when
         * the framework recreates the fragment.
         */
        fun newInstance(
            slidePosition: Int,
            isStandardTreatment: Boolean
        ): TipsAndTricksSlideFragment {
            val slideFragment = TipsAndTricksSlideFragment()
            val bundle = Bundle()
            bundle.putInt(SLIDE_POSITION_ARG, slidePosition)
            bundle.putBoolean(IS_STANDARD_TREATMENT_ARG, isStandardTreatment)
            slideFragment.arguments = bundle
            return slideFragment
        }
    }

    override fun initFragment() {
    }

    private lateinit var binding: TipsAndTricksSlideFragmentBinding
    private var slidePosition: Int = 0
    private var isStandardTreatment = true

    private val viewModel: TipsAndTricksSlideViewModel by viewModel()

    private var cardModel: Card? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TipsAndTricksSlideFragmentBinding.inflate(inflater, container, false).apply { lifecycleOwner = viewLifecycleOwner }
        // getInt yields 0 when the key is missing, so the elvis fallback only matters when there
        // are no arguments at all.
        slidePosition = arguments?.getInt(SLIDE_POSITION_ARG) ?: 0
        // If arguments exist but lack the key, getBoolean yields false, so the true fallback
        // applies only when arguments are null.
        isStandardTreatment = arguments?.getBoolean(IS_STANDARD_TREATMENT_ARG) ?: true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        // cardModel stays null when the screen has no sub collection card or content, and then
        // neither the fetch nor the rich text step runs.
        cardModel?.let {
            viewModel.loadCardStayOnTrack(it)
            updateRichText(it.headlineAndCopy)
        }
    }

    private fun updateRichText(richText: String?) {
        // A fragment that is detached has no context, so rendering is skipped.
        val context = context ?: return

        richText?.let {
            // If parsing returns null, the previous content stays on screen.
            RichTextParser(it).parse()?.let {
                val richTextView = richTextConverter.bindRichTextDocumentToView(it, context)
                // Clearing first makes a repeat call replace the content instead of stacking a
                // second copy.
                binding.llRichText.removeAllViews()
                binding.llRichText.addView(richTextView)
            }
        }
    }

    private fun setUpUI() {
        cardModel =
            viewModel.getScreen(isStandardTreatment)
                .subCollectionCard?.subCollectionContent?.get(slidePosition)

        with(binding) {
            bindContentfulUI(image, cardModel)
        }
    }

    private fun bindContentfulUI(image: ImageView, cardModel: Card?) {
        // The image is loaded only when the card has a media URL and the fragment still has a
        // context.
        cardModel?.media?.url()?.let { url ->
            context?.let {context ->
                ImageUtils.loadImage(url, image, context)
            }
        }
    }
}
