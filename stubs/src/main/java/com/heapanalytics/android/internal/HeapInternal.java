// Stand-in for Heap's instrumentation hooks that its build plugin writes into listeners and setText calls.
package com.heapanalytics.android.internal;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.heapanalytics.android.Heap;

import java.util.Collections;

public final class HeapInternal {

    private HeapInternal() {
    }

    /** Records a click on a view (by its id's name where it has one). */
    public static void capture_android_view_View_OnClickListener_onClick(View view) {
        String target = "view";
        if (view != null && view.getId() != View.NO_ID) {
            try {
                target = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                target = String.valueOf(view.getId());
            }
        }
        Heap.track("click", Collections.singletonMap("target", target));
    }

    /** Records a click on a dialog button. */
    public static void capture_android_content_DialogInterface_OnClickListener_onClick(DialogInterface dialog, int which) {
        Heap.track("dialog_click", Collections.singletonMap("which", String.valueOf(which)));
    }

    /** Sets a text that must not be captured: the text is set, nothing is recorded. */
    public static void suppress_android_widget_TextView_setText(TextView textView, CharSequence text) {
        textView.setText(text);
    }
}
