/*
 * Records call-lifecycle and in-call events as case reports on the backend, over HTTP calls that
 * run in the background. Every public entry point picks a request by the session role: HOST
 * updates go out with the signed-in agent's bearer token, while GUEST and ATTENDEE updates use a
 * token reference built from session.config.hash(). reportCaseStart is the only path that creates
 * a report, and it copies server settings into session.config. Later reporters read
 * session.caseReportId() and do nothing while it is empty. Almost all results are discarded
 * through EmptyCallback, so failed updates are neither retried nor surfaced.
 */
package com.lanmezo.universal.internal.report;

import android.location.Location;
import android.text.TextUtils;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Agent;
import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.api.Apis;
import com.lanmezo.universal.api.EmptyCallback;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.api.Headers;
import com.lanmezo.universal.consent.Consent;
import com.lanmezo.universal.fcm.messages.GuestReady;
import com.lanmezo.universal.internal.messaging.Message;
import com.lanmezo.universal.internal.model.RemoteState;
import com.lanmezo.universal.internal.ui.OverlayScreenshareProducer;
import com.lanmezo.universal.internal.view.CallButton;
import com.lanmezo.universal.internal.view.MyVideoProducerCameraView;
import com.lanmezo.universal.internal.view.MyVideoProducerPlayerView;
import com.lanmezo.universal.internal.view.PausableProducer;
import com.lanmezo.universal.model.Session;

import net.midanex.sdk.Call;
import net.midanex.sdk.RecordingModule;
import net.midanex.sdk.User;
import net.midanex.sdk.VideoModule;
import net.midanex.sdk.VideoProducer;
import net.midanex.sdk.event.call.StatusEvent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Makes HTTP calls to the API to send the report to the backend.
 */
public class CaseReportClient {

    /**
     * A service instance is fetched from Apis for the given environment on every report, so each
     * call targets the agent's or the session's own environment.
     */
    private static CaseReportApi apiService(Environment environment) {
        return Apis.get(CaseReportApi.class, environment);
    }

    /**
     * Uses the agent bearer path shared with reportGuestReady; only the report built by
     * CaseReport.agentCallDeclined() differs, and the target id comes from the GuestReady message.
     */
    public static void reportHostReady(Agent agent, GuestReady guestReady) {
        sendReady(agent, guestReady, CaseReport.agentCallDeclined());
    }

    /**
     * Same bearer-token update as sendReady, written out inline with the report from
     * guestReadyNotification().
     */
    public static void reportAttendeeReady(Agent agent, GuestReady guestReady) {
        apiService(agent.environment()).updateUserCaseReport(
                Headers.Authorization.Bearer.with(agent.token()),
                guestReady.caseReportId(),
                CaseReport.guestReadyNotification()).enqueue(new EmptyCallback<Void>());
    }

    /**
     * Role decides both the payload and the credentials. HOST is sent through the agent, GUEST
     * sends the call's end reason, and ATTENDEE sends the report from
     * CaseReport.attendeeLeft(session).
     */
    private static void dispatchCallEnded(Session session, Call call, String caseReportId) {
        switch (session.config.role()) {
            case HOST:
                reportHostCallEnded(call, caseReportId);
                break;
            case GUEST:
                reportGuestCallEnded(session, call, caseReportId);
                break;
            case ATTENDEE:
                reportAttendeeSessionStart(session, caseReportId);
                break;
        }
    }

    /**
     * Guests never have an agent token, so authorization is the token reference derived from the
     * session hash.
     */
    private static void reportGuestCallEnded(Session session, Call call, String caseReportId) {
        apiService(session.environment()).updateExternalCaseReport(Headers.Authorization.TokenReference.with(session.config.hash()), caseReportId, CaseReport.callTerminatedForReason(call.endReason())).enqueue(new EmptyCallback<>());
    }

    /**
     * Only the payload differs from reportHostReady: agentCallAccepted() instead of
     * agentCallDeclined().
     */
    public static void reportGuestReady(Agent agent, GuestReady guestReady) {
        sendReady(agent, guestReady, CaseReport.agentCallAccepted());
    }

