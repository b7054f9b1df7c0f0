/*
 * Runs call audio on Android. Public calls such as onStart, onStop, the mute methods and route
 * changes become messages that are handled one at a time on a dedicated handler thread. That
 * thread starts and stops the native engine, registers the headset and Bluetooth receivers,
 * requests or abandons audio focus, and posts AudioEvent and AudioRouteEvent on the Rtcc bus. The
 * current route decides whether the speakerphone is on and whether Bluetooth SCO is started.
 * Losing focus, or an off-hook phone call, mutes both directions and saves restore values, and
 * regaining focus replays them. teardown quits the thread, after which the mute and lifecycle
 * methods do nothing.
 */
package net.midanex.sdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lanmezo.libraries.pratik.InstantAppWrapper;

import net.midanex.sdk.event.call.AudioEvent;
import net.midanex.sdk.event.call.AudioRouteEvent;
import net.midanex.sdk.internal.Preconditions;
import net.midanex.sdk.internal.RtccExceptions;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.Permission;

/**
 * Module which controls the audio of a call from a handler thread and posts its changes on the bus.
 */
public class AudioModule {

    private static final Logger log = Logger.get(Logger.Internal.AUDIO);

    /**
     * The set of possible states while {@link AudioModule} module launch or exit.
     */
    public enum State {
        /**
         * {@link AudioModule} module is {@code starting}.
         */
        STARTING,

        /**
         * {@link AudioModule} module is started.
         */
        STARTED,
        /**
         * {@link AudioModule} module is {@code stopping}.
         */
        STOPPING,
        /**
         * {@link AudioModule} module is {@code stopped}.
         */
        STOPPED
    }

    /**
     * SPEAKER turns the speakerphone on; HEADSET turns it off and may start Bluetooth SCO, as
     * decided in updateAudioState.
     */
    public enum AudioRoute {
        SPEAKER,
        HEADSET;


        /**
         * Cycles through the declared order and wraps at the end: SPEAKER (ordinal 0) gives
         * (0+1)%2 = 1, which is HEADSET, and HEADSET gives (1+1)%2 = 0, which is SPEAKER.
         */
        public AudioRoute next() {
            AudioRoute[] routes = values();
            return routes[(ordinal() + 1) % routes.length];
        }
    }

    /**
     * Registered on START_AUDIO and unregistered on STOP_AUDIO, with
     * isWiredHeadsetReceiverRegistered guarding against a double registration or unregistration.
     */
    private final WiredHeadsetReceiver wiredHeadsetReceiver = new WiredHeadsetReceiver();

    /**
     * Plugging a wired headset switches to HEADSET and unplugging returns to the route saved at
     * plug time, but neither change is made while a Bluetooth A2DP device is listed or SCO is on.
     */
    private class WiredHeadsetReceiver extends BroadcastReceiver {
        public final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        /**
         * Route in force at the last plug; it starts as SPEAKER, so an unplug seen without an
         * earlier plug goes back to the speaker.
         */
        private AudioRoute previousRoute = AudioRoute.SPEAKER;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // The state extra is 0 for unplugged and 1 for plugged; a missing extra yields -1,
                // which matches no case and is ignored.
                final int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                        log.i("Wired Headset is unplugged");
                        if (!AudioModule.isBluetoothA2dpOn(audioManager) && !audioManager.isBluetoothScoOn()) {
                            // Without this check, updateAudioRoute would still re-apply the
                            // speaker and Bluetooth state even when the route is unchanged.
                            if (AudioModule.this.route != previousRoute) {
                                AudioModule.this.updateAudioRoute(previousRoute);
                            }
                        }

