/*
 * Wraps a plain function as a LiveData Observer, so a lambda can be registered where an Observer
 * is required.
 */
package com.selberel.smile_scanning.ui

import androidx.lifecycle.Observer

/**
 * A function class to be used as a LiveData [Observer].
 *
 * @property function the function that receives each changed value passed to [onChanged].
 */
private class ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        // Every value, including null, is passed through unchanged.
        function(data)
    }
}
