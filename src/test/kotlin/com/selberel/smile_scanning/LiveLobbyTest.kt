/*
 * Drives the live lobby's view model with stored frames as a camera preview would, and checks the
 * reset path that installs a feedback aggregator. lobbyMetricsFor builds a new view model and
 * overlay on each call, feeds the same decoded bitmap again and again, and reads feedbackMetrics
 * until the caller's condition holds. The first test expects eight teeth boxes and a mouth box
 * from the smile frame; the second hands a stub aggregator to reset and records the pose method
 * passed to initProviders.
 */
package com.selberel.smile_scanning

import android.app.Application
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.idleUntil
import com.selberel.smile_scanning.aggregator.FeedbackAggregator
import com.selberel.smile_scanning.aggregator.PoseDetectionMethod
import com.selberel.smile_scanning.aggregator.ScanningFeedback
import com.selberel.smile_scanning.di.smileScanningModule
import com.selberel.smile_scanning.domain.model.BitmapWithProps
import com.selberel.smile_scanning.domain.model.FeedbackMetricThresholdSettings
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.domain.model.ScanningMetrics
import com.selberel.smile_scanning.ui.googleML.GraphicOverlay
import com.selberel.smile_scanning.ui.viewmodel.LiveLobbyViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveLobbyTest {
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

    /** Feeds the frame as a camera would, until the metrics carry the teeth boxes or time runs out. */
    private fun lobbyMetricsFor(frame: String, done: (ScanningMetrics) -> Boolean): ScanningMetrics? {
        // Decoded once and reused for every round, unlike the per-round decode in the guided-scan
        // helper.
        val bitmap = javaClass.classLoader!!.getResourceAsStream("scan/$frame").use(BitmapFactory::decodeStream)
        val viewModel = LiveLobbyViewModel(app)
        val overlay = GraphicOverlay(app)
        var metrics: ScanningMetrics? = null
        // For up to 10 s, every 100 ms, each round pushes the frame through predictOn with the
        // overlay; the condition stores each value it reads, so the last metrics seen are
        // returned.
        idleUntil(10_000, java.time.Duration.ofMillis(100), 50, what = null, each = { viewModel.predictOn(BitmapWithProps(bitmap, 0, true), overlay) }) {
            viewModel.feedbackMetrics.value.also { metrics = it }?.let(done) == true
        }
        return metrics
    }

    @Test
    fun faceMeshPreviewFindsTheTeethOfAFrame() {
        // Counts the non-null entries of all; a null box list makes the comparison false, so
        // polling goes on.
        val metrics = lobbyMetricsFor("smile.png") { it.teethBoundingBoxes?.all?.filterNotNull()?.size == 8 }
        assertNotNull(metrics)
        val teeth = metrics!!.teethBoundingBoxes!!.all.filterNotNull()
        assertEquals(8, teeth.size)
        // The mouth box comes from the lips of the face mesh: 170..310 of a 480-wide frame.
        val mouth = metrics.relativeMouthBoundingBox ?: metrics.mouthBoundingBox
        assertNotNull(mouth)
    }

    @Test
    fun resetHandsTheNewAggregatorThePoseMethodItIsGiven() {
        var method: PoseDetectionMethod? = null
        // Stub aggregator: only initProviders does anything, capturing the method; feedback never
        // invokes its callback and reset is a no-op.
        val aggregator = object : FeedbackAggregator {
            override fun initProviders(poseMethod: PoseDetectionMethod, settings: FeedbackMetricThresholdSettings, poseTransitionDuration: Float) {
                method = poseMethod
            }
            override fun feedback(metrics: ScanningMetrics, pose: Pose, callback: (ScanningFeedback?) -> Unit) = Unit
            override fun reset(pose: Pose) = Unit
        }
        val viewModel = LiveLobbyViewModel(app)
        // The settings say NOSE_MOUTH; the reset asks for PAIRWISE.
        viewModel.reset(viewModel.settings.imaging.poses, 1, PoseDetectionMethod.PAIRWISE, 1, aggregator)
        assertEquals(PoseDetectionMethod.PAIRWISE, method)
    }
}
