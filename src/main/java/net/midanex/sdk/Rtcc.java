/*
 * Acts as the single entry point of the SDK: it holds one process-wide Rtcc object that owns the
 * event bus, the user being connected and the feature modules. It drives the connection state
 * machine through Status. Public calls such as connect, disconnect and the background switches go
 * out through the Native interface. The native layer then reports back through the synchronized
 * jni_* callbacks, which update status, hand the event to the matching module and post results on
 * the bus. Teardown runs on its own thread but shares the instance lock with the callbacks, and it
 * always ends in IDLE with a single Error posted. A few static helpers serve the native side: they
 * fetch the hap document over HTTP, pull out the local IP and turn YUV frames into size-limited
 * JPEGs.
 */
package net.midanex.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.midanex.sdk.event.EventBus;
import net.midanex.sdk.event.call.ProgressivexEvent;
import net.midanex.sdk.event.call.ProgressivexStopEvent;
import net.midanex.sdk.internal.Constants;
import net.midanex.sdk.internal.Preconditions;
import net.midanex.sdk.internal.util.Utils;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.Permission;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Only one instance is created per process, through init. Every native callback lands on that
 * instance, so all state changes go through its monitor or through the volatile status field.
 */
public final class Rtcc {
  // <editor-fold desc="Internal definitions">

  public interface Native {
    /* JNI native methods invocation */
    Native JNI = new Native() {
      // Default binding that forwards every call one to one to the matching static Jni method. The
      // package-private constructor takes any Native, so another implementation can be passed in
      // place of this one.
      @Override
      public void setLoggerLevel(int level) {
        Jni.nSetLoggerLevel(level);
      }

      @Override
      public void connect(Rtcc rtcc, int debug, int transport, int protocol,
                          boolean usapTurnDisabled, boolean localUdpDisabled, boolean attendeeSslPlugin, boolean advancedAnnotations) {
        Jni.nConnect(rtcc, debug, transport, protocol, usapTurnDisabled, localUdpDisabled, attendeeSslPlugin, advancedAnnotations);
      }

      @Override
      public void authenticateInternal(String appid, String token, int deviceType, int clientId, int rollingLogs) {
        Jni.nAuthenticateInternal(appid, token, deviceType, clientId, rollingLogs);
      }

      @Override
      public void authenticateSixDigits(String appid, String uid, String pin, int deviceType, int clientId, int rollingLogs) {
        Jni.nAuthenticateSixDigits(appid, uid, pin, deviceType, clientId, rollingLogs);
      }

      @Override
      public void authenticateExternal(String appid, String uid, String pin, int deviceType, int clientId, int rollingLogs) {
        Jni.nAuthenticateExternal(appid, uid, pin, deviceType, clientId, rollingLogs);
      }

      @Override
      public void disconnectEnd() {
        Jni.nDisconnectEnd();
      }

      @Override
      public void disconnect() {
        Jni.nDisconnect();
      }

      @Override
      public void brutalDisconnect() {
        Jni.nBrutalDisconnect();
      }

      @Override
      public void goToForeground() {
        Jni.nGoToForeground();
      }

      @Override
      public void goToBackground() {
        Jni.nGoToBackground();
      }

      @Override
      public void setStartupDetails(String api, String hardware, String version) {
        Jni.nSetStartupDetails(api, hardware, version);
      }

      @Override
      public void setOssData(String packageName, String hap) {
        Jni.nSetOssData(packageName, hap);
      }
    };

    void setLoggerLevel(int level);

    void connect(Rtcc rtcc, int debug, int transport, int protocol,
                 boolean usapTurnDisabled, boolean localUdpDisabled, boolean attendeeSslPlugin, boolean advancedAnnotations);

    void authenticateInternal(String appid, String token, int deviceType, int clientId, int rollingLogs);

    void authenticateSixDigits(String appid, String uid, String pin, int deviceType, int clientId, int rollingLogs);

    void authenticateExternal(String appid, String uid, String pin, int deviceType, int clientId, int rollingLogs);

    void disconnectEnd();

    void disconnect();

    void brutalDisconnect();

    void goToForeground();

    void goToBackground();

    void setStartupDetails(String api, String hardware, String version);

    void setOssData(String packageName, String hap);
  }

  /** Instance variables */
  volatile Status status = Status.IDLE; // method getter for this property exists

  /** Static variables */
  // get required permissions for this class
  public static final Permission[]  REQUIRED_PERMISSIONS            = new Permission[]{
          Permission.INTERNET
  };
  /**
   * Upper bound in bytes for the JPEG made by compressYuvToJpeg; quality keeps dropping until the
   * output is smaller than this.
   */
  private static final int          MAX_JPEG_SIZE = 1000000; // 1MB

  /** Instance variables */
  private final Bundle              extras       = new Bundle();

