package com.lanmezo.universal

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanmezo.universal.consent.ConsentRequestEvent
import com.lanmezo.universal.internal.ui.CallActivity
import com.lanmezo.universal.internal.view.CallButton
import com.lanmezo.universal.internal.view.CallButtonBar
import com.lanmezo.universal.internal.view.ProgressivexImageView
import com.lanmezo.universal.scenario.Step
import net.midanex.sdk.Call
import net.midanex.sdk.Jni
import net.midanex.sdk.Rtcc
import net.midanex.sdk.event.Event
import net.midanex.sdk.event.call.ProgressivexEvent
import net.midanex.sdk.event.call.ProgressivexStopEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.selberel.ui.SignedInScreens.screenshot
import com.selberel.ui.SignedInScreens.touch
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import android.hardware.Camera
import android.provider.MediaStore
import stubs.servers.lanmezo.LanmezoServer
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import com.lanmezo.universal.internal.location.LocationService
import com.selberel.idleUntil
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy
import android.bluetooth.BluetoothHeadset
import android.media.AudioManager
import android.os.Handler
import net.midanex.sdk.AudioModule
import org.robolectric.shadows.ShadowAudioManager
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, shadows = [CallScreenTest.PlayServices::class, CallScreenTest.FusedLocation::class, CallScreenTest.SlowSco::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"])
class CallScreenTest {

    /** Play services on the phone: missing until a test installs it. */
    @Implements(GoogleApiAvailability::class)
    class PlayServices {
        companion object { var installed = false }
        @Implementation fun isGooglePlayServicesAvailable(context: Context): Int =
            if (installed) ConnectionResult.SUCCESS else ConnectionResult.SERVICE_MISSING
    }

    /** Play services' fused location provider: the settings are met and fixes come from the phone's GPS (ShadowLocationManager). */
    @Implements(LocationServices::class)
    class FusedLocation {
        companion object {
            @Suppress("UNCHECKED_CAST")
            private fun <T> client(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
                Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args ?: emptyArray()) } as T

            @JvmStatic @Implementation
            fun getSettingsClient(context: Context): SettingsClient = client(SettingsClient::class.java) { _, _ -> Tasks.forResult(null) }

            @JvmStatic @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
                val gps = context.getSystemService(LocationManager::class.java)!!
                val listeners = HashMap<Any?, LocationListener>()
                return client(FusedLocationProviderClient::class.java) { name, args ->
                    when (name) {
                        "getLastLocation" -> Tasks.forResult(gps.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                        "requestLocationUpdates" -> Tasks.forResult(null).also {
                            val listener = LocationListener { (args[1] as LocationCallback).onLocationResult(LocationResult.create(listOf(it))) }
                            listeners[args[1]] = listener
                            gps.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, args[2] as Looper)
                        }
                        "removeLocationUpdates" -> Tasks.forResult(null).also { listeners.remove(args[0])?.let(gps::removeUpdates) }
                        else -> throw UnsupportedOperationException(name)
                    }
                }
            }
        }
    }

    /** The phone's audio: the Bluetooth SCO link reports off while [up] is false; its start requests are counted. */
    @Implements(AudioManager::class)
    class SlowSco : ShadowAudioManager() {
        companion object { @Volatile var up = true; @Volatile var requests = 0 }
        @Implementation protected fun startBluetoothSco() { requests++ }
        @Implementation protected fun stopBluetoothSco() {}
        @Implementation override fun isBluetoothScoOn() = up && super.isBluetoothScoOn()
    }

    class Listener {
        val steps = mutableListOf<String>()
        @Event fun onStep(event: Step.StateEvent) { steps += "${event.step().javaClass.simpleName} ${event.state()}" }
        @Event fun onConsent(event: ConsentRequestEvent) { event.consent().accept() }
    }

    private fun waitFor(condition: () -> Boolean) = idleUntil(10000, done = condition)

    private lateinit var listener: Listener

    /** Runs the scenario of the link up to an active call and opens the call screen. */
    private fun startCall(): CallActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the phone's cameras: a front one and a back one
        ShadowCamera.clearCameraInfo()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        startSdk()
        val server = Jni.server()
        assertTrue(Universal.start("/rtcc/prod?lanmezo=smile-consult&pin=123456"))
        waitFor { listener.steps.contains("GuestPincodeCallStep ACTIVE") }

        // the agent calls: the call is taken and the call screen opens
        server.incomingCall()
        waitFor { Rtcc.instance().call().get()?.status() == Call.Status.ACTIVE }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(CallActivity::class.java, started).setup().get()
    }

    /** Grants the SDK's permissions, starts the engine's stand-in server and the SDK, and listens to its steps. */
    private fun startSdk() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
        LanmezoServer.start()
        Universal.init(app)
        Jni.server().reset()
        listener = Listener()
        Universal.register(listener)
    }

    private fun finish() {
        Universal.unregister(listener)
        // leaves the engine and the SDK idle for the next test (they are process-wide)
        Universal.stop()
        if (Rtcc.instance().status() != Rtcc.Status.IDLE) Rtcc.instance().disconnect()
        waitFor { Rtcc.instance().status() == Rtcc.Status.IDLE && Universal.scenario().status() != com.lanmezo.universal.scenario.Scenario.Status.ACTIVE }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h640dp")
    fun callControlsChangeWhatTheCallReports() {
        val activity = startCall()
        screenshot(activity.window.decorView, "call")
        val server = Jni.server()
        val call = Rtcc.instance().call().get()!!
        val bar = activity.findViewById<CallButtonBar>(com.lanmezo.universal.R.id.universal_call_local_bar)
        // on a 320 dp screen each button of the bar lies inside it
        for (i in 0 until bar.childCount) assertTrue("button $i", bar.getChildAt(i).right <= bar.width)
        fun click(button: CallButton) {
            val view = bar.find(button)
            assertNotNull("$button", view)
            view!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        click(CallButton.MICRO)
        waitFor { call.audio().isRecorderMuted }
        assertTrue(server.recorderMuted)
        screenshot(activity.window.decorView, "call-muted")
        click(CallButton.MICRO)
        waitFor { !call.audio().isRecorderMuted }

        val route = call.audio().route()
        click(CallButton.AUDIO_SOURCE)
        waitFor { call.audio().route() != route }

        // camera on: asked first, then the engine sends video
        assertFalse(call.video().isSending)
        click(CallButton.VIDEO)
        (org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { call.video().isSending }
        assertTrue(server.controls.contains(Call.Control.STARTVIDEO.value))

        // switch camera: the back camera opens and the agent is told
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
        click(CallButton.VIDEO_SOURCE)
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        assertTrue(server.inBand.contains("@SETTED_CAMERA_REAR@"))
        // hold: the video is held and resumed, the agent told each time
        val camera = call.video().producer() as com.lanmezo.universal.internal.view.MyVideoProducerCameraView
        click(CallButton.VIDEO_PAUSE_RESUME)
        assertTrue(camera.isPaused)
        screenshot(activity.window.decorView, "call-camera-held")
        assertTrue(server.inBand.contains("@STARTED_HOLD@"))
        click(CallButton.VIDEO_PAUSE_RESUME)
        assertFalse(camera.isPaused)
        assertTrue(server.inBand.contains("@STOPPED_HOLD@"))
        // camera off
        click(CallButton.VIDEO)
        waitFor { !call.video().isSending }

        // hang up on a 320 dp screen: a touch at the button's place, confirmed, the call ends locally
        touch(bar.find(CallButton.HANGUP)!!)
        (org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { call.status() == Call.Status.ENDED }
        assertEquals(Call.EndReason.LOCAL, call.endReason())
        finish()
    }

    @Test
    fun pictureStoppedBeforeItIsShownStaysStopped() {
        startCall()
        // the agent shares a picture and stops it before the screen got to show it
        Rtcc.instance().bus().post(ProgressivexEvent(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), ProgressivexEvent.SOURCE_JPEG))
        Rtcc.instance().bus().post(ProgressivexStopEvent())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ProgressivexImageView.isRunning())
        assertFalse(ProgressivexImageView.isReceiving())
        finish()
    }

    @Test
    fun locationSnapshotAndCaseReport() {
        val activity = startCall()
        val server = Jni.server()
        val call = Rtcc.instance().call().get()!!
        val bar = activity.findViewById<CallButtonBar>(com.lanmezo.universal.R.id.universal_call_local_bar)

        // location: the agent asks, the user accepts; this phone has no Play services, so the agent hears it can't be had
        server.sendInBand("@START_LOCATION@")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { server.inBand.contains("@LOCATION_SERVICES_DENY@") }
        assertTrue(server.inBand.contains("@LOCATION_POPUP_ACCEPT@"))
        // with Play services and the permission, the GPS fix of the phone reaches the agent, then each new one
        ShadowDialog.getLatestDialog().dismiss() // Play services' own "get Play services" dialog
        PlayServices.installed = true
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        fun fix(accuracy: Float, time: Long) = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8566; longitude = 2.3522; this.accuracy = accuracy; this.time = time }
        gps.simulateLocation(fix(12.8f, 1_800_000_000_000L))
        server.sendInBand("@START_LOCATION@")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        var started: Intent? = null
        waitFor { started = shadowOf(app).nextStartedService; started?.component?.className == LocationService::class.java.name }
        val location = Robolectric.buildService(LocationService::class.java, started).create()
        waitFor { server.inBand.contains("@LOCATION@48.856600,2.352200,2027-01-15T08:00:00Z,12") }
        gps.simulateLocation(fix(5f, 1_800_000_010_000L))
        waitFor { server.inBand.contains("@LOCATION@48.856600,2.352200,2027-01-15T08:00:10Z,5") }

        // snapshot: with the camera on, the agent asks for a picture; it is saved to the Pictures folder
        bar.find(CallButton.VIDEO)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { call.video().isSending }
        val camera = ReflectionHelpers.getField<Camera>(call.video().producer(), "camera")
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2) { 100 })
        server.sendInBand("@UHD_SAVE@")
        waitFor { server.inBand.any { it.startsWith("@UHD_SAVED@") } }
        val id = org.json.JSONObject(server.inBand.first { it.startsWith("@UHD_SAVED@") }.removePrefix("@UHD_SAVED@")).getString("id")
        waitFor { shadowOf(activity.contentResolver).insertStatements.isNotEmpty() }
        val insert = shadowOf(activity.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("$id.jpg", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Pictures", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))

        // the case report of the call: started, then ended, on the report the session created
        server.hangup()
        waitFor { call.status() == Call.Status.ENDED }
        val history = { LanmezoServer.get().caseReports().values.last().getAsJsonArray("history").map { it.asJsonObject.getAsJsonObject("case-report") } }
        waitFor { history().any { it.get("state")?.asString == "call-terminated" } }
        val states = history().map { it.get("state")?.asString }
        assertTrue(states.toString(), states.indexOf("call-started") in 0 until states.indexOf("call-terminated"))
        assertEquals("remoteHangup", history().last { it.get("state")?.asString == "call-terminated" }.get("reason").asString)
        // the location service stops with the call and reports its most accurate fix
        assertTrue(shadowOf(location.get()).isStoppedBySelf)
        location.destroy()
        waitFor { history().any { it.get("state")?.asString == "gps-sent" } }
        val gpsSent = history().last { it.get("state")?.asString == "gps-sent" }
        assertEquals(5.0, gpsSent.getAsJsonObject("guest").getAsJsonArray("gps")[0].asJsonObject.get("accuracy").asDouble, 0.01)
        finish()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chatMessagesGoBothWays() {
        val activity = startCall()
        val server = Jni.server()
        val call = Rtcc.instance().call().get()!!
        val messages = com.lanmezo.universal.internal.messaging.MessagingChannel.getInstance(Rtcc.instance(), call)

        // a quick reply of the overlay is sent to the agent as a chat message
        activity.onPositiveClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sent = server.inBand.single { it.startsWith("@MESSAGING@") }
        val json = org.json.JSONObject(sent.removePrefix("@MESSAGING@"))
        assertEquals(activity.getString(com.lanmezo.universal.R.string.universal_messages_quick_action_positive), json.getString("content"))
        assertEquals("guest", json.getString("role"))

        // the agent's message arrives with its sender and text
        server.sendInBand("@MESSAGING@" + org.json.JSONObject().put("uid", "Agent").put("role", "agent").put("content", "Hello").toString())
        waitFor { messages.messages.any { it is com.lanmezo.universal.internal.messaging.Message.Incoming } }
        val received = messages.messages.last()
        assertEquals("Hello", received.content)
        assertEquals("Agent", received.uid)

        // Reply opens the chat: Send is told apart while there is nothing to send, a message goes out, Close closes it
        waitFor { activity.findViewById<android.view.View>(com.lanmezo.universal.R.id.universal_messages_quick_action_reply)?.isShown == true }
        touch(activity.findViewById(com.lanmezo.universal.R.id.universal_messages_quick_action_reply))
        val dialog = ShadowDialog.getLatestDialog()
        val send = dialog.findViewById<android.widget.ImageView>(com.lanmezo.universal.R.id.universal_messages_send)
        val empty = send.drawable.current
        dialog.findViewById<android.widget.EditText>(com.lanmezo.universal.R.id.universal_messages_input).setText("See you soon")
        assertTrue(send.isEnabled && send.drawable.current !== empty)
        screenshot(dialog.window!!.decorView, "chat")
        touch(send)
        assertTrue(server.inBand.any { it.startsWith("@MESSAGING@") && it.contains("See you soon") })
        touch(dialog.findViewById(android.R.id.icon))
        assertFalse(dialog.isShowing)
        finish()
    }

    @Test
    fun chatListsAMessageWithoutRole() {
        val activity = startCall()
        val server = Jni.server()

        // the agent's message comes without a role: the chat opens and lists it
        server.sendInBand("@MESSAGING@" + org.json.JSONObject().put("uid", "Agent").put("content", "Hello").toString())
        waitFor { activity.findViewById<android.view.View>(com.lanmezo.universal.R.id.universal_messages_quick_action_reply)?.isShown == true }
        touch(activity.findViewById(com.lanmezo.universal.R.id.universal_messages_quick_action_reply))
        shadowOf(Looper.getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(com.lanmezo.universal.R.id.universal_messages_recyclerview)
        val row = list.getChildAt(0)
        assertEquals("Hello", row.findViewById<android.widget.TextView>(com.lanmezo.universal.R.id.universal_textview).text.toString())
        finish()
    }

    @Test
    fun hostSessionWithDirectDistributionFailsOnceConnected() {
        startSdk()
        // an agent's session on a service with direct distribution, which has no host call step
        val usecase = com.lanmezo.universal.agent.Usecase().apply {
            ReflectionHelpers.setField(attributes, "callDistribution", com.lanmezo.universal.agent.Usecase.CallDistribution.DIRECT) }.prepared()
        val config = com.lanmezo.universal.model.Config().role(com.lanmezo.universal.model.Session.Role.HOST)
            .hash("smile-consult").caseReportId("1")
        val step = ReflectionHelpers.callConstructor(com.lanmezo.universal.scenario.steps.ConnectionStep::class.java,
            ReflectionHelpers.ClassParameter.from(com.lanmezo.universal.model.Session::class.java, com.lanmezo.universal.model.Session(config, usecase)))
        val scenario = com.lanmezo.universal.scenario.Scenario()
        ReflectionHelpers.setField(Universal.scenario(), "scenario", scenario)
        scenario.start(step)
        // connected and registered, the step fails and the engine is left idle
        waitFor { scenario.status() == com.lanmezo.universal.scenario.Scenario.Status.ENDED }
        assertFalse(scenario.succeeded())
        assertEquals(Rtcc.Status.IDLE, Rtcc.instance().status())
        finish()
    }

    @Test
    fun audioFollowsTheLastStartOrStop() {
        startCall()
        val audio = Rtcc.instance().call().get()!!.audio()
        waitFor { audio.state() == AudioModule.State.STARTED }
        val thread = shadowOf(ReflectionHelpers.getField<Handler>(audio, "audioHandler").looper)
        // stopped and started again before the audio thread runs the stop: the audio runs
        thread.pause(); audio.onStop(); audio.onStart(); thread.unPause()
        waitFor { audio.state() == AudioModule.State.STARTED }
        assertTrue(Jni.server().audioStarted)
        // started and stopped again before the audio thread runs the start: the audio stops
        audio.onStop()
        waitFor { audio.state() == AudioModule.State.STOPPED }
        thread.pause(); audio.onStart(); audio.onStop(); thread.unPause()
        waitFor { audio.state() == AudioModule.State.STOPPED }
        assertFalse(Jni.server().audioStarted)
        finish()
    }

    @Test
    fun bluetoothHeadsetConnectedLaterGetsItsRetries() {
        SlowSco.up = false; SlowSco.requests = 0
        startCall()
        val app = ApplicationProvider.getApplicationContext<Application>()
        fun headset(state: Int) = app.sendBroadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothHeadset.EXTRA_STATE, state))
        // a headset whose link never comes up: the start and its ten retries, a second apart
        headset(BluetoothHeadset.STATE_CONNECTED)
        idleUntil(20000, step = Duration.ofSeconds(1), pauseMs = 50) { SlowSco.requests == 11 }
        // another headset connects later: its link is up a second on, and the next retry finds it
        headset(BluetoothHeadset.STATE_DISCONNECTED)
        headset(BluetoothHeadset.STATE_CONNECTED)
        waitFor { SlowSco.requests == 12 }
        SlowSco.up = true
        idleUntil(5000, step = Duration.ofSeconds(1), pauseMs = 50) { SlowSco.requests == 13 }
        finish()
    }

    @Test
    fun callScreenOpenedWithNoCallCloses() {
        Universal.init(ApplicationProvider.getApplicationContext<Application>())
        // no call is running: the screen finishes at once and is destroyed without a crash
        val screen = Robolectric.buildActivity(CallActivity::class.java).create()
        assertTrue(screen.get().isFinishing)
        screen.destroy()
    }
}
