/*
 * Sends presence queries and the user's own presence value to native code, and turns native
 * replies into events on rtcc.bus. Public calls first validate their arguments, which throws on
 * bad input. They then require a CONNECTED client and a REGISTERED user, returning false
 * otherwise, and only then delegate to the Native bridge. Replies enter through handlePresence and
 * handleRoster. handlePresence buffers batched entries in two maps that only it touches, under the
 * instance lock, and posts one event per completed batch.
 */
package net.midanex.sdk;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.midanex.sdk.event.presence.PresenceRequestEvent;
import net.midanex.sdk.event.presence.PresenceUpdateEvent;
import net.midanex.sdk.event.presence.RosterEvent;
import net.midanex.sdk.internal.Preconditions;
import net.midanex.sdk.internal.RtccExceptions;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.Utils;

public class PresenceModule
{

    // Statics
    private static final Logger log = Logger.get(Logger.Internal.PRESENCE);

    /**
     * Entries of the current non-roster batch, uid to presence; a uid repeated within a batch
     * keeps its last value.
     */
    private final Map<String, Integer> pendingBulk   = new HashMap<>();
    /**
     * Same buffer for roster batches, so interleaved roster and bulk batches stay apart.
     */
    private final Map<String, Integer> pendingRoster = new HashMap<>();

    // Instances
    private final Rtcc   rtcc;
    private final Native nativePresenceModule;

    // -------------------------------------------------------------------------
    // Interfaces
    // -------------------------------------------------------------------------

    interface Native
    {
        /**
         * Default bridge forwarding each call to the matching Jni function and returning its
         * result.
         */
        Native JNI = new Native()
        {
            @Override
            public boolean request(final String[] uids)
            {
                return Jni.nPresenceGet(uids);
            }

            @Override
            public boolean requestAll()
            {
                return Jni.nPresenceGetRoster();
            }

            @Override
            public boolean set(final int presence)
            {
                return Jni.nPresenceSet(presence);
            }
        };

        boolean request(final String[] uids);

        boolean requestAll();

        boolean set(final int presence);
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    PresenceModule(final Rtcc rtcc, final Native nativePresenceModule)
    {
        this.rtcc = rtcc;
        this.nativePresenceModule = nativePresenceModule;
    }

    // -------------------------------------------------------------------------
    // Private
    // -------------------------------------------------------------------------

    synchronized void handlePresence(final int index, final int presenceType, final int total,
                                     final String uid, final boolean roster)
    {
        //Update presence pending updater
        if (total > 0)
        {

            // A positive total marks an entry of a batch; zero or less means a single change,
            // posted at once in the else branch.
            final Map<String, Integer> pending = roster ? pendingRoster :pendingBulk ;
            pending.put(uid, presenceType);

            //Pending updates are sent once the last entry of the batch has arrived
            if (index == total - 1)
            {
                // Example: with total 3, indexes 0 and 1 are only stored and index 2 posts all
                // three. The post depends only on the index, so entries arriving after the last
                // index are kept for the next batch.
                rtcc.bus.post(new PresenceRequestEvent(pending, roster));
                // Emptied after posting so the next batch starts from an empty buffer.
                pending.clear();
            }
        }
        else
        {
            rtcc.bus.post(new PresenceUpdateEvent(uid, presenceType));
        }
    }

    synchronized void handleRoster(final int status, final int presenceType)
    {
        rtcc.bus.post(new RosterEvent(status, presenceType));
    }

    // -------------------------------------------------------------------------
    // API.Feature : Feature
    // -------------------------------------------------------------------------

    public boolean request(final String... uids)
    {
        if (log.d()) log.d("request(%s)", Arrays.toString(uids));

        // Check arguments
        if (Utils.isVarargsNullOrEmpty(uids)) throw RtccExceptions.newNullPointerException(
                "[uids] must not be null nor empty");

        // consolidateUidInput may return fewer uids than given; if none remain, the call throws
        // rather than sending an empty request.
        final String[] uidsConsolidated =
                net.midanex.sdk.internal.util.Utils.consolidateUidInput(uids, log);
        if (uidsConsolidated == null || uidsConsolidated.length == 0)
            throw RtccExceptions.newIllegalArgumentException(
                    "[uids] must contain at least one valid uid");

        // Check preconditions
        if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return false;
        // False is returned without any native call unless both state checks pass; otherwise the
        // bridge's result is returned.
        if (!Preconditions.enforceUserStatus(log, rtcc.user(), User.Status.REGISTERED)) return false;

        // Native
        return nativePresenceModule.request(uidsConsolidated);
    }

    public boolean requestAll()
    {
        log.d("requestAll()");

        // Check preconditions
        if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return false;
        if (!Preconditions.enforceUserStatus(log, rtcc.user(), User.Status.REGISTERED)) return false;

        // Native
        return nativePresenceModule.requestAll();
    }

    public Rtcc rtcc()
    {
        return rtcc;
    }

    public boolean set(final int presenceType)
    {
        if (log.d()) log.d("set(%d)", presenceType);

        // Check arguments
        if (presenceType > 255 || presenceType < 0)
            throw RtccExceptions.newIllegalArgumentException(
                    String.format(Locale.US, "[value] must be in range [0 - 255] but is [%d]",
                                  presenceType));

        // Check preconditions
        if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return false;
        // The range check throws before any state check, so 256 or -1 fails even offline, while 0
        // to 255 reach the bridge unchanged.
        if (!Preconditions.enforceUserStatus(log, rtcc.user(), User.Status.REGISTERED)) return false;

        // Native
        return nativePresenceModule.set(presenceType);
    }

}
