/*
 * Pairs with Event: postEvent wraps each value in a new Event through postValue, and observeEvent
 * passes the plain callback to an EventObserver wrapper, which hands on each Event's content once.
 * observeOnce delivers only the first value and then stops observing.
 */
package com.selberel.data.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<Event<T>>.observeEvent(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    this.observe(lifecycleOwner, EventObserver(observer))
}

fun <T> MutableLiveData<Event<T>>.postEvent(value: T) {
    this.postValue(Event(value))
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer(value)
        }
    })
}

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
