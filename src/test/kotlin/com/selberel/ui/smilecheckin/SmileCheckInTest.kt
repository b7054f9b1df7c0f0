package com.selberel.ui.smilecheckin

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.R
import com.selberel.SmileBuddyApplication
import com.selberel.TestSmileBuddyApplication
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.TreatmentRepository
import com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledFragment
import com.selberel.ui.smilecheckin.genericradiobutton.SciGenericRadioButtonFragment
import com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The smile check-in (job 3, without the photos): the backend's questionnaire, answered along its nextQuestionId
 * branches, then the photo step with the camera permission denied. Nothing in the app starts the activity yet, so it
 * is opened directly, after the content sync and the case fetch the splash and home screens run first.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class SmileCheckInTest {

    @Test
    fun questionnaireBranchesByNextQuestionAndADeniedCameraLeadsToTheSettings() {
        TestSmileBuddyApplication.signIn()
        val content = GlobalContext.get().get<ContentfulRepository>()
        content.contentfulSync()
        val deadline = System.currentTimeMillis() + 20_000
        while (content.getContentfulLoaded().value == null && System.currentTimeMillis() < deadline) idle(1)
        runBlocking { GlobalContext.get().get<TreatmentRepository>().getTreatmentCase(false) }
        val app = ApplicationProvider.getApplicationContext<SmileBuddyApplication>()
        val activity = Robolectric.buildActivity(SmileCheckInActivity::class.java, Intent(app, SmileCheckInActivity::class.java))
            .setup().get().also { idle() }

        click(activity.findViewById(R.id.intro_smile_check_in_fragment_button))
        click(activity.findViewById(R.id.bt_yes)) // wearing the current aligner
        assertEquals("Do your aligners fit snugly on every tooth?", text(activity, R.id.question))
        // "No" skips the wear-time question (1) and goes straight to question 2.
        click(activity.findViewById(R.id.bt_no))
        assertTrue(screen(activity) is SciGenericRadioButtonFragment)
        assertEquals("How do your aligners feel?", text(activity, R.id.question))
        // An answer whose next question is 0 ends the questionnaire: the answers are uploaded.
        click(withText(activity.window.decorView, "Comfortable")!!)
        assertTrue(screen(activity) is SciUploadPhotoIntroFragment)
        assertEquals(listOf("Front teeth", "Lower teeth", "Upper teeth"),
            listOf(R.id.text_front_teeth, R.id.text_lower_teeth, R.id.text_upper_teeth).map { text(activity, it) })

        click(activity.findViewById(R.id.btn_launch_support_chat))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertTrue(screen(activity) is SciCameraAccessNotEnabledFragment)
        assertEquals("Camera access is off", text(activity, R.id.headline))

        click(activity.findViewById(R.id.btn_enable_camera))
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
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
