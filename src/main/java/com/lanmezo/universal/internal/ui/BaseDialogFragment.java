/*
 * Dialog fragment that hands its host context to onAttachToContext when attached.
 */
package com.lanmezo.universal.internal.ui;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    onAttachToContext(context);
  }

  protected void onAttachToContext(Context context) {
  }
}
