/*
 * Boots the app under Robolectric with its real Application, resolves the manifest's launch intent
 * to an activity class and drives that activity through setup. It then looks up the first screen
 * as a fragment and renders the decor view to a PNG. Koin must already be started by the
 * Application before the activity is built.
 */
package com.selberel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.fragment.app.FragmentActivity
import com.selberel.ui.SignedInScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import android.os.Looper

/**
 * The app starts as a phone starts it: the Application with all its Koin modules, then the manifest's launcher
 * activity, whose first screen is printed (its texts) and saved (target/screenshots/launcher.png).
 * The README's start command runs this test alone.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherShowsItsFirstScreen() {
        val app = ApplicationProvider.getApplicationContext<SmileBuddyApplication>()
        assertTrue("Koin started by the app", GlobalContext.getOrNull() != null)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        assertEquals("com.selberel.ui.welcome.WelcomeActivity", launcher.name)

        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // Draining the main looper runs posted work such as fragment transactions; without it the
        // child fragment list may still be empty.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val texts = SignedInScreens.texts(root)
        // The result is null if the activity has no primary navigation fragment or that fragment
        // has no children, which fails the assertion below.
        val screen = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.fragments?.firstOrNull()
        println("First screen of ${launcher.simpleName}: ${screen?.javaClass?.simpleName}, texts $texts")
        assertNotNull("the launcher shows its first screen", screen)
        assertFalse(activity.isFinishing)

        // The system property smile.screenshot overrides the default output path.
        val shot = File(System.getProperty("smile.screenshot", "target/screenshots/launcher.png"))
        shot.parentFile?.mkdirs()
        // coerceAtLeast(1) keeps createBitmap from rejecting a zero size when the decor view was
        // never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${shot.absolutePath}")
    }
}
