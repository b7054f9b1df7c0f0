/*
 * Opens the video-call activity from a browsable deep link and drives the call to one of its end
 * screens under Robolectric. `Jni.server()` acts as the remote side: it is reset before each test,
 * and it rings and hangs up on command. The `Universal` scenario and the `Rtcc` SDK are
 * process-wide, so each test stops them and waits until both are idle. `openLink` checks the
 * manifest routes the link to LanmezoActivity. `answerConsent` and `callAndHangUp` then run the
 * consent dialog and one call. The end screen depends on sign-in: a signed-out user is sent to the
 * welcome screen, and a signed-in user sees the call's outcome.
 */
package com.selberel.ui.shared.lanmezo

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanmezo.universal.Universal
import com.lanmezo.universal.internal.ui.CallActivity
import com.lanmezo.universal.scenario.Scenario
import com.selberel.R
import com.selberel.SmileBuddyApplication
import com.selberel.TestSmileBuddyApplication
import com.selberel.idleUntil
import com.selberel.ui.welcome.WelcomeActivity
import net.midanex.sdk.Call
import net.midanex.sdk.Jni
import net.midanex.sdk.Rtcc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.selberel.ui.SignedInScreens.screenshot
import org.robolectric.shadows.ShadowAlertDialog

/** The video call as the app reaches it: a link with a lanmezo id and pin, the call, and the end screens. */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LanmezoActivityTest {

    /**
     * A getter, so the application context is looked up again on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<SmileBuddyApplication>()

    /**
     * Every wait in this class goes through idleUntil with the same bound; only the condition
     * changes.
     */
    private fun waitFor(condition: () -> Boolean) = idleUntil(20000, done = condition)

    @Before
    fun setUp() {
        // Granted up front so the call never stops to ask for camera, microphone, phone-state or
        // Bluetooth access.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT)
        // the content the app syncs when it starts
        assertEquals(true, TestSmileBuddyApplication.syncContent().getContentfulLoaded().value)
        // Clears what an earlier test left on the remote side, such as a pending or ended call.
        Jni.server().reset()
    }

    @After
    fun tearDown() {
        // the engine and the SDK are process-wide: leave them idle
        Universal.stop()
        // Disconnects only when not already idle.
        if (Rtcc.instance().status() != Rtcc.Status.IDLE) Rtcc.instance().disconnect()
        // The next test may start only once the SDK is idle and the scenario is no longer active.
        waitFor { Rtcc.instance().status() == Rtcc.Status.IDLE && Universal.scenario().status() != Scenario.Status.ACTIVE }
    }

    /** The link as the phone opens it: the activity is the one the manifest's intent filter names. */
    private fun openLink(): ActivityController<LanmezoActivity> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example/lanmezo?lanmezo_id=smile-consult&lanmezo_pin=123456"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving the implicit intent proves the manifest's intent filter takes the link; `!!`
        // fails if nothing matches.
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(LanmezoActivity::class.java.name, resolved.name)
        // The intent is made explicit so Robolectric builds that activity; the controller is
        // returned before any lifecycle step so callers choose how far to drive it.
        return Robolectric.buildActivity(LanmezoActivity::class.java, intent.setClassName(app, resolved.name))
    }

    private fun answerConsent(accept: Boolean): AlertDialog {
        // The consent dialog shows only after the flow has started, so the test waits for it.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Positive accepts the call and negative refuses it; the dialog is returned so its title
        // can be checked.
        dialog.getButton(if (accept) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        return dialog
    }

    /** The agent calls, the call screen opens, the agent hangs up. */
    private fun callAndHangUp() {
        // The remote side may only ring once the scenario has reached its pincode call step, which
        // is recognised by the step's class name.
        waitFor { Universal.scenario().get().step()?.javaClass?.simpleName == "GuestPincodeCallStep" }
        Jni.server().incomingCall()
        // `!!` fails if the incoming call created no call object.
        val call = Rtcc.instance().call().get()!!
        waitFor { call.status() == Call.Status.ACTIVE }
        // An active call opens the SDK's call screen on the application.
        assertEquals(CallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        Jni.server().hangup()
    }

    /**
     * The nav host's first child fragment is the screen on show, or null before the graph has
     * added one.
     */
    private fun LanmezoActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.lanmezo_nav_host_fragment)!!.childFragmentManager.fragments.firstOrNull()

    private fun LanmezoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun linkRunsTheCallThenTheNotSignedInScreenLeadsToTheApp() {
        // Created and started but not resumed, so the listener below is attached before the
        // loading text first changes.
        val controller = openLink().create().start()
        val texts = mutableListOf<String>()
        // Records each loading text once, skipping repeats, so the list shows the order of
        // changes.
        controller.get().findViewById<TextView>(R.id.sc_tv_loading).doAfterTextChanged { text ->
            if (texts.lastOrNull() != text.toString()) texts += text.toString()
        }
        controller.resume().visible()
        val activity = controller.get()
        assertEquals("Cancel", activity.text(R.id.sc_tv_cancel_action))
        screenshot(activity.window.decorView, "call-loading")

        // each step shows its text: starting while it runs, connecting once it succeeded
        val consent = answerConsent(accept = true)
        // The consent dialog belongs to the video call.
        assertEquals("Video call", shadowOf(consent).title)
        callAndHangUp()
        // The flow ends on the signed-out success screen once the call is hung up.
        waitFor { activity.screen() is LanmezoCallEndSuccessNotLoggedFragment }
        val starting = "Your video call is starting…"
        val connecting = "Connecting you with your agent…"
        // reference fetched; consent; connection; call (running, then ended)
        assertEquals(listOf(connecting, starting, connecting, starting, connecting, starting, connecting), texts)

        // not signed in: the screen of the content entry, whose button leads to the app's welcome
        assertEquals("Thanks for your call", activity.text(R.id.lanmezo_call_end_success_not_logged_fragment_tv_title))
        val button = activity.findViewById<TextView>(R.id.lanmezo_call_end_success_not_logged_fragment_button)
        assertEquals("Get started", button.text.toString())
        screenshot(activity.window.decorView, "call-end-not-signed-in")
        // The button hands over to the app; the looper is idled so the start request is made
        // before it is read.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The call flow finishes itself once it leads to the app.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signedInUserSeesTheOutcomeOfTheCall() {
        // Signed in, every outcome goes to the same end fragment, and only its title changes.
        TestSmileBuddyApplication.signIn()

        // consent refused: no call, the error screen; back leaves the flow
        val refused = openLink().setup().get()
        // A refused consent ends the flow without a call.
        answerConsent(accept = false)
        waitFor { refused.screen() is LanmezoCallEndFragment }
        assertEquals("The call couldn't take place", refused.text(R.id.sc_tv_title))
        // Back on the end screen closes the whole flow, not just the fragment.
        refused.onBackPressed()
        assertTrue(refused.isFinishing)

        // consent accepted and a call: the success screen
        val called = openLink().setup().get()
        answerConsent(accept = true)
        callAndHangUp()
        waitFor { called.screen() is LanmezoCallEndFragment }
        assertEquals("Thanks for your call", called.text(R.id.sc_tv_title))
        screenshot(called.window.decorView, "call-end")
    }
}
