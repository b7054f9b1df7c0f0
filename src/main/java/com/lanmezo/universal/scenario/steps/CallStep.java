/*
 * Runs one Rtcc call as a scenario step and turns the call's events into session state,
 * data-channel replies and screen changes. run() checks AR availability and binds the scenario
 * service. Once the service connects while Rtcc is CONNECTED, the subclass's execute() places or
 * accepts a call using parameters built from the Session. While the step is bound, the @Event
 * handlers registered in onBind react to call status, audio, video, participant and data-channel
 * events. Inbound actions are either handled here or forwarded to registered Delegates. Every pass
 * over the shared delegates list locks on it, and onUnbind clears it and undoes each registration
 * that onBind made.
 */
package com.lanmezo.universal.scenario.steps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;
import com.lanmezo.universal.R;
import com.lanmezo.universal.SDKInjector;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.ar.ArConfig;
import com.lanmezo.universal.ar.ArCoreState;
import com.lanmezo.universal.ar.ArIgnored;
import com.lanmezo.universal.ar.ArStart;
import com.lanmezo.universal.event.CallReportEvent;
import com.lanmezo.universal.internal.datachannel.CapabilityManager;
import com.lanmezo.universal.internal.layout.DelayedStopShareRestartListener;
import com.lanmezo.universal.internal.layout.DeviceInfo;
import com.lanmezo.universal.internal.layout.CallUtils;
import com.lanmezo.universal.internal.layout.SnapshotFiles;
import com.lanmezo.universal.internal.location.LocationService;
import com.lanmezo.universal.internal.messaging.Message;
import com.lanmezo.universal.internal.messaging.MessagingChannel;
import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.internal.model.DeviceMonitoring;
import com.lanmezo.universal.internal.model.MessageEncoder;
import com.lanmezo.universal.internal.model.PausableVideoProducer;
import com.lanmezo.universal.internal.proposition.Proposition;
import com.lanmezo.universal.internal.report.CaseReportClient;
import com.lanmezo.universal.internal.ui.CallActivity;
import com.lanmezo.universal.internal.ui.SurveyActivity;
import com.lanmezo.universal.internal.ui.OverlayScreenshareProducer;
import com.lanmezo.universal.internal.ui.ShareType;
import com.lanmezo.universal.internal.view.MyVideoProducerCameraView;
import com.lanmezo.universal.internal.view.ViewUtils;
import com.lanmezo.universal.internal.view.CameraVideoProducer;
import com.lanmezo.universal.model.CallParameters;
import com.lanmezo.universal.model.Moshi;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.ScenarioService;
import com.lanmezo.universal.scenario.Step;
import com.lanmezo.uvc.Device;
import com.lanmezo.uvc.DeviceListener;
import com.lanmezo.uvc.DeviceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import net.midanex.sdk.Call;
import net.midanex.sdk.DataChannelModule;
import net.midanex.sdk.MeetingPoint;
import net.midanex.sdk.Participant;
import net.midanex.sdk.Rtcc;
import net.midanex.sdk.ScreenshareModule;
import net.midanex.sdk.ScreenshareProducer;
import net.midanex.sdk.User;
import net.midanex.sdk.VideoModule;
import net.midanex.sdk.VideoProducer;
import net.midanex.sdk.event.AnnotationTypeCommand;
import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.call.AudioEvent;
import net.midanex.sdk.event.call.AudioRouteEvent;
import net.midanex.sdk.event.call.ParticipantsEvent;
import net.midanex.sdk.event.call.StatusEvent;
import net.midanex.sdk.event.call.VideoEvent;
import net.midanex.sdk.event.call.VideoProfileEvent;
import net.midanex.sdk.event.datachannel.DataChannelInBandEvent;
import net.midanex.sdk.event.datachannel.DataChannelOutOfBandEvent;
import net.midanex.sdk.event.presence.RegistrationEvent;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.Pools;

/**
 * Subclasses supply only execute(), plus the optional onDataChannelAction/onDataChannelMessage
 * hooks. The DeviceListener callbacks keep a USB camera producer ready for whichever device was
 * attached last.
 */
public abstract class CallStep extends Step implements Step.WithSession, DeviceListener {

    private final static String TAG = "CallStep";

    /**
     * Resolved once at construction and used for toasts, activity launches, the device manager and
     * location service calls.
     */
    protected final Context context = Universal.context();

    protected final Rtcc rtcc = Rtcc.instance();
    private final DataChannelModule dc = rtcc.dataChannel();
    /**
     * Wrappers are reused across inbound data-channel events, holding at most 20. acquire() may
     * return null when the pool is empty, which onDataChannelInbandEvent handles by allocating a
     * new one.
     */
    private final Pools.SynchronizedPool<DataChannelAction.Wrapper> poolOfInbandDataChannelWrapper = new Pools.SynchronizedPool<>(20);
    private final Session session;
    private final CallRecordingPlugin recordingPlugin;
    private final DeviceMonitoring deviceMonitoring;
    /**
     * A synchronized list still needs an explicit lock for iteration, so every loop and compound
     * check over it runs inside synchronized (delegates). Callbacks to delegates are therefore
     * made while holding that lock.
     */
    private final List<Delegate> delegates = Collections.synchronizedList(new ArrayList<Delegate>());

