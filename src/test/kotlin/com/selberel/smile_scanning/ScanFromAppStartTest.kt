package com.selberel.smile_scanning

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.TestSmileBuddyApplication
import com.selberel.idleUntil
import com.selberel.commons.managers.DeviceManager
import com.selberel.data.api.Result
import com.selberel.data.api.model.requests.AccountCreateRequest
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.mtp.MTPState
import com.selberel.data.repository.MtpRepository
import com.selberel.managers.MTPManager
import com.selberel.smile_scanning.domain.FrameCaptureStep
import com.selberel.smile_scanning.domain.ScanSession
import com.selberel.smile_scanning.domain.ScanSessionService
import com.selberel.smile_scanning.domain.UserIdentity
import com.selberel.smile_scanning.domain.model.BitmapWithProps
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.domain.model.ScanningMetrics
import com.selberel.smile_scanning.domain.model.ScanFile
import com.selberel.smile_scanning.domain.repository.ScansRepository
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.progressBar.BlogPageProgressBarCardViewModel
import com.selberel.ui.welcome.WelcomeActivity
import com.selberel.ui.welcome.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import java.io.File
import java.time.Duration

/** The scanner's jobs as the app reaches them, from the launcher on, against the stand-in servers. */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class ScanFromAppStartTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    /** The scan service's notification flow, which the camera-permission screen's collectors listen to. */
    private val notifications by lazy {
        ScanSessionService::class.java.getDeclaredField("_notification").apply { isAccessible = true }
            .get(ScanSessionService.shared()) as MutableSharedFlow<*>
    }

    /** Idles the main looper (and lets the stand-in servers answer) until [done] holds or 20 s have passed. */
    private fun <T> waitFor(done: () -> T?): T? {
        var found: T? = null
        idleUntil(20_000, Duration.ofMillis(10), 2, what = null) { done().also { found = it } != null }
        return found
    }

    /** Starts the launcher on a device of [model] and returns the route of the graph the welcome screen shows. */
    private fun onboardingGraphOn(model: String): String? {
        ShadowBuild.setModel(model)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get() as FragmentActivity
        return waitFor {
            val welcome = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.firstOrNull { it is WelcomeFragment } ?: return@waitFor null
            val field = WelcomeFragment::class.java.getDeclaredField("navController").apply { isAccessible = true }
            (field.get(welcome) as NavHostController?)?.graph?.route
        }
    }

    @Test
    fun welcomeScreenPicksItsOnboardingByTheDeviceCompatibility() {
        assertEquals("on_boarding_old", onboardingGraphOn("SM-A536E"))
        // The check runs once per install: a fresh install on an allowed phone gets the scanner's onboarding.
        app.getSharedPreferences("SDC_PREFERENCES", Context.MODE_PRIVATE).edit().clear().commit()
        assertEquals("on_boarding", onboardingGraphOn("Pixel 7"))
    }

    @Test
    fun finishedScanIsPresignedUploadedAndArchivedAndTheWaitingRoomShowsProcessing() {
        val koin = GlobalContext.get()
        val storage = koin.get<StorageManager>()
        // The phone's smile-maker account, created with the backend as the splash creates it.
        val created = runBlocking {
            koin.get<MtpRepository>().postAccountCreate(AccountCreateRequest(storage.getDeviceId(), "", ""))
        }
        val accountId = (created as Result.Success).data.accountId!!
        storage.setAccountId(accountId)
        // The camera-permission screen gets the manager (which starts the background upload) and resets it for a new scan.
        koin.get<MTPManager>().resetForNewScan()
        // Its collector and its upload service's collector listen to the scan service before a scan begins.
        assertNotNull(waitFor { notifications.subscriptionCount.value.takeIf { it >= 2 } })

        // A scan of two poses, one frame each, written and ended as the scanning session does: the session is created
        // with the backend before the first pose, and each pose's zip is sent before the next.
        val service = ScanSessionService.shared()
        val repository = koin.get<ScansRepository>()
        val poses = Pose.OrderedSet.lowerStartResetToMiddle.take(2)
        val session = service.newSession(File(app.filesDir, "scans").path, UserIdentity.AccountID(accountId), poses, 1, null)
        assertNotNull(waitFor { repository.sessionFromID(session.id)?.takeIf { it.status == ScanSession.Status.CREATED } })
        val image = javaClass.classLoader!!.getResourceAsStream("scan/smile.png").use(BitmapFactory::decodeStream)
        val mouth = RectF(0.3f, 0.5f, 0.7f, 0.75f)
        poses.forEach { pose ->
            val step = FrameCaptureStep(listOf(pose))
            service.saveFrame(BitmapWithProps(image, 0, true, mouthBox = mouth), ScanningMetrics(mouthBoundingBox = mouth), step, session)
            service.finalizeStep(step, session)
            assertNotNull(waitFor {
                repository.filesWithStatus(ScanFile.Status.UPLOADED, session)?.find { it.path.endsWith("${pose.fileBaseName()}.zip") }
            })
        }
        service.updateSession(session, ScanSession.Status.PATCH)

        assertNotNull(waitFor { repository.sessionFromID(session.id)?.takeIf { it.status == ScanSession.Status.ARCHIVED } })
        assertNotNull(waitFor { storage.getMTPState()?.takeIf { it == MTPState.PROCESSING_DATA } })
        // The backend got every file that the scan-complete report lists: the plan of this scan can be asked for.
        val viewUrl = runBlocking { koin.get<MtpRepository>().postViewUrl(accountId, koin.get<DeviceManager>().getDeviceId()) }
        assertEquals("$accountId-${session.uploadID}", (viewUrl as Result.Success).data.viewUrl)

        // The waiting room's progress card shows the processing step.
        val card = koin.get<BlogPageProgressBarCardViewModel>()
        card.initialize(Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycle)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MTPState.PROCESSING_DATA.value, card.currentUiState.progressBarStatus)
    }
}
