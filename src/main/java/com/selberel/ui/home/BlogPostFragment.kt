/*
 * Shows a blog post fetched by slug. On every resume it wires the error bar, the close button and
 * observers on the shared content view model, then requests the post named by the blog post argument's slug.
 * The post's featured image is loaded and its rich text is parsed into views. Two loading flags
 * decide whether the loader or the scroll view is visible. Going back finishes the activity and
 * opens the dashboard deep link.
 */
package com.selberel.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberel.R
import com.selberel.data.model.contentful.base.richtext.RichTextParser
import com.selberel.data.model.contentful.support.BlogPost
import com.selberel.databinding.BlogDetailDialogFragmentBinding
import com.selberel.ui.MainActivity
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.ImageUtils

class BlogPostFragment : BaseFragment() {
    private lateinit var binding: BlogDetailDialogFragmentBinding
    private var loadingBlogPost = false
    private var loadingSlideDetails = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating here means onCreateView returns the same binding root whenever it is called.
        binding = BlogDetailDialogFragmentBinding.inflate(layoutInflater)
    }

    override fun onBackPressed(): Boolean {
        activity?.finish()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(activity?.getString(R.string.deeplink_dashboard))
        startActivity(intent)
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        errorBarBinding = binding.errorBar
        super.onResume()
        initFragment()
    }

    override fun initFragment() {
        (activity as? MainActivity)?.showBottomNavBar(false)
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
        contentfulViewModel.contentBlogPostLiveData.removeObservers(this)
        contentfulViewModel.loadingContentBlogPostLiveData.removeObservers(this)
        contentfulViewModel.contentBlogPostLiveData.observe(this, this::updateImage)
        contentfulViewModel.loadingContentBlogPostLiveData.observe(this, this::loadingContentBlogPost)
        // Home and Support hand in the blog post; no fetch is requested when it or its slug is absent.
        (arguments?.get(BLOG_POST_ARG) as? BlogPost)?.slug?.let {
            contentfulViewModel.fetchBlogPostBySlug(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).showBottomNavBar(true)
    }

    private fun updateImage(content: BlogPost) {
        // Returns early when the fragment has no context, so nothing is bound after detaching.
        val context = context ?: return
        ImageUtils.loadImage(content.featuredImage?.url(), binding.ivFeaturedImage, context)
        updateRichText(content.blogContent)
    }

    private fun updateRichText(richText: String?) {
        val context = context ?: return
        richText?.let {
            // A null rich text or a failed parse leaves the current layout untouched.
            RichTextParser(it).parse()?.let { model ->
                val layout = richTextConverter.bindRichTextDocumentToView(model, context)
                // Old content is removed first, so a re-delivered post replaces its layout instead
                // of stacking a second copy.
                binding.llRichText.removeAllViews()
                binding.llRichText.addView(layout)
            }
        }
    }

    private fun loadingContentBlogPost(loading: Boolean) {
        loadingBlogPost = loading
        setUpLoaders()
        // A change to the blog-post loading state also sets the slide-details flag, so both flags
        // match after this call.
        loadingSliderDetails(loading)
    }

    private fun loadingSliderDetails(loading: Boolean) {
        loadingSlideDetails = loading
        setUpLoaders()
    }

    private fun setUpLoaders() {
        // The loader shows while either flag is set and the scroll view is hidden then. For
        // example, true and false give a visible loader and invisible text. INVISIBLE keeps the
        // text's layout space.
        binding.loader.root.visibility = if (loadingSlideDetails || loadingBlogPost) View.VISIBLE else View.INVISIBLE
        binding.svRichText.visibility = if (loadingSlideDetails || loadingBlogPost) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        private const val BLOG_POST_ARG = "blogPost"
    }
}