    /**
     * Filled by inject(this) when onCallStatusEvent builds the call component on ACTIVE, so
     * annotation actions rely on the call having reached ACTIVE first.
     */
    @Inject
    AdvancedAnnotationsAPI advancedAnnotationsAPI;

    /**
     * The participant array from the previous ParticipantsEvent, kept only to detect the change
     * from some remote participants to none.
     */
    private Participant[] previousParticipants;
    /**
     * Replaced on every device attach and cleared only when that same Device instance detaches.
     */
    private CameraVideoProducer uvcProducer;

    CallStep(Session session) {
        this.session = session;
        recordingPlugin = CallRecordingPlugin.create(this);
        // Writes a static flag shared through Scenario, so the most recently constructed step
        // decides it. Attendees then process only a short list of inband actions; see
        // handleInbandDataChannel.
        Scenario.ignoreAndFilterInbandDatachannel = session.config.role() == Session.Role.ATTENDEE;
        deviceMonitoring = DeviceMonitoring.create(Universal.context(), rtcc.user());
    }

    protected void accept(Call call) {
        call.accept(createCallParameters());
    }

    protected void call(MeetingPoint meetingPoint) {
        meetingPoint.call(createCallParameters());
    }

    protected void call(String user) {
        rtcc.call().create(user, createCallParameters());
    }

    /**
     * Builds call parameters from the session. SD maps to QVGA and MD to VGA, and any other
     * profile keeps the library default. The camera source follows the use case's video capture
     * setting.
     */
    protected Call.Parameters createCallParameters() {
        Call.Parameters parameters = new Call.Parameters();

        switch (session.videoProfile()) {
            case SD:
                parameters.videoProfile(VideoModule.Profile.QVGA);
                break;
            case MD:
                parameters.videoProfile(VideoModule.Profile.VGA);
                break;
        }

        Usecase.VideoCapture videoCapture = session.videoCapture();
        if (videoCapture == null) {
            parameters.video(false);
        } else {
            switch (videoCapture) {
                case FRONT:
                    parameters.cameraSource(VideoModule.CameraSource.FRONT);
                    break;
                case REAR:
                    parameters.cameraSource(VideoModule.CameraSource.BACK);
                    break;
            }
        }

        Boolean videoOutStartup = session.videoOutStartup();
        // Video starts only when videoOutStartup is explicitly TRUE and a capture exists. For
        // example, REAR capture with a null videoOutStartup gives video(false).
        parameters.video(videoOutStartup != null && videoOutStartup && videoCapture != null);

        Boolean videoMute = session.mute();
        // Audio is enabled only when mute is explicitly FALSE, so a null mute value starts the
        // call with audio off.
        parameters.audio(videoMute != null && !videoMute);

        return parameters;
    }

    private void clearDelegates() {
        synchronized (delegates) {
            delegates.clear();
        }
    }

    protected abstract void execute();

    /**
     * The scenario service shows the call in the foreground while it is active.
     */
    private void updateServiceNotification() {
        ScenarioService service = service();
        if (service != null) {
            service.updateNotification(rtcc.call().get());
        }
    }

    /**
     * Delegates that are Activities being finished or recreated for a configuration change are
     * skipped, so a dying screen never receives the action.
     */
    private void forwardInbandDataChannel(DataChannelAction action, String payload) {
        synchronized (delegates) {
            for (Delegate observer : delegates) {
                if (observer instanceof Activity) {
                    final Activity ob = (Activity) observer;
                    if (ob.isChangingConfigurations() || ob.isFinishing()) {
                        continue;
                    }
                }
                observer.onForwardInbandDataChannel(action, payload);
            }
        }
    }

    public CameraVideoProducer getUvcProducer() {
        return uvcProducer;
    }

