/*
 * Watches the guest's device during a call (battery level and charging, network type) and sends
 * its status to the other party (DataChannelAction.PROPERTIES) when it changes or is asked for.
 */
package com.lanmezo.universal.internal.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import net.midanex.sdk.User;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceMonitoring {

  private final Context context;
  private final User user;
  private boolean started;
  private String lastStatus;
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      send(false);
    }
  };

  private DeviceMonitoring(Context context, User user) {
    this.context = context.getApplicationContext();
    this.user = user;
  }

  public static DeviceMonitoring create(Context context, User user) {
    return new DeviceMonitoring(context, user);
  }

  public static void start(DeviceMonitoring monitoring) {
    if (monitoring == null || monitoring.started) return;
    monitoring.started = true;
    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    monitoring.context.registerReceiver(monitoring.receiver, filter);
  }

  public static void stop(DeviceMonitoring monitoring) {
    if (monitoring == null || !monitoring.started) return;
    monitoring.started = false;
    monitoring.context.unregisterReceiver(monitoring.receiver);
    monitoring.lastStatus = null;
  }

  /** Sends the current status now. */
  public static void refresh(DeviceMonitoring monitoring) {
    if (monitoring != null) monitoring.send(true);
  }

  /** The status as JSON: battery percent and charging, network type. */
  String status() {
    JSONObject json = new JSONObject();
    try {
      Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      if (battery != null) {
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level >= 0 && scale > 0) json.put("battery", level * 100 / scale);
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        json.put("charging", plugged != 0);
      }
      ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
      json.put("network", network != null && network.isConnected() ? network.getTypeName().toLowerCase(java.util.Locale.US) : "none");
      if (user != null) json.put("uid", user.uidLocal());
    } catch (JSONException ignored) {
    }
    return json.toString();
  }

  private void send(boolean always) {
    String status = status();
    if (!always && status.equals(lastStatus)) return;
    lastStatus = status;
    DataChannelAction.PROPERTIES.send(status);
  }
}
