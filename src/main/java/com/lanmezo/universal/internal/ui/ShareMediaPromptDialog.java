/*
 * Shows a three-choice prompt: share a camera picture, a gallery picture or a gallery video. The
 * user's pick or cancellation goes to the hosting context when that context implements Listener2.
 * The listener is captured on attach and dropped on detach, so callbacks arriving while detached
 * are ignored. While the dialog is started, the current Session's isSharePromptDisplayed flag is
 * true, and it is cleared again on stop.
 */
package com.lanmezo.universal.internal.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanmezo.universal.R;
import com.lanmezo.universal.model.Session;

public class ShareMediaPromptDialog extends BaseDialogFragment {
    /**
     * The same tag is used to look for an existing prompt and to add a new one, so show never adds
     * a second prompt while one is found under this tag.
     */
    private static final String FRAGMENT_TAG = "l";

    public static ShareMediaPromptDialog newInstance() {
        return new ShareMediaPromptDialog();
    }

    public static void show(FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ShareMediaPromptDialog imageViewDialog = ShareMediaPromptDialog.newInstance();
            ft.add(imageViewDialog, FRAGMENT_TAG);
            // Allowing state loss lets show run after the host has saved its state without
            // throwing, but the added fragment may then be lost if that state is restored.
            ft.commitAllowingStateLoss();
        }
    }

    private Listener2 listener;

    @Override
    protected void onAttachToContext(Context context) {
        // A context that does not implement Listener2 leaves listener null, so picking an item or
        // cancelling only closes the dialog.
        if (context instanceof Listener2) {
            listener = (Listener2) context;
        }
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onPromptCancelled();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Item positions are a contract with the click handler below, which maps which 0, 1 and 2
        // to camera picture, gallery picture and gallery video; reordering here requires
        // reordering the switch.
        CharSequence[] items = new CharSequence[3];
        items[0] = getText(R.string.universal_call_share_picture_camera);
        items[1] = getText(R.string.universal_call_share_picture_gallery);
        items[2] = getText(R.string.universal_call_share_video_gallery);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.universal_call_share_content_title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Analytics capture runs before the listener check, so every click is
                        // recorded even when no listener is attached.
                        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                        if (listener != null) {
                            switch (which) {
                                case 0:
                                    listener.onCameraPictureSelected();
                                    break;
                                case 1:
                                    listener.onGalleryPictureSelected();
                                    break;
                                case 2:
                                    listener.onGalleryVideoSelected();
                                    break;
                            }
                        }
                    }

                }).create();

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached host is neither called back nor kept referenced by this fragment.
        this.listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Session session = Session.get();
        if (session != null) {
            // Without a current session the flag is simply not touched, both here and in onStop.
            session.parameters.isSharePromptDisplayed = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        final Session session = Session.get();
        if (session != null) {
            session.parameters.isSharePromptDisplayed = false;
        }
    }

    public interface Listener2 {
        void onCameraPictureSelected();

        void onGalleryPictureSelected();

        void onGalleryVideoSelected();

        void onPromptCancelled();
    }
}
