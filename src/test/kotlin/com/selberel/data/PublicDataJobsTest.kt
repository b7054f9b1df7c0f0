package com.selberel.data

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.TestSmileBuddyApplication
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.richtext.RichTextConverter
import com.selberel.data.model.contentful.base.richtext.RichTextParser
import com.selberel.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/**
 * The content made before sign-in, from the app's start: the repository as the app's Koin modules wire it, against
 * the content stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class, qualifiers = "en-rUS")
class PublicDataJobsTest {
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = GlobalContext.get()
    }

    /**
     * Vault syncs the content stand-in's entries; lookups read them in the chosen locale, fall back to the app's mock
     * content for an entry the store lacks, and a rich-text field renders through the app's converter.
     */
    @Test
    fun syncedContentReachesTheLookupsAndTheRichTextRenderer() {
        val content = koin.get<ContentfulRepository>()
        content.contentfulSync(false)
        idleUntil(20_000, pauseMs = 20, what = null) { content.getContentfulLoaded().value != null }
        assertEquals(true, content.getContentfulLoaded().value)
        assertEquals(listOf("Home", "Progress", "Support", "Profile"), content.fetchBottomBarFromContentful()?.tabItems?.map { it.tabTitle })
        // Not in the content file: the sign-in error text is the app's mock one.
        assertEquals("Email or password is incorrect", content.fetchMicroCopy("6pwGREtw9qIIgIGTcDdj5w"))

        val title = content.fetchScreenSignInById("3r7hFQmk0u5oXAQN9ixhAf")!!.title!!.richText!!
        val rendered = koin.get<RichTextConverter>()
            .bindRichTextDocumentToView(RichTextParser(title).parse()!!, ApplicationProvider.getApplicationContext())
        assertEquals("Welcome back", (rendered.getChildAt(0) as TextView).text.toString())

        content.updateLocale("en-GB")
        assertEquals("My profile", content.fetchBottomBarFromContentful()?.tabItems?.last()?.tabTitle)
    }
}
