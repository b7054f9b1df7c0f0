/*
 * Base bottom sheet whose dialog always uses BottomSheetDialogTheme, because onCreateDialog builds
 * a BottomSheetDialog with the theme that getTheme returns.
 */
package com.selberel.ui.base

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selberel.R

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }
}
