/*
 * Schedules work on the main looper from any thread. The work runs later and never inline, even
 * when the caller is already on the main thread.
 */
package com.lanmezo.universal.util

import android.os.Handler
import android.os.Looper

/**
 * Post a Runnable on the main thread.
 */
fun Runnable.postOnMainThread() {
    Handler(Looper.getMainLooper()).post { this@postOnMainThread.run() }
}

/**
 * Post a lambda to be launched on the main thread.
 */
fun (() -> Unit).postOnMainThread() {
    Handler(Looper.getMainLooper()).post { this@postOnMainThread.invoke() }
}
