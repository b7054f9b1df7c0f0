package com.lanmezo.universal.internal.messaging;

import android.text.TextUtils;

import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.internal.model.MessageEncoder;
import com.lanmezo.universal.internal.report.CaseReportClient;
import com.lanmezo.universal.model.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import net.midanex.sdk.Call;
import net.midanex.sdk.Rtcc;

public final class MessagingChannel {
    private final Rtcc rtcc;
    private String label;
    private final List<Message> messages = new ArrayList<>(20);

    private final static WeakHashMap<Call, MessagingChannel> instancesByCall = new WeakHashMap<>();

    private MessagingChannel(Rtcc rtcc) {
        this.rtcc = rtcc;
    }

    public static synchronized MessagingChannel getInstance(Rtcc rtcc, Call call) {
        if (call == null) {
            return new MessagingChannel(rtcc);
        }

        final WeakHashMap<Call, MessagingChannel> map = instancesByCall;
        MessagingChannel messagingChannel = map.get(call);
        if (messagingChannel != null) {
            return messagingChannel;
        } else {
            messagingChannel = new MessagingChannel(rtcc);
            map.put(call, messagingChannel);
            return messagingChannel;
        }
    }

    String getLabel() {
        return label;
    }

    public List<Message> getMessages() {
        return new ArrayList<>(messages);
    }

    public Message.Outgoing sendMessage(String content, Session session) {
        final String fromType;
        if (session.config.role() == Session.Role.GUEST) {
            fromType = "guest";
        } else if (session.config.role() == Session.Role.ATTENDEE) {
            fromType = "attendee";
        } else {
            fromType = "";
        }

        final Message.Outgoing outgoing;
        if (session.config.displayName() != null) {
            outgoing = Message.newOutgoingBuilder().withUid(session.config.displayName()).withContent(content).withRole(fromType).build();
        } else {
            outgoing = Message.newOutgoingBuilder().withUid(session.config.displayName()).withContent(content).withRole(fromType).build();
        }
        messages.add(outgoing);
        final String encodedMessage = MessageEncoder.encode(outgoing);
        outgoing.setRead(!TextUtils.isEmpty(encodedMessage) && DataChannelAction.MESSAGING.send(encodedMessage));
        if (rtcc != null) {
            rtcc.bus().post(outgoing);
        }

        if (session != null) {
            CaseReportClient.reportChat(session, outgoing);
        }

        return outgoing;
    }

    public void addIncoming(Message.Incoming incoming) {
        messages.add(incoming);
        Rtcc.instance().bus().post(incoming);
    }

    void setLabel(String label) {
        this.label = label;
    }
}
