/*
 * Declares a single no-argument callback that implementers run after an environment is chosen.
 */
package com.selberel.ui.welcome.onboarding.old

/**
 * Callback invoked when an environment has been selected.
 */
interface OnEnvironmentSelected {
    fun onEnvironmentSelected()
}
