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

  public String getName() {
    return getClass().getName();
  }
}
