/*
 * Builds the NavDirections used to leave the SmilePay screen. The payment-history action belongs
 * to this screen, while the other three pass their arguments on to the matching
 * MainNavGraphDirections actions. The class has only a private constructor and is used through its
 * companion.
 */
package com.selberel.ui.profile.payments.smilepay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.R
import com.selberel.ui.alignerscheckin.CheckInOrigin

class SmilePayFragmentDirections private constructor() {
    companion object {
        fun actionSmilePayToPaymentHistory(): NavDirections =
            ActionOnlyNavDirections(R.id.action_smile_pay_to_payment_history)

        /**
         * When no argument is given, fromSignOut is true.
         */
        fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
            MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

        /**
         * When no arguments are given, the state "UNKNOWN" and CheckInOrigin.DEFAULT are passed on
         * unchanged.
         */
        fun navigateToFirstAlignerGraph(
            state: String = "UNKNOWN",
            navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT
        ): NavDirections =
            MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

        fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
    }
}
