/*
 * LiveData that forwards each set value to an observer at most once, through one shared pending
 * flag that setValue raises and the first observer callback clears.
 */
package com.selberel.smile_scanning.domain.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Modified version of LiveData to help solve the problems with observing/mutating data multiple times,
 * by delivering each value set to observers only once
 */
internal class SingleLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @Suppress("unused")
    fun call() {
        // Emits null as an event, and it reaches the observer like any other value.
        value = null
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
