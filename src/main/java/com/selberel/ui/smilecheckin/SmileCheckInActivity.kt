/*
 * Hosts the check-in navigation host and mirrors the view model's UI state onto a progress bar. It
 * overrides BaseNavActivity's hooks for the layout and the nav host, and the observer is
 * registered only after the binding exists.
 */
package com.selberel.ui.smilecheckin

import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.selberel.R
import com.selberel.databinding.ActivitySmileCheckInBinding
import com.selberel.ui.base.BaseNavActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmileCheckInActivity : BaseNavActivity() {
    private val smileCheckInViewModel: SmileCheckInViewModel by viewModel()
    private lateinit var binding: ActivitySmileCheckInBinding

    /**
     * The cast throws if no NavHostFragment with this ID is attached yet, so this works only after
     * setContentView has inflated the layout.
     */
    override fun getNavHostFragment(): NavHostFragment =
        supportFragmentManager.findFragmentById(R.id.smile_check_in_nav_host_fragment) as NavHostFragment

    override fun setActivityView() {
        // The binding must be assigned before setupViews, because the observer reads it and the
        // lateinit field would throw if unset.
        binding = ActivitySmileCheckInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    private fun setupViews() {
        smileCheckInViewModel.uiState.observe(this) {
            binding.progressBar.isVisible = it.showProgress
            // A 0..1 fraction is scaled and truncated, so 0.125 becomes 12.
            binding.progressBar.progress = (it.progressPercentage * 100).toInt()
        }
    }
}
