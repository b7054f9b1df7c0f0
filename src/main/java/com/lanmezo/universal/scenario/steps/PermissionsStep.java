/*
 * Scenario step that gets the runtime permissions needed before connecting. nextStep goes straight
 * to ConnectionStep when the required permissions are already held. Otherwise run binds the
 * service and launches PermissionsActivity with a result receiver. That receiver either moves on
 * to ConnectionStep, or shows a toast and fails the step, first opening the app's system settings
 * page when the denial is permanent.
 */
package com.lanmezo.universal.scenario.steps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.lanmezo.universal.R;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.permission.Permissions;
import com.lanmezo.universal.permission.PermissionsActivity;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.Step;

import net.midanex.sdk.Rtcc;

public class PermissionsStep extends Step implements Step.WithSession {

  private final Session session;

  private PermissionsStep(Session session) {
    this.session = session;
  }

  static Step nextStep(Session session) {
    if(Permissions.hasRequiredPermissions(Rtcc.instance().context())) {
      return new ConnectionStep(session);
    } else {
      return new PermissionsStep(session);
    }
  }

  @Override
  protected void onBind(Scenario scenario) {
    Universal.register(this);
  }

  @Override
  protected void onUnbind() {
    Universal.unregister(this);
  }

  @Override
  protected void run() {
    bindService();
    PermissionsActivity.PermissionsResultReceiver resultReceiver = new PermissionsActivity.PermissionsResultReceiver() {
      @Override
      protected void onPermissionsDenied(boolean permanentlyDenied) {
        // Results that arrive after the step has left ACTIVE are ignored.
        if(!is(State.ACTIVE))return;
        Universal.logger().w("Required permissions denied!");
        Context context = Universal.context();
        CharSequence message = context.getText(R.string.universal_permissions_required_to_start);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // After a permanent denial the app can no longer prompt, so the user is sent to this
        // package's details page in system settings. The NEW_TASK flag lets the activity start
        // from a non-Activity context.
        if(permanentlyDenied) {
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.setData(Uri.fromParts("package", context.getPackageName(), null));
          context.startActivity(intent);
        }
        unbindService();
        // The toast text is reused as the failure reason.
        failure(message.toString());
      }

      @Override
      protected void onPermissionsGranted() {
        if(!is(State.ACTIVE))return;
        success(new ConnectionStep(session));
      }
    };
    Context context = Rtcc.instance().context();
    // The requested list comes from Permissions.getPermissionList for the same context used in the
    // check in nextStep.
    PermissionsActivity.start(context, resultReceiver, Permissions.getPermissionList(context));
  }

  @Override
  public Session session() {
    return session;
  }
}
