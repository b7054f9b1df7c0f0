/*
 * Drives the recording of one call. start goes through this module's Native bridge, while
 * bookmark, pause, resume and stop send Call.Control commands through the call's native interface.
 * Every command first passes ensureReady, which requires the module not to be torn down, the
 * client CONNECTED, the call ACTIVE and the user to be conference admin. It then passes a check on
 * status. status changes only in handle, when native recording events arrive, and in teardown, so
 * commands never update it themselves. Failed checks log and return instead of throwing.
 */
package net.midanex.sdk;

import net.midanex.sdk.event.call.RecordingEvent;
import net.midanex.sdk.internal.Preconditions;
import net.midanex.sdk.internal.RtccExceptions;
import net.midanex.sdk.util.Logger;

public class RecordingModule
{

    // Statics
    private static final Logger log = Logger.get(Logger.Internal.RECORDING);

    // Native recording event codes
    private static final int RTCCLIENT_EVT_RECORDING_START = 29088;
    private static final int RTCCLIENT_EVT_RECORDING_PAUSE = 29089;
    private static final int RTCCLIENT_EVT_RECORDING_STOP  = 29104;

    // Instances
    private final Rtcc           rtcc;
    private final Call           call;
    private final Native         nativeInterface;
    /**
     * Set once by teardown and never reset; afterwards ensureNotTeardown refuses every command.
     */
    private       boolean        isTeardown;
    /**
     * Last state reported by native events. start is accepted only from UNDEFINED, so once STOPPED
     * has been reported this module never accepts start again.
     */
    private       Status         status = Status.UNDEFINED;

    // -------------------------------------------------------------------------
    // Interfaces
    // -------------------------------------------------------------------------

    interface Native
    {
        /**
         * Default bridge passing the url and the mode's native value to Jni; it returns nothing,
         * so start cannot report a native failure.
         */
        Native JNI = new Native()
        {
            @Override
            public void start(final String url, final Mode mode)
            {
                Jni.nStartRecording(url, mode.value);
            }
        };

        void start(final String url, final Mode mode);
    }

    // -------------------------------------------------------------------------
    // Enums
    // -------------------------------------------------------------------------

    public enum Mode
    {
        AUDIO_ONLY(5),
        AUDIO_AND_VIDEO(7);

        // Native recording mode value
        private final int value;

        Mode(final int selectedValue)
        {
            value = selectedValue;
        }
    }

    private enum Status
    {
        /**
         * Local mirror of the native recording state; UNDEFINED covers both never started and torn
         * down.
         */
        UNDEFINED, RECORDING, PAUSED, STOPPED
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    RecordingModule(final Rtcc rtcc, final Call call, final Native nativeInterface)
    {
        this.rtcc = rtcc;
        this.call = call;
        this.nativeInterface = nativeInterface;
    }

    // -------------------------------------------------------------------------
    // Private
    // -------------------------------------------------------------------------

    private boolean ensureNotTeardown()
    {
        if (isTeardown)
        {
            log.i("RecordingModule must not be [teardown]");
            return false;
        }

        return true;
    }

    private boolean ensureReady()
    {
        // Checks run in order and stop at the first failure, each logging its own reason, so a
        // torn down module never reaches Preconditions.
        if (!ensureNotTeardown()) return false;

        // Check preconditions
        if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return false;
        if (!Preconditions.enforceCallStatus(log, call, Call.Status.ACTIVE)) return false;
        // Checked last, once the call is known to be ACTIVE; for a non-admin this returns false
        // and no command is sent.
        if (!Preconditions.enforceConferenceAdmin(log, call.conference()))
        {
            return false;
        }

        return true;
    }

    /**
     * Logs the expected and actual state on a mismatch; callers then return without sending
     * anything.
     */
    private boolean ensureStatus(final Status requiredStatus)
    {
        if (status != requiredStatus)
        {
            log.i("The [recording] must be [%s] but is [%s]", requiredStatus, status);
            return false;
        }

        return true;
    }

