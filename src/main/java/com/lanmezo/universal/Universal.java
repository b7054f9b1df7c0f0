/*
 * The SDK's entry point. init binds it to the app and the engine; start runs the scenario of a
 * session given as a path ("/rtcc/<environment>?lanmezo=<hash>&pin=<pin>"); stop interrupts it.
 * Its events are posted on the engine's bus (register/unregister). It also holds the settings, the
 * current scenario, the guest and agent REST clients, the pending media and the AR state.
 */
package com.lanmezo.universal;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanmezo.universal.agent.UniversalAgent;
import com.lanmezo.universal.api.Apis;
import com.lanmezo.universal.ar.ArCoreState;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.api.HttpLoggingInterceptor;
import com.lanmezo.universal.guest.UniversalGuest;
import com.lanmezo.universal.media.Media;
import com.lanmezo.universal.media.MediaExporter;
import com.lanmezo.universal.model.Config;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.Step;
import com.lanmezo.universal.scenario.steps.FetchReferenceStep;
import com.lanmezo.universal.util.Lazy;

import net.midanex.sdk.Rtcc;
import net.midanex.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Universal {

  private static final Logger LOGGER = Logger.get(Logger.Internal.UNIVERSAL);
  private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
  private static volatile Context context;
  private static final Scenarios SCENARIOS = new Scenarios();
  private static final Settings SETTINGS = new Settings();
  private static final UniversalGuest GUEST = new UniversalGuest();
  private static final UniversalAgent AGENTS = new UniversalAgent();
  private static final Medias MEDIAS = new Medias();
  private static final Ar AR = new Ar();

  private Universal() {}

  public static void init(Context context) {
    Universal.context = context.getApplicationContext();
    Rtcc.init(Universal.context);
    // the exporter copies the pictures saved during calls to the shared pictures
    register(MediaExporter.instance(Universal.context));
  }

  /**
   * Starts the scenario of the session that path names; answers false when path names none or a
   * scenario is already running.
   */
  public static boolean start(String path) {
    Scenario current = SCENARIOS.get();
    if (current != null && current.status() == Scenario.Status.ACTIVE) {
      LOGGER.w("A scenario is already running");
      return false;
    }
    Config config = configOf(path);
    Step first = config != null ? FetchReferenceStep.next(config) : null;
    if (first == null) {
      LOGGER.e("Nothing to start for %s", path);
      return false;
    }
    Scenario scenario = new Scenario();
    SCENARIOS.scenario = scenario;
    scenario.start(first);
    return true;
  }

  /** "/rtcc/<environment>?lanmezo=<hash>&pin=<pin>" as a guest's Config; null for another path. */
  static Config configOf(String path) {
    if (path == null) return null;
    Uri uri = Uri.parse(path);
    List<String> segments = uri.getPathSegments();
    if (segments.size() < 2 || !"rtcc".equals(segments.get(0))) return null;
    Config config = new Config()
        .environment(Environment.with(segments.get(1)))
        .hash(uri.getQueryParameter("lanmezo"));
    String pin = uri.getQueryParameter("pin");
    if (pin != null) config.pin(pin);
    return config;
  }

  /** Interrupts the running scenario. */
  public static void stop() {
    SCENARIOS.interrupt();
  }

  public static void register(Object listener) {
    Rtcc.instance().bus().register(listener);
  }

  public static void unregister(Object listener) {
    Rtcc.instance().bus().unregister(listener);
  }

  public static Logger logger() {
    return LOGGER;
  }

  public static Context context() {
    return context;
  }

  public static Handler uiHandler() {
    return UI_HANDLER;
  }

  public static Scenarios scenario() {
    return SCENARIOS;
  }

  public static Settings settings() {
    return SETTINGS;
  }

  public static UniversalGuest guest() {
    return GUEST;
  }

  public static UniversalAgent agent() {
    return AGENTS;
  }

  public static Medias media() {
    return MEDIAS;
  }

  public static Ar ar() {
    return AR;
  }

  /** The current (or last) scenario. */
  public static final class Scenarios {
    private volatile Scenario scenario;

    public Scenario get() {
      return scenario;
    }

    public Step step() {
      Scenario scenario = this.scenario;
      return scenario != null ? scenario.step() : null;
    }

    public Scenario.Status status() {
      Scenario scenario = this.scenario;
      return scenario != null ? scenario.status() : Scenario.Status.IDLE;
    }

    public void interrupt() {
      Scenario scenario = this.scenario;
      if (scenario != null) scenario.interrupt();
    }
  }

  /** A setting: its value and how a new value applies. */
  public abstract static class Setting<T> {
    private T value;

    Setting(T value) {
      this.value = value;
    }

    public synchronized T get() {
      return value;
    }

    public synchronized void set(T value) {
      this.value = value;
      apply(value);
    }

    abstract void apply(T value);
  }

  public static final class Settings {
    /** 0 errors only, 1 information, 2 debug, 3 everything. */
    private final Setting<Integer> loggerVerbosity = new Setting<Integer>(1) {
      @Override
      void apply(Integer value) {
        int verbosity = value != null ? value : 1;
        int level = verbosity <= 0 ? Log.ERROR : verbosity == 1 ? Log.INFO : verbosity == 2 ? Log.DEBUG : Log.VERBOSE;
        Logger.setLevelAll(level);
      }
    };
    /** Logs the REST bodies when true. */
    private final Setting<Boolean> apiInterceptor = new Setting<Boolean>(false) {
      @Override
      void apply(Boolean value) {
        Apis.loggingInterceptor().setLevel(Boolean.TRUE.equals(value) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
      }
    };
    private volatile Environment defaultEnvironment = Environment.PROD;

    public Setting<Integer> loggerVerbosity() {
      return loggerVerbosity;
    }

    public Setting<Boolean> apiInterceptor() {
      return apiInterceptor;
    }

    /** The environment of registrations; set writes the setting. */
    public Lazy<Environment> defaultEnvironment() {
      return new Lazy<Environment>() {
        @Override
        protected Environment create() {
          return defaultEnvironment;
        }

        @Override
        public synchronized void set(Environment environment) {
          super.set(environment);
          defaultEnvironment = environment;
        }
      };
    }

    public void defaultEnvironment(Environment environment) {
      this.defaultEnvironment = environment;
    }
  }

  /** Media saved during calls and waiting to be exported. */
  public static final class Medias {
    private final List<Media> exports = Collections.synchronizedList(new ArrayList<Media>());

    /** Takes the pending exports. */
    public List<Media> exports() {
      synchronized (exports) {
        List<Media> result = new ArrayList<>(exports);
        exports.clear();
        return result;
      }
    }

    public void export(Media media) {
      exports.add(media);
    }

    /** Hands the pending exports to the exporter. */
    public void triggerUpload() {
      if (!exports.isEmpty()) Rtcc.instance().bus().post(new Medias.UploadEvent());
    }

    /** Posted when saved media wait for their export. */
    public static final class UploadEvent {
    }
  }

  /** Augmented reality needs ARCore, which this app does not ship: it is reported unsupported. */
  public static final class Ar {
    private volatile ArCoreState state = ArCoreState.UNKNOWN;

    public void checkArCoreAvailability() {
      state = ArCoreState.UNSUPPORTED;
    }

    public ArCoreState getArCoreState() {
      return state;
    }

    public boolean isArCoreUnsupported() {
      return state == ArCoreState.UNSUPPORTED;
    }

    /** The activity that runs AR sessions: none. */
    public Class<? extends Activity> getActivityClass() {
      return null;
    }

    public void startActivity(Activity activity) {
      LOGGER.w("AR is not available");
    }
  }
}