  /**
   * Cap on retry events in jni_eventCB. Because the count is post-incremented and compared with >,
   * teardown happens on the 102nd retry event since the last reset.
   */
  private static final int          MAX_CONNECTION_RETRY_COUNT = 100;
  private static final Logger       log        = Logger.get(Logger.Internal.ENGINE);
  /**
   * All outgoing native calls go through this field rather than Jni directly.
   */
  private final Native              nativeInterface;
  /**
   * Posts both Status changes and the final Error of each disconnection, along with module events.
   */
  final EventBus                    bus;
  /**
   * Set by connect and cleared to null by teardownInternal. Callbacks that dereference it assume a
   * connection is in progress.
   */
  User                              user;
  /**
   * Reset to 0 on connect and whenever the connected param arrives in jni_eventCB.
   */
  private int                       connectionRetryCount;
  /**
   * Volatile so the double-checked locking in init publishes a fully built instance to other
   * threads.
   */
  private static volatile Rtcc      instance;
  /**
   * Plain field written by goToBackground and goToForeground; it guards against calling either
   * twice in a row.
   */
  boolean                           isInBackground = false;
  /**
   * Reason stored by disconnect(Error) or teardown(Error) and read once by teardownInternal, which
   * posts it and then clears it.
   */
  private Error                     pendingDisconnectionReason;

  /* Modules */
  private final RosterModule        rosterModule;
  private final PresenceModule      presenceModule;
  private final DataChannelModule   dataChannelModule;
  private final MeetingPointModule  meetingPointModule;
  private final StatsModule         statsModule;
  private final UtilsModule         utilsModule;
  private final AcdModule           acdModule;
  private final CallModule          callModule;
  /**
   * Always the application context, taken in the constructor, so no Activity is kept alive by this
   * singleton.
   */
  final Context context;

  /** Static fields */
  public static int VERSION_CODE = 40400000;
  public static String VERSION_NAME = "4.4.0";

  static {
    // Log main library version
    Log.i("Rtcc", String.format("Version:%s, Code:%d, Date:%s, Git:#%s, Mucl:%d, Type:%s",
        "" + VERSION_NAME, VERSION_CODE, "2021-06-14 09:32:04 UTC", "e0ca063", 126382284, "release"));
  }
  // </editor-fold>

  // <editor-fold desc="Public methods">

  /** Convert a YUV420 camera frame to JPEG. */
  static byte[] jni_convertYuvToJpeg(byte[] yuv, int width, int height, int yStride) {
    // Output buffer sized as a 4:2:0 frame from the Y stride: for stride 640 and height 480 that
    // is 640*480*3/2 = 460800 bytes. YUV420toNV21 itself indexes only by width and height.
    byte[] rawImage = new byte[yStride * height * 3 / 2];
    byte[] jpegImage = null;

    // convert original YUV420 image into NV21
    YUV420toNV21(yuv, rawImage, width, height);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    YuvImage image = new YuvImage(rawImage, ImageFormat.NV21, width, height, null);
    // The JPEG is returned to the native caller; its size is kept under MAX_JPEG_SIZE except when
    // even the lowest quality pass is still too large.
    jpegImage = compressYuvToJpeg(image, MAX_JPEG_SIZE);
    return jpegImage;
  }

  /**
   * Placeholder in HAP_DEFAULT that is replaced by the port number.
   */
  private static final String HAP_PATTERN = "{#}";
  private static final String HAP_DEFAULT = "https://hap{#}.midanex.net/v3/rtcc/mobile/";

  /**
   * Builds the hap URL: the placeholder becomes the port number, and a non-empty user value is
   * appended with its leading slashes removed. For port 3 and user input "//x/y", the result is
   * the default with "3" in place of the placeholder, followed by "x/y".
   */
  private static String generateHapFromUserInput(String userInput, int port) {
    String hapPort = HAP_DEFAULT.replace(HAP_PATTERN, String.valueOf(port));
    String hap = hapPort;

    if (!TextUtils.isEmpty(userInput)) {
      // Stripping leading slashes keeps a double slash from appearing after the trailing slash of
      // the default.
      hap += userInput.replaceAll("^/+", "");
    }
    return hap;
  }
  /* Requests the hap for the given index. */
  static String jni_getHap(int port) {
    String rtccHap;
    // Throws AssertionError if init was never called; returns null when no user is connecting.
    User user = instance().user();
    if(user == null) {
      return null;
    }
    rtccHap = generateHapFromUserInput(user.hap(), port);
    OkHttpClient client = null;
    try {
      // Full body logging only when the engine logger has debug on; otherwise only basic request
      // lines are logged.
      HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(log.d() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);
      client = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
      Request request = new Request.Builder()
          .url(rtccHap)
          .build();
      // Blocking call, so this must run off the main thread; it is made on whatever thread the
      // native side calls from.
      Response response = client.newCall(request).execute();
      // A response that is not successful falls through to the final return null, as does an
      // IOException.
      if (response.isSuccessful()) {
        String responseBody = response.body().string();
        response.body().close();
        // The returned IP is ignored here; the call is made for its side effect of storing the
        // address on the current user.
        detectIpAddress(responseBody);
        return responseBody;
      }
      response.close();
    } catch (IOException e) {
      e.printStackTrace();
      log.e("Error getHap(%s) %s", rtccHap, e.getLocalizedMessage());
      return null;
    }
    return null;
  }

  /**
   * Captures the addr attribute of the first element whose tag starts with local; the reluctant
   * group stops at the first closing quote.
   */
  private static final Pattern PATTERN_IP = Pattern.compile("<local.+addr=\"(.+?)\".*/>");

  private static String detectIpAddress(String xml) {
    if(!TextUtils.isEmpty(xml)) {
      // Newlines are replaced because . does not match line breaks by default, so an element split
      // across lines would otherwise not be found.
      Matcher matcher = PATTERN_IP.matcher(xml.replaceAll("\n", " "));
      if (matcher.find()) {
        try {
          // matcher.group is only reached after find() succeeded; an IllegalStateException is
          // swallowed and null is returned.
          String ip = matcher.group(1);
          User user = Rtcc.instance().user();
          if (user != null) {
            user.ip(ip);
          }
          return ip;
        } catch (IllegalStateException e) {
          /* ignore */
        }
      }
    }
    return null;
  }

