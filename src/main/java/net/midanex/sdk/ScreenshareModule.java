/*
 * Couples one call's screen sharing to a producer and a consumer supplied by the app. start and
 * stop only send STARTSHARE or STOPSHARE commands. The isSending and isReceiving flags change when
 * updateSendingStatus and updateReceivingStatus report native state; these methods then start or
 * stop the bound producer or consumer, notify the FrameFetcher and post a ScreenshareEvent.
 * Producer and consumer are held through weak references, so this module does not keep them
 * reachable. Binding unbinds the old one, calls onBind on the new one and starts it at once if
 * sharing is already running. teardown unbinds both and blocks later calls.
 */
package net.midanex.sdk;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import net.midanex.sdk.event.call.ScreenshareEvent;
import net.midanex.sdk.internal.Preconditions;
import net.midanex.sdk.util.Logger;

public class ScreenshareModule
{

    // Statics
    private static final Logger log = Logger.get(Logger.Internal.SCREEN_SHARE);

    // Instances
    private final AtomicBoolean                 isSending         = new AtomicBoolean(false);
    private final AtomicBoolean                 isReceiving       = new AtomicBoolean(false);
    private final Rtcc                          rtcc;
    private final Call                          call;
    private final FrameFetcher                  frameFetcher;
    /**
     * Set by teardown and never reset; once it is set, public binds and commands return early and
     * update events are ignored.
     */
    private       boolean                       isTeardown;
    /**
     * Empty at first so get returns null; replaced on each bind and cleared on release or
     * teardown.
     */
    private       WeakReference<ScreenshareProducer> producerReference = new WeakReference<ScreenshareProducer>(
            null);
    private       WeakReference<ScreenshareConsumer> consumerReference = new WeakReference<ScreenshareConsumer>(
            null);

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    ScreenshareModule(final Rtcc rtcc, final Call call, final FrameFetcher frameFetcher)
    {
        super();
        this.rtcc = rtcc;
        this.call = call;
        this.frameFetcher = frameFetcher;
    }

    // -------------------------------------------------------------------------
    // Private
    // -------------------------------------------------------------------------

    private boolean ensureNotTeardown()
    {
        if (isTeardown)
        {
            log.i("ScreenshareModule must not be [teardown]");
            return false;
        }

        return true;
    }

    private void teardownConsumer()
    {
        final ScreenshareConsumer consumer = consumerReference.get();
        // If the consumer has already been collected, get returns null and it receives no
        // callbacks.
        if (null != consumer)
        {
            // onStop goes only to a started consumer, and onUnbind always follows, so stop comes
            // before unbind.
            if (consumer.isStarted())
            {
                consumer.onStop();
            }

            consumer.onUnbind();
            consumerReference.clear();
        }
    }

    private void teardownProducer()
    {
        final ScreenshareProducer producer = producerReference.get();
        if (null != producer)
        {
            if (producer.isStarted())
            {
                producer.onStop();
            }

            producer.onUnbind();
            producerReference.clear();
        }
    }

    // -------------------------------------------------------------------------
    // API.Feature : Feature
    // -------------------------------------------------------------------------

    public void consumer(final ScreenshareConsumer consumer)
    {
        if (log.d()) log.d("consumer(%s)", String.valueOf(consumer));

        // Preconditions
        if (!ensureNotTeardown()) return;

        // Detach old consumer
        if (consumerReference.get() == consumer) return;
        // Passing the consumer that is already bound returns above without rebinding; otherwise
        // the old one is stopped and unbound, and null leaves none bound.
        teardownConsumer();

        // Shortcut
        if (null == consumer) return;

        // Init new consumer
        consumer.onBind(call);

        // A consumer bound during an incoming share is started at once and given the last cached
        // frame, if any, instead of waiting for the next one.
        if (isReceiving.get())
        {
            consumer.onStart();

            // Check for last frame
            final Frame lastFrame = call.frameFetcher.screenshareFrameCache.lastFrame();
            if (null != lastFrame) consumer.onFrame(lastFrame);
        }

        // The reference is replaced only after onBind and the start steps have run.
        consumerReference = new WeakReference<ScreenshareConsumer>(consumer);
    }

    public boolean isReceiving()
    {
        return isReceiving.get();
    }

    public boolean isSending()
    {
        return isSending.get();
    }

    public void producer(final ScreenshareProducer producer)
    {
        if (log.d()) log.d("producer(%s)", String.valueOf(producer));

        // Preconditions
        if (!ensureNotTeardown()) return;

        // Detach old producer
        if (producerReference.get() == producer) return;
        // Same replace rules as for the consumer: the same object returns early and null only
        // detaches.
        teardownProducer();

        // Shortcut
        if (null == producer) return;

        // Init new producer
        producer.onBind(call, call.screenshareSink);

        // A producer bound while sharing is already being sent is started immediately after
        // onBind.
        if (isSending.get())
        {
            producer.onStart();
        }

        producerReference = new WeakReference<ScreenshareProducer>(producer);
    }

