/*
 * Shows a full-screen accept or deny prompt for a GuestReady message, launched through the
 * PendingIntent built by ask. Even on a locked device, onCreate checks the extra and the action,
 * then shows a non-cancelable dialog and starts a 60-second timer. Choosing a button reports the
 * result to Universal.agent() and finishes. If the timer runs out first, it shows a toast and
 * finishes. Elsewhere in the process, finish(Context, Parcelable) sends a local broadcast that
 * closes the screen showing a matching message. Every finish also cancels the GUEST_READY
 * notification for that message.
 */
package com.lanmezo.universal.agent;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanmezo.universal.R;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.fcm.messages.GuestReady;
import com.lanmezo.universal.internal.ui.UniversalNotification;
import com.lanmezo.universal.scenario.steps.ConnectionStep;
import com.lanmezo.universal.util.UiUtils;

/**
 * Holds the launching message for its whole life, because both the finish broadcast matching and
 * the accept, deny and notification cancelling depend on it.
 */
public class UniversalAgentCallPendingActivity extends AppCompatActivity {

  private static final String ACTION_ASK = "UniversalAgentCallPendingActivity.ASK";
  private static final String BROADCAST_ACTION_FINISH = "UniversalAgentCallPendingActivity.FINISH";
  private static final IntentFilter INTENT_FILTER_FINISH = new IntentFilter(BROADCAST_ACTION_FINISH);
  private static final String EXTRA_DATA = "extra_data";

  private Parcelable message;
  private AlertDialog dialog;
  private CountDownTimer countDownTimer;
  /**
   * Stays true until the user acts on the dialog or the dialog goes away. The timer only shows its
   * toast and finishes while it is still true.
   */
  public boolean timeout =true;
  private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Skips broadcasts that arrive after finishing has already begun, so finish and the
      // notification cancel are not repeated.
      if (!isFinishing()) {
        Parcelable parcelable = intent.getParcelableExtra(EXTRA_DATA);
        // Closes only when both messages are GuestReady and correspond, so a broadcast for another
        // guest leaves this prompt open.
        if (message instanceof GuestReady && parcelable instanceof GuestReady && ((GuestReady) message).correspondsTo((GuestReady) parcelable)) {
          finish();
        }
      }
    }
  };

  private static PendingIntent askPendingIntent(Context context, Parcelable parcelable) {
    Intent intent = new Intent(context, UniversalAgentCallPendingActivity.class);
    intent.setAction(ACTION_ASK);
    // NEW_TASK lets this start from a non-Activity context, such as a notification or a service.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
    intent.putExtra(EXTRA_DATA, parcelable);
    // The request code comes from the message, so each message gets its own PendingIntent and
    // FLAG_UPDATE_CURRENT only refreshes the extras of a repeated ask for the same message.
    // FLAG_ONE_SHOT means it can be sent only once.
    return PendingIntent.getActivity(context, System.identityHashCode(parcelable), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
  }

  public static PendingIntent ask(Context context, GuestReady message) {
    return askPendingIntent(context, message);
  }

  public static void finish(Context context, Parcelable parcelable) {
    Intent intent = new Intent(BROADCAST_ACTION_FINISH);
    intent.putExtra(EXTRA_DATA, parcelable);
    // A local broadcast reaches only receivers in this process, namely the finishReceiver of any
    // open instance.
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  private void unlockDevice() {

    // From API 27 the Activity methods are used; older versions rely on window flags to show over
    // the lock screen and turn the screen on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      setShowWhenLocked(true);
      setTurnScreenOn(true);

    } else {
      getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
      getWindow().addFlags(
          WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
              WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
              WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
              WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);


    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registration happens before any check, so even the early finish paths below pair with the
    // unregister in onDestroy.
    LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, INTENT_FILTER_FINISH);

    Intent intent = getIntent();
    message = intent.getParcelableExtra(EXTRA_DATA);
    if (!(message instanceof GuestReady)) {
      finish();
      return;
    }

    final String action = intent.getAction();
    // A null action is mapped to the empty string because a switch on a null String throws. Any
    // action other than ACTION_ASK closes the screen.
    switch (action == null ? "" : action) {
      case ACTION_ASK: {
        break;
      }
      default: {
        finish();
        return;
      }
    }
    unlockDevice();

    if(message instanceof  GuestReady){


      @StringRes final int title = R.string.universal_agent_notification_guest_ready_title;
      // These locals shadow the field of the same name, so setMessage below receives the string
      // resource id and not the Parcelable.
      @StringRes final int message = R.string.universal_agent_notification_guest_ready_text;
      @StringRes final int accept = R.string.universal_agent_notification_guest_ready_accept;
      @StringRes final int deny = R.string.universal_agent_notification_guest_ready_deny;

      AlertDialog dlg = new AlertDialog.Builder(this)
              .setIcon(UiUtils.universalDrawableIcon(this))
              .setTitle(title).setMessage(message)
              .setPositiveButton(accept, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                  HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, i);
                  accept();
                  // Set after accept() has already called finish, which stops the timer from later
                  // showing its timeout toast.
                  timeout=false;
                }
              })
              .setNegativeButton(deny, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                  HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, i);
                  deny();
                  timeout=false;
                }
              })
              .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                  // Dismissal also clears the timeout flag, and finishes only if a button handler
                  // has not already done so.
                  timeout=false;
                  if (!isFinishing()) finish();
                }
              })
              .setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                  timeout=false;
                  deny();
                }
              })
              .setCancelable(false)
              .show();
      dialog = dlg;

      // Runs for 60000 ms; onTick fires every 10000 ms but does nothing, and only onFinish
      // matters.
      countDownTimer= new CountDownTimer(60000, 10000) {

        public void onTick(long millisUntilFinished) {

        }

        public void onFinish() {
          // Only reached with timeout still true when the user has made no choice and the dialog
          // has not been dismissed.
          if(timeout){
            Toast.makeText(UniversalAgentCallPendingActivity.this, "Call request time out. Please try again later.", Toast.LENGTH_LONG).show();
            finish();
          }
        }
      }.start();
    }

  }

  @Override
  protected void onDestroy() {
    // Matches the registration at the top of onCreate.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
    if (countDownTimer != null) countDownTimer.cancel();
    if (dialog != null) {
      dialog.setOnDismissListener(null);
      dialog.dismiss();
    }
    super.onDestroy();
  }

  private void accept() {
    if (message instanceof GuestReady) {
      Universal.agent().onGuestReadyAccepted((GuestReady) message);
    }
    finish();
  }

  private void deny() {
    if (message instanceof GuestReady) {
      // The static flag is set before the agent is told, so code that reads
      // ConnectionStep.declined during onGuestReadyDenied already sees it.
      ConnectionStep.declined=true;
      Universal.agent().onGuestReadyDenied((GuestReady) message);
    }
    finish();
  }

  @Override
  public void finish() {
    super.finish();
    cancelReadyNotification();
  }

  private void cancelReadyNotification() {
    // This is a no-op when the extra was missing or of another type, as in the early exits of
    // onCreate.
    if (message instanceof GuestReady) {
      UniversalNotification.GUEST_READY.cancel(this, message);
    }
  }

}