  /** Retrieves the ip address of the local network interface being used. */
  static String jni_getLocalIp() {
    return Utils.getLocalIp(log);
  }

  /**
   * Initializes the Rtcc instance. See {@link #instance()} to retrieve it afterwards.
   *
   * @param context   Your Application Context instance.
   *
   * @throws NullPointerException If context is null.
   * @throws RuntimeException     If required permissions are missing.
   */
  public static void init(Context context) {
    // Checked before the lock so that a null context fails even when an instance already exists.
    if (context == null) {
      throw new NullPointerException("[context] parameter must not be null");
    }

    // Double-checked locking: later init calls are no-ops and do not replace the context or the
    // event bus.
    if (instance == null) {
      synchronized (Rtcc.class) {
        if (instance == null) {
          // attempt init
          instance = new Rtcc(context, Native.JNI, new EventBus(Looper.getMainLooper()));
        }
      }
    }
  }

  /**
   * Must be called after {@link #init(Context)} to retrieve the RTCC instance.
   *
   * @return The RTCC instance.
   * @throws AssertionError If {@link #init(Context)} has not been called before.
   */
  public static Rtcc instance() {
    // Every static jni_* helper that needs the user goes through here, so they fail the same way
    // before init.
    if (instance == null) {
      throw new AssertionError("Rtcc.init(Context) must be called before!");
    }
    return instance;
  }

  /**
   * Getter method for this property: {@link Status status}. Default value is {@code IDLE}. Must not be null.
   */
  public Status status() {
    return status;
  }

  /** Get the event bus to listen to general events */
  public EventBus bus() {
    return bus;
  }

  /** Get the Android app Context that initialized this instance */
  public Context context() {
    return context;
  }

  public User user() {
    return user;
  }

  // </editor-fold>

  // <editor-fold desc="Connection">

  /**
   * Connect the given User to the platform. NOTE: We highly recommend to call {@link #disconnect()} when you are done
   * using it.
   *
   * @param builder instance: {@link User.Internal}, {@link User.SixDigits} or
   * {@link User.External}
   *
   * @throws IllegalStateException Rtcc is not {@code IDLE}.
   * @throws NullPointerException {@code builder} is null no valid User information given.
   *
   * @return User object with which you can call rest methods.
   */
  public <U extends User> U connect(User.Builder<U, ?> builder) {
    if (log.d()) log.d("connect(%s)", builder);
    if (builder == null) throw new NullPointerException("[builder] must not be null");
    // Only IDLE allows a new connection; in any other status nothing is changed before the
    // exception.
    if (!Preconditions.enforceRtccStatus(log, this, Status.IDLE)) throw new IllegalStateException("Cannot connect a user if not " + Status.IDLE.name());

    // Connect to Rtcc architecture (to the first hap)
    U user = (U) User.with(builder);
    // Status becomes CONNECTING before the native connect, so callbacks that arrive during or
    // right after it see CONNECTING and can trigger authenticate.
    updateStatus(Status.CONNECTING);
    this.user = user;
    // A fresh connection gets the full retry budget again.
    connectionRetryCount = 0;
    // The four user flags are passed along with fixed integer settings. Authentication is not sent
    // here; it happens later, when jni_eventCB receives param 4519 while still CONNECTING.
    nativeInterface.connect(instance,
        4,
        4,
        0,
        this.user.usapTurnDisabled(),
        this.user.localUdpDisabled(),
        this.user.attendeeSslPlugin(),
        this.user.advancedAnnotations()
    );
    // Reports platform API level, hardware and app version to the native layer after connect has
    // been issued.
    nativeInterface.setStartupDetails(
        String.valueOf(net.midanex.sdk.util.Utils.api()),
        Utils.hardware(),
        net.midanex.sdk.util.Utils.version(context)
    );
    nativeInterface.setOssData(net.midanex.sdk.util.Utils.packageName(context), this.user.hap());
    return user;
  }

  /** Get the extra bundle object used to store arbitrary data that is not lifecycle related to the Rtcc core */
  public Bundle extras() {
    return extras;
  }

  /**
   * <b>Disconnects this user from the platform</b>. <u>We highly recommend to call this method when you have finished
   * using it</u>.
   * <p>
   * Does not throw any exception.
   */
  public void disconnect() {
    log.d("disconnect()");
    // In IDLE nothing happens, because enforceRtccStatus returns false and the method returns
    // quietly.
    if (!Preconditions.enforceRtccStatus(log, this, Status.CONNECTING, Status.CONNECTED, Status.NETWORK_LOST, Status.DISCONNECTING))
      return;

    switch (this.status) {
      case CONNECTING:
        // While CONNECTING, a user that already returns an rtcc goes through the native disconnect
        // path; otherwise there is no native session to close, so only the local teardown runs.
        if (this.user.rtcc() != null) {
          disconnect(Error.DISCONNECTED);
        } else {
          teardown(Error.DISCONNECTED);
        }
        break;
      case CONNECTED:
        // A connected user with a call in progress is not disconnected; the call must end first.
        if (!Preconditions.enforceNoCall(log, this)) return;
        disconnect(Error.DISCONNECTED);
        break;
      case NETWORK_LOST:
        // Unlike CONNECTED, the call check result is ignored here, and the native disconnect is
        // followed at once by a local teardown, since no native confirmation is expected after the
        // network was lost.
        Preconditions.enforceNoCall(log, this);
        disconnect(Error.DISCONNECTED);
        teardown(Error.DISCONNECTED);
        break;
      case DISCONNECTING:
        // A second disconnect while DISCONNECTING forces the local teardown instead of waiting for
        // the native side.
        teardown(Error.DISCONNECTED);
        break;
      default:
        break;
    }
  }

