/*
 * Base of every smile check-in screen: the check-in state shared with SmileCheckInActivity, and the
 * activity's progress bar, which each screen sets up for its own step once its view exists.
 */
package com.selberel.ui

import android.os.Bundle
import android.view.View
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.smilecheckin.SmileCheckInViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseSciFragment : BaseFragment() {

    protected val smileCheckInViewModel: SmileCheckInViewModel by activityViewModel()

    override fun initFragment() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupProgressBar()
    }

    /** Screens outside the numbered steps show no progress bar. */
    open fun setupProgressBar() {
        smileCheckInViewModel.hideProgressBar()
    }
}