    /**
     * Returns true when the action was fully consumed here. Cases that break instead fall through
     * to forwardInbandDataChannel at the end and then return false. Actions filtered out for
     * attendees return false without being forwarded.
     */
    private boolean handleInbandDataChannel(Call call, DataChannelAction.Wrapper value, DataChannelAction action) {
        // In attendee mode only the listed actions continue. Every other action is dropped before
        // any handling or forwarding.
        if (Scenario.ignoreAndFilterInbandDatachannel) {
            switch (action) {
                case SWITCH_REQUEST:
                case SWITCH_CANCEL:
                case SWITCH_ACK:
                case CAPABILITIES_REQUEST:
                case CAPABILITIES_CANCEL:
                case MESSAGING:
                case VIDEO_ANNOTATION:
                case STOP_MUTE:
                case ANNOTATION_REQUEST:
                    break;
                default:
                    return false;
            }
        }
        switch (action) {
            case CAPABILITIES_REQUEST:
                // The capabilities request needs the local uid, so without a user it is silently
                // consumed.
                if (rtcc.user() != null) {
                    CapabilityManager.getInstance().handleCapabilitiesRequest(rtcc.user().uidLocal(), value.value, session.config.role());
                }
                return true;
            case CAPABILITIES_CANCEL:
                CapabilityManager.getInstance().reset();
                return true;
            case MESSAGING:
                // A payload that MessageEncoder cannot decode is dropped but still counts as
                // handled.
                Message.Incoming incoming = MessageEncoder.decode(value.value);
                if (incoming == null) {
                    return true;
                }

                MessagingChannel.getInstance(rtcc, call).addIncoming(incoming);
                // The toast is the only visible sign of the message when no live CallActivity
                // delegate is registered.
                if (!isActivityListening(CallActivity.class)) {
                    Toast.makeText(context, incoming.getContent(), Toast.LENGTH_LONG).show();
                }
                return true;
            case VIDEO_ANNOTATION:
                advancedAnnotationsAPI.processAnnotation(new AdvancedAnnotationsAPI.InbandMessageAnnotation(value.value));
                return true;
            case ANNOTATION_REQUEST:
                AdvancedAnnotationsAPI.AnnotationRequest annotationRequest = new AdvancedAnnotationsAPI.AnnotationRequest(value.value);
                advancedAnnotationsAPI.selectDrivenMode(annotationRequest);
                return true;

            case START_HOLD:
            case STOP_HOLD:
            case SNAPSHOT:
            case ZOOM_CAMERA:
                // Hold, snapshot and zoom act only on a CameraVideoProducer. With any other
                // producer they break and are forwarded to delegates.
                VideoProducer producer = call.video().producer();
                if (producer instanceof CameraVideoProducer) {
                    CameraVideoProducer videoProducer = (CameraVideoProducer) producer;
                    switch (action) {
                        case START_HOLD:
                            videoProducer.pause();
                            return true;
                        case STOP_HOLD:
                            videoProducer.resume();
                            return true;
                        case SNAPSHOT:
                            videoProducer.takeSnapshot();
                            return true;
                        case ZOOM_CAMERA:
                            // The zoom value must be exactly four characters and is parsed as
                            // hexadecimal, so "0032" becomes 50 before conversion by
                            // intPercentToFloatPercent. Zoom is ignored while the producer is
                            // paused or not zoomable.
                            if (value.value != null && value.value.length() == 4 && videoProducer.isZoomable() && !videoProducer.isPaused()) {
                                videoProducer.setZoom(ViewUtils.intPercentToFloatPercent(Integer.valueOf(value.value, 16)));
                            }
                            return true;
                    }
                }
                break;
            case GET_IP_ADDRESS:
                User user = rtcc.user();
                // Replies with an empty string when there is no user.
                DataChannelAction.IP_ADDRESS.send(dc, user != null ? user.ip() : "");
                return true;
            case PROPERTIES:
                // The device description JSON is sent, then the case falls into IP_ADDRESS and
                // returns true.
                final DeviceInfo deviceInfo = new DeviceInfo(context);
                DataChannelAction.PROPERTIES.send(dc, deviceInfo.toJson());
                // falls through
            case IP_ADDRESS:
                return true;
            case START_LOCATION:
                // A live CallActivity handles location itself through forwarding. Otherwise the
                // request is only recorded as pending in session.parameters.
                if (isActivityListening(CallActivity.class)) {
                    //If the activity is listening we let it handle this message
                } else {
                    session.parameters.isPendingLocationRequest = true;
                    return true;
                }
                break;
            case STOP_LOCATION:
                // The pending flag is cleared before stopping the service, so a later activity
                // sees no outstanding request.
                session.parameters.isPendingLocationRequest = false;
                LocationService.stopLocationService(context);
                return true;
            case LOCATION_POPUP_DENY:
            case LOCATION_SERVICES_DENY:
                // The denial toast is shown here, and the action is still forwarded to delegates.
                Toast.makeText(context, R.string.universal_location_request_denied, Toast.LENGTH_LONG).show();
                break;
            case GET_STATE:
                // Unlike the other replies, this send is not given the dc module.
                DataChannelAction.STATE.send(PausableVideoProducer.stateFor(session).toJson());
                return true;
            case GET_DEVICE_STATUS:
                DeviceMonitoring.refresh(deviceMonitoring);
                return true;
            case START_SCREENCAST:
                // A live CallActivity receives the request by forwarding. Otherwise the pending
                // flag is set and CallActivity is launched.
                if (isActivityListening(CallActivity.class)) {
                    break;
                }
                session.parameters.isPendingScreencastRequest = true;
                CallActivity.start(context);
                return true;
            case STOP_SCREENCAST:
                // The pending flag is cleared in every case, even when the live CallActivity then
                // handles the stop itself.
                session.parameters.isPendingScreencastRequest = false;
                if (isActivityListening(CallActivity.class)) {
                    break;
                }
                stopScreencast(call);
                return true;
            case STOP_PICTURE:
            case STOP_SHARE:
                // Only an overlay screenshare producer is stopped from here. Any other producer is
                // left alone and the action forwarded.
                if (call.screenshare().producer() instanceof OverlayScreenshareProducer) {
                    session.parameters.isPendingScreencastRequest = false;
                    if (isActivityListening(CallActivity.class)) {
                        break;
                    }
                    stopScreencast(call);
                    return true;
                }
                break;
            case START_COLLIMATOR: {
                // Acknowledges over the data channel, records the flag, then forwards to
                // delegates.
                session.parameters.showCollimator = true;
                DataChannelAction.STARTED_COLLIMATOR.send(dc);

                break;
            }
            case STOP_COLLIMATOR: {
                session.parameters.showCollimator = false;
                DataChannelAction.STOPPED_COLLIMATOR.send(dc);

                break;
            }

            // The USB camera toggle acknowledges first and then records the permission in
            // session.parameters.
            case USB_CAMERA_ENABLE: {
                DataChannelAction.USB_CAMERA_ENABLED.send(dc);
                session.parameters.allowUsbCamera = true;
                break;
            }

            case USB_CAMERA_DISABLE: {
                DataChannelAction.USB_CAMERA_DISABLED.send(dc);
                session.parameters.allowUsbCamera = false;

                // Disabling drops a running USB/camera producer from the call's video module.
                if (call.video().producer() instanceof CameraVideoProducer) {
                    call.video().releaseProducer();
                }
                break;
            }

            // Checks run in order, and each refusal replies AR_START_IGNORED with its reason and
            // stops. For example, a live CallActivity sending video from the FRONT camera gets
            // CAMERA_SOURCE. If every check passes, the parsed AR config is stored and the action
            // is forwarded.
            case AR_START:
                //AR is already started :
                if (isActivityListening(Universal.ar().getActivityClass())) {
                    DataChannelAction.AR_STARTED.send(dc);
                    return true;
                }

                //ARCore is not ready :
                if (Universal.ar().getArCoreState() == ArCoreState.UNKNOWN) {
                    DataChannelAction.AR_START_IGNORED.send(dc, ArIgnored.UNKNOWN.toJson());
                    return true;
                }
                if (Universal.ar().isArCoreUnsupported()) {
                    DataChannelAction.AR_START_IGNORED.send(dc, ArIgnored.UNSUPPORTED.toJson());
                    return true;
                }

                //AR cannot be started if CallActivity is not the active one :
                if (!isActivityListening(CallActivity.class)) {
                    DataChannelAction.AR_START_IGNORED.send(dc, ArIgnored.BACKGROUND.toJson());
                    return true;
                }

                //Camera is not ready / started to send video
                if (!call.video().isSending()) {
                    DataChannelAction.AR_START_IGNORED.send(dc, ArIgnored.CAMERA_OFF.toJson());
                    return true;
                }

                //AR can only be started with the Rear Camera :
                if (call.parameters().cameraSource() != VideoModule.CameraSource.BACK) {
                    DataChannelAction.AR_START_IGNORED.send(dc, ArIgnored.CAMERA_SOURCE.toJson());
                    return true;
                }

                // Parses the payload as ArStart JSON into the session's AR config before delegates
                // see the action.
                session.parameters.ar = ArConfig.with(Moshi.fromJson(ArStart.class, value.value));

                break;
            case AR_STOP:
                // With no AR session recorded, only an acknowledgement is sent.
                if (session.parameters.ar == null) {
                    DataChannelAction.AR_STOPPED.send(dc);
                    return true;
                }
                CapabilityManager.getInstance().stopAr();
                session.parameters.ar = null;
                // The stop is acknowledged here only when no live AR activity exists. Otherwise
                // the AR activity receives the forwarded action.
                if (!isActivityListening(Universal.ar().getActivityClass())) {
                    DataChannelAction.AR_STOPPED.send(dc);
                    return true;
                }
                break;
        }
		// Every case that breaks, or any action with no case, reaches this forward.
		forwardInbandDataChannel(action, value.value);
        return false;
    }