  /**
   * Drops the connection at once, without a regular disconnection.
   */
  void brutalDisconnect() {
    log.d("brutalDisconnect()");
    nativeInterface.brutalDisconnect();
  }

  /**
   * Moves to DISCONNECTING and asks the native side to close. The final teardown then comes from
   * the status callback (param 4368 in DISCONNECTING) or from a later disconnect call.
   */
  private void disconnect(Error reason) {
    this.pendingDisconnectionReason = reason;
    updateStatus(Status.DISCONNECTING);
    nativeInterface.disconnect();
  }

  private void teardown(Error reason) {
    this.pendingDisconnectionReason = reason;
    teardown();
  }

  /**
   * Status changes to DISCONNECTING at once on the calling thread, while the heavier cleanup runs
   * on a new thread so that native callbacks are never blocked by it.
   */
  private void teardown() {
    updateStatus(Status.DISCONNECTING);
    new Thread(new Runnable() {
      @Override
      public void run() {
        teardownInternal();
      }
    }).start();
  }

  /**
   * Synchronized with the jni_* callbacks, so cleanup never interleaves with a callback still
   * being handled.
   */
  private synchronized void teardownInternal() {
    Error reason = this.pendingDisconnectionReason;
    // Makes repeated teardowns harmless: once IDLE is reached, later runs do nothing and post no
    // second Error.
    if (status != Status.IDLE) {
      nativeInterface.disconnectEnd();
      if (this.user != null) {
        // The user is unbound and dropped before modules are cleared, so later callbacks see a
        // null user.
        this.user.onUnbind();
        this.user = null;
      }
      if (callModule.call != null) {
        callModule.call.end();
      }
      meetingPointModule.teardown();
      acdModule.clear();
      // Exactly one Error is posted per teardown; DISCONNECTED is used when no reason was stored.
      bus.post(reason == null ? Error.DISCONNECTED : reason);
      this.pendingDisconnectionReason = null;
      // IDLE is set last, so a new connect cannot start until all cleanup and the Error post are
      // done.
      updateStatus(Status.IDLE);
    }
  }

  /**
   * Posting only on an actual change avoids duplicate status events when the same state is
   * reported twice.
   */
  private void updateStatus(Status status) {
    if (this.status != status) {
      this.status = status;

      // Perform state clean up based on its new value
      switch (this.status) {
        // Losing the network drops ACD queue state, because it cannot stay valid without the
        // connection.
        case NETWORK_LOST:
          acdModule.clear();
          break;
      }

      // Notify other listeners of the new status
      bus.post(status);
    }
  }

  // </editor-fold> Connection

  // <editor-fold desc="Feature">

  /** ACD Module accessor, see {@link AcdModule}. */
  public AcdModule acd() {return acdModule;}

  /** DataChannel Module accessor, see {@link DataChannelModule}. */
  public DataChannelModule dataChannel() {return dataChannelModule;}

  /** Meeting Point Module accessor, see {@link MeetingPointModule}. */
  public MeetingPointModule meetingPoint() {
    return meetingPointModule;
  }

  /** Presence Module accessor, see {@link PresenceModule}. */
  public PresenceModule presence() {return presenceModule;}

  /** Roster Module accessor, see {@link RosterModule}. */
  public RosterModule roster() {
    return rosterModule;
  }

  /** Stats Module accessor, see {@link StatsModule}. */
  public StatsModule stats() {
    return statsModule;
  }

  /** Utils Module accessor, see {@link UtilsModule}. */
  public UtilsModule utils() {return utilsModule;}

  /** Call Module accessor, see {@link CallModule}. */
  public CallModule call() {return callModule;}

  // </editor-fold>

  // <editor-fold desc="Backgrounding">

  /**
   * Should be called inside onPause method of your Activity. Drops the ongoing call connection when going to background
   */
  public void goToBackground() {
    log.d("goToBackground()");
    if (isInBackground) {
      log.i("Rtcc is already in [background]");
      return;
    }
    // Only a CONNECTED session can go to background; the flag is left untouched when this check
    // fails.
    if (!Preconditions.enforceRtccStatus(log, this, Status.CONNECTED)) return;
    isInBackground = true;
    // With a call active, the call connection is also dropped right away; without a call, only the
    // background mode is switched.
    if(callModule.get() != null) {
      nativeInterface.goToBackground();
      nativeInterface.brutalDisconnect();
    } else {
      nativeInterface.goToBackground();
    }
  }

  /**
   * Should be called inside onResume method of your Activity. Switches back to foreground mode.
   */
  public void goToForeground() {
    log.d("goToForeground()");
    if (!isInBackground) {
      log.i("Rtcc is already in [foreground]");
      return;
    }
    // The flag is flipped back only when CONNECTED. In any other status it stays true, and a later
    // goToBackground returns early.
    if (!Preconditions.enforceRtccStatus(log, this, Status.CONNECTED)) return;
    isInBackground = false;
    nativeInterface.goToForeground();
  }

