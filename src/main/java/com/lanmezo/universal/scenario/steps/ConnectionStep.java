/*
 * Connects the session's user to the Rtcc engine and then hands off to the matching call step.
 * run() checks AR availability and binds the scenario service. onServiceConnected builds a user
 * for the role and call distribution, applies network flags and the environment, then connects.
 * Completion is driven by bus events: both registration and the CONNECTED status call
 * onUserConnected. Once Rtcc is connected and the user registered, it sets the dead party timeout,
 * reports the user and succeeds into the next step. Errors and interrupts disconnect first and
 * fail the step only once Rtcc is IDLE. The static declined flag turns a connection into a decline
 * message followed by an interrupt.
 */
package com.lanmezo.universal.scenario.steps;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Agent;
import com.lanmezo.universal.agent.ProviderCustomization;
import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.internal.report.CaseReportClient;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.ScenarioService;
import com.lanmezo.universal.scenario.Step;

import java.util.List;

import net.midanex.sdk.Rtcc;
import net.midanex.sdk.User;
import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.presence.RegistrationEvent;
import net.midanex.sdk.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This step connects the user to our engine (RTCC) and prepares the application to handle the call.
 * Suffix and Hap are also added in this step.
 * It may success or failed according to the state of the RTCC engine.
 *
 */
public class  ConnectionStep extends Step implements Step.WithSession  {

    /**
     * Mutable static shared by every instance. It is read when CONNECTED arrives and reset to
     * false in interrupt().
     */
    public static boolean declined = false;

    private final Session session;

    ConnectionStep(Session session) {
        this.session = session;
    }


    /**
     * The bounded type parameter returns the caller's concrete builder type, so the callers need
     * no casts.
     */
    private static <U extends User.Builder<?,?>>U configureUserWithDefaultValues(U user, Session session, Context context) {
        user.hap(session.hap());
        user.displayName(createDisplayName(session, context));

        // Set or create Suffix
        if (TextUtils.isEmpty(session.config.suffix())) {
            // The generated suffix is stored back into the session config, so later users built
            // from this session reuse it.
            session.config.suffix(Utils.safeSuffix(null));
        }
        String suffix = session.config.suffix();
        // Apply suffix on concerned user builder
        if(user instanceof User.External.Builder) {
            ((User.External.Builder) user).suffix(suffix);
        } else if (user instanceof User.SixDigits.Builder) {
            ((User.SixDigits.Builder) user).suffix(suffix);
        }

        return user;
    }

    /**
     * Precedence: the agent's name for a HOST with an agent, then the configured display name,
     * then the session reference, then "" in CODE mode, and finally the device name. For example,
     * a guest with no display name and reference "R1" gets "R1".
     */
    private static String createDisplayName(Session session, Context context) {
        if (session.config.role() == Session.Role.HOST) {
            Agent agent = Universal.agent().get();
            if (agent != null) {
                return agent.name();
            }
        }

        // Sends a case-report event every time it is reached, which happens for every path except
        // a HOST with an agent.
        patchDisplayName();


        if (session.config.displayName() != null) {
            return session.config.displayName();
        }
        String reference = session.reference();
        if (!TextUtils.isEmpty(reference)) {
            return reference;
        }
        // no display name in pin code mode
       if(session.usecase.callDistribution() == Usecase.CallDistribution.CODE){
            return "";
        }

        return com.lanmezo.universal.util.Utils.deviceName(context);
    }

    /**
     * Create a user of the external type.
     */
    private static User.External.Builder createExternalUser(Session session, Context context) {
        User.External.Builder user = User.external(session.appId(), session.uid());
        return configureUserWithDefaultValues(user, session, context);
    }

    /**
     * Create a user of the internal type, authenticated with the RTCC token.
     */
    private static User.Internal.Builder createInternalUser(Session session, Context context) {
        User.Internal.Builder user = User.internal(session.appId(), session.rtccToken());
        // An internal user is built from the token, so the session uid travels in the extras
        // instead.
        user.extras().putString("uid", session.uid());
        return configureUserWithDefaultValues(user, session, context);
    }

    private static User.SixDigits.Builder createSixDigitsUser(Session session, Context context) {
        User.SixDigits.Builder user = User.sixDigits(session.appId(), session.config.pin());
        return configureUserWithDefaultValues(user, session, context);
    }

    /**
     * ATTENDEE is always external. DIRECT gives hosts an internal user and others an external one.
     * CODE gives hosts an internal user and others a six-digit one. ACD is always external. A null
     * distribution throws, and onServiceConnected catches that and interrupts.
     */
    private static User.Builder<?, ?> createUser(Session session, Context context) {
        Usecase.CallDistribution callDistribution = session.usecase.callDistribution();
        if (callDistribution == null) {
            throw new NullPointerException("Call Distribution is null");
        }
        Session.Role role = session.config.role();
        if (role == Session.Role.ATTENDEE) {
            return createExternalUser(session, context);
        }
        switch (callDistribution) {
            case DIRECT:
                return role == Session.Role.HOST ? createInternalUser(session, context) : createExternalUser(session, context);
            case CODE:
                return role == Session.Role.HOST ? createInternalUser(session, context) : createSixDigitsUser(session, context);
            case ACD:
                return createExternalUser(session, context);
            default:
                throw new AssertionError("Invalid configuration mode to create a user: " + callDistribution);
        }
    }

