/*
 * Posted when a call has ended, for the screens that show its report.
 */
package com.lanmezo.universal.event;

import net.midanex.sdk.Call;

public final class CallReportEvent {
  private final Call call;

  public CallReportEvent(Call call) {
    this.call = call;
  }

  public Call call() {
    return call;
  }
}
