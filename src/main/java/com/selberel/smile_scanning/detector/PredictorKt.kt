/*
 * Runs a block and returns its result paired with the elapsed uptime in milliseconds.
 */
package com.selberel.smile_scanning.detector

import android.os.SystemClock

fun <T> timed(closure: () -> T): Pair<T, Long> {
    val time = SystemClock.uptimeMillis()
    val result = closure()
    return Pair(second = SystemClock.uptimeMillis() - time, first = result)
}
