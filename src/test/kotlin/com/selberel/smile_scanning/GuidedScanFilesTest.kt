/*
 * Runs the smile scan's detection on stored frames through the Koin-provided use case, then writes
 * one pose of a session to disk and checks what lands there. Each test starts Koin with the
 * scanning module and stops it afterwards, so every GlobalContext lookup resolves against a fresh
 * container. The first test chains detection into storage: the mouth box from the smile frame's
 * metrics goes with the saved frame, the step is finalized into a per-pose zip, and the repository
 * must then list that zip as a new file. The second test checks that a saved session reads back
 * with the same directory.
 */
package com.selberel.smile_scanning

import android.app.Application
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.idleUntil
import com.selberel.smile_scanning.di.smileScanningModule
import com.selberel.smile_scanning.domain.FrameCaptureStep
import com.selberel.smile_scanning.domain.ScanSession
import com.selberel.smile_scanning.domain.ScanSessionService
import com.selberel.smile_scanning.domain.UserIdentity
import com.selberel.smile_scanning.domain.model.BitmapWithProps
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.domain.model.ScanFile
import com.selberel.smile_scanning.domain.model.ScanningMetrics
import com.selberel.smile_scanning.domain.model.Settings
import com.selberel.smile_scanning.domain.repository.ScansRepository
import com.selberel.smile_scanning.domain.usecase.SmileScanUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuidedScanFilesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        startKoin {
            androidContext(app)
            modules(smileScanningModule)
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Decodes a PNG from the test resources under scan/ and wraps it in BitmapWithProps; each call
     * decodes a fresh bitmap, and use closes the stream even if decoding throws.
     */
    private fun frame(name: String) = BitmapWithProps(
        javaClass.classLoader!!.getResourceAsStream("scan/$name").use(BitmapFactory::decodeStream), 0, true
    )

    /** Hands the frame to the scan's detectors until the published metrics settle or time runs out. */
    private fun metricsOf(useCase: SmileScanUseCase, name: String, done: (ScanningMetrics) -> Boolean): ScanningMetrics? {
        // Frames come at the camera's pace: the predictors skip frames closer than their rate.
        var metrics: ScanningMetrics? = null
        // Polls for up to 10 s, every 100 ms, feeding a freshly decoded frame each round; the
        // condition stores every value it reads, so the helper returns the metrics it saw last.
        idleUntil(10_000, Duration.ofMillis(100), 50, what = null, each = { useCase.predict(frame(name)) }) {
            // The ?.let(done) == true form counts a null metrics value as not done, so polling
            // continues until a value is published.
            useCase.metrics.value.also { metrics = it }?.let(done) == true
        }
        return metrics
    }

    @Test
    fun framesAreCheckedByContentAndThePoseIsSavedAndZipped() {
        // A default Settings() is handed to the use case as its injection parameter.
        val useCase = GlobalContext.get().get<SmileScanUseCase> { parametersOf(Settings()) }

        val smile = metricsOf(useCase, "smile.png") { it.showingTeeth && it.mouthVisible }
        assertNotNull(smile)
        assertTrue(smile!!.mouthVisible)
        assertTrue(smile.showingTeeth)
        // The closed-mouth frame only has to stop showing teeth to end the polling; that its mouth
        // is still visible is asserted afterwards.
        val closed = metricsOf(useCase, "closed-mouth.png") { !it.showingTeeth }
        assertTrue(closed!!.mouthVisible)
        assertTrue(!closed.showingTeeth)

        val service = ScanSessionService.shared()
        val pose = Pose.OrderedSet.lowerStartResetToMiddle.first()
        val root = File(app.filesDir, "scans").absolutePath
        // A session covering the single pose; the trailing 1 and null are passed as they stand.
        val session = service.newSession(root, UserIdentity.AccountID("acc-1"), listOf(pose), 1, null)
        val step = FrameCaptureStep(listOf(pose))
        // The frame is saved again together with the mouth box the detector reported for it.
        val saved = BitmapWithProps(frame("smile.png").bitmap, 0, true, mouthBox = smile.mouthBoundingBox)
        service.saveFrame(saved, smile, step, session)

        val poseDir = File(session.directory, pose.fileBaseName())
        val image = File(poseDir, "${step.currentBaseName}.jpeg")
        // The saved image is the mouth crop, not the whole frame.
        val crop = image.inputStream().use(BitmapFactory::decodeStream)
        // Both sides below 480 by 640 show that the stored image is not the full frame.
        assertTrue(crop.width < 480 && crop.height < 640)
        assertTrue(File(poseDir, "${step.currentBaseName}.metrics.json").readText().contains("teeth_bboxes"))

        // Finalizing the step produces the pose's zip; entry names are compared after the last
        // slash, so folders inside the archive don't matter.
        service.finalizeStep(step, session)
        val zip = File(session.directory, "${pose.fileBaseName()}.zip")
        ZipFile(zip).use { archive ->
            val names = archive.entries().toList().map { it.name.substringAfterLast('/') }
            assertTrue(names.containsAll(listOf(image.name, "${step.currentBaseName}.metrics.json", "${pose.fileBaseName()}.poseMetrics.json")))
        }

        val repository = GlobalContext.get().get<ScansRepository>()
        val files = repository.filesWithStatus(ScanFile.Status.NEW, session)
        // The zip must be the only NEW file reported for the session, matched by absolute path.
        assertEquals(listOf(zip.absolutePath), files.map { it.pathToFile })
    }

    @Test
    fun aStoredSessionLoadsWithTheFolderOfItsFiles() {
        val root = File(app.filesDir, "scans").absolutePath
        // Built directly rather than through the service; the 0f, 0f, label list and 1 are passed
        // as they stand.
        val session = ScanSession(root, UserIdentity.AccountID("acc-1"), 0f, 0f, listOf("lower"), 1)
        val repository = GlobalContext.get().get<ScansRepository>()
        repository.saveSession(session)
        // A round trip by id: the loaded session must resolve to the same directory as the one it
        // was saved from.
        assertEquals(session.directory, repository.sessionFromID(session.id)?.directory)
    }
}
