/*
 * Wraps the smile_check_in_confirmation_flow_fragment layout, whose only exposed view is its
 * FrameLayout root, as a ViewBinding. Both inflate overloads and bind end in the private
 * constructor.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.selberel.R;

public final class SmileCheckInConfirmationFlowFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    private SmileCheckInConfirmationFlowFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SmileCheckInConfirmationFlowFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmileCheckInConfirmationFlowFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added to the parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.smile_check_in_confirmation_flow_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SmileCheckInConfirmationFlowFragmentBinding bind(View rootView) {
        // A null view is rejected with an exception naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new SmileCheckInConfirmationFlowFragmentBinding((FrameLayout) rootView);
        }
    }
}
