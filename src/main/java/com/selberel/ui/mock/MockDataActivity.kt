/*
 * Hosts the mock-data navigation graph. setActivityView applies a transparent status bar, then
 * inflates the binding and sets it as content. getNavHostFragment looks up the nav host by its
 * layout ID. It needs that content view to be set already, because the `as` cast throws if the
 * lookup returns null.
 */
package com.selberel.ui.mock

import androidx.navigation.fragment.NavHostFragment
import com.selberel.R
import com.selberel.databinding.ActivityMockDataBinding
import com.selberel.ui.base.BaseNavActivity
import com.selberel.utils.StatusBarStyle

class MockDataActivity : BaseNavActivity() {
    private lateinit var binding: ActivityMockDataBinding

    override fun getNavHostFragment() =
        supportFragmentManager.findFragmentById(R.id.mock_data_nav_host_fragment) as NavHostFragment

    override fun setActivityView() {
        setUpStatusBar(StatusBarStyle.TRANSPARENT, true)
        binding = ActivityMockDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
