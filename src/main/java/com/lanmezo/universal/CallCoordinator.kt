/*
 * Lets call screens open the agent multiparty feature without depending on the implementation.
 */
package com.lanmezo.universal

import android.view.ViewGroup

interface CallCoordinator {
    fun openAgentMultiparty(container: ViewGroup)
}
