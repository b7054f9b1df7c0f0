/*
 * Builds the JSON bodies sent to the case-report endpoints, each one describing a single step in
 * the life of a call. A static factory or State.createReport picks the State and fills only the
 * fields that step needs. The with* methods then add to the same object and return it, so calls
 * can be chained. Moshi turns the result into JSON through the @Json names, with Data nested under
 * a case-report key. withConsent and withLocation write only into parties that already exist, so
 * withGuest, withHost or a factory that fills a party must come first, or their values are lost.
 */
package com.lanmezo.universal.internal.report;

import android.location.Location;

import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.model.Session;
import com.squareup.moshi.Json;

import net.midanex.sdk.Call;
import net.midanex.sdk.User;

class CaseReport {
    /**
     * This is the only field of the outer object, so every report serialises as a single
     * case-report member that wraps Data.
     */
    @Json(name = "case-report")
    final Data data;

    CaseReport(Data.State state) {
        this.data = new Data(state);
    }

    /**
     * Starts from a guest-reference report and copies in the session's use case id and the ids of
     * its optional product, language and location, each left null when absent. It also copies the
     * session reference and sets the referrer URL as the guest's url.
     */
    static CaseReport guestSessionReport(Session session) {
        CaseReport report = guestReferenceFetched();
        Usecase usecase = session.usecase;
        report.data.usecase = usecase.idInt();
        report.data.product = usecase.product != null ? usecase.product.id : null;
        report.data.language = usecase.language != null ? usecase.language.id : null;
        report.data.location = usecase.location != null ? usecase.location.id : null;
        report.data.reference = session.reference();
        report.data.guest = new Data.ReportParty();
        report.data.guest.url = session.config.referrer();
        return report;
    }

    /**
     * Uses the same guest-reference state as guestSessionReport, but carries the configured pin in
     * a Pincode instead of product, language and location.
     */
    static CaseReport pincodeSessionReport(Session session) {
        CaseReport report = guestReferenceFetched();
        report.data.usecase = session.usecase.idInt();
        report.data.reference = session.reference();
        report.data.pincode = new Data.Pincode(session.config.pin());
        report.data.guest = new Data.ReportParty();
        report.data.guest.url = session.config.referrer();
        return report;
    }

    /**
     * Gives the guest form for every session, with no check of the session type.
     */
    static CaseReport sessionReport(Session session) {
        return guestSessionReport(session);
    }

    private static CaseReport attendeeReferenceFetched() {
        return new CaseReport(Data.State.ATTENDEE_REFERENCE_FETCHED);
    }

    private static CaseReport guestReferenceFetched() {
        return new CaseReport(Data.State.GUEST_REFERENCE_FETCHED);
    }

    static CaseReport agentReferenceFetched() {
        return new CaseReport(Data.State.AGENT_REFERENCE_FETCHED);
    }

    /**
     * withGuest and withHost add an empty party, replacing any party already set, so that
     * withConsent and withLocation have somewhere to write.
     */
    CaseReport withGuest() {
        data.guest = new Data.ReportParty();
        return this;
    }

    CaseReport withHost() {
        data.host = new Data.ReportParty();
        return this;
    }

    /**
     * An action report carries one name/value entry on the party that pushed it; the actionFor*
     * variants differ only in which party gets that entry.
     */
    static CaseReport actionForHost(String key, String value) {
        CaseReport report = new CaseReport(Data.State.ACTION);
        report.data.host = setSingleAction(new Data.ReportParty(), key, value);
        return report;
    }

    static CaseReport guestReadyNotification() {
        return new CaseReport(Data.State.GUEST_READY_NOTIFICATION);
    }

    /**
     * Replaces any attendee already set, dropping its sid, url or actions.
     */
    CaseReport withAttendeeInvitation(Integer invitation) {
        data.attendee = new Data.ReportParty.AttendeeParty();
        data.attendee.invitation = invitation;
        return this;
    }

    static CaseReport actionForGuest(String key, String value) {
        CaseReport report = new CaseReport(Data.State.ACTION);
        report.data.guest = setSingleAction(new Data.ReportParty(), key, value);
        return report;
    }

    /**
     * The attendee counterpart of the guest reference report: it holds the use case id plus the
     * referrer URL and invitation from the session config, but no reference and no product
     * details.
     */
    static CaseReport attendeeReferenceFor(Session session) {
        CaseReport report = attendeeReferenceFetched();
        report.data.usecase = session.usecase.idInt();
        report.data.attendee = new Data.ReportParty.AttendeeParty();
        report.data.attendee.url = session.config.referrer();
        report.data.attendee.invitation = session.config.invitation();
        return report;
    }

    static CaseReport actionForAttendee(String key, String value, int invitation) {
        CaseReport report = new CaseReport(Data.State.ACTION);
        report.data.attendee = setSingleAction(new Data.ReportParty.AttendeeParty(), key, value);
        report.data.attendee.invitation = invitation;
        return report;
    }

    static CaseReport agentCallDeclined() {
        return new CaseReport(Data.State.AGENT_CALL_DECLINED);
    }

