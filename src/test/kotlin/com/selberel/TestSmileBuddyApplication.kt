package com.selberel

import com.selberel.commons.managers.AuthenticationManager
import com.selberel.commons.utils.AuthResult
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.local.SmileDatabase
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlinx.coroutines.runBlocking
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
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
        freshComposeKoinDefaults()
        restartComposeMainDispatcher()
    }

    /**
     * Compose's main dispatcher also lives as long as the class loader. It posts itself once to the main looper and
     * the choreographer and posts again only after that post has run; Robolectric drops both at the end of a test, so
     * one the previous test left pending stalls it for good, and with it the snapshot notifications that recompose a
     * screen when its LiveData changes. Clear its flags and post it again.
     */
    private fun restartComposeMainDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /**
     * koin-compose computes the defaults of LocalKoinApplication/LocalKoinScope once per class loader; Robolectric keeps
     * the loader across the tests of a class, so the next test's screens would get the stopped Koin. Point them at this one.
     */
    @OptIn(KoinInternalApi::class)
    private fun freshComposeKoinDefaults() {
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        val lazyHolder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
        holder.set(LocalKoinApplication, lazyHolder.newInstance({ GlobalContext.get() }))
        holder.set(LocalKoinScope, lazyHolder.newInstance({ GlobalContext.get().scopeRegistry.rootScope }))
    }

    companion object {
        /** The first account of stubs/accounts.json, which the sign-in and backend stand-ins hold. */
        const val EMAIL = "alex.morgan@example.com"
        const val PASSWORD = "Aligners2026!"

        /** The second account (AU, a buy-now customer waiting for its aligners). */
        const val AU_EMAIL = "sam.taylor@example.com.au"
        const val AU_PASSWORD = "Smile2026!"

        /** Signs in as the app's sign-in screen does, so that the next start finds a signed-in user. */
        fun signIn(email: String = EMAIL, password: String = PASSWORD) = runBlocking {
            assertTrue(AuthenticationManager.oktaSignIn(email, password) is AuthResult.Success)
        }

        /** As the app's sign-out does: the next test's account starts from an empty database. */
        fun signOut() {
            AuthenticationManager.oktaLogout()
            Thread { GlobalContext.get().get<SmileDatabase>().clearAllTables() }.apply { start(); join() }
        }

        /** Runs the content sync the splash runs when the app starts, and waits up to 20 s for it to load. */
        fun syncContent(): ContentfulRepository = GlobalContext.get().get<ContentfulRepository>().apply {
            contentfulSync()
            idleUntil(20_000, pauseMs = 20, what = null) { getContentfulLoaded().value != null }
        }
    }
}
