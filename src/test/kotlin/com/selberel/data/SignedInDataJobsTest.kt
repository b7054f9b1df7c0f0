package com.selberel.data

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.TestSmileBuddyApplication
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.api.model.requests.DeletePhotoParameters
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import java.io.File

/**
 * The signed-in data jobs from the app's start: the repositories as the app's Koin modules wire them, against the
 * backend stand-in, signed in as the stand-in account alex.morgan@example.com.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class SignedInDataJobsTest {
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        TestSmileBuddyApplication.signIn()
        koin = GlobalContext.get()
        // Room keeps one database per JVM; each test starts from empty tables (Room wants this off the main thread).
        runBlocking(Dispatchers.IO) { koin.get<SmileDatabase>().clearAllTables() }
    }

    @Test
    fun profileAndInitialConfigAreCachedInOneUserRow() = runBlocking {
        val users = koin.get<UserRepository>()
        users.getUserProfile()
        users.getInitialConfigUserProfile()
        val user = users.userProfileRepositoryData.first()!!
        assertEquals(TestSmileBuddyApplication.EMAIL, user.emailAddress)
        assertEquals("Illinois", user.shippingAddressRegionName)
        assertEquals("4242", user.paymentMethodSecureIdentifier)
        assertEquals("en-US", user.locale)
        assertTrue(user.payments && user.progressPhotos && !user.smileAccesories)
    }

    @Test
    fun deletingAProgressPhotoDeletesThePhotoItNames() = runBlocking {
        val remote = koin.get<RemoteDataSource>()
        val file = File.createTempFile("smile", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val hash = remote.postProgressPhotos("2026-10-01T10:00:00Z", file.path).body()!!.photoReceiptHash
        assertTrue(remote.deleteProgressPhotos(DeletePhotoParameters(hash, "", "", "", "")).isSuccessful)
        assertEquals(404, remote.getProgressSinglePhoto(hash).code())
    }
}