    /**
     * The type parameter hands back the caller's own subtype, so actionForAttendee can set
     * invitation on the result without a cast. Any actions already on the party are replaced by a
     * one-element array.
     */
    private static <U extends Data.ReportParty> U setSingleAction(U party, String key, String value) {
        party.action = new Data.ReportParty.ActionEntry[1];
        party.action[0] = new Data.ReportParty.ActionEntry(key, value);
        return party;
    }

    static CaseReport hostConnected(User user) {
        CaseReport report = new CaseReport(Data.State.HOST_CONNECTED);
        report.data.host = new Data.ReportParty();
        report.data.host.sid = user.sid();
        return report;
    }

    static CaseReport guestConnected(User user) {
        CaseReport report = new CaseReport(Data.State.GUEST_CONNECTED);
        report.data.guest = new Data.ReportParty();
        report.data.guest.sid = user.sid();
        return report;
    }

    /**
     * A null reason is treated as UNEXPECTED, which falls to the default branch. For example,
     * LOCAL gives localHangup, DEAD_PARTY gives guest-network-issue, and null or any other reason
     * gives remoteHangup.
     */
    static CaseReport callTerminated(Call.EndReason reason) {
        CaseReport report = new CaseReport(Data.State.CALL_TERMINATED);
        if (reason == null) {
            reason = Call.EndReason.UNEXPECTED;
        }
        switch (reason) {
            case LOCAL:
                report.data.reason = Data.Reason.LOCAL;
                break;
            case DEAD_PARTY:
                report.data.reason = Data.Reason.DEAD_PARTY;
                break;
            default:
                report.data.reason = Data.Reason.REMOTE;
                break;
        }
        return report;
    }

    static CaseReport attendeeConnected(Session session, User user) {
        CaseReport report = new CaseReport(Data.State.ATTENDEE_CONNECTED);
        report.data.attendee = new Data.ReportParty.AttendeeParty();
        report.data.attendee.sid = user.sid();
        report.data.attendee.invitation = session.config.invitation();
        return report;
    }

    static CaseReport agentCallAccepted() {
        return new CaseReport(Data.State.AGENT_CALL_ACCEPTED);
    }

    static CaseReport callStarted(Call call) {
        CaseReport report = new CaseReport(Data.State.CALL_STARTED);
        report.data.call = call.sipId();
        return report;
    }

    static CaseReport attendeeJoined(Session session, Call call) {
        CaseReport report = new CaseReport(Data.State.ATTENDEE_JOINED);
        report.data.call = call.sipId();
        report.data.attendee = new Data.ReportParty.AttendeeParty();
        report.data.attendee.invitation = session.config.invitation();
        return report;
    }

    /**
     * Differs from callTerminated only in having no DEAD_PARTY case, so a DEAD_PARTY end reason
     * reports remoteHangup here.
     */
    static CaseReport callTerminatedForReason(Call.EndReason reason) {
        CaseReport report = new CaseReport(Data.State.CALL_TERMINATED);
        if (reason == null) {
            reason = Call.EndReason.UNEXPECTED;
        }
        switch (reason) {
            case LOCAL:
                report.data.reason = Data.Reason.LOCAL;
                break;
            default:
                report.data.reason = Data.Reason.REMOTE;
                break;
        }
        return report;
    }

    static CaseReport attendeeLeft(Session session) {
        CaseReport report = new CaseReport(Data.State.ATTENDEE_LEFT);
        report.data.attendee = new Data.ReportParty.AttendeeParty();
        report.data.attendee.invitation = session.config.invitation();
        return report;
    }

    static CaseReport chatMessageSent(String message) {
        CaseReport report = new CaseReport(Data.State.CHAT_MESSAGE_SENT);
        report.data.message = message;
        return report;
    }

    /**
     * The payload nested under case-report. The factories fill only the fields that match the
     * state and leave the rest null.
     */
    static class Data {
        @Json(name = "id")
        String id;

        @Json(name = "consent")
        Integer consent;

        @Json(name = "display_name")
        String displayName;

        @Json(name = "display_name_mode")
        String displayNameMode;

        @Json(name = "display_consent")
        Boolean showConsent;

        /**
         * Set once in the constructor. The other fields stay mutable so the factories and with*
         * methods can fill them after creation.
         */
        @Json(name = "state")
        final State state;

        @Json(name = "pincode")
        Pincode pincode;

        @Json(name = "reason")
        Reason reason;

        @Json(name = "reference")
        String reference;

        @Json(name = "guest")
        ReportParty guest;

        @Json(name = "host")
        ReportParty host;

        @Json(name = "attendee")
        ReportParty.AttendeeParty attendee;

        @Json(name = "usecase")
        Integer usecase;

        @Json(name = "product")
        Integer product;

        @Json(name = "language")
        Integer language;

        @Json(name = "location")
        Integer location;

        @Json(name = "invitation")
        Integer invitation;

        @Json(name = "call")
        String call;

        @Json(name = "chat-message")
        String message;


        Data(State state) {
            this.state = state;
        }

