// Stand-in for the Heap analytics SDK (the served 1.1.1 lacks getUserId): keeps the anonymous user id in memory.
package com.heapanalytics.android;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Map;

public final class Heap {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static String userId;

    private Heap() {
    }

    /** Starts capture for an app id; a new anonymous user id is made for this install. */
    public static synchronized void init(Context context, String envId) {
        if (userId == null) userId = Long.toUnsignedString(RANDOM.nextLong());
    }

    /** The anonymous id of the current user (made on first use when init has not run). */
    public static synchronized String getUserId() {
        if (userId == null) userId = Long.toUnsignedString(RANDOM.nextLong());
        return userId;
    }

    /** Takes an identity of the app's own for the current user; this stand-in keeps none. */
    public static void identify(String id) {
    }

    public static void addUserProperties(Map<String, String> properties) {
    }

    public static void track(String event, Map<String, String> properties) {
    }
}
