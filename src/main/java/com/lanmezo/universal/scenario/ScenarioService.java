/*
 * Bound by the steps that wait for outside answers, so that Android keeps the process while a
 * scenario runs.
 */
package com.lanmezo.universal.scenario;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class ScenarioService extends Service {

  public final class LocalBinder extends Binder {
    public ScenarioService service() {
      return ScenarioService.this;
    }
  }

  private final IBinder binder = new LocalBinder();

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  private static final int NOTIFICATION_ID = 1000;

  /** Keeps the process in the foreground while call is active. */
  public void updateNotification(net.midanex.sdk.Call call) {
    if (call != null && call.status() == net.midanex.sdk.Call.Status.ACTIVE) {
      com.lanmezo.universal.internal.ui.NotificationChannelType channel = com.lanmezo.universal.internal.ui.NotificationChannelType.DEFAULT_LOW;
      channel.createChannel(this);
      android.app.Notification notification = new androidx.core.app.NotificationCompat.Builder(this, channel.getChannelId(this))
          .setSmallIcon(com.lanmezo.universal.R.drawable.universal_icon_call_video)
          .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
          .setOngoing(true)
          .build();
      startForeground(NOTIFICATION_ID, notification);
    } else {
      stopForeground(true);
    }
  }

  public String getName() {
    return getClass().getName();
  }
}