  public boolean isInBackground() {
    return isInBackground;
  }

  // </editor-fold>

  // <editor-fold desc="Callbacks">

  protected synchronized void jni_acdQueueCB(int index, int length) {
    // Every jni_* callback is synchronized on this instance, so native events are handled one at a
    // time and in step with teardownInternal.
    log.d("acdPositionCB(index=%d, length=%d)", index, length);
    acdModule.handleQueue(index, length);
  }

  protected synchronized void jni_acdReadyCB(String uid) {
    log.d("acdReadyCB(uid=%s)", uid);
    acdModule.handleReady(uid);
  }

  synchronized void jni_audioCB(boolean start) {
    log.d("audioCB(start=%b)", start);
    // Audio start or stop is forwarded only while a call object exists.
    if (Preconditions.enforceCall(log, callModule.call))
      callModule.handleAudio(start);
  }

  synchronized void jni_audioFrameLengthCB(int frameLength) {
    log.d("audioFrameLengthCB(frameLength=%d)", frameLength);
    callModule.handleAudioFrameLength(frameLength);
  }

  synchronized void jni_audioFrequencyCB(int frequency) {
    log.d("audioFrequencyCB(frequency=%d)", frequency);
    callModule.handleAudioFrequency(frequency);
  }

  /**
   * The known commands are forwarded to the call module with the same arguments; only the log
   * format differs, with 24832 decoding param as a call type.
   */
  synchronized void jni_callCB(int cmd, int id, int param, String str) {
    switch (cmd) {
      case 28928:
      case 29440:
        log.d("callCB(cmd=%s, callId=%d, param=%x, string=%s)", Constants.Call.valueOf(cmd), id, param, str);
        callModule.handle(cmd, id, param, str);
        break;
      case 24832:
        log.d("callCB(cmd=%s, callId=%d, param=%s, string=%s)", Constants.Call.valueOf(cmd), id, Constants.CallType.valueOf(param), str);
        callModule.handle(cmd, id, param, str);
        break;
      // Forwarded without a log line.
      case 29952:
        callModule.handle(cmd, id, param, str);
        break;
      // Unknown commands are logged and dropped, never forwarded.
      default:
        log.w("callCB(cmd=%x, callId=%d, param=%x, string=%s) Unknown cmd", cmd, id, param, str);
    }
  }

  synchronized void jni_dataChannelCB(int channel, String uid, byte[] payload) {
    if (log.d()) log.d("dataChannelCB(id=%d, uid=%s, payload=%s)", channel, uid, DataChannelModule.payloadToString(payload));
    dataChannelModule.handleOutBand(channel, uid, payload);
  }

  synchronized void jni_dataChannelInBandCB(byte[] payload) {
    if (log.d()) log.d("dataChannelInbandCB(payload=%s)", DataChannelModule.payloadToString(payload));
    dataChannelModule.handleInBand(payload);
  }

  synchronized void jni_dataChannelAckCB(int channel, int sequence, String uid) {
    if (log.d()) log.d("dataChannelAckCB(id=%d, flag=%d, uid=%s)", channel, sequence, uid);
    dataChannelModule.handleAck(channel, sequence, uid);
  }

  /**
   * Two-level dispatch: cmd selects the event family, and for 4352 the param selects the
   * connection transition applied to the current status.
   */
  synchronized void jni_eventCB(int cmd, int param, String str) {
    switch (cmd) {
      case 4352:
        log.d("eventCB(cmd=%s, param=%s, string=%s) status=%s", Constants.Event.valueOf(cmd), Constants.ConnectionStatus.valueOf(param), str, status);
        switch (param) {
          // Same param, different outcome by status: CONNECTED becomes NETWORK_LOST, CONNECTING
          // tears down with NETWORK_ERROR, and DISCONNECTING finishes the teardown with the reason
          // already stored.
          case 4368:
            switch (this.status) {
              case CONNECTED:
                updateStatus(Status.NETWORK_LOST);
                break;
              case CONNECTING:
                teardown(Error.NETWORK_ERROR);
                break;
              case DISCONNECTING:
                teardown();
                break;
              case IDLE:
                break;
              case NETWORK_LOST:
                break;
            }
            break;
          case 4544:
            // Ignored while disconnecting, so a late connected signal cannot bring back a session
            // being closed.
            if (this.status == Status.DISCONNECTING) {
              return;
            }
            connectionRetryCount = 0;
            if (this.status != Status.CONNECTED) {
              updateStatus(Status.CONNECTED);
            }
            if (this.user != null) {
              // A non-empty string from the native side overrides the display name; otherwise the
              // user refreshes its own.
              if (!TextUtils.isEmpty(str)) {
                log.i("Overriding display name: "+str);
                this.user.displayName(str);
              } else {
                this.user.updateDisplayName();
              }
            }
            break;
          case 4384:
            // Binds the user to this instance; this relies on connect having set user.
            user.onBind(this);
            break;
          case 4545:
            // Starts a native disconnect with NETWORK_ERROR; the local teardown follows when the
            // native side reports back.
            disconnect(Error.NETWORK_ERROR);
            break;
          case 4515:
            teardown(Error.NETWORK_ERROR);
            break;
          case 4516:
            teardown(Error.NETWORK_ERROR);
            break;
          case 4519:
            // Authentication is sent only while CONNECTING, so a late signal after connection or
            // teardown has no effect.
            if (status == Status.CONNECTING) {
              authenticate();
            }
            break;
          case 4432: {
            // The old value is compared before it is incremented: with a cap of 100, events 1 to
            // 101 only log, and event 102 tears down.
            if(connectionRetryCount++ > MAX_CONNECTION_RETRY_COUNT) {
              log.i("Maximum connection retry count reached, disconnecting to preserve battery.");
              teardown(Error.NETWORK_ERROR);
            } else {
              log.i("Connection retry count = "+connectionRetryCount);
            }
            break;
          }
          case 4448:
            // Un-used
            break;
          default:
            log.w("eventCB(cmd=%s, param=%x, string=%s) status=%s Unknown param", Constants.Event.valueOf(cmd), param, str, status);
            break;

        }
        break;
      // A credentials failure both starts the native disconnect with BAD_CREDENTIALS and tears
      // down at once. teardown() keeps that stored reason, so BAD_CREDENTIALS is what gets posted.
      case 4608:
        Error error = Error.BAD_CREDENTIALS;
        log.d("eventCB(cmd=%s, param=%x, string=%s) error=%s", Constants.Event.valueOf(cmd), param, str, error.name(), status);
        disconnect(error);
        teardown();
        break;
      case 5376:
        log.d("eventCB(cmd=%s, param=%x, string=%s) status=%s", Constants.Event.valueOf(cmd), param, str, status);
        break;
      default:
        log.w("eventCB(cmd=%x, param=%x, string=%s) status=%s Unknown cmd", cmd, param, str, status);
    }
  }

