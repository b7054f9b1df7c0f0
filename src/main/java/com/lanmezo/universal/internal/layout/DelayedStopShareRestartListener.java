/*
 * One-shot event bus listener that restarts local video after a screenshare event. It acts only on
 * the call it was built for, while that call is active and neither screenshare nor video is
 * sending. It unregisters on the first screenshare event or on any ENDED status, and holds the
 * call weakly.
 */
package com.lanmezo.universal.internal.layout;

import com.lanmezo.universal.Universal;

import java.lang.ref.WeakReference;

import net.midanex.sdk.Call;
import net.midanex.sdk.Rtcc;
import net.midanex.sdk.VideoModule;
import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.call.ScreenshareEvent;
import net.midanex.sdk.event.call.StatusEvent;

public class DelayedStopShareRestartListener {

  final private WeakReference<Call> callRef;

  public DelayedStopShareRestartListener(Call call) {
    this.callRef = new WeakReference<>(call);
  }

  private void unregisterFromBus() {
    Rtcc.instance().bus().unregister(this);
  }


  @Event
  public void onCallStatusEvent(StatusEvent event) {
    if (event.status() == Call.Status.ENDED) {
      unregisterFromBus();
    }
  }

  @Event
  public void onScreenshareEvent(ScreenshareEvent event) {
    // Unregisters before checking, so an event that fails the checks still ends the listener.
    unregisterFromBus();

    Call call = event.call();
    VideoModule videoModule = call.video();
    // If the call was collected, get() returns null and nothing restarts.
    if (call == callRef.get() && call.status() == Call.Status.ACTIVE && !event.isSending() && !videoModule.isSending()) {
      Universal.logger().d("DelayedStopShareRestartVideo restarting video");
      videoModule.start();
    }
  }
}
