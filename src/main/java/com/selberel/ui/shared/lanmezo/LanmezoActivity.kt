/*
 * Hosts the Lanmezo navigation flow. setActivityView inflates the view binding, then builds the
 * navigation graph in code so that the loading-call fragment is the start destination, and only
 * after that sets the content view.
 */
package com.selberel.ui.shared.lanmezo

import androidx.navigation.fragment.NavHostFragment

import com.selberel.R
import com.selberel.databinding.ActivityLanmezoBinding
import com.selberel.ui.base.BaseNavActivity

class LanmezoActivity: BaseNavActivity() {

    private lateinit var binding: ActivityLanmezoBinding

    override fun getNavHostFragment(): NavHostFragment {
        // The cast fails if the fragment under this id is missing or is not a NavHostFragment.
        return supportFragmentManager.findFragmentById(R.id.lanmezo_nav_host_fragment) as NavHostFragment
    }

    override fun setActivityView() {
        binding = ActivityLanmezoBinding.inflate(layoutInflater)
        defineStartDestination()
        setContentView(binding.root)
    }

    private fun defineStartDestination() {
        val navHostFragment = getNavHostFragment()
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.lanmezo_nav_graph)
        // This replaces whatever start destination the graph resource declares, and it must happen
        // before the graph is assigned.
        graph.setStartDestination(R.id.lanmezo_loading_call_fragment)
        navController.graph = graph
    }
}
