/*
 * The SDK's notifications: a guest ready for the agent (with its ringtone), and the overlay
 * permission that screen sharing needs (opening the system setting).
 */
package com.lanmezo.universal.internal.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.lanmezo.universal.R;

/**
 * Each constant fixes a notification id and a channel. show and cancel pair that id with a tag
 * taken from the message, so one constant can have several notifications at once if they are given
 * messages with different hash codes.
 */
public enum UniversalNotification {

  GUEST_READY(1001, NotificationChannelType.RINGTONE) {
    @Override
    Notification build(Context context, Object message) {
      // GUEST_READY ignores the message. Its sound is the user's default ringtone, falling back to
      // the system default.
      return builder(context)
          .setSmallIcon(R.drawable.universal_icon_call_video)
          .setContentTitle(context.getText(R.string.universal_agent_notification_guest_ready_title))
          .setContentText(context.getText(R.string.universal_agent_notification_guest_ready_text))
          .setCategory(NotificationCompat.CATEGORY_CALL)
          .setSound(findDefaultRingtone(context))
          .build();
    }
  },
  OVERLAY_PERMISSION_REQUIRED(1002, NotificationChannelType.DEFAULT_HIGH) {
    @Override
    Notification build(Context context, Object message) {
      // This Intent opens the system screen where the overlay permission for this app's own
      // package is granted.
      Intent settings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()))
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      return builder(context)
          .setSmallIcon(R.drawable.universal_icon_call_screencast)
          .setContentTitle(context.getText(R.string.universal_dialog_screen_sharing))
          .setContentText(context.getText(R.string.universal_dialog_overlay_permission))
          .setContentIntent(PendingIntent.getActivity(context, id, settings, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
          .setAutoCancel(true)
          .build();
    }
  };

  /**
   * Package-visible because the constant bodies use it as a request code.
   */
  final int id;
  private final NotificationChannelType channel;

  UniversalNotification(int id, NotificationChannelType channel) {
    this.id = id;
    this.channel = channel;
  }

  abstract Notification build(Context context, Object message);

  NotificationCompat.Builder builder(Context context) {
    // The channel is created before every build, so on Android 8 and later the channel exists when
    // notify posts to it.
    channel.createChannel(context);
    // High priority applies on versions without channels. From Android 8 on, the channel's
    // importance decides instead.
    return new NotificationCompat.Builder(context, channel.getChannelId(context)).setPriority(NotificationCompat.PRIORITY_HIGH);
  }

  public void show(Context context) {
    show(context, null);
  }

  public void show(Context context, Object message) {
    // With a null message the tag is null, so show(context) and cancel(context) address the same
    // notification. To cancel one that was shown with a message, pass a message with an equal
    // hashCode.
    manager(context).notify(tag(message), id, build(context, message));
  }

  public void cancel(Context context) {
    cancel(context, null);
  }

  public void cancel(Context context, Object message) {
    manager(context).cancel(tag(message), id);
  }

  private static String tag(Object message) {
    // Two messages with equal hash codes share a tag, so the later notification replaces the
    // earlier one.
    return message != null ? String.valueOf(message.hashCode()) : null;
  }

  private static NotificationManager manager(Context context) {
    return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  public static Uri findDefaultRingtone(Context context) {
    Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
    return ringtone != null ? ringtone : Settings.System.DEFAULT_RINGTONE_URI;
  }
}