    /**
     * Tears down according to the Rtcc status. IDLE fails the step at once. CONNECTING and
     * DISCONNECTING disconnect. While connected, the current call is ended and the step finishes
     * later, when onRtccStatus sees IDLE.
     */
    @Override
    protected void interrupt() {
        switch (rtcc.status()) {
            case IDLE:
                unbindService();
                failure();
                break;
            case CONNECTING:
                rtcc.disconnect();
                break;
            case CONNECTED:
            case NETWORK_LOST:
                Call call = rtcc.call().get();
                if (call == null) {
                    rtcc.disconnect();
                    break;
                }
                // Records that a hangup was requested before the call is ended, so other code
                // reading session.parameters can tell a local hangup.
                session.parameters.hasRequestedHangup = true;
                switch (call.status()) {
                    case CREATING:
                    case PROCEEDING:
                    case ACTIVE:
                        // A conference admin kicks every participant before hanging up, which ends
                        // the call for everyone. Non-admins just leave.
                        if (call.isConference()) {
                            final Participant myself = call.conference().myself();
                            if (myself != null && myself.isAdmin()) {
                                for (Participant participant : call.conference().participants()) {
                                    participant.kick();
                                }
                            }
                        }
                        call.hangup();
                        break;
                    case RINGING:
                        // An incoming call that is still ringing is denied rather than hung up.
                        call.deny();
                        break;
                    case ENDED:
                        rtcc.disconnect();
                        break;
                }
                break;
            case DISCONNECTING:
                rtcc.disconnect();
                break;
        }
    }

