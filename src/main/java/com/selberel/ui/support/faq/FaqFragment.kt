/*
 * Hosts the FAQ screen as a Compose view inside a fragment. It wraps FaqScreen in the app theme
 * and hands it a NavController, so the screen can navigate on its own.
 */
package com.selberel.ui.support.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController

import com.selberel.theme.SmileTheme
import com.selberel.ui.base.BasePreAuthFragment

class FaqFragment : BasePreAuthFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                SmileTheme {
                    // findNavController resolves from the ComposeView receiver, so it needs that
                    // view attached to the hierarchy.
                    FaqScreen(
                        navController = findNavController()
                    )
                }
            }
        }
    }

    /**
     * The Compose content needs no further setup.
     */
    override fun initFragment() = Unit
}
