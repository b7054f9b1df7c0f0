package com.selberel.data

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.contentful.vault.Vault
import com.selberel.data.model.contentful.ClientProvider
import com.selberel.data.model.contentful.ContentfulRepoDefault
import com.selberel.data.model.contentful.SelbeRelSpace
import com.selberel.helpers.mock.ContentfulRepoMock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.servers.StubServers

// The content sync job against the content stand-in: Vault syncs through the app's Contentful
// client, then the repository's lookups read what the content file holds.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ContentSyncTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val previousHost: String? = System.getProperty("smile.contentful.url")

    @After
    fun tearDown() {
        // Other tests in this JVM may have pointed the host elsewhere.
        previousHost?.let { System.setProperty("smile.contentful.url", it) }
        ClientProvider.init()
    }

    @Test
    fun syncedEntriesReachTheLookupsInTheChosenLocale() {
        StubServers.start()
        ClientProvider.init()
        val repository = ContentfulRepoDefault(Vault.with(app, SelbeRelSpace::class.java), ContentfulRepoMock(), QuietAnalytics())

        repository.contentfulSync(false)
        val deadline = System.currentTimeMillis() + 20_000
        while (repository.getContentfulLoaded().value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, repository.getContentfulLoaded().value)

        val bar = repository.fetchBottomBarFromContentful()
        assertEquals(listOf("Home", "Progress", "Support", "Profile"), bar.tabItems?.map { it.tabTitle })
        assertEquals("Sign in", repository.fetchScreenSignInById("3r7hFQmk0u5oXAQN9ixhAf").ctas?.first()?.ctaText)

        // A field set per locale: the UK locale reads its own value.
        repository.updateLocale("GB")
        assertEquals("My profile", repository.fetchBottomBarFromContentful().tabItems?.last()?.tabTitle)
    }
}
