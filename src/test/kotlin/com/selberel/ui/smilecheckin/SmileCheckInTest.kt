package com.selberel.ui.smilecheckin

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.os.Looper
import android.provider.Settings
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.R
import com.selberel.SmileBuddyApplication
import com.selberel.TestSmileBuddyApplication
import com.selberel.addCamera
import com.selberel.pictureFile
import com.selberel.data.repository.TreatmentRepository
import com.selberel.ui.SignedInScreens
import com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledFragment
import com.selberel.ui.smilecheckin.genericradiobutton.SciGenericRadioButtonFragment
import com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalFragment
import com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroFragment
import com.selberel.ui.smilecheckin.takephoto.TakePhotoFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.camera.FileCamera

/**
 * The smile check-in (job 3): the backend's questionnaire, answered along its nextQuestionId branches, the photo
 * step with the camera permission denied, then allowed, and the three teeth photos taken with the camera. Nothing in the app starts the activity yet, so it
 * is opened directly, after the content sync and the case fetch the splash and home screens run first.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmileCheckInTest {

    @Test
    fun questionnaireBranchesByNextQuestionADeniedCameraLeadsToTheSettingsThenThreeTeethPhotos() {
        TestSmileBuddyApplication.signIn()
        TestSmileBuddyApplication.syncContent()
        runBlocking { GlobalContext.get().get<TreatmentRepository>().getTreatmentCase(false) }
        val app = ApplicationProvider.getApplicationContext<SmileBuddyApplication>()
        // The phone's back camera (the stand-in FileCamera) sees a picture of teeth.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, 90, listOf(Size(320, 240), Size(640, 480)))
        FileCamera.show(listOf(pictureFile("teeth.png")))
        val activity = Robolectric.buildActivity(SmileCheckInActivity::class.java, Intent(app, SmileCheckInActivity::class.java))
            .setup().get().also { idle() }

        click(activity.findViewById(R.id.intro_smile_check_in_fragment_button))
        // The first question names the current aligner; its two buttons are labelled from its content entry's options.
        assertTrue(text(activity, R.id.question).matches(Regex("Are you wearing aligner [1-9][0-9]*\\?")))
        assertEquals(listOf("Yes", "No"), listOf(text(activity, R.id.bt_yes), text(activity, R.id.bt_no)))
        SignedInScreens.screenshot(activity.window.decorView, "smile-check-in-first-question")
        val picked = if (text(activity, R.id.question) == "Are you wearing aligner 3?") 2 else 3
        click(activity.findViewById(R.id.bt_no)) // wearing another aligner than the current one
        // A touch on the field lists every aligner; the one touched is the one whose start date is asked and posted.
        SignedInScreens.touch(activity.findViewById(R.id.aligner_selection))
        val list = SignedInScreens.views(SignedInScreens.windows().last(), ListView::class.java).single()
        assertEquals((1..20).map { "Aligner $it" }, (0 until list.adapter.count).map { list.adapter.getItem(it) })
        SignedInScreens.screenshot(list.rootView, "smile-check-in-aligner-list")
        SignedInScreens.touch(withText(list, "Aligner $picked")!!)
        SignedInScreens.idleUntil { !list.isShown } // the list runs the touched row's click once its pressed state ends
        click(activity.findViewById(R.id.continue_button))
        assertEquals("When did you start aligner $picked?", text(activity, R.id.question))
        SignedInScreens.screenshot(activity.window.decorView, "smile-check-in-start-date")
        click(activity.findViewById(R.id.continue_button))
        assertEquals("Do your aligners fit snugly on every tooth?", text(activity, R.id.question))
        // "No" skips the wear-time question (1) and goes straight to question 2.
        SignedInScreens.screenshot(activity.window.decorView, "smile-check-in-question")
        click(activity.findViewById(R.id.bt_no))
        assertTrue(screen(activity) is SciGenericRadioButtonFragment)
        assertEquals("How do your aligners feel?", text(activity, R.id.question))
        // An answer whose next question is 0 ends the questionnaire: the answers are uploaded.
        SignedInScreens.screenshot(activity.window.decorView, "smile-check-in-options")
        click(withText(activity.window.decorView, "Comfortable")!!)
        assertTrue(screen(activity) is SciUploadPhotoIntroFragment)
        assertEquals(listOf("Front teeth", "Lower teeth", "Upper teeth"),
            listOf(R.id.text_front_teeth, R.id.text_lower_teeth, R.id.text_upper_teeth).map { text(activity, it) })
        // The body says what the step asks, not its title again.
        assertNotEquals(listOf(text(activity, R.id.headline)), SignedInScreens.texts(activity.findViewById(R.id.body)))
        SignedInScreens.screenshot(activity.window.decorView, "smile-check-in-photo-intro")

        click(activity.findViewById(R.id.btn_launch_support_chat))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertTrue(screen(activity) is SciCameraAccessNotEnabledFragment)
        assertEquals("Camera access is off", text(activity, R.id.headline))
        assertEquals("Open settings", text(activity, R.id.btn_enable_camera))
        SignedInScreens.screenshot(activity.window.decorView, "smile-check-in-camera-access")

        click(activity.findViewById(R.id.btn_enable_camera))
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        // Camera allowed in the settings: "Enable camera" goes on to the stretcher and the three teeth photos.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        click(activity.findViewById(R.id.btn_enable_camera))
        assertTrue(screen(activity) is SciStretcherInstructionalFragment)
        click(activity.findViewById(R.id.sci_instructional_button))
        val steps = (0..2).map { step ->
            val camera = screen(activity) as TakePhotoFragment
            // Only the upper-teeth step asks to turn the phone.
            assertEquals(step == 2, withText(activity.window.decorView, "Turn your phone upside down")?.isShown == true)
            // The shutter, pressed where it shows, takes the camera's picture, which the retake view then shows.
            SignedInScreens.touch(activity.findViewById(R.id.bt_take))
            SignedInScreens.idleUntil { activity.findViewById<View>(R.id.view_retake).isShown }
            val taken = (activity.findViewById<ImageView>(R.id.view_finder).drawable as BitmapDrawable).bitmap
            assertEquals(setOf(16, 12), setOf(taken.width, taken.height))
            if (step == 0) SignedInScreens.screenshot(activity.window.decorView, "smile-check-in-photo")
            assertEquals("Retake", text(activity, R.id.bt_retake))
            assertEquals("Use photo", text(activity, R.id.bt_use_photo))
            click(activity.findViewById(R.id.bt_use_photo))
            camera.viewModel.stepInfo.viewBasicId
        }
        assertEquals(SmileCheckInViewModel.cameraTipList, steps)
        // There is no step after the upper teeth: its camera stays.
        assertEquals(2, (screen(activity) as TakePhotoFragment).viewModel.stepInfo.step)
    }

    private fun click(view: View?) {
        view!!.performClick()
        idle()
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    private fun screen(activity: FragmentActivity) =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

    private fun idle(times: Int = 40) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
}
