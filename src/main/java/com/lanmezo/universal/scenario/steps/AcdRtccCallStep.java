/*
 * ACD call step served by the engine's queue: the guest, online with its queue mask and value,
 * waits for an agent of the queue.
 */
package com.lanmezo.universal.scenario.steps;

import com.lanmezo.universal.model.Session;

public class AcdRtccCallStep extends AcdCallStep {

  private final long acdMask;
  private final long acdValue;

  AcdRtccCallStep(Session session, long acdMask, long acdValue) {
    super(session);
    this.acdMask = acdMask;
    this.acdValue = acdValue;
  }

  public long acdMask() {
    return acdMask;
  }

  public long acdValue() {
    return acdValue;
  }
}
