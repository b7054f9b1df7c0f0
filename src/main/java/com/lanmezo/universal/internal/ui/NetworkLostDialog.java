/*
 * Tells the user that the device lost its network during the call; it closes when the connection
 * comes back or the user dismisses it.
 */
package com.lanmezo.universal.internal.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import net.midanex.sdk.Rtcc;

public class NetworkLostDialog extends BaseDialogFragment {

  private static final String TAG = "network_lost";

  public static void show(FragmentManager fragmentManager) {
    if (fragmentManager.findFragmentByTag(TAG) == null) {
      fragmentManager.beginTransaction().add(new NetworkLostDialog(), TAG).commitAllowingStateLoss();
    }
  }

  public static void dismiss(FragmentManager fragmentManager) {
    Fragment fragment = fragmentManager.findFragmentByTag(TAG);
    if (fragment instanceof NetworkLostDialog) ((NetworkLostDialog) fragment).dismissAllowingStateLoss();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
        .setTitle(getActivity().getTitle())
        .setMessage(Rtcc.Error.NETWORK_LOST.description)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