    /**
     * The first entry with the matching name decides. The result is false for a null list, no
     * match or a null value.
     */
    private boolean findLocalUdpCusto(List<ProviderCustomization> custom) {
        if (custom != null) {
            for (ProviderCustomization element : custom) {
                if (element.name().equals("rtcc_localudp_disabled")) {
                    return parseCustomBoolean(element.value());
                }
            }
        }
        return false;
    }

    private boolean findUsapCusto(List<ProviderCustomization> custom) {
        if (custom != null) {
            for (ProviderCustomization element : custom) {
                if (element.name().equals("rtcc_usapturn_disabled")) {
                    return parseCustomBoolean(element.value());
                }
            }
        }
        return false;
    }

    /**
     * Picks the call step to succeed into: GUEST by distribution, HOST only with CODE (other
     * distributions give null), ATTENDEE always. A null result makes onUserConnected interrupt.
     */
    private Step nextStep() {
        Session.Role role = session.config.role();
        Usecase.CallDistribution callDistribution = session.usecase.callDistribution();
        if (callDistribution == null) {
            return null;
        }
        switch (role) {
            case GUEST:
                switch (callDistribution) {
                    case DIRECT:
                        return DirectCallStep.with(session);
                    case CODE:
                        return GuestPincodeCallStep.with(session);
                    case ACD:
                        return AcdCallStep.with(session);

                }
                // A GUEST distribution with no case here leaves the switch and falls to null.
                break;
            case HOST:
                switch (callDistribution) {
                    case CODE:
                        return HostPincodeCallStep.with(session);
                    default:
                        return null;
                }
            case ATTENDEE:
                return AttendeeCallStep.with(session);
        }
        return null;
    }

    /**
     * Synchronized so the registration and status event paths cannot both pass the ACTIVE check.
     * Usually the event that completes CONNECTED plus REGISTERED does the work, and the earlier
     * one only logs.
     */
    private synchronized void onUserConnected() {
        // If step is consumed, skip incoming connected user event.
        if (!is(State.ACTIVE)) {
            return;
        }
        final Rtcc rtcc = Rtcc.instance();
        final User user = rtcc.user();
        if (rtcc.status() == Rtcc.Status.CONNECTED && user != null && user.status() == User.Status.REGISTERED) {
            rtcc.utils().setDeadPartyTimeout(session.config.deadPartyTimeout());
            CaseReportClient.reportUser(session, user);
            final Step step = nextStep();
            if (step == null) {
                interrupt();
            } else {
                success(step);
            }
        } else {
            Universal.logger().d("Wait for full CONNECTED/REGISTERED rtcc: %s user: %s", rtcc.status(), user != null ? user.status() : null);
        }
    }

    /**
     * True for "1" or any casing of "true" after trimming. For example " TRUE " gives true, while
     * "yes" or null give false.
     */
    private static void toastConnectionError(Rtcc.Error error) {
        Toast.makeText(Universal.context(), error.description, Toast.LENGTH_LONG).show();
    }

    private boolean parseCustomBoolean(String value) {
        if (value == null)
          { return false; }
        return "1".equals(value.trim()) || Boolean.parseBoolean(value.trim());
    }

