package com.selberel.smile_scanning

import android.Manifest
import android.app.Activity
import android.app.Application
import android.hardware.camera2.CameraCharacteristics
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.TestSmileBuddyApplication
import com.selberel.addCamera
import com.selberel.data.managers.StorageManager
import com.selberel.destinations.CameraPermissionsScreenDestination
import com.selberel.idleUntil
import com.selberel.pictureFile
import com.selberel.smile_scanning.domain.FrameCaptureState.State.Feedback
import com.selberel.smile_scanning.aggregator.ScanningFeedback
import com.selberel.smile_scanning.domain.model.ScanFile
import com.selberel.smile_scanning.domain.ScanSession
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.domain.repository.ScansRepository
import com.selberel.smile_scanning.ui.viewmodel.ScanningSessionViewModel
import com.selberel.ui.SignedInScreens.screenshot
import com.selberel.ui.SignedInScreens.tapText
import com.selberel.ui.SignedInScreens.type
import com.selberel.ui.welcome.WelcomeActivity
import com.selberel.ui.welcome.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowWebView
import stubs.camera.FileCamera
import java.time.Duration
import java.util.concurrent.Executors
import java.util.zip.ZipFile
import org.mozilla.javascript.Context as JsContext
import org.mozilla.javascript.NativeJSON
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.Undefined