  synchronized void jni_floorCB(int[] floorUserIds) {
    if (log.d())
      log.d("floorCB(%s)", Arrays.toString(floorUserIds));
    // Floor updates are dropped when no call is active.
    if (callModule.call != null) {
      callModule.call.conferenceModule.handleFloor(floorUserIds);
    }
  }

  synchronized void jni_jpegAvailable(byte[] jpegByteArray) {
    Bitmap bitmap = BitmapFactory.decodeByteArray(jpegByteArray, 0, jpegByteArray.length);
    // Only right-angle EXIF orientations trigger a rotation; any other value posts the bitmap as
    // decoded.
    int orientation = Exif.getOrientation(jpegByteArray);
    if (orientation == 90 || orientation == 180 || orientation == 270) {
      Matrix m = new Matrix();
      m.postRotate(orientation);

      // Makes a same-size copy that is then rotated by the matrix into a new bitmap.
      Bitmap bitmapScale = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
      bitmap = Bitmap.createBitmap(bitmapScale, 0, 0, bitmapScale.getWidth(), bitmapScale.getHeight(), m, true);
    }
    if (bitmap != null) {
      // Marks screen share as being received before the frame is posted, but only while a call
      // exists.
      if (callModule.call != null) callModule.call.screenshareModule.updateReceivingStatus(true);
      bus.post(new ProgressivexEvent(bitmap, ProgressivexEvent.SOURCE_JPEG));
    }
  }

  /**
   * Config and control events go to separate handlers; unknown commands are logged and dropped.
   */
  synchronized void jni_meetingpointCB(int cmd, int param, Object data) {
    switch (cmd) {
      case 12288:
        log.d("meetingpointCB(cmd=%s, param=%s, data=%s)", Constants.MeetingPointEvent.valueOf(cmd), Constants.MeetingPointConfig.valueOf(param), String.valueOf(data));
        meetingPointModule.handleConfig(param, data);
        break;
      case 12304:
        log.d("meetingpointCB(cmd=%s, param=%s, data=%s)", Constants.MeetingPointEvent.valueOf(cmd), Constants.MeetingPointControl.valueOf(param), String.valueOf(data));
        meetingPointModule.handleControl(param, data);
        break;
      default:
        log.w("meetingpointCB(cmd=%x, param=%x, data=%s) Unknown cmd", cmd, param, String.valueOf(data));
        break;
    }
  }

  synchronized void jni_meetingpointErrorCB(int cmd, int param, String string1, String string2) {
    switch (cmd) {
      case 12288:
        log.d("meetingpointErrorCB(cmd=%s, action=%s, mpid=%s, message=%s)", Constants.MeetingPointEvent.valueOf(cmd), Constants.MeetingPointAction.valueOf(param), string1, string2);
        break;
      case 12304:
        log.d("meetingpointErrorCB(cmd=%s, action=%s, mpid=%s, message=%s)", Constants.MeetingPointEvent.valueOf(cmd), Constants.MeetingPointAction.valueOf(param), string1, string2);
        break;
      default:
        log.w("meetingpointErrorCB(cmd=%x, action=%x, mpid=%s, message=%s) Unknown cmd", cmd, param, string1, string2);
        break;
    }
    // Unlike the other dispatchers, the error is always forwarded to the module, even for commands
    // not listed above.
    meetingPointModule.handleError(cmd, param, string1, string2);
  }

  synchronized void jni_participantCB(int userId, boolean isDeafened, boolean isMuted, boolean isAdmin, boolean isCamMuted, boolean isTalking, boolean isFloored) {
    if (log.d())
      log.d("participantCB(id=%d, isDeafened=%b, isMuted=%b, isAdmin=%b, isSendingVideo=%b, isTalking=%b, isLocked=%b", userId, isDeafened, isMuted, isAdmin, isCamMuted, isTalking, isFloored);
    if (callModule.call != null) {
      callModule.call.conferenceModule.handleParticipant(userId, isDeafened, isMuted, isAdmin, isCamMuted, isTalking, isFloored);
    }
  }

