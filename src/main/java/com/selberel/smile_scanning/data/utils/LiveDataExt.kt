/*
 * Pairs with Event: postEvent wraps each value in a new Event through postValue, and observeEvent
 * passes the plain callback to an EventObserver wrapper.
 */
package com.selberel.smile_scanning.data.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> LiveData<Event<T>>.observeEvent(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    this.observe(lifecycleOwner, EventObserver(observer))
}

fun <T> MutableLiveData<Event<T>>.postEvent(value: T) {
    this.postValue(Event(value))
}
