/*
 * One-shot bus listener mirroring the screenshare case: after a video event it restarts
 * screenshare. It acts only on the call it was built for, while that call is active and neither
 * video nor screenshare is sending. It unregisters on the first video event or on any ENDED
 * status, and holds the call weakly.
 */
package com.lanmezo.universal.internal.layout;

import com.lanmezo.universal.Universal;

import java.lang.ref.WeakReference;

import net.midanex.sdk.Call;
import net.midanex.sdk.Rtcc;
import net.midanex.sdk.ScreenshareModule;
import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.call.StatusEvent;
import net.midanex.sdk.event.call.VideoEvent;

public class DelayedStopVideoRestartListener {

  final private WeakReference<Call> callRef;

  public DelayedStopVideoRestartListener(Call call) {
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
  public void onVideoEvent(VideoEvent event) {
    // Unregisters before checking, so a video event that fails the checks still ends the listener.
    unregisterFromBus();

    Call call = event.call();
    ScreenshareModule screenshareModule = call.screenshare();
    if (call == callRef.get() && call.status() == Call.Status.ACTIVE && !event.isSending() && !screenshareModule.isSending()) {
      Universal.logger().d("DelayedStopVideoRestartShare restarting screenshare");
      screenshareModule.start();
    }
  }
}
