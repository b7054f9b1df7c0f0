/*
 * Shows a dialog asking the user to grant the overlay permission that screen sharing needs, and
 * reports the answer to its host. The host receives results only if its context implements
 * PermissionResultListener. Grant reports true, while deny or a back cancel reports false. The
 * dialog itself requests nothing, so acting on the result is left to the listener.
 */
package com.lanmezo.universal.internal.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanmezo.universal.R;

public class OverlayPermissionDialogFragment extends BaseDialogFragment {

    private static final String TAG = "h";

    private PermissionResultListener listener;

    public interface PermissionResultListener {
        void onResult2(boolean granted);
    }

    public static void show(final FragmentManager fragmentManager) {
        // The tag lookup keeps at most one instance added to this manager; commitAllowingStateLoss
        // lets it be added even after the host has saved its state.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(new OverlayPermissionDialogFragment(), TAG);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onAttachToContext(final Context context) {
        // A host that does not implement the interface gets no callbacks, which is why every
        // report below checks for null.
        if (context instanceof PermissionResultListener) {
            listener = (PermissionResultListener) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onResult2(false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.universal_dialog_screen_sharing)
                .setMessage(R.string.universal_dialog_overlay_permission)
                .setPositiveButton(R.string.universal_dialog_grant, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                        if (listener != null) {
                            listener.onResult2(true);
                        }
                    }
                })
                .setNegativeButton(R.string.universal_dialog_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                        if (listener != null) {
                            listener.onResult2(false);
                        }
                    }
                }).create();
        // Outside taps are ignored, so the only ways out are the two buttons or back, and each of
        // them reports a result.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a detached fragment never calls back into its former host.
        listener = null;
    }

}