        /**
         * callTerminated and callTerminatedForReason never choose CANCELED; they only yield LOCAL,
         * REMOTE or DEAD_PARTY.
         */
        enum Reason {
            @Json(name = "localHangup")
            LOCAL,
            @Json(name = "remoteHangup")
            REMOTE,
            @Json(name = "guest-network-issue")
            DEAD_PARTY,
            @Json(name = "canceled")
            CANCELED
        }

        static class ReportParty {
            @Json(name = "url")
            String url;

            @Json(name = "sid")
            String sid;

            @Json(name = "consent")
            Integer consent;

            @Json(name = "actions")
            ActionEntry[] action;

            @Json(name = "gps")
            ReportParty.GpsPoint[] locations;

            /**
             * Attendee reports also carry the invitation number, which is why data.attendee is
             * typed to this subclass.
             */
            static class AttendeeParty extends ReportParty {
                @Json(name = "invitation")
                Integer invitation;
            }

            static class ActionEntry {
                @Json(name = "name")
                String key;

                @Json(name = "value")
                String value;

                ActionEntry(String key, String value) {
                    this.key = key;
                    this.value = value;
                }
            }

            /**
             * Serialised as one entry of the gps array, with the accuracy stored as a whole
             * number.
             */
            static class GpsPoint {
                @Json(name = "latitude")
                double latitude;

                @Json(name = "longitude")
                double longitude;

                @Json(name = "accuracy")
                int accuracy;

                public GpsPoint(double latitude, double longitude, float accuracy) {
                    this.latitude = latitude;
                    this.longitude = longitude;
                    // Math.round gives the nearest int, rounding halves up: 12.4f becomes 12 and
                    // 12.5f becomes 13.
                    this.accuracy = Math.round(accuracy);
                }
            }
        }

        static class Pincode {
            @Json(name = "value")
            String value;

            @Json(name = "notification")
            Notification notification;

            Pincode(String value) {
                this.value = value;
            }

            static class Notification {
                @Json(name = "media")
                Media media;

                @Json(name = "contact")
                String contact;

                enum Media {
                    @Json(name = "sms")
                    SMS,
                    @Json(name = "email")
                    EMAIL,
                    @Json(name = "url")
                    URL,
                    @Json(name = "code")
                    CODE
                }
            }
        }

        enum State {
            @Json(name = "pincode-created")
            PINCODE_CREATED,
            @Json(name = "pincode-resent")
            PINCODE_RESENT,
            @Json(name = "pincode-deleted")
            PINCODE_DELETED,
            @Json(name = "agent-mobileapp")
            AGENT_REFERENCE_FETCHED,
            @Json(name = "guest-mobileapp")
            GUEST_REFERENCE_FETCHED,
            @Json(name = "attendee-mobileapp")
            ATTENDEE_REFERENCE_FETCHED,
            @Json(name = "received-notification")
            GUEST_READY_NOTIFICATION,
            @Json(name = "host-connected")
            HOST_CONNECTED,
            @Json(name = "guest-connected")
            GUEST_CONNECTED,
            @Json(name = "attendee-connected")
            ATTENDEE_CONNECTED,
            @Json(name = "call-accepted")
            AGENT_CALL_ACCEPTED,
            @Json(name = "call-declined")
            AGENT_CALL_DECLINED,
            @Json(name = "call-started")
            CALL_STARTED,
            @Json(name = "attendee-joined")
            ATTENDEE_JOINED,
            @Json(name = "action-pushed")
            ACTION,
            @Json(name = "call-terminated")
            CALL_TERMINATED,
            @Json(name = "attendee-left")
            ATTENDEE_LEFT,
            @Json(name = "chat-message-sent")
            CHAT_MESSAGE_SENT,
            @Json(name = "consent-accepted")
            CONSENT_ACCEPTED,
            @Json(name = "consent-denied")
            CONSENT_DENIED,
            @Json(name = "gps-sent")
            USER_LOCATION;

            /**
             * Builds a bare report with only the state set, for states such as PINCODE_CREATED or
             * CONSENT_ACCEPTED that have no dedicated factory here.
             */
            public CaseReport createReport() {
                return new CaseReport(this);
            }
        }
    }

    /**
     * Copies the same consent value onto every party already present. With no party set the value
     * goes nowhere, because the top-level Data.consent is not touched.
     */
    public CaseReport withConsent(int consent) {
        if (data.host != null) {
            data.host.consent = consent;
        }
        if (data.guest != null) {
            data.guest.consent = consent;
        }
        if (data.attendee != null) {
            data.attendee.consent = consent;
        }
        return this;
    }

    /**
     * location is dereferenced at once, so it cannot be null. One GpsPoint is built from it, and
     * the same one-element array is attached to each existing party, so host, guest and attendee
     * share one instance.
     */
    public CaseReport withLocation(Location location) {
        Data.ReportParty.GpsPoint[] locations = new Data.ReportParty.GpsPoint[1];
        locations[0] = new Data.ReportParty.GpsPoint(location.getLatitude(), location.getLongitude(), location.getAccuracy());
        if (data.host != null) {
            data.host.locations = locations;
        }
        if (data.guest != null) {
            data.guest.locations = locations;
        }
        if (data.attendee != null) {
            data.attendee.locations = locations;
        }
        return this;
    }
}