    private static boolean isCodeDistribution(Session session) {
        return session.usecase.callDistribution() == Usecase.CallDistribution.CODE;
    }

    /**
     * With no signed-in agent this returns without sending. The update targets a case report id
     * the session already holds, since HOST never creates one.
     */
    private static void reportHostStart(Session session) {
        Agent agent = Universal.agent().get();
        if (agent == null) {
            return;
        }
        apiService(agent.environment()).updateUserCaseReport(
                Headers.Authorization.Bearer.with(agent.token()),
                session.caseReportId(),
                CaseReport.agentReferenceFetched()).enqueue(new EmptyCallback<Void>());
    }

    /**
     * Shared body of both ready reporters: a bearer-authorized update of the report named in
     * guestReady.
     */
    private static void sendReady(Agent agent, GuestReady guestReady, CaseReport caseReport) {
        apiService(agent.environment()).updateUserCaseReport(
                Headers.Authorization.Bearer.with(agent.token()),
                guestReady.caseReportId(),
                caseReport).enqueue(new EmptyCallback<Void>());
    }

    private static void reportGuestUser(Session session, User user, String caseReportId) {
        apiService(session.environment()).updateExternalCaseReport(Headers.Authorization.TokenReference.with(session.config.hash()),
                caseReportId,
                CaseReport.guestConnected(user)).enqueue(new EmptyCallback<Void>());
    }

    /**
     * Returns true only when a report creation was queued, in which case the listener is called
     * later. HOST only updates the existing report and returns false, and its listener is never
     * used. Example: a GUEST session with ACD distribution sends guestSessionReport, CODE sends
     * pincodeSessionReport.
     */
    public static boolean reportCaseStart(final Session session, final CaseReportListener caseReportListener) {
        switch (session.config.role()) {
            case ATTENDEE:
                sendCaseReport(session, CaseReport.attendeeReferenceFor(session), caseReportListener);
                return true;
            case GUEST:
                if (isAcdDistribution(session)) {
                    sendCaseReport(session, CaseReport.guestSessionReport(session), caseReportListener);
                    return true;
                } else if (isCodeDistribution(session)) {
                    sendCaseReport(session, CaseReport.pincodeSessionReport(session), caseReportListener);
                    return true;
                }
                // Any other distribution mode for a guest falls back to the plain session report.
                sendCaseReport(session, CaseReport.sessionReport(session), caseReportListener);
                return true;
            case HOST:
                reportHostStart(session);
                return false;
        }

        // Reached only for a role value the switch does not list.
        return false;
    }

    /**
     * Marks the attendee as joined once the call becomes ACTIVE.
     */
    private static void reportAttendeeCall(Session session, Call call, String caseReportId) {
        apiService(session.environment()).updateExternalCaseReport(Headers.Authorization.TokenReference.with(session.config.hash()), caseReportId, CaseReport.attendeeJoined(session, call)).enqueue(new EmptyCallback<Void>());
    }

    /**
     * Hosts send callTerminated with the end reason. The guest path uses callTerminatedForReason
     * instead.
     */
    private static void reportHostCallEnded(Call call, String caseReportId) {
        Agent agent = Universal.agent().get();
        if (agent == null) {
            return;
        }
        apiService(agent.environment()).updateUserCaseReport(
                Headers.Authorization.Bearer.with(agent.token()),
                caseReportId,
                CaseReport.callTerminated(call.endReason())).enqueue(new EmptyCallback<Void>());
    }

    /**
     * The same callStarted payload as the host path, but sent with session credentials.
     */
    private static void reportGuestCall(Session session, Call call, String caseReportId) {
        apiService(session.environment()).updateExternalCaseReport(Headers.Authorization.TokenReference.with(session.config.hash()),
                caseReportId,
                CaseReport.callStarted(call)).enqueue(new EmptyCallback<Void>());
    }

    private static void reportGuestMedia(Session session, String control, String extra, String caseReportId) {
        apiService(session.environment()).updateExternalCaseReport(Headers.Authorization.TokenReference.with(session.config.hash()),
                caseReportId,
                CaseReport.actionForGuest(control, extra)).enqueue(new EmptyCallback<Void>());
    }

