/*
 * Shows one blog post as a full-screen dialog, with the post taken from the navigation arguments.
 * onCreateDialog hides the system bars, onStart stretches the window, onCreateView creates the
 * binding, and onViewCreated wires the close button and fills in the image and rich text. The
 * binding must exist before setupBlog runs.
 */
package com.selberel.ui.shared.blogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.selberel.data.model.contentful.base.richtext.RichTextParser
import com.selberel.data.model.contentful.support.BlogPost
import com.selberel.databinding.BlogDetailDialogFragmentBinding
import com.selberel.ui.base.BaseDialogFragment
import com.selberel.utils.ImageUtils

class BlogDetailDialogFragment : BaseDialogFragment() {

    /**
     * This is resolved lazily from the fragment arguments on first access, in onViewCreated, and
     * it throws there if blogPost is missing or null.
     */
    val navArgs by navArgs<BlogDetailDialogFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        // This hides the status and navigation bars while keeping the layout stable. With the
        // immersive flag, a swipe from the screen edge shows the bars again.
        dialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window size is set here, once the dialog window exists, so the dialog fills the
        // screen instead of wrapping its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private lateinit var binding: BlogDetailDialogFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BlogDetailDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        setupBlog(navArgs.blogPost)
    }

    private fun setupBlog(content: BlogPost) {
        ImageUtils.loadImage(content.featuredImage?.url(), binding.ivFeaturedImage)
        updateRichText(content.blogContent)
    }

    private fun updateRichText(richText: String?) {
        // Nothing happens if the fragment is detached, the post has no content, or parsing returns
        // null. Otherwise the old rendered view is removed first, so repeated calls don't stack
        // content.
        context?.let { ctx ->
            richText?.let {
                val document = RichTextParser(it).parse()
                document?.let { doc ->
                    val viewGroup = richTextConverter.bindRichTextDocumentToView(doc, ctx)
                    binding.llRichText.removeAllViews()
                    binding.llRichText.addView(viewGroup)
                }
            }
        }
    }
}
