/*
 * Keeps the set of capability codes advertised to a remote peer over the data channel, along with
 * the changes queued against that set. handleCapabilitiesRequest answers a remote request with the
 * full current set. When the request asks for updates, it also arms a pending request id. Each
 * apply or set preset queues additions or removals through the chaining add and remove methods,
 * then calls flushCapabilities. That call sends the queued delta as an update message only while a
 * request is armed, then merges it into the set. reset disarms updates, but queued changes stay
 * until the next flush.
 */
package com.lanmezo.universal.internal.datachannel;

import android.text.TextUtils;

import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.model.Session;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CapabilityManager {
    /**
     * Current advertised codes. Copy-on-write sets let the queueing methods and a flush run from
     * different threads without locking each read.
     */
    private final Set<String> capabilities = new CopyOnWriteArraySet<>();
    /**
     * Changes queued since the last flush. A code may sit in both queues, and flush then leaves it
     * removed.
     */
    private final Set<String> pendingAdd = new CopyOnWriteArraySet<>();
    private final Set<String> pendingRemove = new CopyOnWriteArraySet<>();

    /**
     * Only queues the codes; nothing is sent or applied until flushCapabilities. Returns this so
     * calls chain, and repeated codes collapse into one set entry.
     */
    public CapabilityManager addCapabilities(String... capabilities) {
        pendingAdd.addAll(Arrays.asList(capabilities));
        return this;
    }

    public CapabilityManager removeCapabilities(String... capabilities) {
        pendingRemove.addAll(Arrays.asList(capabilities));
        return this;
    }

    private static CapabilityManager instance;

    private boolean pendingRequest;
    private String requestId;
    /**
     * Static, so the uid last passed to handleCapabilitiesRequest is shared and overwritten on
     * every call.
     */
    private static String remoteUid;
    
    /**
     * Lazily creates the one shared instance. It checks again inside the class lock so two first
     * callers don't each build one.
     */
    public static CapabilityManager getInstance() {
        if (instance == null) {
            synchronized (CapabilityManager.class) {
                if (instance == null) {
                    instance = new CapabilityManager();
                }
            }
        }

        return instance;
    }

    CapabilityManager() {}

    /**
     * Answers a request whose JSON carries id, uid and an optional update flag that defaults to
     * true. The reply holds requestId and every current code, after the three base codes have been
     * added to the set.
     */
    public void handleCapabilitiesRequest(String remoteUid, String data, Session.Role role) {
        CapabilityManager.remoteUid = remoteUid;

        String issuingRemoteUid = null;
        String requestIdResId = null;
        boolean update = false;

        JSONObject request;

        try {
            //capRequest: id, uid, update=true

            request = new JSONObject(data);
            requestIdResId = request.optString("id");
            issuingRemoteUid = request.optString("uid");
            // Missing keys give empty strings from optString. If parsing fails, update stays false
            // and the ids stay null, so a reply may still go out but no update is armed.
            update = request.optBoolean("update", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //check UID if exist
        if (TextUtils.isEmpty(issuingRemoteUid) || !TextUtils.isEmpty(issuingRemoteUid) && issuingRemoteUid.equals(CapabilityManager.remoteUid)) {
            JSONObject capResponse = new JSONObject();

            try {
                capResponse.put("requestId", requestIdResId);
                // The base codes go into the live set, so they persist in later replies and in the
                // set that updates modify.
                capabilities.add("gs");
                capabilities.add("ts");
                capabilities.add("pe");

                capResponse.put("caps", new JSONArray(capabilities));
            } catch (JSONException e) {
            }

            DataChannelAction.CAPABILITIES_RESPONSE.send(capResponse.toString());

            // Arms flushCapabilities to send deltas tagged with this request's id.
            if (update) {
                pendingRequest = true;
                requestId = requestIdResId;
            }
        }
    }

    /**
     * Stops update messages only. Queued changes and the current set are left untouched.
     */
    public void reset() {
        requestId = null;
        pendingRequest = false;
    }

    /**
     * Synchronized so two flushes don't interleave. Example: with set {gs,ts,pe,ns}, add {aa} and
     * remove {ns}, the set becomes {gs,ts,pe,aa}. If a request is armed, the message carries
     * requestId, add [aa] and remove [ns].
     */
    public synchronized void flushCapabilities() {
        //copy pending changes
        final Set<String> pendingAddCopy = new HashSet<>(pendingAdd);
        final Set<String> pendingRemoveCopy = new HashSet<>(pendingRemove);

        if (pendingRequest) {
            JSONObject capJson = new JSONObject();

            try {
                capJson.put("requestId", requestId);
                capJson.put("add", new JSONArray(pendingAddCopy));
                capJson.put("remove", new JSONArray(pendingRemoveCopy));
            } catch (JSONException e) {
            }

            DataChannelAction.CAPABILITIES_UPDATE.send(capJson.toString());
        }

        //apply pending changes to the capabilities
        capabilities.addAll(pendingAddCopy);
        // Removal runs after addition, so a code queued both ways ends up absent.
        capabilities.removeAll(pendingRemoveCopy);

        //remove pending changes, keep changes started after copy
        pendingAdd.removeAll(pendingAddCopy);
        pendingRemove.removeAll(pendingRemoveCopy);
    }

    public void applyDefaultCapabilities() {
        removeCapabilities("ga", "cb", "sc", "ns", "uh", "cc", "cp", "sn")
                .flushCapabilities();
    }

    /**
     * The default capabilities, keeping ga (the screencast keeps its pointer).
     */
    public void applyDefaultCapabilitiesWithGa() {
        removeCapabilities("cb", "sc", "ns", "uh", "cc", "cp", "sn")
                .addCapabilities("ga")
                .flushCapabilities();
    }

    /**
     * Leaving an AR session goes back to the default capabilities.
     */
    public void stopAr() {
        applyDefaultCapabilities();
    }

    public void applyGaCapabilities() {
        addCapabilities("ga", "cb", "sc", "ns", "uh", "cc", "cp", "sn")
                .flushCapabilities();
    }

    public void applyFullCapabilities() {
        addCapabilities("sn", "zo", "fl", "ga", "oc", "cb", "sc", "ns", "uh", "cc", "cp")
                .flushCapabilities();
    }

    public void applyNoFlashCapabilities() {
        addCapabilities("sn", "zo", "fl", "ga", "oc", "cb", "ns", "uh", "cc", "cp")
                .flushCapabilities();
    }

    public void removeNoFlashCapabilities() {
        removeCapabilities("sn", "zo", "fl", "ga", "oc", "cb", "ns", "uh", "cc", "cp")
                .flushCapabilities();
    }

    public void applyAllCapabilities() {
        removeCapabilities("sn", "zo", "fl", "ga", "oc", "cb", "sc", "ns", "uh", "cc", "cp")
                .flushCapabilities();
    }
    
    /**
     * Queues removals and an addition of ns before one flush, so a single update message carries
     * both lists.
     */
    public void applyRestrictedCapabilities() {
        removeCapabilities("sn", "zo", "fl", "oc", "cb", "cc", "uh", "cp")
        .addCapabilities("ns")
        .flushCapabilities();
    }
    
    public void applyNoAudioCapabilities() {
        removeCapabilities("sn", "zo", "fl", "ga", "oc", "cc", "uh", "cp")
                .flushCapabilities();
    }
    
    public void applyMinimalCapabilities() {
        removeCapabilities("sn", "zo", "fl", "oc", "uh", "cc")
                .flushCapabilities();
    }
    
    public void applyScreenshareCapabilities() {
        addCapabilities("sn", "zo", "fl", "ga", "oc", "cb", "cc", "uh", "sc", "cp")
                .flushCapabilities();
    }

    public void applyNoScreenshareCapabilities() {
        removeCapabilities("sn", "zo", "fl", "ga", "oc", "cc", "uh", "cp")
                .flushCapabilities();
    }

    public void applyNoGaCapabilities() {
        removeCapabilities("sn", "zo", "fl", "oc", "cc", "uh", "cc", "cp")
                .flushCapabilities();
    }

    public void applyVideoOnlyCapabilities() {
        addCapabilities("sn", "zo", "fl", "oc", "uh", "cc")
                .flushCapabilities();
    }

    public void applyAudioCapabilities() {
        addCapabilities("sn", "zo", "ga", "oc", "cb", "uh", "sc", "cc", "cp", "fl")
                .flushCapabilities();
    }
    
    /**
     * Adds the listed codes and withdraws fl in the same delta.
     */
    public void applySwitchCapabilities() {
        addCapabilities("sn", "zo", "ga", "oc", "cb", "uh", "sc", "cc", "cp")
                .removeCapabilities("fl")
                .flushCapabilities();
    }

    public void applyNoNsCapabilities() {
        addCapabilities("sn", "zo", "fl", "oc", "cb", "cc", "uh", "cp")
                .removeCapabilities("ns")
                .flushCapabilities();
    }

    /**
     * Toggles only aa and flushes immediately either way.
     */
    public void setAudioAllowed(boolean allowed) {
        if (allowed) {
            addCapabilities("aa").flushCapabilities();
        }else {
            removeCapabilities("aa").flushCapabilities();
        }
    }


}
