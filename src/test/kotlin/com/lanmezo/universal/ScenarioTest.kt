package com.lanmezo.universal

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lanmezo.universal.consent.ConsentRequestEvent
import com.lanmezo.universal.scenario.Scenario
import com.lanmezo.universal.scenario.Step
import com.selberel.idleUntil
import net.midanex.sdk.Jni
import net.midanex.sdk.Rtcc
import net.midanex.sdk.event.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.servers.lanmezo.LanmezoServer

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ScenarioTest {

    class Listener(private val accept: Boolean) {
        val steps = mutableListOf<String>()
        val statuses = mutableListOf<Scenario.Status>()
        var consentTitle: String? = null

        @Event fun onStep(event: Step.StateEvent) { steps += "${event.step().javaClass.simpleName} ${event.state()}" }
        @Event fun onScenario(event: Scenario.StatusEvent) { statuses += event.status() }
        @Event fun onConsent(event: ConsentRequestEvent) {
            consentTitle = event.consent().title()
            if (accept) event.consent().accept() else event.consent().refuse()
        }
    }

    private fun waitFor(condition: () -> Boolean) = idleUntil(10000, done = condition)

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
        LanmezoServer.start()
        Universal.init(app)
        Jni.server().reset()
    }

    private fun run(accept: Boolean): Listener {
        val listener = Listener(accept)
        Universal.register(listener)
        assertTrue(Universal.start("/rtcc/prod?lanmezo=smile-consult&pin=123456"))
        waitFor { listener.statuses.contains(Scenario.Status.ENDED) || listener.steps.any { it.startsWith("GuestPincodeCallStep ACTIVE") } }
        Universal.unregister(listener)
        return listener
    }

    @Test
    fun linkRunsTheStepsAndTheConsentDecides() {
        // refused: the scenario ends after the consent, nothing is connected
        val refused = run(accept = false)
        assertEquals("Video call", refused.consentTitle)
        assertEquals(Scenario.Status.ENDED, refused.statuses.last())
        assertEquals("Consent refused", Universal.scenario().get().failureReason())
        assertEquals(Rtcc.Status.IDLE, Rtcc.instance().status())

        // accepted: the steps run in order up to the call, the guest connected with its pin
        val accepted = run(accept = true)
        assertEquals(listOf(
            "FetchReferenceStep ACTIVE", "FetchReferenceStep SUCCESS",
            "ConsentStep ACTIVE", "ConsentStep SUCCESS",
            "ConnectionStep ACTIVE", "ConnectionStep SUCCESS",
            "GuestPincodeCallStep ACTIVE"), accepted.steps)
        assertEquals(Rtcc.Status.CONNECTED, Rtcc.instance().status())
        assertEquals("123456", Jni.server().pin)
        assertEquals("smile-app", Jni.server().appid)
        // the case report of the session was created, and the consent reported to it
        val report = LanmezoServer.get().caseReports().values.last()
        assertTrue(report.toString(), report.toString().contains("\"consent\":7"))
        // leaves the engine and the SDK idle for the next test (they are process-wide)
        Universal.stop()
        if (Rtcc.instance().status() != Rtcc.Status.IDLE) Rtcc.instance().disconnect()
        waitFor { Rtcc.instance().status() == Rtcc.Status.IDLE && Universal.scenario().status() != Scenario.Status.ACTIVE }
    }
}