  synchronized void jni_participantsCB(int status, Participant[] participants) {
    if (log.d()) log.d("participantsCB(userId=%d, participants=%s)", status, Arrays.toString(participants));
    if (callModule.call != null) callModule.call.conferenceModule.handleParticipants(status, participants);
  }

  synchronized void jni_presenceCB(int statusId, int statusValue, int userId, String displayName, boolean isBuddy) {
    log.d("presenceCB(index=%d, value=%d, length=%d, uid=%s, isRoster=%b)", statusId, statusValue, userId, displayName, isBuddy);
    // Presence entries without a display name are logged and skipped.
    if (displayName == null) {
      log.d("[uid] must not be null");
      return;
    }
    presenceModule.handlePresence(statusId, statusValue, userId, displayName, isBuddy);
  }

  synchronized void jni_progressivexCB(int progressivexVersion) {
    // One-slot cache filled by the native call; only its last frame, if any, is posted.
    FrameCache frameCache = new FrameCache(1);
    Jni.nCallGetProgressivexFrame(frameCache);

    Frame frame = frameCache.lastFrame();
    if (frame != null) {
      bus.post(new ProgressivexEvent(frame.bitmap, ProgressivexEvent.SOURCE_PROGRESSIVEX));
    }
  }

  synchronized void jni_progressivexStop() {
    bus.post(new ProgressivexStopEvent());
  }

  synchronized void jni_rosterCB(int rosterStatus, int rosterLength) {
    log.d("rosterCB(delta=%d, rosterLength=%d)", rosterStatus, rosterLength);
    presenceModule.handleRoster(rosterStatus, rosterLength);
  }

  synchronized void jni_shareCB(int cmd, int param) {
    switch (cmd) {
      case 37635:
      case 37636:
        log.d("shareCB(cmd=%s, param=%s)", Constants.Call.valueOf(cmd), Constants.Direction.valueOf(param));
        callModule.handleShareStartStop(cmd, param);
        break;
      default:
        log.w("shareCB(cmd=%x, param=%x) Unknown cmd", cmd, param);
        break;
    }
  }

  synchronized void jni_userRegistrationCB(int status, int userId) {
    log.d("userRegistrationCB(status=%s, length=%d)", Constants.RegistrationStatus.valueOf(status), userId);
    // Uses user directly; this callback is expected only while a user is set.
    user.handleRegistration(status, userId);
  }

  /**
   * Profile changes and video start/stop use different handlers; the second int is a profile in
   * one case and a direction in the other.
   */
  synchronized void jni_videoCB(int cmd, int profile) {
    switch (cmd) {
      case 37392:
        log.d("videoCB(cmd=%s, param=%s)", Constants.Call.valueOf(cmd), Constants.Profile.valueOf(profile));
        callModule.handleVideoProfile(profile);
        break;
      case 37424:
      case 37440:
        log.d("videoCB(cmd=%s, param=%s)", Constants.Call.valueOf(cmd), Constants.Direction.valueOf(profile));
        callModule.handleVideoStartStop(cmd, profile);
        break;
      default:
        log.w("videoCB(cmd=%x, param=%x) Unknown cmd", cmd, profile);
        break;
    }
  }

  // </editor-fold>

  // <editor-fold desc="Private methods">

  private void authenticate() {
    // Gathers device identifiers and the user's appid and environment, then picks the native login
    // call from the concrete User subtype.
    final int  clientId = Utils.installId(context);
    final int  deviceType = Utils.findDeviceType(context);
    final String appid = user.appid();
    final int rollingLogs = user.environment();
    if (user instanceof User.Internal) {
      final String token = ((User.Internal) this.user).token();
      if (log.d())
        log.d("authenticateInternal(appid=%s, token=%s, type=%s, id=%d)", appid, token,
            Constants.DeviceType.valueOf(deviceType), clientId);
      nativeInterface.authenticateInternal(appid, token, deviceType, clientId, rollingLogs);
    } else if (user instanceof User.SixDigits) {
      // For SixDigits, pin() is passed as the uid argument and suffix() as the pin argument of the
      // native call.
      final String uid = ((User.SixDigits) this.user).pin();
      final String pin = ((User.SixDigits) this.user).suffix();
      if (log.d())
        log.d("authenticateSixDigits(appid=%s, uid=%s, suffix=%s, type=%s, id=%d)", appid, uid, pin,
            Constants.DeviceType.valueOf(deviceType), clientId);
      nativeInterface.authenticateSixDigits(appid, uid, pin, deviceType, clientId, rollingLogs);
    } else if (user instanceof User.External) {
      final String uid = ((User.External) this.user).uid();
      final String pin = ((User.External) this.user).suffix();
      if (log.d())
        log.d("authenticateExternal(appid=%s, uid=%s, suffix=%s, type=%s, id=%d)", appid, uid, pin,
            Constants.DeviceType.valueOf(deviceType), clientId);
      nativeInterface.authenticateExternal(appid, uid, pin, deviceType, clientId, rollingLogs);
    } else {
      // For any other User subtype nothing is sent to the native side, so the connection stays in
      // CONNECTING.
      log.e("authenticate() error: Unknown user " + this.user);
    }
  }