    /**
     * Two-state variant, used by stop to accept either a running or a paused recording.
     */
    private boolean ensureStatus(final Status requiredStatus1, final Status requiredStatus2)
    {
        if (status != requiredStatus1 && status != requiredStatus2)
        {
            log.i("The [recording] must be [%s] or [%s] but is [%s]", requiredStatus1,
                  requiredStatus2, status);
            return false;
        }

        return true;
    }

    // -------------------------------------------------------------------------
    // API : Feature
    // -------------------------------------------------------------------------

    public void bookmark()
    {
        // Allowed only while RECORDING, not while PAUSED.
        log.d("bookmark()");

        // Preconditions
        if (!ensureReady() || !ensureStatus(Status.RECORDING)) return;

        // Native
        call.nativeInterface.control(Call.Control.BOOKMARK, call.id);
    }

    // -------------------------------------------------------------------------
    // Events
    // -------------------------------------------------------------------------

    void handle(final int status)
    {
        // Unknown codes change nothing and post nothing. The event flag is true only for start;
        // pause and stop both post false, so listeners tell them apart through isPaused or
        // isStopped.
        switch (status)
        {
            case RTCCLIENT_EVT_RECORDING_START:
            {
                this.status = Status.RECORDING;
                rtcc.bus.post(new RecordingEvent(call, true));
            }
            break;
            case RTCCLIENT_EVT_RECORDING_STOP:
            {
                this.status = Status.STOPPED;
                rtcc.bus.post(new RecordingEvent(call, false));
            }
            break;
            case RTCCLIENT_EVT_RECORDING_PAUSE:
            {
                this.status = Status.PAUSED;
                rtcc.bus.post(new RecordingEvent(call, false));
            }
            break;
        }
    }

    // -------------------------------------------------------------------------
    // State
    // -------------------------------------------------------------------------

    public boolean isPaused()
    {
        return status == Status.PAUSED;
    }

    public boolean isRecording()
    {
        return status == Status.RECORDING;
    }

    /**
     * True for a paused or a running recording; false before start and after stop.
     */
    public boolean isStarted()
    {
        return status == Status.RECORDING || status == Status.PAUSED;
    }

    public boolean isStopped()
    {
        return status == Status.STOPPED;
    }

    public void pause()
    {
        log.d("pause()");

        // Preconditions
        if (!ensureReady() || !ensureStatus(Status.RECORDING)) return;

        // Native
        call.nativeInterface.control(Call.Control.PAUSERECORD, call.id);
    }

    public void resume()
    {
        // Accepted only from PAUSED; status stays PAUSED until handle processes the next native
        // event.
        log.d("resume()");

        // Preconditions
        if (!ensureReady() || !ensureStatus(Status.PAUSED)) return;

        // Native
        call.nativeInterface.control(Call.Control.RESUMERECORD, call.id);
    }

    public Rtcc rtcc()
    {
        return rtcc;
    }

    public void start(final String url)
    {
        // Defaults to recording audio and video.
        start(url, Mode.AUDIO_AND_VIDEO);
    }

    public void start(final String url, final Mode mode)
    {
        if (log.d()) log.d("start(%s, %s)", url, mode);

        // Check arguments
        if (null == url)
        {
            // The url is checked before any state, so null throws even when the module would
            // otherwise just return.
            throw RtccExceptions.newNullPointerException("Recording [url] must not be null");
        }

        // Preconditions
        if (!ensureReady() || !ensureStatus(Status.UNDEFINED)) return;

        // Native
        nativeInterface.start(url, mode);
    }

    public void stop()
    {
        // Accepted from RECORDING or PAUSED; status turns STOPPED only once the native stop event
        // is handled.
        log.d("stop()");

        // Preconditions
        if (!ensureReady() || !ensureStatus(Status.RECORDING, Status.PAUSED)) return;

        // Native
        call.nativeInterface.control(Call.Control.STOPRECORD, call.id);
    }

    void teardown()
    {
        isTeardown = true;
        // Reset so isStarted and the other accessors report no recording; handle still updates it
        // if native events keep arriving.
        status = Status.UNDEFINED;
    }

}
