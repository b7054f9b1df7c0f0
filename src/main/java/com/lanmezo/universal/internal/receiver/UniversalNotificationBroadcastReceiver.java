/*
 * Turns taps on guest-ready notification actions into agent calls.
 * NotificationAction.buildPendingIntent packs an action name and a Parcelable payload into a
 * broadcast aimed back at this receiver. onReceive reads them back, maps the name to the enum and
 * forwards the payload to Universal.agent() as an accept or a deny.
 */
package com.lanmezo.universal.internal.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.fcm.messages.GuestReady;
import com.lanmezo.universal.scenario.steps.ConnectionStep;

import java.util.UUID;

public class UniversalNotificationBroadcastReceiver extends BroadcastReceiver {

    public static final String EXTRA_ACTION = "extra_action";
    public static final String EXTRA_DATA = "extra_data";

    @Override
    public void onReceive(Context context, Intent intent) {
        String actionName = intent.getStringExtra(EXTRA_ACTION);

        if (actionName == null) return;

        NotificationAction action;

        try {
            action = NotificationAction.valueOf(actionName);
        } catch (IllegalArgumentException e) {
            Universal.logger().e("Unknown action: " + actionName);
            return;
        }

        // The payload must be a GuestReady; a null payload or any other type makes both cases do
        // nothing.
        Parcelable data = intent.getParcelableExtra(EXTRA_DATA);

        switch (action) {
            case GUEST_READY_ACCEPT: {
                if (data instanceof GuestReady) {
                    Universal.agent().onGuestReadyAccepted((GuestReady) data);
                }
                break;
            }
            case GUEST_READY_DENY: {
                if (data instanceof  GuestReady) {
                    // The static flag is set before the agent hears of the denial, so code that
                    // reads it during that call already sees it.
                    ConnectionStep.declined = true;
                    Universal.agent().onGuestReadyDenied((GuestReady) data);
                }
                break;
            }
        }
    }

    public enum NotificationAction {
        GUEST_READY_ACCEPT, GUEST_READY_DENY;

        public PendingIntent buildPendingIntent(Context context, Parcelable data) {
            Intent intent = new Intent(context, UniversalNotificationBroadcastReceiver.class);
            intent.putExtra(EXTRA_ACTION, name());
            intent.putExtra(EXTRA_DATA, data);
            intent.setAction(name() + "/" + UUID.randomUUID());
            // The request code is the hash of the action name and the intent action carries a
            // random id, so every call gets its own pending intent with its own payload, and
            // FLAG_ONE_SHOT lets each pending intent fire only once.
            return PendingIntent.getBroadcast(context, name().hashCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }
}
