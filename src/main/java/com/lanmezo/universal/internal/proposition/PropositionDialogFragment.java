/*
 * Shows a proposition of the agent; its link opens in the browser. The host hears when it is shown
 * and dismissed.
 */
package com.lanmezo.universal.internal.proposition;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.lanmezo.universal.internal.ui.BaseDialogFragment;

/**
 * Shows the proposition handed to show. The host activity receives the shown and dismissed
 * callbacks only if it implements PropositionListener.
 */
public class PropositionDialogFragment extends BaseDialogFragment {

  public interface PropositionListener {
    void onPropositionShown();

    void onPropositionDismissed();
  }

  private static final String TAG = "proposition";

  private Proposition proposition;
  private PropositionListener listener;

  /**
   * Allowing state loss lets the dialog be added even after the host has saved its state. The
   * proposition is kept in a field rather than in the fragment's arguments.
   */
  public static void show(FragmentManager fragmentManager, Proposition proposition) {
    PropositionDialogFragment fragment = new PropositionDialogFragment();
    fragment.proposition = proposition;
    fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
  }

  @Override
  protected void onAttachToContext(Context context) {
    // A host that does not implement the listener gets no callbacks.
    if (context instanceof PropositionListener) listener = (PropositionListener) context;
  }

  @Override
  public void onDetach() {
    // Cleared so that no callback reaches a detached host.
    listener = null;
    super.onDetach();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // A fragment rebuilt by the system has lost its proposition field, so it dismisses itself
    // behind a plain dialog.
    if (proposition == null) {
      dismissAllowingStateLoss();
      return super.onCreateDialog(savedInstanceState);
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
        .setTitle(proposition.title())
        .setMessage(proposition.message())
        .setNegativeButton(android.R.string.cancel, null);
    // The OK button, which opens the link, is added only when there is a link; Cancel just closes
    // the dialog.
    if (!TextUtils.isEmpty(proposition.url())) {
      builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(proposition.url())));
        }
      });
    }
    return builder.create();
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart runs each time the fragment starts, for example on returning from the browser, so
    // this callback can fire more than once for one proposition.
    if (listener != null) listener.onPropositionShown();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Called after the base class has handled the dismissal.
    if (listener != null) listener.onPropositionDismissed();
  }
}
