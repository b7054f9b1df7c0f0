/*
 * Stores the settings a call starts with, through fluent setters that return this and getters that
 * resolve some values from other sources first. When the role is HOST and Universal has a current
 * agent, appId, environment, hap, reportChatContent and deadPartyTimeout come from that agent.
 * caseReportId prefers a set GuestReady, and reference prefers a set Code. Because the agent is
 * looked up on every getter call, results can change after role(...) or the agent changes.
 */
package com.lanmezo.universal.model;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Agent;
import com.lanmezo.universal.agent.Code;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.fcm.messages.GuestReady;

public class Config {

    /**
     * Returned by deadPartyTimeout() whenever the resolved value is zero or negative, which
     * includes the unset field's default of 0.
     */
    private static final int DEFAULT_DEAD_PARTY_TIMEOUT = 60;

    private long acdMask;
    private long acdValue;
    private String appId;
    private String callNotStartedUrl;
    private String calleeId;
    private Code code;
    private int deadPartyTimeout;
    private String displayName;
    private String displayNameMode;
    private GuestReady guestReady;
    private String hap;
    private String hash;
    private boolean ignoreConsent;
    private Integer invitation;
    private String mpi;
    private String pin;
    private String reference;
    private String referrer;
    /**
     * Defaults to GUEST, so agentIfRoleIsHost yields null and the getters use the stored fields
     * until role(HOST) is set.
     */
    private Session.Role role = Session.Role.GUEST;
    private String suffix;
    private String uid;
    private String urlAnnotation;
    /**
     * Used only when no host agent is present; otherwise the agent's environment is returned
     * instead.
     */
    private Environment environment = Environment.PROD;
    private String caseReportId;
    private boolean reportChatContent;

    /**
     * Fetches Universal's current agent on each call, and only for HOST; for GUEST or ATTENDEE,
     * and for a host with no agent, returns null so callers fall back to their own field.
     */
    private Agent agentIfRoleIsHost() {
        return role == Session.Role.HOST ? Universal.agent()
                .get() : null;
    }

    public long acdMask() {
        return acdMask;
    }

    public long acdValue() {
        return acdValue;
    }

    /**
     * A host agent's appId wins, and the value stored by appId(String) is ignored while that agent
     * exists.
     */
    public String appId() {
        final Agent agent = agentIfRoleIsHost();
        return agent != null ? agent.appId() : appId;
    }

    public String callNotStartedUrl() {
        return callNotStartedUrl;
    }

    public String calleeId() {
        return calleeId;
    }

    /**
     * A non-null GuestReady wins outright, so the stored caseReportId is only seen while
     * guestReady is null.
     */
    public String caseReportId() {
        final GuestReady guestReady = guestReady();
        return guestReady != null ? guestReady.caseReportId() : caseReportId;
    }

    public Code code() {
        return code;
    }

    /**
     * Only stores the raw value; the getter below applies the agent override and the default.
     */
    public Config deadPartyTimeout(int deadPartyTimeout) {
        this.deadPartyTimeout = deadPartyTimeout;
        return this;
    }

    public String displayName() {
        return displayName;
    }

    public String displayNameMode() {
        return displayNameMode;
    }

    public Environment environment() {
        final Agent agent = agentIfRoleIsHost();
        return agent != null ? agent.environment() : environment;
    }

    public GuestReady guestReady() {
        return guestReady;
    }

    public String hap() {
        final Agent agent = agentIfRoleIsHost();
        return agent != null ? agent.hap() : hap;
    }

    public String hash() {
        return hash;
    }

    public boolean ignoreConsent() {
        return ignoreConsent;
    }

    public Integer invitation() {
        return invitation;
    }

    public String mpi() {
        return mpi;
    }

    public String pin() {
        return pin;
    }

    /**
     * When a Code is set, its reference() is returned even if that is null, and the field set by
     * reference(String) is ignored.
     */
    public String reference() {
        final Code code = code();
        return code != null ? code.reference() : reference;
    }

    public String referrer() {
        return referrer;
    }

    /**
     * For a host with an agent, this comes from the agent's chatTranscript() rather than the
     * stored flag.
     */
    public boolean reportChatContent() {
        final Agent agent = agentIfRoleIsHost();
        return agent != null ? agent.chatTranscript() : reportChatContent;
    }

    public Session.Role role() {
        return role;
    }

    public String suffix() {
        return suffix;
    }

    public String uid() {
        return uid;
    }

    public String urlAnnotation() {
        return urlAnnotation;
    }

    /**
     * Setters from here down store the value without validation and return this so calls can be
     * chained.
     */
    public Config acdMask(long acdMask) {
        this.acdMask = acdMask;
        return this;
    }

    public Config acdValue(long acdValue) {
        this.acdValue = acdValue;
        return this;
    }

    public Config callNotStartedUrl(String callNotStartedUrl) {
        this.callNotStartedUrl = callNotStartedUrl;
        return this;
    }

    public Config calleeId(String calleeId) {
        this.calleeId = calleeId;
        return this;
    }

    public Config code(Code code) {
        this.code = code;
        return this;
    }

    /**
     * Example: a host agent reporting 0 gives 60, a guest with a stored 30 gives 30, and a stored
     * -5 gives 60.
     */
    public int deadPartyTimeout() {
        final Agent agent = agentIfRoleIsHost();
        final int timeout = agent != null ? agent.deadPartyTimeout() : deadPartyTimeout;
        return timeout <= 0 ? DEFAULT_DEAD_PARTY_TIMEOUT : timeout;
    }

    public Config displayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public Config displayNameMode(String displayNameMode) {
        this.displayNameMode = displayNameMode;
        return this;
    }

    public Config guestReady(GuestReady guestReady) {
        this.guestReady = guestReady;
        return this;
    }

    public Config hash(String hash) {
        this.hash = hash;
        return this;
    }

    public Config ignoreConsent(boolean ignoreConsent) {
        this.ignoreConsent = ignoreConsent;
        return this;
    }

    public Config invitation(Integer invitation) {
        this.invitation = invitation;
        return this;
    }

    public Config mpi(String mpi) {
        this.mpi = mpi;
        return this;
    }

    public Config pin(String pin) {
        this.pin = pin;
        return this;
    }

    public Config referrer(String referrer) {
        this.referrer = referrer;
        return this;
    }

    public Config role(Session.Role role) {
        this.role = role;
        return this;
    }

    public Config suffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public Config uid(String uid) {
        this.uid = uid;
        return this;
    }

    public Config urlAnnotation(String urlAnnotation) {
        this.urlAnnotation = urlAnnotation;
        return this;
    }

    public Config caseReportId(String caseReportId) {
        this.caseReportId = caseReportId;
        return this;
    }

    public Config reference(String reference) {
        this.reference = reference;
        return this;
    }

    /**
     * The values set for appId, environment, hap and reportChatContent only take effect when there
     * is no host agent.
     */
    public Config appId(String appId) {
        this.appId = appId;
        return this;
    }

    public Config environment(Environment environment) {
        this.environment = environment;
        return this;
    }

    public Config hap(String hap) {
        this.hap = hap;
        return this;
    }

    public Config reportChatContent(boolean reportChatContent) {
        this.reportChatContent = reportChatContent;
        return this;
    }
}
