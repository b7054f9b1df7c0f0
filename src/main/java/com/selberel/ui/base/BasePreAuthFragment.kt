/*
 * Always returns true from redirectIfNotAuthenticated, ignoring isAuthenticated.
 */
package com.selberel.ui.base

abstract class BasePreAuthFragment : BaseFragment() {

    override fun redirectIfNotAuthenticated(isAuthenticated: Boolean) = true

}
