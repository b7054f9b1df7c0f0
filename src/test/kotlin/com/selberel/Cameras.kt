package com.selberel

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File

/**
 * Gives the phone a camera [id] as Camera2 describes it: facing [facing] (a LENS_FACING value), full hardware level,
 * its sensor turned by [orientation] degrees, and YUV, JPEG blob and private streams in each of [sizes].
 */
fun addCamera(id: String, facing: Int, orientation: Int, sizes: List<Size>) {
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
    shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
    shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, orientation)
    val streams = StreamConfigurationMapBuilder.newBuilder()
    listOf(35, 33, 34).forEach { format -> sizes.forEach { streams.addOutputSize(format, it) } }
    shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build())
    val app = ApplicationProvider.getApplicationContext<Context>()
    shadowOf(app.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
}

/** The test resource [path] copied into the app's cache, a picture file for the camera stand-in to show. */
fun pictureFile(path: String): File =
    File(ApplicationProvider.getApplicationContext<Context>().cacheDir, path.substringAfterLast('/')).also { file ->
        TestSmileBuddyApplication::class.java.classLoader!!.getResourceAsStream(path)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    }