    public void releaseConsumer()
    {
        log.d("releaseConsumer()");
        // Detaches without teardown, so a new consumer can still be set afterwards.
        teardownConsumer();
    }

    public void releaseProducer()
    {
        log.d("releaseProducer()");
        teardownProducer();
    }

    public Rtcc rtcc()
    {
        return rtcc;
    }

    public void start()
    {
        log.d("start()");

        // Preconditions
        if (!ensureNotTeardown()) return;
        // Returns silently when torn down, when the client is not CONNECTED or when the call is
        // not ACTIVE; isSending changes later, through updateSendingStatus.
        if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return;
        if (!Preconditions.enforceCallStatus(log, call, Call.Status.ACTIVE)) return;
        if (isReceiving.get())
            log.i("Call must not be [receiving] screenshare");
        if (isSending.get())
            log.i("Call is already [sending] screenshare");

        // Native
        call.nativeInterface.control(Call.Control.STARTSHARE, call.id);
    }

    public void stop()
    {
        log.d("stop()");

        // Preconditions
        if (!ensureNotTeardown()) return;
        // Same gating as start; the flag drops only when the native side reports it.
        if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return;
        if (!Preconditions.enforceCallStatus(log, call, Call.Status.ACTIVE)) return;
        if (!isSending.get())
            log.i("Call must be [sending] screenshare");

        // Native
        call.nativeInterface.control(Call.Control.STOPSHARE, call.id);
    }

    // ===============================================
    // Teardown
    // ===============================================

    synchronized void teardown()
    {
        // Setting isTeardown first makes the update methods return immediately from here on; the
        // flags themselves are left as they are.
        isTeardown = true;
        teardownConsumer();
        teardownProducer();
    }

    // ===============================================
    // Events
    // ===============================================

    synchronized void updateReceivingStatus(final boolean isBeingShared)
    {
        // Ignored after teardown. The compareAndSet below swaps the flag only from the opposite
        // value, so a repeated report, such as true while already receiving, returns with no
        // callback or event.
        if (isTeardown) return;

        // Only continue when state has changed
        if (!isReceiving.compareAndSet(!isBeingShared, isBeingShared)) return;

        // Notify FrameFetcher
        if (isBeingShared) frameFetcher.startShare();
        else frameFetcher.stopShare();

        // Notify consumer
        final ScreenshareConsumer consumer = consumerReference.get();

        // The FrameFetcher is notified whether or not a consumer is bound, but on stop the
        // screenshare frame cache is torn down only when a consumer is bound.
        if (null != consumer)
        {
            if (isBeingShared)
            {
                consumer.onStart();
            }
            else
            {
                consumer.onStop();
                call.frameFetcher.screenshareFrameCache.teardown();
            }
        }

        // The event carries both current flags, not only the one that changed.
        rtcc.bus.post(new ScreenshareEvent(call, isSending.get(), isReceiving.get()));
    }

    synchronized void updateSendingStatus(final boolean isSending)
    {
        // The parameter shadows the field, hence this.isSending; the same compareAndSet guard lets
        // only a real change reach the producer and the bus.
        if (isTeardown) return;

        // Only continue when state has changed
        if (!this.isSending.compareAndSet(!isSending, isSending)) return;

        final ScreenshareProducer producer = producerReference.get();
        if (null != producer)
        {
            if (isSending)
            {
                producer.onStart();
            }
            else
            {
                producer.onStop();
            }
        }

        rtcc.bus.post(new ScreenshareEvent(call, this.isSending.get(), isReceiving.get()));
    }

    // -------------------------------------------------------------------------
    // Accessors
    // -------------------------------------------------------------------------

    public ScreenshareProducer producer()
    {
        return producerReference.get();
    }

    public ScreenshareConsumer consumer()
    {
        return consumerReference.get();
    }

    // -------------------------------------------------------------------------
    // Enums
    // -------------------------------------------------------------------------

    public enum Profile
    {
        QVGA(320, 240),
        VGA(640, 480),
        HD_720(1280, 720),
        HD_1080(1920, 1080);

        /**
         * high holds the larger dimension and low the smaller; for example, VGA is high 640, low
         * 480.
         */
        public final int high;
        public final int low;

        Profile(final int high, final int low)
        {
            this.high = high;
            this.low = low;
        }

        /**
         * Returns the next screen-share profile, wrapping around after the last one.
         */
        public Profile next()
        {
            final Profile[] profiles = values();
            // Example: HD_1080 has ordinal 3 of 4, and (3 + 1) % 4 = 0 gives QVGA.
            return profiles[(ordinal() + 1) % profiles.length];
        }

        /**
         * Returns the previous screen-share profile, wrapping around before the first one.
         */
        public Profile previous()
        {
            final Profile[] profiles = values();
            // Adding the length keeps the index non-negative: for QVGA, (4 + 0 - 1) % 4 = 3 gives
            // HD_1080, while 0 - 1 alone would be an invalid index.
            return profiles[(profiles.length + ordinal() - 1) % profiles.length];
        }
    }

}
