package com.selberel

import org.koin.core.context.stopKoin
import stubs.servers.StubServers

/**
 * The app as the tests start it: the stand-in servers of stubs/ run first (they set the system properties that point
 * the app at them), and the Koin context of the previous test in this JVM is closed before the app starts its own.
 */
class TestSmileBuddyApplication : SmileBuddyApplication() {
    override fun onCreate() {
        StubServers.start()
        stopKoin()
        super.onCreate()
    }
}