/** From the onboarding's camera-permission screen to the guided scan, as the app joins them. */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class, shadows = [CameraPermissionToScanTest.RhinoWebView::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraPermissionToScanTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun <T> waitFor(done: () -> T?): T? {
        var found: T? = null
        idleUntil(20_000, Duration.ofMillis(500), 20, what = null) { done().also { found = it } != null }
        return found
    }

    @Test
    fun grantingTheCameraOpensTheLiveLobbyAndThenTheScanOfThisAccount() {
        // A compatible phone with a front camera, whose user allows the camera.
        ShadowBuild.setModel("Pixel 7")
        // Its streams (YUV, JPEG blob, private) come in four 4:3 sizes.
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, 270, listOf(Size(320, 240), Size(640, 480), Size(1280, 960), Size(1920, 1440)))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Its shared storage holds the scan's files.
        ShadowEnvironment.addExternalDir("sdcard")

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get() as FragmentActivity
        val navController = waitFor {
            val fragment = welcome.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.firstOrNull { it is WelcomeFragment } ?: return@waitFor null
            val field = WelcomeFragment::class.java.getDeclaredField("navController").apply { isAccessible = true }
            (field.get(fragment) as NavHostController?)?.takeIf { it.graph.route == "on_boarding" }
        }!!
        // Get started leads to the camera-permission screen.
        navController.navigate(CameraPermissionsScreenDestination.route)
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Allow camera").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Allow camera").performClick()

        val lobby = waitFor { shadowOf(welcome).nextStartedActivityForResult }
        assertEquals(FaceScanActivity::class.java.name, lobby!!.intent.component!!.className)
        val scenario = ActivityScenario.launchActivityForResult<FaceScanActivity>(lobby.intent)
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Start Scan").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Start Scan").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        shadowOf(welcome).receiveResult(lobby.intent, scenario.result.resultCode, scenario.result.resultData)

        // Start Scan opens the guided scan for the phone's smile-maker account, which starts its session.
        val accountId = GlobalContext.get().get<StorageManager>().getAccountId()
        val scan = waitFor { shadowOf(welcome).nextStartedActivityForResult }!!.intent
        assertEquals(SmileScanningActivity::class.java.name, scan.component!!.className)
        assertEquals(accountId, scan.getStringExtra(SmileScanningActivity.USER_IDENTITY_VALUE))
        val scanning = Robolectric.buildActivity(SmileScanningActivity::class.java, scan).setup().get()
        val repository = GlobalContext.get().get<ScansRepository>()
        val session = waitFor {
            onWorker { repository.sessionsNotStatus(ScanSession.Status.COMPLETED)?.firstOrNull { it.accountID == accountId } }
        }!!

        // A closed mouth: the scan's screen shows the rules' instruction to show the teeth.
        val viewModel = ViewModelProvider(scanning)[ScanningSessionViewModel::class.java]
        FileCamera.show(listOf(pictureFile("scan/closed-mouth.png")))
        assertNotNull(waitFor { viewModel.feedbackMetrics.value?.takeIf { it.mouthVisible && !it.showingTeeth } })
        assertNotNull(waitFor { (viewModel.state.value as? Feedback)?.scanningFeedback?.takeIf { it.category is ScanningFeedback.Category.NoTeeth } })
        waitForText("Show teeth")
        screenshot(scanning.window.decorView, "scan-instructions")

        // Then good frames only, a smile: the rules find nothing to correct, the pose is recorded (its stills taken from
        // the camera, the cropped mouths, their metrics and the pose's zip written) and, after the transition the rules
        // give the user, the next pose is. After the last the session is marked for upload and the scan ends.
        FileCamera.show(listOf(pictureFile("scan/smile.png")))
        Pose.OrderedSet.lowerStartResetToMiddle.forEach { pose ->
            assertNotNull(pose.baseName(), waitFor { (viewModel.finished.value!! || viewModel.currentPose.baseName() != pose.baseName()).takeIf { it } })
        }
        assertTrue(viewModel.finished.value!!)
        assertEquals(Activity.RESULT_OK, shadowOf(scanning).resultCode)
        FileCamera.show(emptyList())
        // Every pose's zip holds its five cropped mouths and their metrics; with the session's metadata they go up, and
        // the session ends archived.
        val uploaded = waitFor {
            onWorker { repository.filesWithStatus(ScanFile.Status.UPLOADED, session) }
                ?.takeIf { files -> Pose.OrderedSet.lowerStartResetToMiddle.all { pose -> files.any { it.path.endsWith("/${pose.fileBaseName()}.zip") } } }
        }!!
        Pose.OrderedSet.lowerStartResetToMiddle.forEach { pose ->
            val entries = ZipFile(uploaded.first { it.path.endsWith("/${pose.fileBaseName()}.zip") }.path).use { zip -> zip.entries().toList().map { it.name } }
            assertEquals(5, entries.count { it.endsWith(".jpeg") })
            assertEquals(5, entries.count { it.endsWith(".metrics.json") })
        }
        assertNotNull(waitFor { onWorker { repository.sessionFromID(session.id) }?.takeIf { it.status == ScanSession.Status.ARCHIVED } })

        // The scan's result leads the onboarding to contact information, then to let-us-notify-you and the waiting room,
        // which shows the finished scan being designed.
        shadowOf(welcome).receiveResult(scan, Activity.RESULT_OK, null)
        waitForText("Where should we send your")
        screenshot(welcome.window.decorView, "contact-after-scan")
        type("Your first name", "Jamie")
        type("you@example.com", "jamie@example.com")
        type("5-digit ZIP", "62701")
        tapText(null, "Continue")
        waitForText("Let us notify you")
        type("(555) 555-5555", "5555550123")
        tapText(null, "Notify me")
        waitForText("Step 2 of 3: designing")
        screenshot(welcome.window.decorView, "waiting-room-after-scan")
    }

    private fun waitForText(text: String) = assertNotNull(text, waitFor {
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().firstOrNull()
    })

    /** Room refuses queries on the main thread. */
    private fun <T> onWorker(query: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(query).get()

    /**
     * The phone's WebView runs the page's scripts in its browser engine; Robolectric's runs none. This one runs an inline
     * <script> page and evaluateJavascript's expressions in Rhino, and answers as a WebView does: on the main thread, the
     * page's end through the WebViewClient, each result JSON-encoded.
     */
    @Implements(WebView::class)
    class RhinoWebView : ShadowWebView() {
        @RealObject private lateinit var view: WebView
        private var scope: Scriptable? = null
        private val main = Handler(Looper.getMainLooper())

        private fun <T> js(block: (JsContext) -> T): T {
            val context = JsContext.enter().apply { optimizationLevel = -1 }
            try { return block(context) } finally { JsContext.exit() }
        }

        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
            scope = js { context ->
                context.initStandardObjects().also { context.evaluateString(it, data.substringAfter("<script>").substringBeforeLast("</script>"), "page", 1, null) }
            }
            main.post { webViewClient?.onPageFinished(view, baseUrl ?: "about:blank") }
        }

        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            super.evaluateJavascript(script, callback)
            val json = js { context ->
                val result = context.evaluateString(scope, script, "evaluateJavascript", 1, null)
                if (result == null || result is Undefined) "null" else NativeJSON.stringify(context, scope, result, null, null).toString()
            }
            main.post { callback?.onReceiveValue(json) }
        }
    }
}
