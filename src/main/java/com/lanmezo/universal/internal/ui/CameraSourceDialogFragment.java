/*
 * Asks the user to allow the agent to switch the camera to the given source; the host hears the
 * answer.
 */
package com.lanmezo.universal.internal.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.lanmezo.universal.R;

import net.midanex.sdk.VideoModule;

public class CameraSourceDialogFragment extends BaseDialogFragment {

  public interface CameraSourceListener {
    void onCameraSourceChanged(VideoModule.CameraSource cameraSource, boolean granted);
  }

  private static final String TAG = "camera_source";
  private static final String SOURCE = "source";

  /**
   * Set only when the host context implements CameraSourceListener. When it stays null, answer
   * drops the user's choice.
   */
  private CameraSourceListener listener;

  public static void show(FragmentManager fragmentManager, VideoModule.CameraSource cameraSource) {
    // Only one of these dialogs can be shown at a time. A request made while one is already added
    // is ignored, even if it asks for a different source.
    if (fragmentManager.findFragmentByTag(TAG) != null) return;
    CameraSourceDialogFragment fragment = new CameraSourceDialogFragment();
    Bundle arguments = new Bundle();
    // The source is stored by its enum name so it survives in the arguments bundle. For example,
    // FRONT is stored as "FRONT", and source() turns it back with valueOf.
    arguments.putString(SOURCE, cameraSource.name());
    fragment.setArguments(arguments);
    // Allowing state loss lets the dialog be added even after the host has saved its state. In
    // that case the transaction is not kept in the saved state.
    fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
  }

  @Override
  protected void onAttachToContext(Context context) {
    // The listener comes from the host rather than from show, so a fragment that the system
    // recreates finds its listener again when it is reattached.
    if (context instanceof CameraSourceListener) listener = (CameraSourceListener) context;
  }

  private VideoModule.CameraSource source() {
    // This needs the arguments that show sets. valueOf throws on a name that is not a CameraSource
    // constant.
    return VideoModule.CameraSource.valueOf(getArguments().getString(SOURCE));
  }

  private void answer(boolean granted) {
    if (listener != null) listener.onCameraSourceChanged(source(), granted);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The dialog title is the host activity's title. The dialog has no message text, so the icon
    // is the only hint about what is being asked.
    return new AlertDialog.Builder(getActivity())
        .setIcon(R.drawable.universal_icon_call_video_source)
        .setTitle(getActivity().getTitle())
        .setPositiveButton(R.string.universal_dialog_grant, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            answer(true);
          }
        })
        .setNegativeButton(R.string.universal_dialog_deny, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            answer(false);
          }
        })
        .create();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    // A back press or a touch outside the dialog cancels it and counts as a denial. The buttons
    // dismiss the dialog without cancelling it, so each way out gives one answer.
    answer(false);
  }
}
