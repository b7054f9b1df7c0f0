/*
 * Fragment whose view is a ComposeView showing YotpoReviewsScreen inside SmileTheme; the class is
 * deprecated as mock-only.
 */
package com.selberel.ui.mock.poc.yotpo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.selberel.theme.SmileTheme
import com.selberel.ui.base.BasePreAuthFragment

@Deprecated("Mock only")
class YotpoReviewsFragment : BasePreAuthFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Content is set while the view is created; ComposeView composes it once attached to a
            // window.
            setContent {
                SmileTheme {
                    YotpoReviewsScreen()
                }
            }
        }
    }

    /**
     * Left empty; all of this fragment's UI comes from the composition set in onCreateView.
     */
    override fun initFragment() {
    }
}