    /**
     * Delegates may be stored directly or wrapped in a WeakReference, which is unwrapped first. A
     * match counts only if it is a live instance that is neither finishing nor changing
     * configuration. A null class, as may come from the AR activity getter, always gives false.
     */
    private boolean isActivityListening(Class<? extends Activity> activityClass) {
        if (activityClass == null) {
            return false;
        }

        synchronized (delegates) {
            for (Object observer : delegates) {
                if (observer instanceof WeakReference) {
                    observer = ((WeakReference) observer).get();
                }
                if (activityClass.isInstance(observer)) {
                    final Activity activity = (Activity) observer;
                    if (!activity.isChangingConfigurations()
                            && !activity.isFinishing()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Event
    public void onAudioEvent(AudioEvent event) {
        // Mute state is announced to the remote side only for an active call, but the local button
        // bar is refreshed for every audio event.
        if (event.call().status() == Call.Status.ACTIVE) {
            (event.isRecorderMuted() ? DataChannelAction.STARTED_MUTE : DataChannelAction.STOPPED_MUTE).send();
        }
        updateActivityCallButtonBar();
    }

    @Event
    public void onAudioRouteEvent(AudioRouteEvent event) {
        // Only the speaker and headset routes are announced. Other routes just refresh the
        // buttons.
        switch (event.route()) {
            case SPEAKER:
                DataChannelAction.CHANGED_SOUND_TO_SPEAKER.send(dc);
                break;
            case HEADSET:
                DataChannelAction.CHANGED_SOUND_TO_HEADSET.send(dc);
                break;
        }
        updateActivityCallButtonBar();
    }

    @Override
    protected void onBind(Scenario scenario) {
        Universal.register(this);

        recordingPlugin.onBind(scenario);

        DeviceMonitoring.start(deviceMonitoring);

        DeviceManager.instance(context).addDeviceListener(this);
        DeviceManager.instance(context).start();
    }

    /**
     * Reacts to call status changes. CREATING starts listening to the remote state, ACTIVE wires
     * annotations and opens the call screen, and ENDED unwinds in reverse. Every status is also
     * reported to CaseReportClient at the end.
     */
    @Event
    public void onCallStatusEvent(final StatusEvent event) {
        switch (event.status()) {
            case CREATING:
                this.session.remoteState.addListener(this);
                break;
            case ACTIVE:
                // The host and all other roles get different initial annotation colour strings.
                final String senderColor = this.session.config.role() == Session.Role.HOST ? "F6891F" : "7AFF00";
                // This local shadows the field inside the switch, so the role checks use
                // this.session while the URL fallback uses the global current Session.
                final Session session = Session.get();
                String annotationsUrl = "";
                // The annotations URL comes from the agent when one exists. Otherwise it comes
                // from the current Session's config, or is empty with no session.
                if (Universal.agent().get() != null) {
                    annotationsUrl = Universal.agent().get().annotationsUrl();
                } else {
                    annotationsUrl = session != null ? session.config.urlAnnotation() : "";
                }
                // Builds the per-call annotation component and injects advancedAnnotationsAPI. The
                // sender id is the local conference id, or 0 for one-to-one calls. Outgoing
                // annotations are sent in-band. For non-hosts using advanced annotations, the
                // state handler turns audio permission on when ready and off on error.
                SDKInjector.getSdkInjector().createCallComponent(new AdvancedAnnotationsAPI.SenderIdGetter() {
                    @Override
                    public int get() {
                        if (event.call().isConference()) {
                            return event.call().conference().myself().id();
                        }
                        return 0;
                    }
                }, new AdvancedAnnotationsAPI.InitialSenderColor(senderColor), new AdvancedAnnotationsAPI.MessageSender() {
                    @Override
                    public void processMessage(AdvancedAnnotationsAPI.InbandMessageAnnotation inbandMessageAnnotation) {
                        dc.sendInBand(inbandMessageAnnotation.getMessage());
                    }
                }, new AdvancedAnnotationsAPI.StateHandler() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (CallStep.this.session.config.role() != Session.Role.HOST  && CallStep.this.session.usecase.useAdvancedAnnotations) {
                            CapabilityManager.getInstance().setAudioAllowed(false);
                        }
                    }

                    @Override
                    public void onReady() {
                        if (CallStep.this.session.config.role() != Session.Role.HOST && CallStep.this.session.usecase.useAdvancedAnnotations) {
                            CapabilityManager.getInstance().setAudioAllowed(true);
                        }
                    }
                }, annotationsUrl, session().config).inject(this);

                // The call's initial flag picks Driven or Standalone annotation updates. The
                // callback below lets the remote side switch between them later in the call.
                if (event.call().useNgaSVG()) {
                    advancedAnnotationsAPI.selectUpdateCapability(AdvancedAnnotationsAPI.UpdateCapability.Driven);
                } else {
                    advancedAnnotationsAPI.selectUpdateCapability(AdvancedAnnotationsAPI.UpdateCapability.Standalone);
                }

                event.call().setAnnotationTypeCallback(new AnnotationTypeCommand() {
                    @Override
                    public void driven() {
                        advancedAnnotationsAPI.selectUpdateCapability(AdvancedAnnotationsAPI.UpdateCapability.Driven);
                    }

                    @Override
                    public void standalone() {
                        advancedAnnotationsAPI.selectUpdateCapability(AdvancedAnnotationsAPI.UpdateCapability.Standalone);
                    }
                });

                // Re-announces a mute that was set before the call became active, then asks the
                // peer for its IP address, refreshes device monitoring and brings up CallActivity.
                if (event.call().audio().isRecorderMuted()) {
                    DataChannelAction.STARTED_MUTE.send(dc);
                }

                DataChannelAction.GET_IP_ADDRESS.send(dc);
                DeviceMonitoring.refresh(deviceMonitoring);
                CallActivity.start(Universal.context());
                updateServiceNotification();

                break;
            case ENDED:
                // Teardown order: drop the call component, stop live QR and listeners, show the
                // end toast, post the call report, open the survey, clear snapshots, start media
                // upload, then disconnect. The step completes when onRtccStatus later sees IDLE.
                SDKInjector.getSdkInjector().destroyCallComponent();
                MyVideoProducerCameraView.shutdownLiveQr();
                this.session.remoteState.removeListener(this);
                DeviceMonitoring.stop(deviceMonitoring);
                CallUtils.showCallEndedToast(event, context);
                rtcc.bus().post(new CallReportEvent(event.call()));
                SurveyActivity.start(context, this.session);
                SnapshotFiles.clearSnapshots(context);
                Universal.media().triggerUpload();
                rtcc.disconnect();
                break;
        }
        CaseReportClient.reportCallStatus(event, session);
    }

    @Event
    public void onDataChannelInbandEvent(DataChannelInBandEvent event) {
        // Inband events are ignored when there is no current call, since every handler needs one.
        Call call = rtcc.call().get();
        if (call == null) {
            return;
        }

        DataChannelAction.Wrapper value = poolOfInbandDataChannelWrapper.acquire();
        if (value == null) {
            value = new DataChannelAction.Wrapper();
        }

        // Parses the payload into the action and fills value with its argument. An unrecognised
        // payload gives null and is skipped, but the wrapper is still returned to the pool.
        DataChannelAction action = DataChannelAction.valueOf(event.payload(), value);
        if (action != null) {
            Logger logger = Universal.logger();
            if (logger.d()) {
                logger.d("onDataChannelInbandEvent " + action + " " + value.value);
            }

            handleInbandDataChannel(call, value, action);
        }
        poolOfInbandDataChannelWrapper.release(value);
    }

    @Event
    public final void onDataChannelOutOfBandEvent(DataChannelOutOfBandEvent event) {
        final String payload = new String(event.payload());
        if (payload.equals("@M2M_DECLINE@")) {
            Toast.makeText(context, "The agent declined the request. Please try again later.", Toast.LENGTH_LONG).show();
            // The optional call-not-started URL gets a reason parameter joined with "?" when it
            // has no query parameters and "&" when it already has some.
            if (Session.get() != null && Session.get().config.callNotStartedUrl() != null) {
                String urlStr = Session.get().config.callNotStartedUrl();
                Uri uri = Uri.parse(urlStr);
                Set<String> keys = uri.getQueryParameterNames();
                if (keys.isEmpty()) {
                    urlStr += "?reason=declined";
                } else {
                    urlStr += "&reason=declined";
                }
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
            interrupt();
            return;
        }
        // A fresh wrapper is used here instead of the pool, because out-of-band events are not
        // pooled.
        final DataChannelAction.Wrapper value = new DataChannelAction.Wrapper();
        final DataChannelAction action = DataChannelAction.outOfBandValueOf(event.payload(), value);
        if (action != null) {
            switch (action) {
                case PROPOSITION:
                    Call call = rtcc.call().get();
                    // Propositions are accepted only during a call and only with event id 1337.
                    // Anything else returns without reaching the hook.
                    if (call == null || event.id() != 1337) {
                        return;
                    }
                    Proposition proposition = Proposition.fromJson(value.value, session.usecase);
                    if (proposition != null) {
                        // A CREATED proposition becomes the pending one. A DELETED one clears the
                        // pending proposition only when the ids match. Either way it is posted on
                        // the bus.
                        if (proposition.is(Proposition.State.CREATED)) {
                            session.parameters.pendingProposition = proposition;
                        } else if (proposition.is(Proposition.State.DELETED)) {
                            Proposition pending = session.parameters.pendingProposition;
                            if (pending != null && pending.id() != null && pending.id().equals(proposition.id())) {
                                session.parameters.pendingProposition = null;
                            }
                        }
                        rtcc.bus().post(proposition);
                    }
                    break;
                default:
                    // Other out-of-band actions go to the subclass hook, which does nothing by
                    // default.
                    onDataChannelAction(action);
                    break;
            }
        } else { //Message
            onDataChannelMessage(event);
        }
    }

    @Override
    public void onDeviceAttached(Device device) {
        Log.d(TAG, "onDeviceAttached() called with: device = [" + device + "]");
        uvcProducer = new CameraVideoProducer(context, device, session);
    }

    @Override
    public void onDeviceDetached(Device device) {
        Log.d(TAG, "onDeviceDetached() called with: device = [" + device + "]");
        // Compares Device references, so only the exact attached instance clears the producer.
        if (uvcProducer != null && uvcProducer.getDevice() == device) {
            uvcProducer = null;
        }
    }

    @Override
    public void onDevicePermissionGranted(Device device) {
        Log.d(TAG, "onDevicePermissionGranted() called with: device = [" + device + "]");
    }

    @Override
    public void onDevicePermissionDenied(Device device) {

    }

    /**
     * Only active calls are considered. Having had at least one remote participant and then having
     * none interrupts the step. A first event with no participants does not, e.g. [A] followed by
     * [] interrupts, but [] alone does not.
     */
    @Event
    public void onParticipantsEvent(ParticipantsEvent event) {
        final Call call = event.call();
        if (call.status() != Call.Status.ACTIVE) {
            return;
        }
        final Participant myself = call.conference().myself();
        final Participant[] participants = event.participants();

        //All other participants are gone:
        if (previousParticipants != null && previousParticipants.length > 0 && participants.length == 0) {
            interrupt();
        }

        // Stored before the lock logic, so the next event compares against this list even when the
        // method returns early below.
        previousParticipants = participants;

        //Lock the active speaker chosen by the usecase:
        Usecase.ActiveSpeaker activeSpeaker = session.usecase.activeSpeaker();
        // Only an admin may lock the active speaker, and only when the use case names one.
        if (!myself.isAdmin() || activeSpeaker == null) {
            return;
        }
        switch (activeSpeaker) {
            case HOST:
                if (!myself.isLocked()) {
                    myself.lock(true);
                }
                break;
            case GUEST:
                // GUEST locks the first participant in the event's array, when there is one.
                if (participants.length > 0) {
                    Participant participant = participants[0];
                    if (!participant.isLocked()) {
                        participant.lock(true);
                    }
                }
                break;
        }

    }

    @Event
    public void onRegistrationEvent(RegistrationEvent event) {

    }

    @Event
    public void onRtccStatus(final Rtcc.Status status) {
        updateServiceNotification();
        switch (status) {
            case IDLE:
                unbindService();
                success();
                break;
            case CONNECTED:
                DeviceMonitoring.refresh(deviceMonitoring);
                break;
        }
    }

    /**
     * Runs execute() only while the step is ACTIVE and Rtcc is CONNECTED. A bound step seeing any
     * other Rtcc status unbinds and fails with a message.
     */
    @Override
    public void onServiceConnected(ScenarioService service) {
        super.onServiceConnected(service);
        //Only execute while the step is active
        if (!is(State.ACTIVE)) {
            return;
        }
        //The step should only be executed if the status is CONNECTED
        if (rtcc.status() != Rtcc.Status.CONNECTED) {
            unbindService();
            failure("CallStep needs a Rtcc Status set to CONNECTED");
        } else {
            execute();
        }
    }

    @Override
    public void onServiceDisconnected() {
        super.onServiceDisconnected();
    }

    /**
     * Reverses onBind and also drops every delegate, so none is called after the step stops.
     */
    @Override
    protected void onUnbind() {
        clearDelegates();
        Universal.unregister(this);

        recordingPlugin.onUnbind();

        DeviceMonitoring.stop(deviceMonitoring);

        DeviceManager.instance(context).removeDeviceListener(this);
        DeviceManager.instance(context).stop();
    }

    /**
     * Asks every delegate to redraw its call buttons, under the list lock.
     */
    private void updateActivityCallButtonBar() {
        synchronized (delegates) {
            for (Delegate delegate : delegates) {
                delegate.onRefreshCallButtons();
            }
        }
    }

    /**
     * When a web screenshare URL is set, the mode switches to WEB and the screenshare keeps
     * running. Otherwise the mode is cleared, the producer released and the screenshare stopped.
     */
    private void resumePendingScreenshareOrStop(final Call call) {
        ScreenshareModule module = call.screenshare();
        if (!TextUtils.isEmpty(session.parameters.screenshareWebUrl)) {
            session.parameters.screenshareProducerMode = ShareType.WEB;
        } else {
            session.parameters.screenshareProducerMode = null;
            // A pending restart-after-picture is consumed once. The listener is registered only
            // when video is not already sending.
            if (session.parameters.restartVideoAfterPicture) {
                session.parameters.restartVideoAfterPicture = false;
                if (!call.video().isSending()) {
                    rtcc.bus().register(new DelayedStopShareRestartListener(call) );
                }
            }
            module.releaseProducer();
            module.stop();
        }
    }

    /**
     * Default no-op for out-of-band actions other than PROPOSITION; subclasses override.
     */
    protected void onDataChannelAction(DataChannelAction action) {
    }

    /**
     * Default no-op for out-of-band payloads that are not actions.
     */
    protected void onDataChannelMessage(DataChannelOutOfBandEvent event) {
    }

    /**
     * Sends the string's bytes in the platform default charset to one uid on channel 0. A false
     * result is only logged and never retried.
     */
    protected static void sendDataChannel(final String uid, final String value) {
        final Rtcc instance = Rtcc.instance();
        final boolean result = instance.dataChannel().send(value.getBytes(), 0, uid);
        if (!result) {
            Universal.logger().e("Error while sending DataChannel message to `" + uid + "` payload: `" + value + "`");
        }
    }

    @Event
    public void onVideoEvent(VideoEvent event) {
        // Stopping video clears the pending-stop flag, and starting video cancels any planned
        // restart after a picture.
        if (!event.isSending()) {
            session.parameters.videoStopPending = false;
        }
        if (event.isSending()) {
            session.parameters.restartVideoAfterPicture = false;
        }
    }

    /**
     * Reduces any received profile to two levels: VGA, WVGA and HD_720 become VGA, and every other
     * profile becomes QVGA. The result is stored in the call parameters and pushed to the current
     * producer only while video is sending.
     */
    @Event
    public void onVideoProfileEvent(VideoProfileEvent event) {
        VideoModule.Profile profile = null;
        switch (event.profile()) {
            case VGA:
            case WVGA:
            case HD_720:
                profile = VideoModule.Profile.VGA;
                break;
            default:
                profile = VideoModule.Profile.QVGA;
                break;
        }
        event.call().parameters().videoProfile(profile);
        VideoModule module = event.call().video();
        VideoProducer producer = module.producer();
        if (module.isSending()) {
            // Only the two known camera producer types can take the new profile; other producers
            // keep theirs.
            if (producer instanceof MyVideoProducerCameraView) {
                ((MyVideoProducerCameraView) producer).setProfile(profile);
            } else if (producer instanceof CameraVideoProducer) {
                ((CameraVideoProducer) producer).setProfile(profile);
            }
        }
    }

    /**
     * Duplicates are ignored using the delegate's equals().
     */
    public void register(Delegate delegate) {
        synchronized (delegates) {
            if (!delegates.contains(delegate)) {
                delegates.add(delegate);
            }
        }
    }

    /**
     * Acts only while connected or after a network loss: an active call brings CallActivity back,
     * and anything else uses the default resume. Other Rtcc statuses do nothing.
     */
    @Override
    protected void resume() {
        Call call = rtcc.call().get();
        Rtcc.Status status = rtcc.status();
        if (status == Rtcc.Status.CONNECTED || status == Rtcc.Status.NETWORK_LOST) {
            //Bring back the call screen while a call is active
            if (call != null && call.status() == Call.Status.ACTIVE) {
                CallActivity.start(context);
            } else {
                super.resume();
            }
        }
    }

    /**
     * The AR check is started before binding, so the AR state may be known when AR_START arrives.
     * Execution continues in onServiceConnected.
     */
    @Override
    protected void run() {
        Universal.ar().checkArCoreAvailability();
        bindService();
    }

    @Override
    public Session session() {
        return session;
    }

    /**
     * Stops only an overlay screen capture that is actually sending in SCREEN mode, clearing the
     * projection and mode before resumePendingScreenshareOrStop. Any other state just reports
     * STOPPED_SCREENCAST to the remote side.
     */
    private void stopScreencast(Call call) {
        final ScreenshareModule screenshare = call.screenshare();
        final ScreenshareProducer producer = screenshare.producer();
        final boolean isSharing = screenshare.isSending();
        call.parameters().extras();
        CallParameters parameters = session.parameters;
        ShareType producerMode = parameters.screenshareProducerMode;
        if (isSharing && (producer instanceof OverlayScreenshareProducer) && producerMode == ShareType.SCREEN) {
            OverlayScreenshareProducer.clearProjection(context);
            parameters.screenshareProducerMode = null;
            resumePendingScreenshareOrStop(call);
        } else {
            DataChannelAction.STOPPED_SCREENCAST.send(dc);
        }
    }

    /**
     * Removal also holds the list lock, so it cannot overlap an iteration in progress.
     */
    public void unregister(Delegate delegate) {
        synchronized (delegates) {
            delegates.remove(delegate);
        }
    }

    /**
     * Implemented by screens that want call events. Activity implementations are skipped or
     * ignored while finishing or changing configuration, and both methods are called while the
     * delegates lock is held.
     */
    public static interface Delegate {

        void onForwardInbandDataChannel(DataChannelAction action, String value);

        void onRefreshCallButtons();

    }
}