    /**
     * A null invitation id is replaced with 0 before the report is built, so actionForAttendee
     * always receives a number.
     */
    private static void reportAttendeeMedia(Session session, String control, String extra, String caseReportId) {
        Integer invitationId = session.config.invitation();
        if (invitationId == null) {
            invitationId = 0;
        }
        apiService(session.environment()).updateExternalCaseReport(Headers.Authorization.TokenReference.with(session.config.hash()),
                caseReportId,
                CaseReport.actionForAttendee(control, extra, invitationId)).enqueue(new EmptyCallback<Void>());
    }

    private static void sendCaseReport(final Session session, CaseReport caseReport, final CaseReportListener caseReportListener) {

        // Without a listener the response is ignored entirely, so session.config is not updated
        // from the server's reply in that case.
        Callback<CaseReport> callback = caseReportListener != null ? new Callback<CaseReport>() {

            @Override
            public void onResponse(retrofit2.Call<CaseReport> call, Response<CaseReport> response) {
                // A non-2xx response reports an error. A 2xx with a null body calls neither
                // listener method.
                if (response.isSuccessful()) {
                    CaseReport body = response.body();
                    if (body != null) {
                        // displayNameMode and displayName are overwritten even when the server
                        // leaves them null.
                        session.config.displayNameMode(body.data.displayNameMode);
                        session.config.displayName(body.data.displayName);
                        // Consent is skipped only when the server explicitly returns showConsent
                        // false. Example: showConsent null gives ignoreConsent(false), so consent
                        // is still shown.
                        session.config.ignoreConsent(body.data.showConsent != null && !body.data.showConsent);
                        String reference = body.data.reference;
                        // Unlike the display fields, an absent reference keeps the value already
                        // in the config.
                        if (reference != null) {
                            session.config.reference(reference);
                        }
                        // The listener receives the id the server assigned to the new report.
                        caseReportListener.onCaseReportSuccess(body.data.id);
                    }
                } else {
                    caseReportListener.onCaseReportError();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CaseReport> call, Throwable t) {
                // Transport failures such as no network are logged and then treated like an error
                // response.
                Universal.logger().e(t);
                caseReportListener.onCaseReportError();
            }
        } : new EmptyCallback<CaseReport>();

        // The only request here that creates a report rather than updating one, and it is always
        // sent with the session's token reference.
        apiService(session.environment())
                .createExternalCaseReport(Headers.Authorization.TokenReference.with(session.config.hash()), caseReport)
                .enqueue(callback);
    }

    private static boolean isAcdDistribution(Session session) {
        return session.usecase.callDistribution() == Usecase.CallDistribution.ACD;
    }

    /**
     * Skips silently while the session has no case report id, whether null or empty.
     */
    public static void reportUser(final Session session, final User user) {
        String caseReportId = session.caseReportId();
        if (TextUtils.isEmpty(caseReportId)) {
            return;
        }
        switch (session.config.role()) {
            case ATTENDEE:
                reportAttendeeUser(session, user, caseReportId);
                break;
            case GUEST:
                reportGuestUser(session, user, caseReportId);
                break;
            case HOST:
                reportHostUser(user, caseReportId);
                break;
        }
    }

    /**
     * A missing agent drops the report without any error.
     */
    private static void reportHostUser(User user, String caseReportId) {
        Agent agent = Universal.agent().get();
        if (agent == null) {
            return;
        }
        apiService(agent.environment()).updateUserCaseReport(Headers.Authorization.Bearer.with(agent.token()), caseReportId, CaseReport.hostConnected(user)).enqueue(new EmptyCallback<Void>());
    }

    private static void reportAttendeeUser(Session session, User user, String caseReportId) {
        apiService(session.environment())
                .updateExternalCaseReport(Headers.Authorization.TokenReference.with(session.config.hash()),
                        caseReportId,
                        CaseReport.attendeeConnected(session, user)).enqueue(new EmptyCallback<Void>());
    }

    /**
     * Only ACTIVE and ENDED produce reports. Every other call status is ignored.
     */
    public static void reportCallStatus(StatusEvent statusEvent, Session session) {
        String caseReportId = session.caseReportId();
        if (TextUtils.isEmpty(caseReportId)) {
            return;
        }
        final Call call = statusEvent.call();
        switch (statusEvent.status()) {
            case ACTIVE:
                dispatchCallStatus(session, call, caseReportId);
                break;
            case ENDED:
                dispatchCallEnded(session, call, caseReportId);
                break;
        }
    }

    /**
     * Mirrors dispatchCallEnded for the moment the call becomes active.
     */
    private static void dispatchCallStatus(Session session, Call call, String caseReportId) {
        switch (session.config.role()) {
            case ATTENDEE:
                reportAttendeeCall(session, call, caseReportId);
                break;
            case GUEST:
                reportGuestCall(session, call, caseReportId);
                break;
            case HOST:
                reportHostCallStatus(call, caseReportId);
                break;
        }
    }

    /**
     * Same callStarted payload as for guests, but sent with the agent's bearer token.
     */
    private static void reportHostCallStatus(Call call, String caseReportId) {
        Agent agent = Universal.agent().get();
        if (agent == null) {
            return;
        }
        apiService(agent.environment()).updateUserCaseReport(
                Headers.Authorization.Bearer.with(agent.token()),
                caseReportId,
                CaseReport.callStarted(call)).enqueue(new EmptyCallback<Void>());

    }

    /**
     * The caller supplies the id and a prebuilt JSON payload, which is sent raw. This method does
     * not check the id, and both outcomes are ignored.
     */
    public static void reportEvent(Session session, JSONObject payload, String caseReportId) {
        apiService(session.environment())
                .updateExternalCaseReportRaw(Headers.Authorization.TokenReference.with(session.config.hash()), caseReportId, toRequestBody(payload))
                .enqueue(new Callback<Void>() {

                    @Override
                    public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
                    }

                    @Override
                    public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                    }
                });

    }

    /**
     * The JSON is serialized to text and labelled text/plain, not application/json.
     */
    private static RequestBody toRequestBody(JSONObject payload) {
        return RequestBody.create(MediaType.parse("text/plain"), payload.toString());
    }

    /**
     * Builds the attendeeLeft report for the ENDED status.
     */
    private static void reportAttendeeSessionStart(Session session, String caseReportId) {
        apiService(session.environment()).updateExternalCaseReport(Headers.Authorization.TokenReference.with(session.config.hash()), caseReportId, CaseReport.attendeeLeft(session)).enqueue(new EmptyCallback<Void>());
    }

    /**
     * Turns a button press into a control name plus an extra state word, both read from live call
     * or remote state at press time. A null control means nothing is sent. Example: a local MICRO
     * press while the recorder is muted sends control "micro" with extra "on".
     */
    public static void reportButtonClick(Session session, CallButton which, boolean remote, Call call, RemoteState remoteState) {
        String caseReportId = session.caseReportId();
        if (TextUtils.isEmpty(caseReportId)) {
            return;
        }
        // The video module and producer are read before the switch for every button, so call must
        // be non-null even for buttons that never use them.
        VideoModule video = call.video();
        VideoProducer producer = video.producer();
        String control = null;
        String extra = null;

        switch (which) {
            case MICRO:
                control = remote ? "remote-sound" : "micro";

                boolean muted;
                if (remote) {
                    muted = remoteState.isMuted();
                } else {
                    muted = call.audio().isRecorderMuted();
                }
                extra = muted ? "on" : "off";
                break;
            case VIDEO_SOURCE:
                control = "toggle-camera";
                if (remote) {
                    // The extra names the camera being switched to, the opposite of the current
                    // source. Example: FRONT gives "rear".
                    extra = remoteState.cameraSource() == VideoModule.CameraSource.FRONT ? "rear" : "front";
                } else if (producer instanceof MyVideoProducerCameraView) {
                    final MyVideoProducerCameraView view = (MyVideoProducerCameraView) producer;
                    extra = view.getSource() == VideoModule.CameraSource.FRONT ? "rear" : "front";
                }
                break;
            case VIDEO:
                control = remote ? "remote-video" : "video";
                // Locally, a camera that is currently sending reports "off", and otherwise "on".
                extra = (remote ? remoteState.isVideoSending() : video.isSending()) ? "off" : "on";
                break;
            case VIDEO_PAUSE_RESUME:
                control = remote ? "remote-pause" : "pause";
                // Locally, "off" requires all three: video sending, a PausableProducer, and that
                // producer reporting paused.
                extra = (remote ? remoteState.isVideoPaused() : video.isSending() && producer instanceof PausableProducer && ((PausableProducer) producer).isPaused()) ? "off" : "on";
                break;
            case FLASH:
                control = "remote-light";
                extra = (remote ? remoteState.isFlashOn() : video.isSending() && producer instanceof MyVideoProducerCameraView && ((MyVideoProducerCameraView) producer).isFlashEnabled()) ? "off" : "on";
                break;
            case SHARE_MEDIA:
                control = "remote-picker";
                boolean sharing;
                if (remote) {
                    sharing = call.screenshare().isReceiving() || remoteState.isPlayingVideo();
                } else {
                    sharing = call.screenshare().isSending() || producer instanceof MyVideoProducerPlayerView;
                }
                // "selecting" is sent when nothing is being shared yet. A local player-view
                // producer also counts as sharing.
                extra = sharing ? "off" : "selecting";
                break;
            case SHARE_STOP:
                control = "local-share";
                extra = "off";
                break;
            case HANGUP:
                // Hangup, erase, speaker and geolocation send no extra value at all.
                control = "hangup";
                break;
            case SCREENCAST:
                control = remote ? "remote-screencast" : "screencast";
                boolean playing;
                if (remote) {
                    playing = call.screenshare().isReceiving() && remoteState.isScreencasting();
                } else {
                    playing = call.screenshare().producer() instanceof OverlayScreenshareProducer;
                }
                extra = playing ? "off" : "on";
                break;
            case SNAPSHOT:
                control = remote ? "remote-snapshot" : "snapshot";
                extra = "on";
                break;
            case ERASE:
                control = remote ? "remote-erase" : "erase";
                break;
            case SHARE_PHOTO:
                // Photo, picture, geolocation and save presses only report when remote. Locally
                // the control is null and the report is skipped below.
                control = remote ? "remote-photo" : null;
                extra = remote ? "on" : null;
                break;
            case SHARE_PICTURE:
                control = remote ? "remote-gallery-picture" : null;
                extra = remote ? "on" : null;
                break;
            case GEOLOCATION:
                control = remote ? "mobile-geoloc" : null;
                break;
            case AUDIO_SOURCE:
                control = "toggle-speaker";
                break;
            case SAVE_MEDIA:
                control = remote ? "remote-save" : null;
                break;
            case RECORDING_PAUSE_RESUME:
                control = "local-record";
                // Defaults to "play". Example: a recording that is started and paused stays
                // "play", and only one that is started and not paused gives "pause".
                extra  = "play";
                RecordingModule recordingModule = call.conference().recording();
                if (!recordingModule.isPaused() && recordingModule.isStarted()) {
                    extra = "pause";
                }
                break;
        }

        // isEmpty covers both a null control from local-only buttons and an empty one.
        if (!TextUtils.isEmpty(control)) {
            dispatchControl(session, control, extra, caseReportId);
        }
    }

    /**
     * Hosts use agent credentials. The other two roles embed role details in the action report.
     */
    private static void dispatchControl(Session session, String control, String extra, String caseReportId) {
        switch (session.config.role()) {
            case ATTENDEE:
                reportAttendeeMedia(session, control, extra, caseReportId);
                break;
            case GUEST:
                reportGuestMedia(session, control, extra, caseReportId);
                break;
            case HOST:
                sendControl(control, extra, caseReportId);
                break;
        }
    }

    /**
     * With no signed-in agent the control report is dropped.
     */
    private static void sendControl(String control, String extra, String caseReportId) {
        final Agent agent = Universal.agent().get();
        if (agent != null) {
            apiService(agent.environment()).updateUserCaseReport(
                    Headers.Authorization.Bearer.with(agent.token()),
                    caseReportId,
                    CaseReport.actionForHost(control, extra)).enqueue(new EmptyCallback<Void>());
        }
    }

    /**
     * Message text is included only when session.reportChatContent() is true. Otherwise the report
     * carries null content.
     */
    public static void reportChat(Session session, Message.Outgoing message) {
        String caseReportId = session.caseReportId();
        if (TextUtils.isEmpty(caseReportId)) {
            return;
        }
        CaseReport caseReport = CaseReport.chatMessageSent(session.reportChatContent() ? message.getContent() : null);
        // Only HOST needs the agent. Every other role, including any unlisted one, goes through
        // the session token reference.
        if (session.config.role() == Session.Role.HOST) {
            Agent agent = Universal.agent().get();
            if (agent != null) {
                apiService(agent.environment()).updateUserCaseReport(Headers.Authorization.Bearer.with(agent.token()), caseReportId, caseReport).enqueue(new EmptyCallback<Void>());
            }
        } else {
            apiService(session.environment()).updateExternalCaseReport(Headers.Authorization.TokenReference.with(session.config.hash()), caseReportId, caseReport).enqueue(new EmptyCallback<Void>());
        }
    }

    /**
     * Pending consent is not reported. Only an accepted or denied decision produces a report.
     */
    public static void reportConsent(final Session session, Consent consent) {
        String caseReportId = session.caseReportId();

        if (TextUtils.isEmpty(caseReportId) || consent.isPending()) {
            return;
        }

        final CaseReport caseReport = consent.isAccepted() ? CaseReport.Data.State.CONSENT_ACCEPTED.createReport() : CaseReport.Data.State.CONSENT_DENIED.createReport();

        if (session.config.role() == Session.Role.GUEST) {
            caseReport.withGuest();
        } else if (session.config.role() == Session.Role.ATTENDEE) {
            // The invitation is passed through as-is, so it can be null here, unlike
            // reportAttendeeMedia.
            caseReport.withAttendeeInvitation(session.config.invitation());
        } else {
            // HOST and any other role send no consent report.
            return;
        }

        // The consent id is attached last, after the role-specific details.
        apiService(session.environment()).updateExternalCaseReport(Headers.Authorization.TokenReference.with(session.config.hash()), caseReportId, caseReport.withConsent(consent.id())).enqueue(new EmptyCallback<Void>());

    }

    /**
     * Unlike reportConsent, hosts do report location, marked withHost and sent with the agent
     * token.
     */
    public static void reportLocation(Session session, Location location) {
        String caseReportId = session.caseReportId();

        if (TextUtils.isEmpty(caseReportId)) {
            return;
        }
        final CaseReport caseReport = CaseReport.Data.State.USER_LOCATION.createReport();
        if (session.config.role() == Session.Role.HOST) {
            final Agent agent = Universal.agent().get();
            if (agent == null) {
                return;
            }
            apiService(agent.environment()).updateUserCaseReport(Headers.Authorization.Bearer.with(agent.token()), caseReportId, caseReport.withHost().withLocation(location)).enqueue(new EmptyCallback<Void>());
        } else {
            if (session.config.role() == Session.Role.GUEST) {
                caseReport.withGuest();
            } else if (session.config.role() == Session.Role.ATTENDEE) {
                caseReport.withAttendeeInvitation(session.config.invitation());
            } else {
                // Roles other than HOST, GUEST and ATTENDEE send nothing.
                return;
            }
            apiService(session.environment()).updateExternalCaseReport(Headers.Authorization.TokenReference.with(session.config.hash()), caseReportId, caseReport.withLocation(location)).enqueue(new EmptyCallback<Void>());
        }
    }

    /**
     * Callback for reportCaseStart. Success carries the new report id. Error follows a non-2xx
     * response or a transport failure.
     */
    public interface CaseReportListener {
        void onCaseReportSuccess(String caseReportId);

        void onCaseReportError();
    }
}
