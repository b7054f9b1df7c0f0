/*
 * Shows a full-screen dialog with a title taken from the fragment arguments. newInstance stores
 * the title in the arguments bundle. onCreateDialog builds an immersive dialog with the loading
 * theme. onCreateView inflates the layout and keeps its binding, and onViewCreated copies the
 * stored title into it.
 */
package com.selberel.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.heapanalytics.android.internal.HeapInternal
import com.selberel.R
import com.selberel.databinding.LoadingFragmentBinding

/**
 * Loading dialog.
 */
class LoadingFragment : DialogFragment() {
    private lateinit var binding: LoadingFragmentBinding

    companion object {
        const val TITLE_TEXT_ARG = "TITLE_TEXT_ARG"
        const val REQUEST_CODE_LOADING_FRAGMENT = 0

        fun newInstance(
            title: String
        ): LoadingFragment = LoadingFragment().apply {
            // The title goes into the arguments bundle so it is there again when the fragment is
            // recreated; onViewCreated reads it back under the same key.
            arguments = bundleOf(TITLE_TEXT_ARG to title)
        }
    }

    override fun getTheme(): Int = R.style.LoadingDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), theme!!)
            .apply {
                // These flags hide the navigation and status bars and lay content out as if the
                // bars were absent, so the dialog fills the whole screen.
                window?.decorView?.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        LoadingFragmentBinding.inflate(inflater, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                // The binding is stored here because onViewCreated needs tvTitle, so this
                // assignment must run before onViewCreated.
                binding = this
            }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there are no arguments, or no value under the key, the title is set to null.
        binding.tvTitle.text = arguments?.getString(TITLE_TEXT_ARG)
    }
}
