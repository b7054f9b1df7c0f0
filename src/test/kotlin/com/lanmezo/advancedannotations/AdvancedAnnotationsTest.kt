/*
 * Robolectric tests of the annotations API, built through its generated Dagger component against a
 * stub server. Outgoing annotations are captured by a fake MessageSender, incoming ones are fed in
 * as inband message strings, and the results are checked through the views in the API's container.
 * setUp wires Retrofit, lays the container out at 1000 by 1000, and waits for onReady before any
 * test runs; any onError fails by throwing. Touches are synthesized as MotionEvents, every check
 * waits through idleUntil(5000, ...), and tearDown calls clear() after each test.
 */
package com.lanmezo.advancedannotations

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.GsonBuilder
import com.lanmezo.libraries.network.NetworkConnector
import com.selberel.idleUntil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.servers.lanmezo.LanmezoServer
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AdvancedAnnotationsTest {

    /**
     * The copy-on-write list lets the sender callback append while waitFor predicates and
     * assertions read it; each entry is one outgoing message string.
     */
    private val sent = CopyOnWriteArrayList<String>()
    /**
     * Set only by onReady; setUp waits on it, so no test drives the API before it is ready.
     */
    private var ready = false
    private lateinit var api: AdvancedAnnotationsAPI

    @Before
    fun setUp() {
        // The settings JSON is fetched from the stub server started here, under the base it
        // returns.
        val base = LanmezoServer.start()
        // the connector the SDK module provides: Gson bodies, Rx calls, absolute @Url requests
        val retrofit = Retrofit.Builder().baseUrl("https://www.lanmezo.com")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
        // Every dependency is supplied by hand, so the test controls outgoing messages, state
        // callbacks, the network, the scheduler, the starting colour and the sender id.
        api = DaggerAdvancedAnnotationsComponent.builder()
            .context(ApplicationProvider.getApplicationContext())
            .url(AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl(base + "annotations/settings.json"))
            .messageSender(object : AdvancedAnnotationsAPI.MessageSender {
                override fun processMessage(messageAnnotation: AdvancedAnnotationsAPI.InbandMessageAnnotation) {
                    sent += messageAnnotation.message
                }
            })
            .stateHandler(object : AdvancedAnnotationsAPI.StateHandler {
                override fun onReady() { ready = true }
                // An error reported by the API is rethrown as an AssertionError wrapping the
                // original throwable.
                override fun onError(throwable: Throwable) { throw AssertionError(throwable) }
            })
            .networkConnector(object : NetworkConnector {
                override fun <T> create(service: Class<T>): T = retrofit.create(service)
            })
            .mainScheduler(AndroidSchedulers.mainThread())
            .initialSenderColor(AdvancedAnnotationsAPI.InitialSenderColor("F6891F"))
            .senderIdGetter(object : AdvancedAnnotationsAPI.SenderIdGetter {
                // Sender id 1 is why the local messages asserted below begin with @1.
                override fun get() = 1
            })
            .build()
            .getApi()
        val container = api.container
        // A fixed 1000 by 1000 size gives touch coordinates and expected positions a known area; a
        // view never measured or laid out would have zero size.
        container.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        container.layout(0, 0, 1000, 1000)
        // setUp returns only after onReady has set ready.
        waitFor { ready }
    }

    @After
    fun tearDown() {
        api.clear()
    }

    /**
     * Every wait in these tests passes the same 5000 to idleUntil.
     */
    private fun waitFor(condition: () -> Boolean) = idleUntil(5000, done = condition)

    private fun touch(action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // Down time and event time are the same uptime value, meta state is 0, and the event is
        // handed over with the container as its view.
        api.processTouch(AdvancedAnnotationsAPI.Touch(MotionEvent.obtain(time, time, action, x, y, 0)), api.container)
    }

    /**
     * Re-reads the container on each call, so a waitFor predicate sees children added after the
     * wait began.
     */
    private fun children(): List<View> = (0 until api.container.childCount).map { api.container.getChildAt(it) }

    @Test
    fun localAnnotationsAreSentAndRemoteOnesDrawn() {
        // Every step of this test runs under the Standalone capability chosen here.
        api.selectUpdateCapability(AdvancedAnnotationsAPI.UpdateCapability.Standalone)

        // pointer: resource 0, id 0, at the touch, in the sender colour
        api.selectStandaloneMode(AdvancedAnnotationsAPI.StandaloneMode.Pointer)
        touch(MotionEvent.ACTION_DOWN, 500f, 250f)
        // The first outgoing message comes from the down touch alone.
        waitFor { sent.isNotEmpty() }
        // The expected text holds sender id 1, the touch point 500_250 and the colour given to
        // initialSenderColor.
        assertEquals("@10N0P500_250CF6891F", sent[0])
        touch(MotionEvent.ACTION_UP, 500f, 250f)
        // The up touch yields a second message, whose content is not checked.
        waitFor { sent.size >= 2 }

        // line: a drag draws a line whose points follow the finger
        sent.clear()
        api.selectStandaloneMode(AdvancedAnnotationsAPI.StandaloneMode.DrawDrop)
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(MotionEvent.ACTION_MOVE, 300f, 100f)
        touch(MotionEvent.ACTION_UP, 300f, 100f)
        // Waits until a message holds the drag's end point, then checks that the first message
        // holds its start 100_100; \d+ lets any digits follow sender 1.
        waitFor { sent.any { it.contains("L300_100") } }
        assertTrue(sent.toString(), sent.first().matches(Regex("@1\\d+L100_100CF6891F")))

        // stamp: holding still drops resource 1 where the finger is
        sent.clear()
        // The mode is still DrawDrop; unlike the line step, no MOVE is sent, and the wait below
        // runs before the UP.
        touch(MotionEvent.ACTION_DOWN, 700f, 800f)
        waitFor { sent.any { it.contains("N1") } }
        touch(MotionEvent.ACTION_UP, 700f, 800f)
        // Takes the first message containing N1, in case others came before it, and checks that it
        // holds the down point 700_800.
        assertTrue(sent.toString(), sent.first { it.contains("N1") }.matches(Regex("@1\\d+N1P700_800CF6891F")))

        // received: a pointer, a line, a stamp and a text from sender 2 are drawn
        val before = children().size
        // Received messages use sender 2 and colour 7AFF00, unlike the local sender 1 and F6891F.
        api.processAnnotation(AdvancedAnnotationsAPI.InbandMessageAnnotation("@20N0P250_250C7AFF00"))
        api.processAnnotation(AdvancedAnnotationsAPI.InbandMessageAnnotation("@21L100_900C7AFF00"))
        api.processAnnotation(AdvancedAnnotationsAPI.InbandMessageAnnotation("@21L200_900C7AFF00"))
        api.processAnnotation(AdvancedAnnotationsAPI.InbandMessageAnnotation("@22N1P600_600C7AFF00"))
        api.processAnnotation(AdvancedAnnotationsAPI.InbandMessageAnnotation("@23P400_400C7AFF00T400_500_Hello"))
        waitFor { children().any { it is TextView && it.text.toString() == "Hello" } }
        // Only at least four new children are required, so the check does not rest on how many
        // views each annotation adds.
        waitFor { children().size >= before + 4 }
        // Checks that some ImageView has a drawable, not which annotation it belongs to.
        assertTrue(children().any { it is ImageView && it.drawable != null })

        // a delete of all of sender 2's annotations removes them again
        api.processAnnotation(AdvancedAnnotationsAPI.InbandMessageAnnotation("@2*D"))
        // Only the disappearance of the text is checked; the other views of sender 2 are not
        // asserted.
        waitFor { children().none { it is TextView && it.text.toString() == "Hello" } }
    }

    @Test
    fun anEmptyMessageLeavesLaterOnesDecoded() {
        // The test passes only if the text message that follows is still drawn within the wait; an
        // onError caused by either message would fail it by throwing.
        api.processAnnotation(AdvancedAnnotationsAPI.InbandMessageAnnotation(""))
        api.processAnnotation(AdvancedAnnotationsAPI.InbandMessageAnnotation("@23P400_400C7AFF00T400_500_Hello"))
        waitFor { children().any { it is TextView && it.text.toString() == "Hello" } }
    }

    @Test
    fun movingATextAnchorKeepsTheLatestTextPosition() {
        api.processAnnotation(AdvancedAnnotationsAPI.InbandMessageAnnotation("@23P400_400C7AFF00T400_500_Hello"))
        waitFor { children().any { it is TextView && it.text.toString() == "Hello" } }
        val text = children().first { it is TextView && it.text.toString() == "Hello" }
        // The text view's x before any move.
        val created = text.x
        // the text goes 200 to the right, then the anchor 10 to the right: the text follows from where it is now
        api.processAnnotation(AdvancedAnnotationsAPI.InbandMessageAnnotation("@23T600_500_Hello"))
        // Waits for the text move to show before recording the new position.
        waitFor { text.x != created }
        val moved = text.x
        // Only the anchor moves here, by 10 in x.
        api.processAnnotation(AdvancedAnnotationsAPI.InbandMessageAnnotation("@23P410_400"))
        waitFor { text.x != moved }
        // Measured from moved rather than created; a shift of 10 in message coordinates must show
        // as 10 in x, within 0.5.
        assertEquals(moved + 10, text.x, 0.5f)
    }
}
