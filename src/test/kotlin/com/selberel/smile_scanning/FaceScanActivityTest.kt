package com.selberel.smile_scanning

import android.Manifest
import android.app.Activity
import android.app.Application
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.addCamera
import com.selberel.idleUntil
import com.selberel.smile_scanning.di.smileScanningModule
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FaceScanActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The device has a front camera, with the streams CameraX needs to initialise.
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, 270, listOf(Size(320, 240), Size(640, 480), Size(1280, 960), Size(1920, 1440)))
        startKoin {
            androidContext(app)
            modules(smileScanningModule)
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun startScanEndsTheLiveLobbyWithResultOk() {
        val scenario = ActivityScenario.launchActivityForResult(FaceScanActivity::class.java)
        // The lobby's texts and its button fade in one after another.
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Start Scan").fetchSemanticsNodes().isNotEmpty() }
        // CameraX (one per process) is up before the test ends: a pending initialisation, its retry dropped with the
        // loopers at the end of the test, would fail in a later one once collected.
        idleUntil(5_000) { ProcessCameraProvider.getInstance(app).isDone }
        compose.onNodeWithText("Start Scan").performClick()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
    }

    @Test
    fun aCameraDeniedOnceIsAskedForAgain() {
        // The user turned the camera down on an earlier visit, so a rationale is due.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        ActivityScenario.launch(FaceScanActivity::class.java).onActivity {
            assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(it).lastRequestedPermission?.requestedPermissions)
        }
    }
}
