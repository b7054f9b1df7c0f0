/*
 * Shows one slide of a how-to-use sequence. onCreateView reads the slide position from the
 * arguments bundle. setUpUI then uses that position to pick a Card from the sub-collection of a
 * cached content entry fetched by a fixed id. The chosen Card supplies the image URL and the
 * rich-text block, and it is also passed to HowToUseSlideViewModel, which loads its full entry in
 * the background. onCreateView must run before onViewCreated, because setUpUI needs both binding
 * and slidePosition to be set.
 */
package com.selberel.ui.alignerscheckin.howtouse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selberel.data.model.contentful.base.Card
import com.selberel.data.model.contentful.base.richtext.RichTextParser
import com.selberel.databinding.FragmentHowToUseSlideBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.ImageUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment to display the content of a single slide for how to use aligners
 */
class HowToUseSlideFragment : BaseFragment() {

    // region Fields

    /**
     * {@link ViewDataBinding} object which holds all the view references.
     * This is initialized in {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} method
     */
    private lateinit var binding: FragmentHowToUseSlideBinding

    /**
     * Option card object that has the properties to be set to the view
     */
    private var cardModel: Card? = null

    /**
     * The viewModel to observe the live data
     */
    private val howToUseViewModel: HowToUseSlideViewModel by viewModel()

    /**
     * Position of the current slide.
     */
    private var slidePosition = 0

    // endregion

    companion object {

        const val SLIDE_WHATS_IN_YOUR_BOX_ALIGNERS_POSITION = 0

        /**
         * Constant used for passing the slide position with the arguments
         */
        private const val SLIDE_POSITION_ARG = "slidePositionArg"

        /**
         * Create a new instance of this fragment
         *
         * @param slidePosition the position of this slide
         * @return a new instance of HowToUseSlideFragment
         */
        fun newInstance(slidePosition: Int): HowToUseSlideFragment {
            val fragment = HowToUseSlideFragment()

            // The position goes into the arguments rather than a field because the framework
            // restores arguments when it recreates the fragment, so the slide survives that
            // recreation.
            val args = Bundle()
            args.putInt(SLIDE_POSITION_ARG, slidePosition)
            fragment.arguments = args

            return fragment
        }

    }

    //region Override

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHowToUseSlideBinding.inflate(inflater, container, false)

        // Tying the binding to the view lifecycle stops binding updates once this fragment's view
        // is destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        // Retrieve the slide position under arguments if any
        slidePosition = arguments?.getInt(SLIDE_POSITION_ARG) ?: 0

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initFragment runs here, not in onCreateView, so it only starts after the view hierarchy
        // exists.
        initFragment()
    }

    override fun initFragment() {
        setUpUI()

        // cardModel stays null when the entry has no sub-collection card or content, and then
        // neither the entry fetch nor the rich text happens.
        cardModel?.let { card ->
            howToUseViewModel.loadCardWhatsInYourBox(card)

            updateRichText(card.headlineAndCopy)
        }
    }
    
    private fun updateRichText(richText: String?) {
        // The method returns early when the fragment is detached or the card has no headline text,
        // and the layout is left unchanged.
        context ?: return
        
        richText ?: return

        // When parse returns null, whatever llRichText already holds is kept.
        RichTextParser(richText).parse()?.let { richTextDocument ->
            val richTextContainer = richTextConverter.bindRichTextDocumentToView(
                richTextDocument,
                context!!
            )
            
            // Clearing the container first means a repeat call replaces the rich text instead of
            // stacking a second copy.
            binding.llRichText.removeAllViews()
            binding.llRichText.addView(richTextContainer)
        }
    }

    private fun setUpUI() {
        val cachedContentfulOptionCard = contentfulViewModel.fetchViewBasicById("6G7W5OPrj3dHdLly39Rkyi")

        // slidePosition is used directly as the index, so position 2 selects the third card in the
        // sub-collection.
        cardModel = cachedContentfulOptionCard.subCollectionCard?.subCollectionContent?.get(slidePosition)

        binding.image.also { image ->
            bindContentfulUI(image, cardModel)
        }
    }

    /**
     * Helper method to bind content from contentful
     */
    private fun bindContentfulUI(image: ImageView, cardModel: Card?) {
        // The image view is left untouched when there is no card, no media, or no media URL.
        cardModel?.let { card ->
            val url = card.media?.url()
            if (url != null) {
                context?.let {
                    ImageUtils.loadImage(url, image, it)
                }
            }
        }
    }

    //endregion
}
