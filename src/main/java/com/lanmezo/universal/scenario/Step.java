/*
 * One step of a scenario. The scenario binds it (onBind), then runs it; the step ends with
 * success(next), which hands the scenario the next step (null ends the scenario), or with failure,
 * which ends the scenario. Each change of state is posted as a StateEvent on the Rtcc bus. A step
 * that waits for outside answers binds the ScenarioService so that the process stays alive.
 */
package com.lanmezo.universal.scenario;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.model.Session;

import net.midanex.sdk.Rtcc;

public abstract class Step {

  public enum State {
    IDLE,
    ACTIVE,
    SUCCESS,
    FAILURE
  }

  /** A step that works for one session. */
  public interface WithSession {
    Session session();
  }

  /** Posted when a step changes state. */
  public static final class StateEvent {
    private final Step step;
    private final State state;
    private final String reason;

    StateEvent(Step step, State state, String reason) {
      this.step = step;
      this.state = state;
      this.reason = reason;
    }

    public Step step() { return step; }
    public State state() { return state; }
    public String reason() { return reason; }

    @Override
    public String toString() {
      return "StateEvent{" + step + ", " + state + (reason != null ? ", " + reason : "") + '}';
    }
  }

  private volatile State state = State.IDLE;
  private Scenario scenario;
  private ServiceConnection connection;
  private ScenarioService service;

  public final State state() {
    return state;
  }

  public final boolean is(State state) {
    return this.state == state;
  }

  protected final Scenario scenario() {
    return scenario;
  }

  protected ScenarioService service() {
    return service;
  }

  final void start(Scenario scenario) {
    this.scenario = scenario;
    updateState(State.ACTIVE, null);
    onBind(scenario);
    run();
  }

  protected void onBind(Scenario scenario) {
  }

  protected void onUnbind() {
  }

  protected abstract void run();

  /** Ends this step; next (or null) is the step that the scenario runs after it. */
  protected final void success(Step next) {
    if (!is(State.ACTIVE)) return;
    unbindService();
    onUnbind();
    updateState(State.SUCCESS, null);
    scenario.onStepSuccess(this, next);
  }

  /** Ends this step and the scenario. */
  protected final void success() {
    success(null);
  }

  protected final void failure() {
    failure(null);
  }

  protected final void failure(String reason) {
    if (!is(State.ACTIVE)) return;
    unbindService();
    onUnbind();
    updateState(State.FAILURE, reason);
    scenario.onStepFailure(this, reason);
  }

  /** Brings the step's screen back when the app returns; nothing by default. */
  protected void resume() {
  }

  /** Stops the step: it fails unless a subclass ends it in its own way. */
  protected void interrupt() {
    failure("interrupted");
  }

  private void updateState(State state, String reason) {
    this.state = state;
    Universal.logger().d("%s %s", this, state);
    Rtcc.instance().bus().post(new StateEvent(this, state, reason));
  }

  /** True when a network connection is up or coming. */
  protected boolean networkExpected() {
    ConnectivityManager manager = (ConnectivityManager) Universal.context().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
    return info != null && info.isConnectedOrConnecting();
  }

  protected final void bindService() {
    if (connection != null) return;
    final Context context = Universal.context();
    connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        if (connection != this) return;
        ScenarioService scenarioService = binder instanceof ScenarioService.LocalBinder ? ((ScenarioService.LocalBinder) binder).service() : null;
        Step.this.onServiceConnected(scenarioService);
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        if (connection != this) return;
        Step.this.onServiceDisconnected();
      }
    };
    context.bindService(new Intent(context, ScenarioService.class), connection, Context.BIND_AUTO_CREATE);
  }

  protected final void unbindService() {
    ServiceConnection connection = this.connection;
    if (connection == null) return;
    this.connection = null;
    service = null;
    try {
      Universal.context().unbindService(connection);
    } catch (IllegalArgumentException ignored) {
      // never bound
    }
  }

  public void onServiceConnected(ScenarioService service) {
    this.service = service;
  }

  public void onServiceDisconnected() {
    this.service = null;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
