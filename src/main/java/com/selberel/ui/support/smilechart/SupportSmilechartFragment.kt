/*
 * Hosts the support smilechart Compose screen in a fragment by returning a ComposeView whose
 * content is the themed screen lambda.
 */
package com.selberel.ui.support.smilechart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.selberel.ui.base.BaseFragment

class SupportSmilechartFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        // requireContext throws if the fragment is not yet attached.
        return ComposeView(requireContext()).apply {
            setContent(themedScreenLambda)
        }
    }

    /**
     * Nothing to initialise; Compose content carries all setup.
     */
    override fun initFragment() {
    }
}
