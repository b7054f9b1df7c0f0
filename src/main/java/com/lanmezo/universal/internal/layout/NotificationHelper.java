/*
 * Stateless static wrapper that passes a subtext straight to a NotificationCompat builder, with no
 * checks or formatting of its own.
 */
package com.lanmezo.universal.internal.layout;

import androidx.core.app.NotificationCompat;

/**
 * Helper for notification builders.
 */
public final class NotificationHelper {

  /**
   * Adds subtext to a notification.
   *
   * @param builder the notification builder to append the text to.
   * @param text The text to be displayed.
   * @see NotificationCompat.Builder#setSubText(CharSequence)
   */
  public static void setSubText(NotificationCompat.Builder builder, CharSequence text) {
    builder.setSubText(text);
  }
}
