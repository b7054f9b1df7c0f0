/*
 * Shows the support screen by inflating a data-bound layout, linking it to the view model, then
 * observing UI state and one-shot events. Each state that carries a supportTab fills the aligner
 * guide, FAQ and chat tiles from primaryLinks by fixed index. It also fills the two carousel
 * titles from SupportContent and rebuilds both horizontal recyclers. Blog item click events open a
 * blog detail dialog through navigation. The binding is created in onCreateView and must exist
 * before onViewCreated reads it.
 */
package com.selberel.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selberel.R
import com.selberel.data.model.contentful.support.ScreenSupportTab
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.SupportFragmentBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.utils.ImageUtils
import com.selberel.utils.carousel.CarouselBlogAdapter
import com.selberel.utils.carousel.CarouselItemSeparatorDecoration
import com.selberel.utils.navigateSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * SupportFragment shows a page with support options
 */
class SupportFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin; the same instance backs both the layout's data binding and the
     * observers below.
     */
    private val viewModel by viewModel<SupportViewModel>()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SupportFragmentBinding
    /**
     * Both counts are overwritten on every updateUI with the size of that carousel's blogContent,
     * or 0 when the entry or list is null.
     */
    private var firstCarouselSliderItemCount = ZERO
    private var secondCarouselSliderItemCount = ZERO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = SupportFragmentBinding.inflate(inflater, container, false)
        // With the view lifecycle owner, LiveData expressions in the layout update only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        errorBarBinding = binding.errorBar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar?.smileToolbar
        // The title is only set while an activity is attached; otherwise toolbar setup is skipped
        // entirely.
        activity?.getString(R.string.support_toolbar_title)?.let { title ->
            setUpToolbar(toolbar, title = title)
        }
        initFragment()
        setupObservers()
    }

    private fun setupObservers() {
        // States whose supportTab is null are ignored, so the screen keeps its last content.
        viewModel.uiState.observe(viewLifecycleOwner) { model: SupportUiState ->
            model.supportTab?.let { data ->
                updateUI(data)
            }
        }

        // Only blog item clicks are handled here; every other event type falls through to Unit.
        viewModel.onEvent().observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is SupportEvent.OnBlogItemClick -> {
                    // The generated direction carries the clicked blog post as the dialog's
                    // argument.
                    val action = SupportFragmentDirections.navigateToBlogDetailDialog(event.blogPost)
                    findNavController().navigateSafe(action)
                }
                else -> Unit
            }
        }
    }

    override fun initFragment() {
        // intentionally empty
    }

    /**
     * with(binding) resolves the view names below against the binding; a null primaryLinks leaves
     * every tile image and text unset or null.
     */
    private fun updateUI(content: ScreenSupportTab) = with(binding) {
        // Each state emission installs a new listener, replacing the previous one.
        alignerGuideContainer.setOnClickListener {
            analyticsManager.trackSwrveEvent("support.aligner_guide")
            findNavController().navigateSafe(R.id.navigate_to_aligner_guide_fragment)
        }
        // Context is null once the fragment is detached, so image loading is skipped then.
        context?.let { context ->
            ImageUtils.loadImage(
                content.primaryLinks?.get(ALIGNER_GUIDE_TILE_ITEM)?.image?.url(),
                imgAlignerGuide,
                context
            )
        }
        tvAlignerGuide.text = content.primaryLinks?.get(ALIGNER_GUIDE_TILE_ITEM)?.headline
        faqContainer.setOnClickListener {
            analyticsManager.trackSwrveEvent("support.FAQ")
            findNavController().navigateSafe(R.id.navigate_to_faq_fragment)
        }
        context?.let { context ->
            ImageUtils.loadImage(
                content.primaryLinks?.get(FAQ_TILE_ITEM)?.image?.url(),
                imgFaq,
                context
            )
        }
        tvFaq.text = content.primaryLinks?.get(FAQ_TILE_ITEM)?.headline
        tvChatCardTitle.text = content.primaryLinks?.get(CHAT_TILE_ITEM)?.headline
        tvChatCardLabel.text = content.primaryLinks?.get(CHAT_TILE_ITEM)?.cta?.ctaText
        clContainerCardChat.setOnClickListener {
            initChat()
        }
        context?.let { context ->
            ImageUtils.loadImage(
                content.primaryLinks?.get(CHAT_TILE_ITEM)?.image?.url(),
                ivChat,
                context
            )
        }
        // Entries 0 and 1 feed the two carousels; for example, a first entry with three
        // blogContent items sets firstCarouselSliderItemCount to 3.
        val supportFirstCarousel = content.SupportContent?.get(FIRST_CAROUSEL_ITEM)
        carouselOne.tvTitle.text = supportFirstCarousel?.subCollectionTitle
        firstCarouselSliderItemCount = supportFirstCarousel?.blogContent?.size ?: 0
        val supportSecondCarousel = content.SupportContent?.get(SECOND_CAROUSEL_ITEM)
        carouselTwo.tvTitle.text = supportSecondCarousel?.subCollectionTitle
        secondCarouselSliderItemCount = supportSecondCarousel?.blogContent?.size ?: 0
        setUpViewPagers()
    }

    private fun initChat() {
        // The Swrve event is tracked before the chat session starts
        analyticsManager.trackSwrveEvent("support.live_chat")
        startChatSession("Customer", AdaReasonEnum.SupportPage)
    }

    private fun setUpViewPagers() {
        // The same pixel spacing is used for the separators of both carousels.
        val itemDecoration: Int = resources.getDimensionPixelOffset(R.dimen.spacing_small_normal)

        // A new adapter is created on every call, so each state emission replaces the carousel
        // adapter.
        binding.carouselOne.recycler.adapter = CarouselBlogAdapter()
        binding.carouselOne.recycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        if (binding.carouselOne.recycler.itemDecorationCount == 0) {
            binding.carouselOne.recycler.addItemDecoration(CarouselItemSeparatorDecoration(itemDecoration))
        }
        // Tells RecyclerView that adapter content changes do not resize it, so it can skip a full
        // relayout.
        binding.carouselOne.recycler.setHasFixedSize(true)

        binding.carouselTwo.recycler.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = CarouselBlogAdapter()
            if (itemDecorationCount == 0) {
                addItemDecoration(CarouselItemSeparatorDecoration(itemDecoration))
            }
            setHasFixedSize(true)
        }
    }

    companion object {
        /**
         * Indices into primaryLinks; FIRST_CAROUSEL_ITEM and SECOND_CAROUSEL_ITEM index
         * SupportContent.
         */
        private const val ALIGNER_GUIDE_TILE_ITEM = 0
        private const val FAQ_TILE_ITEM = 1
        private const val CHAT_TILE_ITEM = 2
        private const val FIRST_CAROUSEL_ITEM = 0
        private const val SECOND_CAROUSEL_ITEM = 1
        private const val ZERO = 0

        fun newInstance(): SupportFragment {
            return SupportFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // initFragment runs on every resume as well as once in onViewCreated.
        initFragment()
    }
}
