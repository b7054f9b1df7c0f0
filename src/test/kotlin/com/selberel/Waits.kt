package com.selberel

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Idles the main looper until [done] holds, and says whether it did. Each round runs [each], then what is due on the
 * looper ([step] null) or the clock moved on by [step] (Compose frames, delayed posts), then sleeps [pauseMs] so that
 * replies from other threads arrive meanwhile. After [timeoutMs] it fails with [what], or gives false if that is null.
 */
fun idleUntil(
    timeoutMs: Long, step: Duration? = null, pauseMs: Long = step?.toMillis() ?: 10,
    what: (() -> String)? = { "timed out" }, each: () -> Unit = {}, done: () -> Boolean,
): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        each()
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return true
        if (System.currentTimeMillis() >= end) {
            if (what != null) fail(what())
            return false
        }
        Thread.sleep(pauseMs)
    }
}
