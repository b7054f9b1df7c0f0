/*
 * Account screen fragment that builds its view as a ComposeView from requireContext, so it needs
 * the fragment to be attached; the overridden initFragment does no setup.
 */
package com.selberel.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.selberel.ui.base.BaseFragment

class AccountFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent(ComposableSingletons_AccountFragmentKt.lambda2)
        }
    }

    override fun initFragment() {
        // not much to do here for now
    }
}
