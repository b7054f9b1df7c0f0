/*
 * Adds uids to the user's roster, removes uids from it or clears it, by delegating to a Native
 * bridge whose default JNI instance forwards to Jni. Each call first validates its uids and throws
 * on bad input. It then requires a CONNECTED client and a REGISTERED user, and otherwise returns
 * false without any native call. No roster state is kept here; each result is the bridge's
 * boolean.
 */
package net.midanex.sdk;

import java.util.Arrays;

import net.midanex.sdk.internal.Preconditions;
import net.midanex.sdk.internal.RtccExceptions;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.Utils;

public class RosterModule
{

    // Statics
    private static final Logger log = Logger.get(Logger.Internal.ROSTER);

    // Instances
    private final Rtcc   rtcc;
    /**
     * Bridge supplied through the constructor; the interface is public, so implementations can
     * come from outside the package.
     */
    private final Native nativeRosterModule;

    // -------------------------------------------------------------------------
    // Interfaces
    // -------------------------------------------------------------------------

    public interface Native
    {
        /**
         * Default bridge passing arrays and calls straight to the matching Jni functions.
         */
        Native JNI = new Native()
        {
            @Override
            public boolean add(final String[] uids)
            {
                return Jni.nRosterAdd(uids);
            }

            @Override
            public boolean clear()
            {
                return Jni.nRosterClear();
            }

            @Override
            public boolean remove(final String[] uids)
            {
                return Jni.nRosterRemove(uids);
            }
        };

        boolean add(final String[] uids);

        boolean clear();

        boolean remove(final String[] uids);
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    RosterModule(final Rtcc rtcc, final Native nativeRosterModule)
    {
        this.rtcc = rtcc;
        this.nativeRosterModule = nativeRosterModule;
    }

    // -------------------------------------------------------------------------
    // Public
    // -------------------------------------------------------------------------

    public boolean add(final String... uids)
    {
        if (log.d()) log.d("add(uids=%s)", Arrays.toString(uids));

        // Check arguments
        if (Utils.isVarargsNullOrEmpty(uids)) throw RtccExceptions.newNullPointerException(
                "[uids] must not be null nor empty");

        // Uses the internal util Utils, not the imported one. It may return fewer uids than given;
        // a null or empty result throws IllegalArgumentException, distinct from the
        // NullPointerException thrown for null or empty varargs.
        final String[] uidsConsolidated =
                net.midanex.sdk.internal.util.Utils.consolidateUidInput(uids, log);
        if (uidsConsolidated == null || uidsConsolidated.length == 0)
            throw RtccExceptions.newIllegalArgumentException(
                    "[uids] must contain at least one valid uid");

        // Check preconditions
        if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return false;
        // State checks follow the argument checks, so bad input throws even while disconnected.
        if (!Preconditions.enforceUserStatus(log, rtcc.user(), User.Status.REGISTERED)) return false;

        // Native
        return nativeRosterModule.add(uidsConsolidated);
    }

    public boolean clear()
    {
        // clear takes no arguments, so only the state checks stand before the native call.
        log.d("clear()");

        // Check preconditions
        if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return false;
        if (!Preconditions.enforceUserStatus(log, rtcc.user(), User.Status.REGISTERED)) return false;

        // Native
        return nativeRosterModule.clear();
    }

    public boolean remove(final String... uids)
    {
        if (log.d()) log.d("remove(uids=%s)", Arrays.toString(uids));

        // Check arguments
        if (Utils.isVarargsNullOrEmpty(uids)) throw RtccExceptions.newNullPointerException(
                "[uids] must not be null nor empty");

        // Same validation as add, so add and remove reject the same inputs in the same way.
        final String[] uidsConsolidated =
                net.midanex.sdk.internal.util.Utils.consolidateUidInput(uids, log);
        if (uidsConsolidated == null || uidsConsolidated.length == 0)
            throw RtccExceptions.newIllegalArgumentException(
                    "[uids] must contain at least one valid uid");

        // Check preconditions
        if (!Preconditions.enforceRtccStatus(log, rtcc, Rtcc.Status.CONNECTED)) return false;
        // The bridge result is returned only when both state checks pass.
        if (!Preconditions.enforceUserStatus(log, rtcc.user(), User.Status.REGISTERED)) return false;

        // Native
        return nativeRosterModule.remove(uidsConsolidated);
    }

    public Rtcc rtcc()
    {
        return rtcc;
    }

}