                        break;
                    case 1:
                        log.i("Wired Headset is plugged");
                        // Saved before any change so that a later unplug can return to it, even
                        // when Bluetooth keeps the route as it is here.
                        previousRoute = AudioModule.this.route;
                        if (!AudioModule.isBluetoothA2dpOn(audioManager) && !audioManager.isBluetoothScoOn()) {
                            if (AudioModule.this.route != AudioRoute.HEADSET) {
                                AudioModule.this.updateAudioRoute(AudioRoute.HEADSET);
                            }
                        }
                        break;
                }
            }
        }
    }


    /**
     * Lets STOP_AUDIO unregister only what START_AUDIO registered; registration happens only when
     * the BLUETOOTH permission is granted.
     */
    private boolean isBluetoothReceiverRegistered;
    private final BluetoothReceiver bluetoothReceiver = new BluetoothReceiver();

    /**
     * On connect, saves the current route, sets isBluetoothHeadset and forces HEADSET. On
     * disconnect, clears the flag and, if the route is still HEADSET, returns to the saved route.
     * Other states are only logged.
     */
    private class BluetoothReceiver extends BroadcastReceiver {
        public final IntentFilter intentFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        private AudioRoute previousRoute = AudioRoute.SPEAKER;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (action == null) {
                return;
            }
            // May be null; it is used only in the log text.
            final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Both extras default to -1 when absent, which falls into the default branch and is
            // only logged.
            final int prevState = intent.getIntExtra(BluetoothHeadset.EXTRA_PREVIOUS_STATE, -1);
            final int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
            switch (action) {
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    switch (state) {

                        case BluetoothHeadset.STATE_CONNECTED:
                            log.i("Bluetooth Headset connected to: " + (device != null ? " device: " + device.toString() : ""));
                            previousRoute = AudioModule.this.route;
                            // Set before updateAudioRoute so that updateAudioState queues
                            // START_BLUETOOTH even when no A2DP device is listed.
                            isBluetoothHeadset = true;
                            AudioModule.this.updateAudioRoute(AudioRoute.HEADSET);

                            break;
                        case BluetoothHeadset.STATE_DISCONNECTED:
                            log.i("Bluetooth Headset disconnected from: " + (device != null ? " device: " + device.toString() : ""));
                            // Cleared first so that a later updateAudioState no longer starts SCO
                            // because of this headset.
                            isBluetoothHeadset = false;
                            if (AudioModule.this.route == AudioRoute.HEADSET) {
                                AudioModule.this.updateAudioRoute(previousRoute);
                            }

                            break;
                        default:
                            log.i(
                                    "Bluetooth Headset connection state changed from " + prevState + " to " + state
                            );
                    }
                    break;
            }
        }
    }

    private final Rtcc rtcc;
    private final Call call;
    private final AudioHandler audioHandler;
    /**
     * Backs start, stop and mute; Native.JNI forwards to Jni, but the constructor accepts any
     * implementation.
     */
    private final Native nativeInterface;
    /**
     * When true, only RECORD_AUDIO is enforced and every focus request reports failure (see
     * getRequestAudioFocusResult).
     */
    private final boolean isInstantApp;

    /**
     * Written by setFrequency and setFrameLength on the caller's thread and read on the handler
     * thread when START_AUDIO runs; volatile makes those writes visible there.
     */
    private volatile int frequency;
    private volatile int frameLength;


    /**
     * Enforces permissions, reads the current route from the audio manager, matches the
     * speakerphone to it, then starts the handler thread. The handler queues INIT_LISTENER in its
     * constructor, so the phone state listener is created before any later message runs.
     */
    AudioModule(final Rtcc rtcc, final Call call, final Native nativeAudio) {

        this.rtcc = rtcc;
        this.call = call;

        this.nativeInterface = nativeAudio;

        final Context context = rtcc.context();
        isInstantApp = InstantAppWrapper.isInstantApp(context);
        if (isInstantApp) {
            // Instant apps are checked only for RECORD_AUDIO; other apps must also hold
            // MODIFY_AUDIO_SETTINGS.
            Preconditions.enforcePermissions(
                    log, context, "AudioModule", Permission.RECORD_AUDIO
            );
        } else {
            Preconditions.enforcePermissions(
                    log, context, "AudioModule", Permission.RECORD_AUDIO, Permission.MODIFY_AUDIO_SETTINGS
            );
        }
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        route = fetchAudioRoute(audioManager);
        // The speakerphone is set directly rather than through updateAudioState, because
        // audioHandler is still null at this point and updateAudioState sends messages to it.
        setSpeakerphoneOnSafe(audioManager, route == AudioRoute.SPEAKER);

        final HandlerThread handlerThread = new HandlerThread("AudioModuleHandlerThread");
        handlerThread.start();
        audioHandler = new AudioHandler(handlerThread);
    }

    /**
     * A wired headset, a listed A2DP device or an active SCO link each give HEADSET; SPEAKER is
     * returned only when none is present.
     */
    private static AudioRoute fetchAudioRoute(final AudioManager audioManager) {
        if (!audioManager.isWiredHeadsetOn() && !isBluetoothA2dpOn(audioManager) && !audioManager.isBluetoothScoOn()) {
            return AudioRoute.SPEAKER;
        }
        return AudioRoute.HEADSET;
    }

    /**
     * Returns true when any listed input or output device has type TYPE_BLUETOOTH_A2DP, and false
     * for a null or empty array. It tests whether the device is present, not whether audio is
     * routed to it.
     */
    private static boolean isBluetoothA2dpOn(final AudioManager audioManager) {
        final AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        if (devices != null && devices.length > 0) {
            for (final AudioDeviceInfo device : devices) {
                if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Handles every state change in arrival order on the AudioModuleHandlerThread looper, and
     * receives focus callbacks as the listener of audioFocusRequest.
     */
    private final class AudioHandler extends Handler implements AudioManager.OnAudioFocusChangeListener {

        /**
         * Codes dispatched by handleMessage. START_AUDIO and STOP_AUDIO remove each other's
         * pending messages when they run, if isStarted agrees with them.
         */
        static final int STOP_AUDIO = 0;
        static final int START_AUDIO = 1;
        static final int MUTE_RECORDER = 2;
        static final int UNMUTE_RECORDER = 3;
        static final int MUTE_PLAYER = 4;
        static final int UNMUTE_PLAYER = 5;
        static final int STOP_BLUETOOTH = 6;
        static final int START_BLUETOOTH = 7;
        static final int TEARDOWN = 8;
        static final int INIT_LISTENER = -1;
        /**
         * Limits START_BLUETOOTH retries, which run one second apart. bluetoothRetry starts over at
         * each request from updateAudioState, so each request gets up to ten retries.
         */
        private static final int MAX_BLUETOOTH_RETRY = 10;
        private SimplePhoneStateListener phoneStateListener;
        private final HandlerThread handlerThread;
        private int bluetoothRetry = 0;

        AudioHandler(final HandlerThread handlerThread) {
            super(handlerThread.getLooper());
            this.handlerThread = handlerThread;
            this.sendEmptyMessage(INIT_LISTENER);
        }

        /**
         * Creates the listener once; later calls keep the existing one.
         */
        private void createPhoneStateListener(final Context context) {
            if (phoneStateListener == null) {
                phoneStateListener = new SimplePhoneStateListener(context);
            }
        }

        /**
         * Both this and startPhoneStateListener do nothing until INIT_LISTENER has created the
         * listener.
         */
        private void stopPhoneStateListener() {
            if (phoneStateListener != null) {
                phoneStateListener.stop();
            }
        }

        private void startPhoneStateListener() {
            if (phoneStateListener != null) {
                phoneStateListener.start();
            }
        }

        @Override
        public void handleMessage(final Message msg) {
            final Context context = rtcc.context();
            switch (msg.what) {
                case INIT_LISTENER:
                    createPhoneStateListener(context);
                    break;
                case START_AUDIO:
                    // START_AUDIO and STOP_AUDIO each remove the other's pending message only
                    // when isStarted, set by the caller's last onStart or onStop, agrees with
                    // them, so a later call that reversed this one still runs.
                    if (isStarted) {
                        removeMessages(STOP_AUDIO);
                    }
                    state = State.STARTING;
                    if (!isWiredHeadsetReceiverRegistered) {
                        context.registerReceiver(wiredHeadsetReceiver, wiredHeadsetReceiver.intentFilter);
                        isWiredHeadsetReceiverRegistered = true;
                    }

                    // Without the BLUETOOTH permission the receiver is not registered, and headset
                    // connection changes are not followed.
                    if (Permission.BLUETOOTH.isGranted(context) && !isBluetoothReceiverRegistered) {
                        context.registerReceiver(bluetoothReceiver, bluetoothReceiver.intentFilter);
                        isBluetoothReceiverRegistered = true;

                    }
                    // The engine starts before focus is requested. If focus is refused,
                    // requestAudioFocus queues mute messages, and these run after this message
                    // finishes.
                    nativeInterface.start(frequency, frameLength);
                    requestAudioFocus(context);

                    state = State.STARTED;
                    // Re-applies the speakerphone and Bluetooth state for the current route now
                    // that audio is running.
                    updateAudioState();
                    break;
                case STOP_AUDIO:
                    if (!isStarted) {
                        removeMessages(START_AUDIO);
                    }
                    state = State.STOPPING;
                    if (Permission.BLUETOOTH.isGranted(context)) {
                        if (isBluetoothReceiverRegistered) {
                            context.unregisterReceiver(bluetoothReceiver);
                            isBluetoothReceiverRegistered = false;
                        }
                        // stopBluetooth does nothing unless startBluetooth had seen SCO come on.
                        stopBluetooth(context);

                    }
                    if (isWiredHeadsetReceiverRegistered) {
                        context.unregisterReceiver(wiredHeadsetReceiver);
                        isWiredHeadsetReceiverRegistered = false;
                    }

                    stopPhoneStateListener();

                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    final int result = getAbandonAudioFocusResult();
                    if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        log.e("Unable to abandon Audio Focus: " + result);
                    }

                    nativeInterface.stop();
                    state = State.STOPPED;
                    // Mute flags and audioFocusRequiredAgain are reset, while restoreRecorderState
                    // and restorePlayerState are left as they are.
                    isRecorderMuted = false;
                    isPlayerMuted = false;
                    audioFocusRequiredAgain = false;
                    break;

                // Each mute case updates the engine, then the flag, then posts an AudioEvent
                // carrying both the recorder and player mute states.
                case MUTE_RECORDER:
                    nativeInterface.muteRecorder(true);
                    isRecorderMuted = true;
                    rtcc.bus().post(new AudioEvent(call, true, isPlayerMuted));
                    break;

                case UNMUTE_RECORDER:
                    nativeInterface.muteRecorder(false);
                    isRecorderMuted = false;
                    rtcc.bus().post(new AudioEvent(call, false, isPlayerMuted));
                    break;

                case MUTE_PLAYER:
                    nativeInterface.mutePlayer(true);
                    isPlayerMuted = true;
                    rtcc.bus().post(new AudioEvent(call, isRecorderMuted, true));
                    break;

                case UNMUTE_PLAYER:
                    nativeInterface.mutePlayer(false);
                    isPlayerMuted = false;
                    rtcc.bus().post(new AudioEvent(call, isRecorderMuted, false));
                    break;

                case TEARDOWN:
                    // Quits the looper, which drops messages still queued; messages sent later are
                    // not delivered.
                    handlerThread.quit();
                    break;
                case START_BLUETOOTH:
                    removeMessages(STOP_BLUETOOTH);
                    // Retries carry arg1 1; a new request carries 0 and starts the count over.
                    if (msg.arg1 == 0) {
                        bluetoothRetry = 0;
                    }
                    log.d("startBluetoothSco() retry:" + bluetoothRetry);
                    startBluetooth(context);
                    // While SCO is off, the message is re-sent every 1000 ms. The pre-increment
                    // means failures 1 to 10 each schedule a retry and failure 11 ends the chain.
                    // Once isBluetoothStarted is true, startBluetooth returns early, so a retry
                    // only polls again.
                    if (!audioManager.isBluetoothScoOn() && ++bluetoothRetry <= MAX_BLUETOOTH_RETRY) {
                        this.sendMessageDelayed(obtainMessage(START_BLUETOOTH, 1, 0), 1000);
                    }
                    break;
                case STOP_BLUETOOTH:
                    // Cancels pending retries so that a late START_BLUETOOTH cannot restart SCO
                    // after a switch away from HEADSET.
                    removeMessages(START_BLUETOOTH);
                    stopBluetooth(context);
                    break;
            }
        }

        /**
         * True only after startBluetooth saw SCO on. It gates both start and stop, so each makes
         * its audio manager calls once per cycle.
         */
        private boolean isBluetoothStarted;

        private void stopBluetooth(final Context context) {
            log.d("stopBluetooth()");
            if (!Permission.BLUETOOTH.isGranted(context)) {
                return;
            }

            if (!isBluetoothStarted) {
                return;
            }
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
            isBluetoothStarted = false;
        }

        private void startBluetooth(final Context context) {
            log.d("startBluetooth()");
            if (!Permission.BLUETOOTH.isGranted(context)) {
                return;
            }
            if (isBluetoothStarted) {
                return;
            }
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
            // Becomes true only if SCO already reports on right after the request; otherwise the
            // next retry calls startBluetoothSco again.
            isBluetoothStarted = audioManager.isBluetoothScoOn();
        }

        @Override
        public synchronized void onAudioFocusChange(final int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    log.d("onAudioFocusChange(AUDIOFOCUS_GAIN)");
                    applyAudioFocusGain();
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    log.d("onAudioFocusChange(AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    log.d("onAudioFocusChange(AUDIOFOCUS_LOSS_TRANSIENT)");
                    AudioModule.this.applyAudioFocusLoss();
                    break;

                case AudioManager.AUDIOFOCUS_LOSS:
                    log.d("onAudioFocusChange(AUDIOFOCUS_LOSS)");
                    break;
                default:
                    log.d("onAudioFocusChange(%d)", focusChange);
                    break;
            }
        }
    }

    /**
     * Set by onStart and onStop on the caller's thread and read by START_AUDIO and STOP_AUDIO on
     * the handler thread, hence volatile. It is separate from state, which reaches STARTED only
     * after the handler has run START_AUDIO.
     */
    private volatile boolean isStarted;

    public boolean isStarted() {
        return isStarted;
    }

    public boolean isPlayerMuted() {
        return isPlayerMuted;
    }

    public boolean isRecorderMuted() {
        return isRecorderMuted;
    }

    /**
     * Once true, the mute and lifecycle methods return without queueing anything; no code in this
     * class sets it back to false.
     */
    private volatile boolean isTeardown;

    /**
     * True when focus was refused during a phone call; the next applyAudioFocusGain then requests
     * focus again instead of only restoring mute states.
     */
    private boolean audioFocusRequiredAgain;

    /**
     * Changed both by onStart and onStop on the caller's thread and by the handler thread, hence
     * volatile.
     */
    private volatile State state = State.STOPPED;

    private AudioRoute route = AudioRoute.SPEAKER;

    private boolean isPlayerMuted;
    /**
     * null means there is nothing to restore; false means a focus loss muted the player, which
     * must be unmuted on regain. While the value is non-null, a second loss cannot overwrite it.
     */
    private Boolean restorePlayerState;

    private boolean isRecorderMuted;
    private final AudioManager audioManager;
    private boolean isBluetoothHeadset;
    private boolean isWiredHeadsetReceiverRegistered;
    /**
     * Built on the first focus request, then reused for later requests and for abandoning focus.
     */
    private AudioFocusRequest audioFocusRequest;
    /**
     * Same meaning as restorePlayerState, for the recorder.
     */
    private Boolean restoreRecorderState;

    /**
     * Runs on the handler thread, from START_AUDIO and from applyAudioFocusGain. It stops the
     * phone listener first. On a grant, or a refusal while no phone call is active, it enters
     * MODE_IN_COMMUNICATION and restores saved mute states. Otherwise it mutes both directions and
     * starts the listener, so that the end of the phone call leads to applyAudioFocusGain and a
     * fresh request.
     */
    private void requestAudioFocus(final Context context) {

        log.d("requestAudioFocus()");

        audioHandler.stopPhoneStateListener();
        boolean isAudioFocusGranted = getRequestAudioFocusResult() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        if (!isAudioFocusGranted) {
            // A refused focus is accepted anyway when no phone call is ongoing.
            final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            log.e("Unable to request Audio Focus");
            // A missing TelephonyManager counts as idle, so the refusal is then treated as a
            // grant.
            final int callState = manager != null ? manager.getCallState() : TelephonyManager.CALL_STATE_IDLE;
            log.w("Current call state: " + callStateToString(callState));
            isAudioFocusGranted = callState == TelephonyManager.CALL_STATE_IDLE;
        }
        if (isAudioFocusGranted) {
            audioFocusRequiredAgain = false;
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            restorePlayerAndRecorderState();
        } else {
            audioFocusRequiredAgain = true;

            applyAudioFocusLoss();
            audioHandler.startPhoneStateListener();
        }
    }

    /**
     * Instant apps never send a request and always get AUDIOFOCUS_REQUEST_FAILED, so their start
     * depends on the idle-call fallback in requestAudioFocus. The request uses voice-communication
     * speech attributes and this module's handler as listener.
     */
    private int getRequestAudioFocusResult() {
        if (isInstantApp) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        if (audioFocusRequest == null) {
            final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();

            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setOnAudioFocusChangeListener(audioHandler)
                    .build();
        }
        return audioManager.requestAudioFocus(audioFocusRequest);
    }

    private int getAbandonAudioFocusResult() {
        return audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    /**
     * Runs from onAudioFocusChange and, 2000 ms after a phone call ends, from the phone state
     * listener. When no new request is owed, it puts the mode back to MODE_IN_COMMUNICATION if it
     * had changed and restores the saved mute states; otherwise requestAudioFocus decides.
     */
    private void applyAudioFocusGain() {
        log.d("applyAudioFocusGain(audioFocusRequiredAgain=%b)", audioFocusRequiredAgain);
        if (!audioFocusRequiredAgain && audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        if (audioFocusRequiredAgain) {
            requestAudioFocus(rtcc.context());
        } else {
            restorePlayerAndRecorderState();
        }
    }

    /**
     * Mutes only a direction that is currently unmuted and has no pending restore, saving false so
     * that regain unmutes it. For example, with the recorder already muted by the user and the
     * player unmuted, only restorePlayerState becomes false, so regain unmutes only the player.
     * The mutes are queued, so the flags change only when the handler runs them.
     */
    private void applyAudioFocusLoss() {
        log.d("applyAudioFocusLoss()");
        if (restoreRecorderState == null && !isRecorderMuted) {
            restoreRecorderState = false;
            this.muteRecorder(true);
        }

        if (restorePlayerState == null && !isPlayerMuted) {
            restorePlayerState = false;
            this.mutePlayer(true);
        }
    }

    /**
     * Replays each saved value through the queued mute methods, then clears it so it applies once,
     * and re-applies the route state.
     */
    private void restorePlayerAndRecorderState() {
        log.d(
                "restorePlayerAndRecorderState(restoreRecorderState=%s, restorePlayerState=%s)", this.restoreRecorderState,
                this.restorePlayerState
        );
        if (restoreRecorderState != null) {
            this.muteRecorder(restoreRecorderState);
            restoreRecorderState = null;
        }
        if (restorePlayerState != null) {
            this.mutePlayer(restorePlayerState);
            restorePlayerState = null;
        }
        updateAudioState();
    }

    /**
     * Stored for the next START_AUDIO; changing it while audio runs does not restart the engine,
     * and the same holds for setFrameLength.
     */
    void setFrequency(final int frequency) {
        this.frequency = frequency;
    }


    void setFrameLength(final int frameLength) {

        this.frameLength = frameLength;
    }

    private boolean ensureNotTeardown() {
        if (isTeardown) {
            log.i("AudioModule must not be [teardown]");
            return false;
        }
        return true;
    }

    /**
     * Return the audio module state.
     *
     * @return the current execution state of this module
     */
    public State state() {
        return state;
    }

    /**
     * The {@link Rtcc MidaNex} from which that module depends.
     *
     * @return the {@link Rtcc} owner
     */
    public Rtcc rtcc() {
        return rtcc;
    }


    /**
     * Rejects null. Passing the current route posts no event, but the speakerphone and Bluetooth
     * state are still re-applied.
     */
    public void route(final AudioRoute route) {
        if (log.d()) {
            log.d("route(%s)", route);
        }
        if (route == null) {
            throw RtccExceptions.newNullPointerException("[route] must not be null");
        }
        updateAudioRoute(route);
    }

    public AudioRoute route() {
        return route;
    }

    /**
     * Posts AudioRouteEvent only on an actual change, but always calls updateAudioState.
     */
    private void updateAudioRoute(final AudioRoute route) {
        log.d("updateAudioRoute(%s -> %s)", this.route, route);
        if (this.route != route) {
            this.route = route;
            rtcc.bus().post(new AudioRouteEvent(call, route));
        }

        updateAudioState();
    }

    /**
     * For HEADSET, turns the speakerphone off and queues START_BLUETOOTH only when an A2DP device
     * is listed or a Bluetooth headset is connected, so a wired headset just stays off the
     * speaker. Any other route turns the speakerphone on and queues STOP_BLUETOOTH.
     */
    private void updateAudioState() {
        log.d("updateAudioState(route=%s)", route);
        if (route == AudioRoute.HEADSET) {
            setSpeakerphoneOnSafe(audioManager, false);
            if (AudioModule.isBluetoothA2dpOn(audioManager) || isBluetoothHeadset) {
                audioHandler.sendEmptyMessage(AudioHandler.START_BLUETOOTH);
            }
        } else {
            setSpeakerphoneOnSafe(audioManager, route == AudioRoute.SPEAKER);
            audioHandler.sendEmptyMessage(AudioHandler.STOP_BLUETOOTH);
        }
    }

    /**
     * Any exception from setSpeakerphoneOn is caught and dropped, so a failed switch leaves the
     * previous speaker state without error.
     */
    private static void setSpeakerphoneOnSafe(final AudioManager audioManager, final boolean on) {
        try {
            audioManager.setSpeakerphoneOn(on);
        } catch (final Exception e) {
            // ignore
        }
    }


    /**
     * Only queues the change; isPlayerMuted and the AudioEvent follow when the handler runs it, so
     * isPlayerMuted may still return the old value right after this call.
     */
    public void mutePlayer(final boolean muted) {
        if (log.d()) {
            log.d("mutePlayer(%b)", muted);
        }
        if (!ensureNotTeardown()) {
            return;
        }

        audioHandler.sendEmptyMessage(muted ? AudioHandler.MUTE_PLAYER : AudioHandler.UNMUTE_PLAYER);
    }

    public void muteRecorder(final boolean muted) {
        if (log.d()) {
            log.d("muteRecorder(%b)", muted);
        }
        if (!ensureNotTeardown()) {
            return;
        }

        audioHandler.sendEmptyMessage(muted ? AudioHandler.MUTE_RECORDER : AudioHandler.UNMUTE_RECORDER);
    }

    /**
     * STOPPED falls through into STOPPING after moving to STARTING, so both queue START_AUDIO.
     * When the call's parameters disable audio, MUTE_RECORDER is queued first and therefore runs
     * before the engine starts.
     */
    public void onStart() {
        log.d("onStart()");
        if (!ensureNotTeardown()) {
            return;
        }

        isStarted = true;
        switch (state) {
            case STARTING:
                log.i("AudioModule is already [starting]");
                break;
            case STARTED:
                log.i("AudioModule is already [started]");
                break;
            case STOPPED:
                state = State.STARTING;
            case STOPPING:
                if (!call.parameters().audio()) {
                    audioHandler.sendEmptyMessage(AudioHandler.MUTE_RECORDER);
                }
                audioHandler.sendEmptyMessage(AudioHandler.START_AUDIO);

                break;
        }
    }

    /**
     * STARTED falls through into STARTING after moving to STOPPING, so both queue STOP_AUDIO;
     * STOPPED and STOPPING only log.
     */
    public void onStop() {
        log.d("onStop()");
        if (!ensureNotTeardown()) {
            return;
        }
        isStarted = false;
        switch (state) {
            case STARTED:
                state = State.STOPPING;
            case STARTING:
                audioHandler.sendEmptyMessage(AudioHandler.STOP_AUDIO);
                break;
            case STOPPED:
                log.i("AudioModule is already [stopped]");
                break;
            case STOPPING:
                log.i("AudioModule is already [stopping]");
                break;
        }
    }

    /**
     * TEARDOWN goes behind any pending messages, so those still run before the thread quits. The
     * flags are cleared here on the calling thread, and later mute and lifecycle calls are
     * ignored.
     */
    void teardown() {
        audioHandler.sendEmptyMessage(AudioHandler.TEARDOWN);
        isTeardown = true;
        isRecorderMuted = false;
        isPlayerMuted = false;
        restoreRecorderState = null;
        restorePlayerState = null;
    }

    /**
     * Separates this module from the audio engine; JNI forwards each call to the matching Jni
     * method.
     */
    interface Native {
        Native JNI = new Native() {
            @Override
            public void start(final int frequency, final int frameLength) {
                Jni.nStartAudio(frequency, frameLength);
            }

            @Override
            public void stop() {
                Jni.nStopAudio();
            }

            @Override
            public void muteRecorder(final boolean muted) {
                Jni.nMuteRecording(muted);
            }

            @Override
            public void mutePlayer(final boolean muted) {
                Jni.nMutePlaying(muted);
            }
        };

        void start(int frequency, int frameLength);

        void stop();

        void muteRecorder(boolean muted);

        void mutePlayer(boolean muted);
    }


    /**
     * Any value other than the three known states maps to UNKNOWN; the result is used only in log
     * text.
     */
    private static String callStateToString(final int state) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: return "IDLE";
            case TelephonyManager.CALL_STATE_RINGING: return "RINGING";
            case TelephonyManager.CALL_STATE_OFFHOOK: return "OFFHOOK";
        }
        return "UNKNOWN";
    }

    /**
     * Follows the telephony call state only while focus is owed after a refusal; requestAudioFocus
     * starts it, and both requestAudioFocus and STOP_AUDIO stop it. OFFHOOK mutes both directions,
     * and a return to IDLE from another state schedules applyAudioFocusGain after
     * FOCUS_REQUEST_DELAY_MILLIS.
     */
    private class SimplePhoneStateListener extends PhoneStateListener {

        private static final int FOCUS_REQUEST_DELAY_MILLIS = 2000;

        private final Context context;
        private final TelephonyManager manager;
        private boolean isStarted;
        /**
         * Reset to IDLE by stop, so an IDLE report right after a new start does not count as a
         * call that just ended.
         */
        private int previousState = TelephonyManager.CALL_STATE_IDLE;

        SimplePhoneStateListener(final Context context) {
            this.context = context;
            this.manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }

        @Override
        public void onCallStateChanged(final int state, final String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            log.d("onCallStateChanged(%s -> %s)", callStateToString(previousState), callStateToString(state));
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (previousState != TelephonyManager.CALL_STATE_IDLE) {
                        // Posted to the audio handler, so the gain runs on the handler thread 2000
                        // ms after the phone call ends.
                        audioHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                applyAudioFocusGain();
                            }
                        }, FOCUS_REQUEST_DELAY_MILLIS);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Only OFFHOOK mutes; RINGING just updates previousState.
                    applyAudioFocusLoss();
                    break;
            }
            previousState = state;
        }

        /**
         * Does nothing without a TelephonyManager, and isStarted keeps the listener from being
         * registered twice.
         */
        public void start() {
            if (manager == null) {
                return;
            }
            if (!isStarted) {
                log.d("PhoneStateListener.listen()");
                isStarted = true;
                manager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }

        public void stop() {
            if (manager == null) {
                return;
            }
            if (this.isStarted) {
                log.d("PhoneStateListener.unlisten()");
                manager.listen(this, PhoneStateListener.LISTEN_NONE);
                isStarted = false;
                this.previousState = TelephonyManager.CALL_STATE_IDLE;
            }
        }
    }
}
