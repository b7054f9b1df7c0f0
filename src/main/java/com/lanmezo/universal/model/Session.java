/*
 * Ties a call's Config and Usecase to the initial RemoteState and CallParameters derived from them
 * at construction. The static get() reaches the active session through Universal's current
 * scenario step. The FcmStart constructor builds the Usecase from the push data and writes its URL
 * annotation back into the shared Config. Most accessors delegate to Config, or to the Usecase
 * entry that usecase.user(config) selects for the current role.
 */
package com.lanmezo.universal.model;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Agent;
import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.fcm.messages.GuestReady;
import com.lanmezo.universal.internal.fcm.FcmStart;
import com.lanmezo.universal.internal.model.RemoteState;
import com.lanmezo.universal.internal.view.CallButton;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.Step;

import net.midanex.sdk.VideoModule;

/**
 * 콜 중 변등 불가능한 정보(프리셋 등)와 콜 시작시 필요한 정보(RemoteState 등)
 */
public class Session {

    public enum Role {
        HOST,
        GUEST,
        ATTENDEE
    }

    public final CallParameters parameters;
    public final RemoteState remoteState;
    public final Config config;
    public final Usecase usecase;

    /**
     * Returns null when there is no scenario, no step, or a step that does not implement
     * Step.WithSession.
     */
    public static Session get() {
        final Scenario scenario = Universal.scenario()
                .get();
        final Step step = scenario != null ? scenario.step() : null;
        return step instanceof Step.WithSession ? ((Step.WithSession) step).session() : null;
    }

    /**
     * Only allowUsbCamera is derived here; every other per-call field starts at its default.
     */
    private static CallParameters initialCallParameters(Config config, Usecase usecase) {
        final CallParameters params = new CallParameters();
        params.allowUsbCamera = usecase.isUsbCameraAllowed(config);
        return params;
    }

    /**
     * Uses the other party's preset: a HOST takes the guest's videoCapture and a GUEST takes the
     * agent's. ATTENDEE gets none, which leaves the RemoteState camera source at its default.
     * FRONT maps to FRONT and REAR to BACK, and any other value is ignored.
     */
    private static RemoteState initialRemoteState(Config config, Usecase usecase) {
        final RemoteState remoteState = new RemoteState();
        final Usecase.User user;
        switch (config.role()) {
            case HOST:
                user = usecase.guest();
                break;
            case GUEST:
                user = usecase.agent();
                break;
            default:
                user = null;
                break;
        }
        final Usecase.VideoCapture videoCapture = user != null ? user.videoCapture : null;
        if (videoCapture != null) {
            switch (videoCapture) {
                case FRONT:
                    remoteState.setCameraSource(VideoModule.CameraSource.FRONT);
                    break;
                case REAR:
                    remoteState.setCameraSource(VideoModule.CameraSource.BACK);
                    break;
                default:
                    break;
            }
        }
        return remoteState;
    }

    public Session(Config config, FcmStart fcmStart) {
        this.config = config;
        // Usecase.from receives config before the annotation below is written, so it sees any
        // urlAnnotation set earlier, not this one.
        usecase = Usecase.from(fcmStart, config);
        // Changes the Config passed in, so its other holders see the annotation too.
        config.urlAnnotation(fcmStart.annotation.urlAnnotation);
        remoteState = initialRemoteState(config, usecase);
        parameters = initialCallParameters(config, usecase);
    }

    public Session(Config config, Usecase usecase) {
        this.config = config;
        this.usecase = usecase;
        remoteState = initialRemoteState(config, usecase);
        parameters = initialCallParameters(config, usecase);
    }

    public String appId() {
        return config.appId();
    }

    /**
     * Maps role to a button bar: HOST uses LOCAL, GUEST uses MOBILE and ATTENDEE uses ATTENDEE.
     */
    public CallButton[] buttonsLocal() {
        switch (config.role()) {
            case HOST:
                return usecase.buttons(Usecase.Bar.Role.LOCAL);
            case GUEST:
                return usecase.buttons(Usecase.Bar.Role.MOBILE);
            case ATTENDEE:
                return usecase.buttons(Usecase.Bar.Role.ATTENDEE);
        }
        return null;
    }

    /**
     * Only a host has a bar for the remote side; guests and attendees get null.
     */
    public CallButton[] buttonsRemote() {
        switch (config.role()) {
            case HOST:
                return usecase.buttons(Usecase.Bar.Role.REMOTE);
            default:
                return null;
        }
    }

    public String caseReportId() {
        return config.caseReportId();
    }

    public Config config() {
        return config;
    }

    public Environment environment() {
        return config.environment();
    }

    public String hap() {
        return config.hap();
    }

    /**
     * A Boolean, so null means the usecase sets no muted value for this user.
     */
    public Boolean mute() {
        return usecase.user(config).muted;
    }

    public String reference() {
        return config.reference();
    }

    public boolean reportChatContent() {
        return config.reportChatContent();
    }

    /**
     * MVS is required exactly when the usecase defines a recording.
     */
    public boolean requiresMvs() {
        return usecase.recording() != null;
    }

    /**
     * Null until a GuestReady has been stored in the config.
     */
    public String rtccToken() {
        final GuestReady guestReady = config.guestReady();
        return guestReady != null ? guestReady.rtccToken() : null;
    }

    /**
     * Checked in order: a GUEST on ACD distribution gets the fixed "acd_external", a HOST with an
     * agent gets the agent's login, and everything else falls back to config.uid().
     */
    public String uid() {
        if (config.role() == Session.Role.GUEST &&
                usecase.callDistribution() == Usecase.CallDistribution.ACD) {
            return "acd_external";
        }
        if (config.role() == Session.Role.HOST) {
            final Agent agent = Universal.agent()
                    .get();
            if (agent != null) {
                return agent.login();
            }
        }
        return config.uid();
    }

    public Usecase.VideoCapture videoCapture() {
        return usecase.user(config).videoCapture;
    }

    public Boolean videoOutStartup() {
        return usecase.user(config).camera;
    }

    /**
     * Falls back to MD when the user's preset has no video profile.
     */
    public Usecase.VideoProfile videoProfile() {
        Usecase.VideoProfile vp = Usecase.VideoProfile.MD;
        Usecase.VideoProfile videoProfile = usecase.user(config).videoProfile;
        return videoProfile != null ? videoProfile : vp;
    }
}
