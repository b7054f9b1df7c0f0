/*
 * Asks the user to confirm an action the other party requested: 1 starting the camera, 2 turning
 * the microphone back on, 3 switching the call. The listener hears the answer.
 */
package com.lanmezo.universal.internal.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.lanmezo.universal.R;

/**
 * This listener is handed to show and kept in a plain field. If the system recreates the fragment,
 * the field is null and no answer is delivered.
 */
public class ConfirmDialogFragment extends BaseDialogFragment {

  public interface ConfirmListener {
    void onConfirm();

    void onCancel();
  }

  private static final String TAG = "confirm";
  private static final String KIND = "kind";

  private ConfirmListener listener;

  /**
   * There is no duplicate check. The tag is TAG plus the kind, so kind 2 gives "confirm2". Dialogs
   * of different kinds can be open together, and two of the same kind share a tag.
   */
  public static void show(FragmentManager fragmentManager, int kind, ConfirmListener listener) {
    ConfirmDialogFragment fragment = new ConfirmDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putInt(KIND, kind);
    fragment.setArguments(arguments);
    fragment.listener = listener;
    fragmentManager.beginTransaction().add(fragment, TAG + kind).commitAllowingStateLoss();
  }

  private int icon() {
    // When the arguments are missing, the kind is 0. Every kind other than 1 and 2, including 3
    // and 0, gets the video-source icon.
    switch (getArguments() != null ? getArguments().getInt(KIND) : 0) {
      case 1: return R.drawable.universal_icon_call_video;
      case 2: return R.drawable.universal_icon_call_micro;
      default: return R.drawable.universal_icon_call_video_source;
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
        .setIcon(icon())
        .setTitle(getActivity().getTitle())
        .setPositiveButton(R.string.universal_dialog_grant, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (listener != null) listener.onConfirm();
          }
        })
        .setNegativeButton(R.string.universal_dialog_deny, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (listener != null) listener.onCancel();
          }
        })
        .create();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    // Cancelling by back press or an outside touch reports onCancel, just as the Deny button does.
    if (listener != null) listener.onCancel();
  }
}
