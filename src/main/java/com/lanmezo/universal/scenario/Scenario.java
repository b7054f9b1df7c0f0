/*
 * Runs the steps of one session in order: each step's success hands over the next one, and the
 * scenario ends when a step fails, is interrupted, or succeeds without a next step. Its status
 * changes are posted as StatusEvent on the Rtcc bus.
 */
package com.lanmezo.universal.scenario;

import com.lanmezo.universal.Universal;

import net.midanex.sdk.Rtcc;

public class Scenario {

  public enum Status {
    IDLE,
    ACTIVE,
    ENDED
  }

  /** Posted when the scenario starts and when it ends (with success false when a step failed). */
  public static final class StatusEvent {
    private final Scenario scenario;
    private final Status status;

    StatusEvent(Scenario scenario, Status status) {
      this.scenario = scenario;
      this.status = status;
    }

    public Scenario scenario() { return scenario; }
    public Status status() { return status; }

    @Override
    public String toString() {
      return "Scenario.StatusEvent{" + status + '}';
    }
  }

  /** When true, only a short list of in-band actions is handled (attendees). */
  public static boolean ignoreAndFilterInbandDatachannel = false;

  private volatile Status status = Status.IDLE;
  private volatile Step step;
  private volatile boolean succeeded;
  private volatile String failureReason;

  public Status status() { return status; }
  public Step step() { return step; }
  /** After the end: true when no step failed. */
  public boolean succeeded() { return succeeded; }
  public String failureReason() { return failureReason; }

  public void start(Step first) {
    if (status != Status.IDLE) throw new IllegalStateException("Scenario already started");
    updateStatus(Status.ACTIVE);
    run(first);
  }

  /** Interrupts the running step, which ends the scenario. */
  public void interrupt() {
    Step step = this.step;
    if (status == Status.ACTIVE && step != null && step.is(Step.State.ACTIVE)) {
      step.interrupt();
    } else if (status != Status.ENDED) {
      end(false, "interrupted");
    }
  }

  private void run(Step next) {
    if (next == null) {
      end(true, null);
      return;
    }
    step = next;
    next.start(this);
  }

  void onStepSuccess(Step step, Step next) {
    if (status != Status.ACTIVE || step != this.step) return;
    run(next);
  }

  void onStepFailure(Step step, String reason) {
    if (status != Status.ACTIVE || step != this.step) return;
    Universal.logger().w("%s failed: %s", step, reason);
    end(false, reason);
  }

  private void end(boolean success, String reason) {
    succeeded = success;
    failureReason = reason;
    updateStatus(Status.ENDED);
  }

  private void updateStatus(Status status) {
    this.status = status;
    Rtcc.instance().bus().post(new StatusEvent(this, status));
  }

  @Override
  public String toString() {
    return "Scenario{" + status + ", step=" + step + '}';
  }
}
