/*
 * Fragment whose view is a bare ComposeView with no content set, so the composition is empty.
 */
package com.selberel.ui.mock.experiments.styledtext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.BasePreAuthFragment

import org.koin.android.ext.android.inject

class StyledTextFragment : BasePreAuthFragment() {

    /**
     * Koin's inject() is lazy, so the repository is resolved on first access, not when the
     * fragment is built.
     */
    private val contentfulRepository: ContentfulRepository by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // requireContext() throws if the fragment is not attached.
        return ComposeView(requireContext())
    }

    override fun initFragment() {
    }
}