    /**
     * Builds {"case-report": {...}} with a state, the display name when set, and an invitation
     * object keyed by role. A JSONException is only printed, and whatever was built is still
     * reported.
     */
    private static void patchDisplayName() {
      Session session = Session.get();
      Session.get().config.displayNameMode();
      final JSONObject object = new JSONObject();
      final JSONObject caseReport = new JSONObject();
      try {

        // Skipped only when the mode is "optional" and no name is set. Otherwise the state is
        // "display-name-set", and a null name leaves display_name out, because org.json's put with
        // null removes the key.
        if ("optional".equals(session.config.displayNameMode()) && session.config.displayName() == null) {
          caseReport.put("state", "display-name-skipped");
        }else {
          caseReport.put("state", "display-name-set");
          caseReport.put("display_name", session.config.displayName());
        }

        final JSONObject invitation = new JSONObject();
        Integer invitationValue = session.config.invitation();
        if (invitationValue != null) {
          invitation.put("invitation", invitationValue);
        }
        // A HOST gets no invitation entry. The entry is an empty object when no invitation value
        // exists.
        if (session.config.role() == Session.Role.ATTENDEE) {
          caseReport.put("attendee", invitation);
        }
        if (session.config.role() == Session.Role.GUEST) {
          caseReport.put("guest", invitation);
        }
        object.put("case-report", caseReport);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      CaseReportClient.reportEvent(Session.get(), object, session.caseReportId());
    }

    @Override
    protected void interrupt() {
        // Reset so the next connection is not treated as declined.
        declined = false;
        final Rtcc rtcc = Rtcc.instance();
        // At IDLE the step unbinds and fails at once. In other states it only disconnects and
        // relies on a later DISCONNECTED error at IDLE to call interrupt() again.
        switch (rtcc.status()) {
            case IDLE:
                unbindService();
                failure();
                break;
            case NETWORK_LOST:
            case DISCONNECTING:
            case CONNECTING:
            case CONNECTED:
                rtcc.disconnect();
                break;
        }
    }

    @Override
    protected void onBind(Scenario scenario) {
        Universal.register(this);
    }

    @Event
    public void onRegistrationEvent(RegistrationEvent event) {
        if (event.status() == User.Status.REGISTERED) {
            onUserConnected();
        }
    }

    @Event
    public void onRtccError(Rtcc.Error error) {
        // Toast every error except a plain disconnection
        if (error != Rtcc.Error.DISCONNECTED)
          { toastConnectionError(error); }
        // On fatal errors, disconnect first, then interrupt once idle
        switch (error) {
            case BAD_CREDENTIALS:
            case NETWORK_ERROR:
            case DISCONNECTED:
                // Two phases: disconnect while not IDLE, and interrupt only once IDLE, so the step
                // never fails while still connected.
                if (Rtcc.instance().status() != Rtcc.Status.IDLE) {
                    Rtcc.instance().disconnect();
                } else {
                    interrupt();
                }
                break;
        }
    }

    @Event
    public void onRtccStatus(Rtcc.Status status) {
      switch (status) {
        case CONNECTED:
          // A pending decline sends a decline message to the known peer instead of continuing the
          // flow.
          if (declined) {

            String recipient = null;

            // The recipient is the config uid first, then the guest-ready guest uid, and otherwise
            // the literal string as it stands.
            if (this.session.config.uid() != null) {
              recipient = this.session.config.uid();
            } else if (this.session.config.guestReady() != null && this.session.config.guestReady().guestUid() != null) {
              recipient = this.session.config.guestReady().guestUid();
            }

            if (recipient == null) {
              recipient = "recipent";
            }

            Rtcc.instance().dataChannel().send("@M2M_DECLINE@".getBytes(), 0, recipient);
            // The status is CONNECTED here, so interrupt() disconnects and the failure follows
            // after reaching IDLE.
            interrupt();
          } else {
              onUserConnected();
          }
          break;
      }
    }

    @Override
    protected void onUnbind() {
        Universal.unregister(this);
    }

    @Override
    protected void run() {
        Universal.ar().checkArCoreAvailability();
        // Connection starts only in onServiceConnected, after the service binding completes.
        bindService();
    }

    @Override
    public void onServiceConnected(ScenarioService instance) {
        super.onServiceConnected(instance);
        // Without the expected network, stop here
        if (!networkExpected()) {
            interrupt();
            return;
        }
        User.Builder<?, ?> userBuilder = null;
        try {
            Session.Role role = session.config.role();
            userBuilder = createUser(session, Universal.context());

            // Attendees and guests take their network options from the usecase
            if (role == Session.Role.ATTENDEE || role == Session.Role.GUEST) {
                userBuilder.rtccLocalUdpDisabled(parseCustomBoolean(session.usecase.attendeeLocalUdp()));
                userBuilder.rtccUsapTurnDisabled(parseCustomBoolean(session.usecase.attendeeUsapTurn()));
                userBuilder.rtccAttendeeSslPlugin(parseCustomBoolean(session.usecase.attendeeSslPlugin()));
            } else { // Search for some custom definitions and override any SDK decision
                final boolean forceUsapDisabled = findUsapCusto(Universal.agent().providerCustomizations());
                userBuilder.rtccLocalUdpDisabled(findLocalUdpCusto(Universal.agent().providerCustomizations()));
                userBuilder.rtccUsapTurnDisabled(forceUsapDisabled);
                userBuilder.rtccAttendeeSslPlugin(false);
            }

            userBuilder.rtccAdvancedAnnotations(session.usecase.useAdvancedAnnotations);

            userBuilder.rtccEnvironment(session.environment().getEnvironmentPlatform());
            // connect() reports its progress only through the registration, status and error
            // events handled above.
            Rtcc.instance().connect(userBuilder);
        } catch (Exception e) {
            e.printStackTrace();
            Universal.logger().e("Unable to connect this user: " + userBuilder);
            interrupt();
        }
    }

    @Override
    public void onServiceDisconnected() {
        super.onServiceDisconnected();
    }

    @Override
    public Session session() {
        return session;
    }


}
