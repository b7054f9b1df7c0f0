/*
 * Represents one meeting point on the client side. It caches the meeting point's id, role, status,
 * lock, type, schedule and URLs, and turns public requests into calls on a Native bridge, whose
 * JNI implementation forwards them to Jni. Each request method first throws on a null argument. It
 * then checks through Preconditions that the Rtcc instance is connected and that this device's
 * role and the current status allow the request, and returns quietly if a check fails. Only then
 * does it send the id with a Control code. Replies come back through the package-private handle,
 * updateLock and updateStatus methods, which overwrite the cached fields; the getters only read
 * those caches.
 */
package net.midanex.sdk;

import java.util.Arrays;

import net.midanex.sdk.internal.Preconditions;
import net.midanex.sdk.internal.RtccExceptions;
import net.midanex.sdk.util.Input;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.Utils;

public class MeetingPoint
{

    private static final Logger log = Logger.get( Logger.Internal.MEETING_POINT );

    /**
     * Used for the connection-state precondition on every request and for creating calls; never
     * replaced after construction.
     */
    private final Rtcc rtcc;
    /**
     * Every outgoing request goes through this bridge, so the request methods only do checks and
     * never talk to Jni directly.
     */
    private final Native nativeInterface;
    /**
     * The id of the meeting point.
     */
    private String id;
    /**
     * {@code true} iff this device is the host of this meeting point.
     */
    public boolean isHost;
    /**
     * Current status of the meeting point.
     */
    Status status = Status.CREATING;
    /**
     * Title and location are set only by the Config constructor or by handle(DataDetails); the
     * other constructors leave them null.
     */
    private String title;
    private String location;
    /**
     * Both times stay 0 unless a Scheduled config or a DataDetails supplies them.
     */
    private int endTime;
    private int startTime;
    /**
     * Type and lock start as UNKNOWN; only the Config constructor sets them eagerly, so the other
     * constructors keep UNKNOWN until handle(DataDetails) or updateLock runs.
     */
    private Type type = Type.UNKNOWN;
    private Lock lock = Lock.UNKNOWN;
    /**
     * Both URLs are written only by handle(DataUrl) and stay null until then.
     */
    private String hostUrl;
    private String attendeeUrl;

    /**
     * Builds a meeting point this device is creating: it is host, status stays CREATING and id
     * stays null until a DataUrl or DataDetails reply supplies it.
     */
    protected MeetingPoint( final Rtcc rtcc, final Native nativeInterface, final Config config )
    {
        this.rtcc = rtcc;
        this.nativeInterface = nativeInterface;

        this.type = config.type;
        // The lock is assumed to be DEFAULT on creation rather than UNKNOWN; a later updateLock
        // can change it.
        this.lock = Lock.DEFAULT;
        this.isHost = true;
        this.title = config.title;
        this.location = config.location;
        // Only the Scheduled subclass carries times; Adhoc and Permanent configs leave startTime
        // and endTime at 0.
        if( config instanceof Config.Scheduled )
        {
            final Config.Scheduled scheduledConfig = ( (Config.Scheduled)config );
            endTime = scheduledConfig.endTime;
            startTime = scheduledConfig.startTime;
        }
    }

    /**
     * Builds a meeting point known from a control message. Only mpid is read; uid and displayname
     * are ignored, and isHost keeps its default false, so the instance counts as an attendee.
     */
    protected MeetingPoint( final Rtcc rtcc, final Native nativeInterface, final DataControl dataControl )
    {
        this.rtcc = rtcc;
        this.nativeInterface = nativeInterface;

        id = dataControl.mpid;
        status = Status.CREATED;
    }

    /**
     * Builds a meeting point whose id and role are already known; it starts as CREATED, with type
     * and lock UNKNOWN.
     */
    protected MeetingPoint( final Rtcc rtcc, final Native nativeInterface, final String id, final boolean isHost )
    {
        this.rtcc = rtcc;
        this.nativeInterface = nativeInterface;

        this.id = id;
        this.isHost = isHost;
        status = Status.CREATED;
    }

