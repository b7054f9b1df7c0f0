/*
 * Runs the call flow for ACD (automatic call distribution) sessions. execute() sets presence to
 * online, and the step then waits for out-of-band data channel messages, which it routes by text
 * prefix. An ACD info request is acknowledged and answered with the serialized AcdInfo, sent back
 * to the sender. A call request carries JSON with an "mpi" meeting point id, which is joined as
 * attendee. The step accepts meeting point invitations and then calls on that meeting point, and
 * it accepts every ringing call. with() picks AcdHttpCallStep or AcdRtccCallStep from the session.
 */
package com.lanmezo.universal.scenario.steps;

import android.text.TextUtils;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.internal.presence.PresenceStatus;
import com.lanmezo.universal.internal.model.AcdInfo;
import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.model.Session;

import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.call.StatusEvent;
import net.midanex.sdk.event.datachannel.DataChannelOutOfBandEvent;
import net.midanex.sdk.event.meetingpoint.ErrorEvent;
import net.midanex.sdk.event.meetingpoint.RequestEvent;

import org.json.JSONObject;

/**
 * Basic flow for ACD config
 *
 * 1 - register presence as online to start the ACD system
 * 2 - answer ACD info requests and join the meeting point of a call request
 * 3 - accept meeting point invitations and ringing calls
 */
public abstract class AcdCallStep extends CallStep {

    private static final String TAG = "AcdCallStep";

    private static final String PREFIX_ACD_INFO = "@ACD@INFO";
    private static final String PREFIX_CALL_REQUEST = "@CALL_REQUEST@";

    AcdCallStep(Session session) {
        super(session);
    }

    private void handleAcdInfo(DataChannelOutOfBandEvent event) {
        // The ack comes before the uid check, so a message with no sender uid is still
        // acknowledged even though it gets no reply.
        event.ack(event.id()); // ack in all cases.
        final String uid = event.uid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // Echo acd current info
        final String acd = new AcdInfo(Universal.context(), session()).serialize();
        // The reply is the same info prefix followed by the serialized AcdInfo, and it goes only
        // to the requesting uid.
        final String payload = PREFIX_ACD_INFO + acd;
        rtcc.dataChannel().send(payload.getBytes(), 0, uid);
    }

    /**
     * Start the actual call through the meeting point (and use the call request found in the payload)
     */
    private void handleCallRequest(String payload) {
        try {
            // Everything after the prefix must be a JSON object with a string "mpi". A parse error
            // or a missing key lands in the catch, which logs it and interrupts the step.
            String json = payload.substring(PREFIX_CALL_REQUEST.length());
            JSONObject object = new JSONObject(json);
            String meetingPointId = object.getString("mpi");
            rtcc.meetingPoint()
                    .asAttendee(meetingPointId)
                    .join();
        } catch (Exception e) {
            Universal.logger().e(e);
            interrupt();
        }
    }

    /**
     * A non-empty usecase partner takes precedence, and then the config's ACD mask and value are
     * not read at all.
     */
    static AcdCallStep with(Session session) {
        String partner = session.usecase.partner();
        if (!TextUtils.isEmpty(partner)) {
            return new AcdHttpCallStep(session, partner);
        }
        long acdMask = session.config.acdMask();
        long acdValue = session.config.acdValue();
        return new AcdRtccCallStep(session, acdMask, acdValue);
    }

    @Override
    protected void execute() {
        // The presence value sent is the enum's position, so reordering PresenceStatus changes the
        // value other parties see.
        rtcc.presence().set(PresenceStatus.ONLINE.ordinal());
    }

    @Event
    @Override
    public final void onCallStatusEvent(StatusEvent event) {
        super.onCallStatusEvent(event);
        // The base handling runs first. Only RINGING is acted on, by accepting the call with no
        // user prompt.
        switch (event.status()) {
            case RINGING:
                accept(event.call());
                break;
        }
    }

    @Override
    protected final void onDataChannelAction(DataChannelAction action) {
        // actions are ignored in ACD mode
    }

    @Override
    protected void onDataChannelMessage(DataChannelOutOfBandEvent event) {
        byte[] payload = event.payload();
        if (payload == null) {
            return;
        }
        // Bytes are decoded with the platform default charset. A payload matching neither prefix
        // is ignored without an ack.
        final String command = new String(payload);
        if (command.startsWith(PREFIX_ACD_INFO)) {
            handleAcdInfo(event);
        } else if (command.startsWith(PREFIX_CALL_REQUEST)) {
            handleCallRequest(command);
        }
    }

    @Event
    public void onMeetingPointErrorEvent(ErrorEvent event) {
        Universal.logger().e(event.message());
        interrupt();
    }

    @Event
    public void onMeetingPointRequestEvent(RequestEvent event) {
        switch (event.type()) {
            // There is no break, so INVITE falls through to ACCEPT. An accepted invite is followed
            // at once by call(), and a null uid skips the accept but still calls.
            case INVITE:
                String uid = event.uid();
                if (uid != null) {
                    event.meetingPoint().accept(uid);
                }
            case ACCEPT:
                call(event.meetingPoint());
                break;
        }
    }

}
