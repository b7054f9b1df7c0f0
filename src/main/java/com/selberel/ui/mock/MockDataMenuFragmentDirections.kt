/*
 * Supplies the navigation actions out of the mock data menu as argument-free NavDirections, each
 * wrapping one action id from the navigation resources; the private constructor leaves the
 * companion functions as the only way in.
 */
package com.selberel.ui.mock

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selberel.R

class MockDataMenuFragmentDirections private constructor() {
  companion object {
    fun actionMockDataMenuFragmentToCommercetoolsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mock_data_menu_fragment_to_commercetoolsFragment)

    fun actionMockDataMenuFragmentToYotpoReviewsFragmnet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mock_data_menu_fragment_to_yotpoReviewsFragmnet)
  }
}
