package net.midanex.sdk

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import net.midanex.sdk.event.Event
import net.midanex.sdk.event.call.AudioEvent
import net.midanex.sdk.event.call.StatusEvent
import net.midanex.sdk.event.call.VideoEvent
import net.midanex.sdk.event.datachannel.DataChannelInBandEvent
import net.midanex.sdk.event.presence.RegistrationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.selberel.idleUntil

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class RtccCallTest {

    class Listener {
        val statuses = mutableListOf<Call.Status>()
        val registrations = mutableListOf<User.Status>()
        val inBand = mutableListOf<String>()
        var audio: AudioEvent? = null
        var video: VideoEvent? = null

        @Event fun onStatus(event: StatusEvent) { statuses += event.status() }
        @Event fun onRegistration(event: RegistrationEvent) { registrations += event.status() }
        @Event fun onInBand(event: DataChannelInBandEvent) { inBand += String(event.payload()) }
        @Event fun onAudio(event: AudioEvent) { audio = event }
        @Event fun onVideo(event: VideoEvent) { video = event }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun guestConnectsCallsExchangesDataAndHangsUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
        Rtcc.init(app)
        val rtcc = Rtcc.instance()
        val listener = Listener()
        rtcc.bus().register(listener)
        val server = Jni.server()

        val user = rtcc.connect(User.sixDigits("smile-app", "123456").suffix("42").displayName("Guest"))
        idle()
        assertEquals(Rtcc.Status.CONNECTED, rtcc.status())
        assertEquals(listOf(User.Status.REGISTERED), listener.registrations)
        assertEquals("123456", server.pin)
        assertEquals("Guest", server.displayName)

        rtcc.call().create(Jni.Server.REMOTE_UID, Call.Parameters().audio(true).video(false))
        idle()
        val call = rtcc.call().get()
        assertEquals(listOf(Call.Status.CREATING, Call.Status.ACTIVE), listener.statuses)
        assertEquals(Jni.Server.REMOTE_UID, call.participant().uid())

        call.audio().muteRecorder(true)
        call.video().start()
        idle()
        Thread.sleep(100)
        idle()
        assertTrue(listener.video!!.isSending)
        assertTrue(call.video().isSending)

        assertTrue(rtcc.dataChannel().sendInBand("hello agent"))
        server.sendInBand("hello guest")
        idle()
        assertEquals(listOf("hello agent"), server.inBand)
        assertEquals(listOf("hello guest"), listener.inBand)

        call.hangup()
        idle()
        assertEquals(Call.Status.ENDED, listener.statuses.last())
        assertEquals(Call.EndReason.LOCAL, call.endReason())
        assertEquals(null, rtcc.call().get())
        rtcc.bus().unregister(listener)
        assertTrue(user.status() == User.Status.REGISTERED)
        // the engine is process-wide: leave it idle
        rtcc.disconnect()
        idleUntil(5000, what = null) { rtcc.status() == Rtcc.Status.IDLE }
    }
}
