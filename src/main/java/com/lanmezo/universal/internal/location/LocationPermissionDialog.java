/*
 * A dialog that cannot be cancelled and asks the user about sharing location. It reports the yes
 * or no answer to the hosting context when that context implements Listener2. show adds it only if
 * no fragment with its tag is present, so repeated calls do not stack dialogs.
 */
package com.lanmezo.universal.internal.location;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanmezo.universal.R;
import com.lanmezo.universal.internal.ui.BaseDialogFragment;

public class LocationPermissionDialog extends BaseDialogFragment
{
    /**
     * Set only when the attached context implements Listener2 and cleared on detach, so a click
     * without a listener is dropped.
     */
    private Listener2 listener;
    private static final String FRAGMENT_TAG = "a";

    public static LocationPermissionDialog newInstance()
    {
        return new LocationPermissionDialog();
    }

    public static void show(FragmentManager fm)
    {
        if (fm.findFragmentByTag(FRAGMENT_TAG) == null)
        {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(newInstance(), FRAGMENT_TAG);
            // Allowing state loss lets this run after the host saved its state, at the cost that
            // the dialog may not be restored.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onAttachToContext(Context context)
    {
        if (context instanceof Listener2)
            listener = (Listener2) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.universal_location_request)
                .setPositiveButton(R.string.universal_location_request_yes, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (listener != null)
                            listener.onResult(true);
                    }
                })
                .setNegativeButton(R.string.universal_location_request_no, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (listener != null)
                            listener.onResult(false);
                    }
                })
                .setCancelable(false)
                .create();
        // Back presses and outside touches cannot dismiss it, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The fragment's own flag is also needed, because DialogFragment applies it to the dialog
        // and would otherwise override the builder's setting.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    public interface Listener2
    {
        void onResult(boolean accept);
    }
}