    /**
     * Accepts a meeting point request to join the meeting point.
     *
     * @param uid Specifies the uid of the requesting user.
     */
    public void accept( final String uid )
    {
        if( log.d() )
        {
            log.d( "accept(%s)", uid );
        }

        // The null check comes before the connection and status checks, so a null uid throws even
        // while disconnected, whereas every later failure only logs and returns.
        if( uid == null )
        {
            throw RtccExceptions.newNullPointerException( "[uid] must not be null" );
        }

        // Each Preconditions call returns false on failure and is handed the logger; the request
        // is then dropped without an exception.
        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        // Accept needs no host check here, only a HOSTED or CREATED status.
        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.HOSTED, Status.CREATED ) )
        {
            return;
        }

        // The uid format is checked last, so a malformed uid sent while disconnected is reported
        // only as a connection problem.
        if( ! Input.UID.isValid( uid ) )
        {
            log.e( "[uid] must be [%s] but is [%s]", Input.UID, uid );
            return;
        }

        // The uid travels as the third argument of the control message together with the ACCEPT
        // code.
        nativeInterface.control( id, Control.ACCEPT, uid );
    }

    /**
     * Creates a call for this meeting point.
     */
    public void call()
    {
        // Performs no checks of its own and passes fresh default Parameters; any validation is up
        // to the call creator.
        rtcc.call().create( this, new Call.Parameters() );
    }

    /**
     * Cancels a meeting point request before it was accepted.
     */
    public void cancel()
    {
        log.d( "cancel()" );

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        // Unlike delete or host, cancel checks no role, so both host and attendee instances can
        // send it.
        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.HOSTED, Status.CREATED ) )
        {
            return;
        }

        nativeInterface.control( id, Control.CANCEL );
    }

    /**
     * Deletes a meeting point.
     */
    public void delete()
    {
        log.d( "delete()" );

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        // Deletion needs the host role and a CREATED or HOSTED status, in that order of checks.
        if( ! Preconditions.enforceMeetingPointHost( log, this ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.CREATED, Status.HOSTED ) )
        {
            return;
        }

        // The local status is not changed here; it changes only when updateStatus is called.
        nativeInterface.delete( id );
    }

    /**
     * Denies a meeting point request.
     *
     * @param uid Specifies the uid of the requesting user.
     */
    public void deny( final String uid )
    {
        if( log.d() )
        {
            log.d( "deny(%s)", uid );
        }

        if( uid == null )
        {
            throw RtccExceptions.newNullPointerException( "[uid] must not be null" );
        }

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.HOSTED, Status.CREATED ) )
        {
            return;
        }

        if( ! Input.UID.isValid( uid ) )
        {
            log.e( "[uid] must be [%s] but is [%s]", Input.UID, uid );
            return;
        }

        nativeInterface.control( id, Control.DENY, uid );
    }

    /**
     * Requests meeting point details.
     */
    public void details()
    {
        log.d( "details()" );

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointHost( log, this ) )
        {
            return;
        }

        // Details is the only request that also accepts CREATING, so it can be sent before the
        // meeting point is CREATED, even while id may still be null.
        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.CREATING, Status.HOSTED, Status.CREATED ) )
        {
            return;
        }

        nativeInterface.get( id );
    }

    /**
     * Specifies the endTime of this meeting point.
     *
     * @return int
     */
    public int endTime()
    {
        return endTime;
    }

    /**
     * Stores the identifiers returned for the meeting point; a null reply is ignored and leaves
     * every field unchanged.
     */
    void handle( final DataUrl dataUrl )
    {
        if( dataUrl == null )
        {
            return;
        }

        log.d( dataUrl.toString() );

        // For an instance built from a Config this is where id is first set; for the others it
        // overwrites the id given at construction.
        this.id = dataUrl.mpid;
        this.hostUrl = dataUrl.hostUrl;
        this.attendeeUrl = dataUrl.attendeeUrl;
    }

    /**
     * Hosts the meeting point.
     */
    public void host()
    {
        log.d( "host()" );

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointHost( log, this ) )
        {
            return;
        }

        // Hosting needs the connection, the host role, and a status of HOSTED or CREATED, so
        // hosting again while HOSTED still passes the checks.
        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.HOSTED, Status.CREATED ) )
        {
            return;
        }

        nativeInterface.control( id, Control.HOST );
    }

    /**
     * Specifies the id of the meeting point.
     *
     * @return String
     */
    public String id()
    {
        return id;
    }

    /**
     * Invites the given clients to the meeting point.
     *
     * @param uids An array of UIDs of all clients that should be invited.
     */
    public void invite( String... uids )
    {

        if( log.d() )
        {
            log.d( "invite(%s)", Arrays.toString( uids ) );
        }

        // An empty array is rejected with the same NullPointerException as a null one, before any
        // connection check.
        if( Utils.isVarargsNullOrEmpty( uids ) )
        {
            throw RtccExceptions.newNullPointerException( "[uids] must not be null" );
        }

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.HOSTED, Status.CREATED ) )
        {
            return;
        }

        // The input is replaced by the consolidated list, which may come back null or empty; both
        // cases are logged and nothing is sent.
        uids = net.midanex.sdk.internal.util.Utils.consolidateUidInput( uids, log );

        if( uids == null )
        {
            log.e( "[uids] must not be null" );
            return;
        }

        if( uids.length == 0 )
        {
            log.e( "[uids] must not be empty" );
            return;
        }

        // Sends one INVITE control per uid, so inviting three users issues three separate native
        // calls in array order.
        for( final String uid : uids )
        {
            nativeInterface.control( id, Control.INVITE, uid );
        }
    }

    /**
     * {@code true} iff this device is an attendee of this meeting point.
     *
     * @return boolean
     */
    public boolean isAttendee()
    {
        // Derived purely from isHost, so every instance that is not host counts as an attendee,
        // including one built from a DataControl.
        return ! isHost;
    }

    /**
     * {@code true} iff this device is the host of this meeting point.
     *
     * @return boolean
     */
    public boolean isHost()
    {
        return isHost;
    }

    /**
     * Requests to join the meeting point.
     */
    public void join()
    {

        log.d( "join()" );

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        // Joining requires the attendee role; a host instance logs and returns without sending.
        if( ! Preconditions.enforceMeetingPointAttendee( log, this ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.HOSTED, Status.CREATED ) )
        {
            return;
        }

        // Joining without a hash sends only the id and the JOIN code; the JNI bridge passes null
        // as the third argument.
        nativeInterface.control( id, Control.JOIN );
    }

    /**
     * Requests the invite list of the meeting point.
     */
    public void list()
    {
        log.d( "list()" );

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointHost( log, this ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.HOSTED, Status.CREATED ) )
        {
            return;
        }

        // Asks for the invite list; the answer is not returned here but arrives through the native
        // side.
        nativeInterface.control( id, Control.LIST );
    }

    /**
     * Specifies the location of this meeting point.
     *
     * @return String
     */
    public String location()
    {
        return location;
    }

    /**
     * Specifies the current lock status of this meeting point.
     *
     * @return Lock
     */
    public Lock lock()
    {
        return lock;
    }

    /**
     * Specifies the RTCC instance this meeting point is attached to.
     *
     * @return {@link Rtcc}
     */
    public Rtcc rtcc()
    {
        return rtcc;
    }

    /**
     * Specifies the startTime of this meeting point.
     *
     * @return int
     */
    public int startTime()
    {
        return startTime;
    }

    /**
     * Returns the current status of the meeting point.
     *
     * @return The current status of the meeting point
     */
    public Status status()
    {
        return status;
    }

    /**
     * Stops the meeting point.
     */
    public void stop()
    {
        log.d( "stop()" );

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointHost( log, this ) )
        {
            return;
        }

        // Stop checks only the connection and the host role; unlike the other requests it applies
        // no status precondition.
        nativeInterface.control( id, Control.STOP );
    }

    /**
     * Specifies the title of this meeting point.
     *
     * @return String
     */
    public String title()
    {
        return title;
    }

    /**
     * Specifies the type of this meeting point.
     *
     * @return Type
     */
    public Type type()
    {
        return type;
    }

    /**
     * Updates the meeting point.
     *
     * @param config {@link Config} that will override the current meeting point config.
     */
    public void update( final Config config )
    {
        if( log.d() )
        {
            log.d( "update(%s)", config );
        }

        if( config == null )
        {
            throw RtccExceptions.newNullPointerException( "[config] must not be null" );
        }

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointHost( log, this ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.HOSTED, Status.CREATED ) )
        {
            return;
        }

        // The config must have the same type as the cached one. Updating an ADHOC meeting point
        // with a Scheduled config, for example, logs an error and sends nothing. An instance whose
        // type is still UNKNOWN rejects every config, since configs never carry UNKNOWN.
        if( type != config.type )
        {
            log.e( "Config type must be [%s] but is [%s]", type, config.type );
            return;
        }

        // Adhoc and Permanent updates send 0 for both times, so they never carry a schedule.
        if( config instanceof Config.Permanent || config instanceof Config.Adhoc )
        {
            nativeInterface.update( id, config.title, config.location, 0, 0 );
        }
        else if( config instanceof Config.Scheduled )
        {
            // Scheduled updates forward the config's own startTime and endTime, e.g. startTime 100
            // and endTime 200 are passed through unchanged.
            nativeInterface.update( id, config.title, config.location, ( (Config.Scheduled)config ).startTime, ( (Config.Scheduled)config ).endTime );
        }
    }

    /**
     * Maps a raw lock value from the native side to Lock: 10 gives DEFAULT, 8 gives LOCKED and 9
     * gives AUTO_ACCEPT; any other value, such as 7 or 0, gives UNKNOWN. These numbers are matched
     * on their own and are not looked up in Control.
     */
    void updateLock( final int value )
    {
        switch( value )
        {
            default:
                lock = Lock.UNKNOWN;
                break;
            case 10:
                lock = Lock.DEFAULT;
                break;
            case 8:
                lock = Lock.LOCKED;
                break;
            case 9:
                lock = Lock.AUTO_ACCEPT;
                break;
        }
    }

    /**
     * Accepts any value, including null, with no transition checks; later Preconditions status
     * checks compare against whatever was stored last.
     */
    void updateStatus( final Status status )
    {
        this.status = status;
    }

    public String urlOfAttendee()
    {
        return attendeeUrl;
    }

    public String urlOfHost()
    {
        return hostUrl;
    }

    /**
     * Creates a call for this meeting point.
     *
     * @param parameters {@link Call.Parameters}
     */
    public void call( final Call.Parameters parameters )
    {
        // Unlike call(), this overload throws on null parameters before handing them to the call
        // creator.
        if( parameters == null )
        {
            throw RtccExceptions.newNullPointerException( "[parameters] must not be null" );
        }

        rtcc.call().create( this, parameters );
    }

    /**
     * Sets the lock status of the meeting point. The lock status defines how clients that request to join the meeting point are allowed to join.
     *
     * @param lock Lock
     */
    public void lock( final Lock lock )
    {
        // Sends a lock change request; the cached lock field is not modified here and changes only
        // through updateLock.
        if( log.d() )
        {
            log.d( "lock(%s)", lock );
        }

        if( lock == null )
        {
            throw RtccExceptions.newNullPointerException( "[lock] must not be null" );
        }

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointHost( log, this ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.HOSTED, Status.CREATED ) )
        {
            return;
        }

        // UNKNOWN has no branch, so asking for UNKNOWN passes every check but sends nothing.
        switch( lock )
        {
            case LOCKED:
                nativeInterface.control( id, Control.LOCK );
                break;
            case AUTO_ACCEPT:
                nativeInterface.control( id, Control.AUTOACCEPT );
                break;
            case DEFAULT:
                nativeInterface.control( id, Control.DEFAULT );
                break;
        }
    }

    /**
     * Replaces id, title, location, times and type with the reply's values; lock, role, status and
     * URLs are left alone, and a null reply is ignored.
     */
    void handle( final DataDetails dataDetails )
    {
        if( dataDetails == null )
        {
            return;
        }

        log.d( dataDetails.toString() );

        this.id = dataDetails.mpid;
        this.title = dataDetails.title;
        this.location = dataDetails.location;
        this.startTime = dataDetails.startTime;
        this.endTime = dataDetails.endTime;
        // This can change the type that update later compares against, for example turning UNKNOWN
        // into SCHEDULED.
        this.type = dataDetails.type;
    }

    /**
     * Cancels a meeting point request before it was accepted.
     *
     * @param uid Specifies the uid of the requesting user.
     */
    public void cancel( final String uid )
    {
        // Same checks as accept, but sends CANCEL with the given uid instead of the parameterless
        // cancel.
        if( log.d() )
        {
            log.d( "cancel(%s)", uid );
        }

        if( uid == null )
        {
            throw RtccExceptions.newNullPointerException( "[uid] must not be null" );
        }

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.HOSTED, Status.CREATED ) )
        {
            return;
        }

        if( ! Input.UID.isValid( uid ) )
        {
            log.e( "[uid] must be [%s] but is [%s]", Input.UID, uid );
            return;
        }

        nativeInterface.control( id, Control.CANCEL, uid );
    }

    /**
     * Requests to join the meeting point.
     *
     * @param hash Specifies the hash of the meeting point
     */
    public void join( final String hash )
    {

        log.d( "join(%s)", hash );

        // An invalid hash throws IllegalArgumentException at once, before the connection, role and
        // status checks, which only log.
        if( ! Input.HASH.isValid( hash ) )
        {
            throw new IllegalArgumentException( String.format( "[hash] must be [%s] but is [%s]", Input.HASH, hash ) );
        }

        if( ! Preconditions.enforceRtccStatus( log, rtcc, Rtcc.Status.CONNECTED ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointAttendee( log, this ) )
        {
            return;
        }

        if( ! Preconditions.enforceMeetingPointStatus( log, this, Status.HOSTED, Status.CREATED ) )
        {
            return;
        }

        // Sends the hash as the third argument with its own JOIN_WITH_HASH code, which differs
        // from the plain JOIN code.
        nativeInterface.control( id, Control.JOIN_WITH_HASH, hash );
    }

    /**
     * Parameters for creating a meeting point.
     */
    public static class Config
    {

        /**
         * Creates a config for an {@link Type#ADHOC} meeting point.
         *
         * @param title String (optional)
         * @param location String (optional)
         */
        public static Adhoc adhoc( final String title, final String location )
        {
            return new Adhoc( title, location );
        }

        /**
         * Creates a config for a {@link Type#PERMANENT} meeting point.
         *
         * @param title    String (optional)
         * @param location String (optional)
         */
        public static Permanent permanent( final String title, final String location )
        {
            return new Permanent( title, location );
        }

        /**
         * Creates a config for a {@link Type#SCHEDULED} meeting point.
         *
         * @param title     String (optional)
         * @param location  String (optional)
         * @param startTime int
         * @param endTime   int
         */
        public static Scheduled scheduled( final String title, final String location, final int startTime, final int endTime )
        {
            return new Scheduled( title, location, startTime, endTime );
        }

        public final Type type;
        public final String title;
        public final String location;

        /**
         * The private constructor means configs can only be built by the three factory methods, so
         * each config's type always matches its subclass.
         */
        private Config( final Type type, final String title, final String location )
        {
            this.type = type;
            this.title = title;
            this.location = location;
        }

        public static class Adhoc extends Config
        {
            @Override
            public String toString()
            {
                return "Adhoc{" +
                        "type=" + type +
                        ", title='" + title + '\'' +
                        ", location='" + location + '\'' +
                        '}';
            }

            private Adhoc( final String title, final String location )
            {
                super( Type.ADHOC, title, location );
            }
        }

        public static class Permanent extends Config
        {
            @Override
            public String toString()
            {
                return "Permanent{" +
                        "type=" + type +
                        ", title='" + title + '\'' +
                        ", location='" + location + '\'' +
                        '}';
            }

            private Permanent( final String title, final String location )
            {
                super( Type.PERMANENT, title, location );
            }
        }

        /**
         * The only config carrying times; the constructor stores them as given, with no check that
         * startTime is before endTime.
         */
        public static class Scheduled extends Config
        {
            final public int startTime;
            final public int endTime;

            @Override
            public String toString()
            {
                return "Scheduled{" +
                        "type=" + type +
                        ", title='" + title + '\'' +
                        ", location='" + location + '\'' +
                        ", startTime=" + startTime +
                        ", endTime=" + endTime +
                        '}';
            }

            private Scheduled( final String title, final String location, final int startTime, final int endTime )
            {
                super( Type.SCHEDULED, title, location );
                this.startTime = startTime;
                this.endTime = endTime;
            }
        }
    }

    /**
     * UNKNOWN is never sent to the native side; it appears only as the starting value or for an
     * unrecognised value in updateLock.
     */
    public enum Lock
    {
        UNKNOWN,
        /**
         * The host needs to accept the participants request
         */
        DEFAULT,
        /**
         * When locked, no participant can get access to the meeting point.
         */
        LOCKED,
        /**
         * When locked to auto accept, all participants are allowed to join
         */
        AUTO_ACCEPT
    }

    /**
     * Data carried by a control message; only mpid is used by this class, in the DataControl
     * constructor.
     */
    public static final class DataControl
    {
        public final String mpid;
        public final String uid;
        public final String displayname;

        protected DataControl( final String mpid, final String uid, final String displayname )
        {
            this.mpid = mpid;
            this.uid = uid;
            this.displayname = displayname;
        }

        @Override
        public String toString()
        {
            return "DataControl{" +
                    "mpid='" + mpid + '\'' +
                    ", uid='" + uid + '\'' +
                    ", displayname='" + displayname + '\'' +
                    '}';
        }

    }

    /**
     * Defines the meeting point type.
     */
    public enum Type
    {

        UNKNOWN,

        /**
         * The meeting point is no permanent meeting point.
         */
        ADHOC,

        /**
         * The meeting point does not necessarily have a defined duration but
         * permanently exists.
         */
        PERMANENT,

        /**
         * A meeting point which has a defined duration lasting from
         * startTime to endTime.
         */
        SCHEDULED,
    }

    /**
     * Requests check this value through Preconditions: most need CREATED or HOSTED, and nothing in
     * this class moves an instance to STOPPED or DELETED except updateStatus.
     */
    public enum Status
    {
        CREATING,
        CREATED,
        HOSTED,
        STOPPED,
        DELETED
    }

    /**
     * Each code is the int that Native.JNI passes to Jni.nControlMeetingPoint; the numbers belong
     * to that native call.
     */
    private enum Control
    {

        HOST( 0 ),
        JOIN( 1 ),
        JOIN_WITH_HASH( 0x11 ),
        ACCEPT( 2 ),
        DENY( 3 ),
        CANCEL( 4 ),
        STOP( 5 ),
        INVITE( 6 ),
        LOCK( 7 ),
        AUTOACCEPT( 8 ),
        DEFAULT( 9 ),
        LIST( 0xa );

        public final int value;

        Control( final int value )
        {
            this.value = value;
        }
    }

    /**
     * Abstraction over the native calls so that the request methods can be built around any
     * implementation passed to the constructors.
     */
    interface Native
    {
        Native JNI = new Native()
        {
            @Override
            public void control( final String mpid, final Control control )
            {
                // The two-argument form sends null as the extra argument, so both overloads end in
                // the same native entry point.
                Jni.nControlMeetingPoint( mpid, control.value, null );
            }

            @Override
            public void control( final String mpid, final Control control, final String other )
            {
                Jni.nControlMeetingPoint( mpid, control.value, other );
            }

            @Override
            public void delete( final String mpid )
            {
                Jni.nDeleteMeetingPoint( mpid );
            }

            @Override
            public void get( final String mpid )
            {
                Jni.nGetMeetingPoint( mpid );
            }

            @Override
            public void update( final String mpid, final String title, final String location, final int startTime, final int endTime )
            {
                Jni.nUpdateMeetingPoint( mpid, title, location, startTime, endTime );
            }
        };

        void control( String mpid, Control control );

        void control( String mpid, Control control, String uid );

        void delete( String mpid );

        void get( String mpid );

        void update( String id, String title, String location, int startTime, int endTime );

    }

    /**
     * Detail reply from the native side; its fields are copied into the meeting point by
     * handle(DataDetails).
     */
    public static final class DataDetails
    {

        public final String mpid;
        final String title;
        final String location;
        final int startTime;
        final int endTime;
        final Type type;

        protected DataDetails( final String mpid, final int type, final String title, final String location, final int startTime, final int endTime )
        {
            this.mpid = mpid;
            this.title = title;
            this.location = location;
            this.startTime = startTime;
            this.endTime = endTime;

            // Converts the raw type: 1 gives SCHEDULED, 2 gives ADHOC, and any other value, such
            // as 0 or 7, gives PERMANENT, so a reply never produces UNKNOWN.
            switch( type )
            {
                default:
                    this.type = Type.PERMANENT;
                    break;
                case 1:
                    this.type = Type.SCHEDULED;
                    break;
                case 2:
                    this.type = Type.ADHOC;
                    break;
            }
        }

        @Override
        public String toString()
        {
            return "DataDetails{" +
                    "mpid='" + mpid + '\'' +
                    ", type=" + type +
                    ", title='" + title + '\'' +
                    ", location='" + location + '\'' +
                    ", startTime=" + startTime +
                    ", endTime=" + endTime +
                    '}';
        }
    }

    /**
     * URL reply from the native side; handle(DataUrl) copies mpid and both URLs into the meeting
     * point.
     */
    public static final class DataUrl
    {
        public final String mpid;
        final String hostUrl;
        final String attendeeUrl;

        protected DataUrl( final String mpid, final String hostUrl, final String attendeeUrl )
        {
            this.mpid = mpid;
            this.hostUrl = hostUrl;
            this.attendeeUrl = attendeeUrl;
        }

        @Override
        public String toString()
        {
            return "DataUrl{" +
                    "mpid='" + mpid + '\'' +
                    ", urlOfHost='" + hostUrl + '\'' +
                    ", attendeeUrl='" + attendeeUrl + '\'' +
                    '}';
        }
    }
}
