/*
 * Hosts the profile navigation graph. It inflates its view-binding layout and gives the base class
 * the nav host fragment found by id.
 */
package com.selberel.ui.profile.main

import androidx.navigation.fragment.NavHostFragment
import com.selberel.R
import com.selberel.databinding.ActivityProfileBinding
import com.selberel.ui.base.BaseNavActivity

class ProfileActivity : BaseNavActivity() {

    private lateinit var binding: ActivityProfileBinding

    override fun getNavHostFragment(): NavHostFragment {
        // The cast throws if no fragment with this id exists.
        return supportFragmentManager.findFragmentById(R.id.profile_nav_host_fragment) as NavHostFragment
    }

    override fun setActivityView() {
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
