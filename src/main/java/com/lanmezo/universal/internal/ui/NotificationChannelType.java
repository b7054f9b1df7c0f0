/*
 * Defines the app's notification channels, each with string resources for its id and name and an
 * importance level. createChannel builds a NotificationChannel from those values and registers it
 * with the system NotificationManager, and does nothing before Android Oreo, where channels do not
 * exist. RINGTONE overrides buildChannel to add the default ringtone sound with ringtone usage and
 * vibration, while every other constant uses the plain build. getChannelId resolves the same id
 * string used at registration, so notifications posted with it land on the matching channel.
 */
package com.lanmezo.universal.internal.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;

import androidx.annotation.StringRes;

import com.lanmezo.universal.R;

import net.midanex.sdk.util.Utils;

public enum NotificationChannelType {

    RINGTONE(R.string.universal_incoming_call_notification_channel_id,
            R.string.universal_incoming_call_notification_channel_name,
            NotificationManager.IMPORTANCE_MAX) {
        // Only constant with a custom build: it extends the base channel rather than replacing it,
        // so id, name and importance still come from the constructor arguments.
        @Override
        NotificationChannel buildChannel(final Context context) {
            final NotificationChannel channel = super.buildChannel(context);
            // Sound and vibration are set before registration because most channel settings are
            // fixed once the system has created the channel.
            channel.setSound(UniversalNotification.findDefaultRingtone(context),
                    new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .build());
            channel.enableVibration(true);
            return channel;
        }
    },
    MEDIA_UPLOADER(R.string.universal_media_uploader_notification_channel_id,
            R.string.universal_media_uploader_notification_channel_name,
            NotificationManager.IMPORTANCE_LOW),
    OFFLINE_MEDIA_UPLOADER(R.string.universal_offline_media_uploader_notification_channel_id,
            R.string.universal_offline_media_uploader_notification_channel_name,
            NotificationManager.IMPORTANCE_HIGH),
    DEFAULT(R.string.universal_default_notification_channel_id,
            R.string.universal_default_notification_channel_name,
            NotificationManager.IMPORTANCE_DEFAULT),
    DEFAULT_HIGH(R.string.universal_default_high_notification_channel_id,
            R.string.universal_default_high_notification_channel_name,
            NotificationManager.IMPORTANCE_HIGH),
    DEFAULT_LOW(R.string.universal_default_low_notification_channel_id,
            R.string.universal_default_low_notification_channel_name,
            NotificationManager.IMPORTANCE_LOW);

    @StringRes
    private final int channelIdRes;
    @StringRes
    private final int channelNameRes;
    private final int importance;

    private CharSequence getChannelName(final Context context) {
        return context.getText(channelNameRes);
    }

    @StringRes
    public int getChannelIdRes() {
        return channelIdRes;
    }

    public void createChannel(final Context context) {
        // Channels exist only from API 26; returning early here means buildChannel, which
        // constructs NotificationChannel, is never reached on older versions.
        if (!Utils.hasOreo()) {
            return;
        }
        registerChannel(context, buildChannel(context));
    }

    public String getChannelId(final Context context) {
        return context.getString(channelIdRes);
    }

    NotificationChannelType(@StringRes final int channelIdRes,
                            @StringRes final int channelNameRes,
                            final int importance) {
        this.channelIdRes = channelIdRes;
        this.channelNameRes = channelNameRes;
        this.importance = importance;
    }

    private static void registerChannel(final Context context, final NotificationChannel channel) {
        // Checked again independently, so this helper never calls the channel API before Oreo,
        // whichever path reaches it.
        if (!Utils.hasOreo()) {
            return;
        }
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    NotificationChannel buildChannel(final Context context) {
        // Id and name are read from resources on every call, so the name follows the context's
        // current locale, while the id string must stay unchanged because the system identifies
        // the channel by it.
        return new NotificationChannel(getChannelId(context), getChannelName(context), importance);
    }
}
