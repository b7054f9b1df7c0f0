// Stand-in for the Heap analytics SDK (the served 1.1.1 lacks getUserId): keeps the user, its properties and the tracked events in memory.
package com.heapanalytics.android;

import android.content.Context;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Heap {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static String appId;
    private static String userId;
    private static String identity;
    private static final Map<String, String> userProperties = new HashMap<>();
    private static final List<Map.Entry<String, Map<String, String>>> events = new ArrayList<>();

    private Heap() {
    }

    /** Starts capture for an app id; a new anonymous user id is made for this install. */
    public static synchronized void init(Context context, String envId) {
        appId = envId;
        if (userId == null) userId = Long.toUnsignedString(RANDOM.nextLong());
    }

    /** The anonymous id of the current user (made on first use when init has not run). */
    public static synchronized String getUserId() {
        if (userId == null) userId = Long.toUnsignedString(RANDOM.nextLong());
        return userId;
    }

    /** Ties the current user to an identity of the app's own. */
    public static synchronized void identify(String id) {
        identity = id;
    }

    public static synchronized String getIdentity() {
        return identity;
    }

    public static synchronized void addUserProperties(Map<String, String> properties) {
        userProperties.putAll(properties);
    }

    public static synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new HashMap<>(userProperties));
    }

    public static synchronized void track(String event, Map<String, String> properties) {
        events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(event,
                properties == null ? Collections.<String, String>emptyMap() : new HashMap<>(properties)));
    }

    /** The events tracked so far, oldest first. */
    public static synchronized List<Map.Entry<String, Map<String, String>>> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized String getAppId() {
        return appId;
    }
}