  private void loadLibrary() {
    try {
      log.i("Loading Rtcc native library [libRtcc.so] for process pid=%d", android.os.Process.myPid());
      // Loading must happen before any module is created, since their constructors receive JNI
      // bindings.
      Jni.loadLibrary("Rtcc");
      // The missing-library check runs in the background so the constructor does not wait for it.
      AsyncTask.execute(new Runnable() {
        @Override
        public void run() {
          Utils.detectMissingNativeLibsFromAbi(context);
        }
      });
    } catch (UnsatisfiedLinkError e) {
      // A library that fails to load is turned into the exception built by Utils, so construction
      // of the instance fails.
      throw Utils.throwAbiIncompatibilityError(context, e);
    }
  }

  Rtcc(Context context, Native nativeInterface, EventBus bus) throws RuntimeException {
    // init module fields
    this.context = context.getApplicationContext();
    this.nativeInterface = nativeInterface;
    this.bus = bus;

    // Permissions are checked before the native library loads, so a missing permission stops
    // construction early.
    Preconditions.enforcePermissions(log, context,"Rtcc",REQUIRED_PERMISSIONS);

    loadLibrary();

    rosterModule = new RosterModule(this, RosterModule.Native.JNI);
    presenceModule = new PresenceModule(this, PresenceModule.Native.JNI);
    dataChannelModule = new DataChannelModule(this, DataChannelModule.Native.JNI);
    meetingPointModule = new MeetingPointModule(this, MeetingPointModule.Native.JNI);
    statsModule = new StatsModule(this, StatsModule.Native.JNI);
    utilsModule = new UtilsModule(UtilsModule.Native.JNI);
    acdModule = new AcdModule(this, AcdModule.Native.JNI);
    callModule = new CallModule(this, CallModule.Native.JNI);

    // Later changes to the native logger level are pushed to the native side; the line below sets
    // the starting level once.
    Logger.get(Logger.Internal.NATIVE).addListener(new Logger.Listener() {
      @Override
      public void onLoggerLevelChanged(Logger logger, int level) {
        Rtcc.this.nativeInterface.setLoggerLevel(level);
      }
    });
    nativeInterface.setLoggerLevel(Logger.get(Logger.Internal.NATIVE).getLevel());
  }

  private static byte[] compressYuvToJpeg(YuvImage image, int maxSize) {
    ByteArrayOutputStream output = new ByteArrayOutputStream();

    int size = maxSize;
    // lower the JPEG quality by 10 on each pass until the output fits below maxSize
    for (int i = 80; i > 5 && size >= maxSize; i -= 10) {
      try {
        // The stream is reset so each pass measures only its own output.
        output.flush();
        output.reset();
      } catch (IOException e) {
        log.e("[yuvimage] error compressing to jpeg");
      }

      // compress and get size in bytes
      image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), i, output);
      size = output.size();
    }
    return output.toByteArray();
  }

  /**
   * Planar 4:2:0 input has Y, then a quarter-size U plane, then a quarter-size V plane; NV21 keeps
   * Y and interleaves V,U. For 4x2: ySize 8, U at 8..9, V at 10..11, output 8..11 becomes
   * V0,U0,V1,U1.
   */
  private static byte[] YUV420toNV21(byte[] yuv420, byte[] nv21, int width, int height) {
    if(nv21 == null) {
      nv21 = new byte[yuv420.length];
    }
    int ySize = width * height;
    // Start of the V plane, one quarter of ySize after the U plane begins.
    int vStart = ySize / 4 + ySize;
    // copy the Y plane as is
    System.arraycopy(yuv420, 0, nv21, 0, ySize);
    // interleave V and U samples after the Y plane
    int nv21I = ySize;
    // Each pass writes two bytes, so the chroma area written equals twice the length of the U
    // plane, that is ySize/2.
    for (int u = ySize, v = vStart; u < vStart; u++, v++) {
      nv21[nv21I] = yuv420[v];
      nv21[nv21I + 1] = yuv420[u];
      nv21I += 2;
    }
    return nv21;
  }
  // </editor-fold>

  /** <b>Rtcc Application Statuses.</b> Use this when you need to determine Rtcc status and depending on it do a action. */
  public enum Status{
    /**
     * connect moves from IDLE to CONNECTING; native events lead to CONNECTED or NETWORK_LOST;
     * disconnects pass through DISCONNECTING and end in IDLE only in teardownInternal.
     */
    IDLE,
    CONNECTING,
    CONNECTED,
    NETWORK_LOST,
    DISCONNECTING
  }

  /** <b>Rtcc Application Connection Error.</b> Use this when you need to determine reason of Rtcc connection errors. */
  public enum Error {
    /** <b>NETWORK_ERROR</b> Could not connect to server.*/
    NETWORK_ERROR("Could not connect to server"),
    /** <b>BAD_CREDENTIALS</b> Failed to Authenticate user, bad credentials.*/
    BAD_CREDENTIALS("Wrong credentials"),
    /** <b>NETWORK_LOST</b> Lost network connection.*/
    NETWORK_LOST("Device lost network connection"),
    /** <b>DISCONNECTED</b> Disconnection was initiated by the application, manually.*/
    DISCONNECTED("Manual disconnection")
    ;
    /** <p>Error description.</p> */
    public final String description;

    /**
     * The description is readable text kept with each constant.
     */
    Error(String description) {
      this.description = description;
    }
  }
}
