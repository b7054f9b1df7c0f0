/*
 * Shows the profile as Compose content inside the fragment, themed with SmileTheme.
 */
package com.selberel.ui.profile.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.selberel.theme.SmileTheme
import com.selberel.ui.base.BaseFragment

class ProfileFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            SmileTheme {
                // The receiver here is the ComposeView, so the NavController is looked up through
                // the view's attached hierarchy when the content composes.
                ProfileScreen(findNavController())
            }
        }
    }

    override fun initFragment() {

    }
}
