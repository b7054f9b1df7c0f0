package com.selberel.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.stackla.StacklaRepository
import com.selberel.data.yotpo.YotpoRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "en-rUS")
class ContentAndReviewsTest {
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = startDataKoin(ApplicationProvider.getApplicationContext()).koin
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun entriesMissingFromTheStoreComeFromTheAppsMockContent() {
        val content = koin.get<ContentfulRepository>()
        assertEquals("en-US", content.getLocale())
        // Nothing is synced, so the welcome screen is the bundled mock one.
        val welcome = content.fetchScreenOnboardingWelcome("4NJrE51sklWYle0fRdCfIL")!!
        assertEquals("Onboarding-Welcome", welcome.entryTitle)
        assertEquals("Sign in", welcome.cta!!.ctaText)
        assertEquals("PAID_TO_DATE", content.fetchMicroCopy("2B02Jy3Vi7nZTa8XtqVtSo"))
        // An unknown micro copy is empty text, and a token lookup without a store entry is null.
        assertEquals("", content.fetchMicroCopy("no-such-entry"))
        assertNull(content.fetchTokenType("no-such-entry"))
        content.updateLocale("GB")
        assertEquals("GB", content.getCountry())
    }

    @Test
    fun waitingRoomPostsAndProductReviews() = runBlocking {
        TestBackend.reply("""[{"_id":"p1","source":"instagram","image":"https://img.example/p1.jpg",
            "original_url":"https://insta.example/p1","source_user_id":"u1","name":"Jo","user":"jo","message":"Day 1!"}]""")
        val posts = koin.get<StacklaRepository>().getPosts(2)
        assertEquals("/stackla/content_api/YOUR_STACKLA_API_KEY?filterId=146777&page=2&limit=50", TestBackend.taken().path)
        assertEquals("https://insta.example/p1", posts.single().originalUrl)

        TestBackend.reply("""{"reviews":[{"title":"Great","content":"Easy &amp; quick","score":5,"created_at":"2026-10-02T10:00:00Z",
            "user":{"display_name":"Morgan"},"comment":{"content":"Thanks!","display_name":"Support"}}],
            "bottomline":{"totalReviews":1,"averageScore":5.0}}""")
        val reviews = koin.get<YotpoRepository>().getProductReviews("yotpo_site_reviews", 1, "rating", "asc")
        assertEquals("/yotpo/products/yotpo_site_reviews/reviews?page=1&sort=rating&direction=asc", TestBackend.taken().path)
        val review = reviews.reviews!!.single()
        assertEquals("Morgan", review.user!!.display_name)
        assertEquals("Support", review.comment!!.display_name)
        assertEquals(5.0, reviews.bottomline!!.averageScore!!, 0.0)
    }
}
