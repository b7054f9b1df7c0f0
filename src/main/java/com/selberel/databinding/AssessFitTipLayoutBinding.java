/*
 * Abstract binding for the tip layout that keeps its image and description views and offers static
 * factories to inflate or bind the assess_fit_tip_layout resource.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class AssessFitTipLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView tvDescription;

    // methods
    protected AssessFitTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView tvDescription
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvDescription = tvDescription;
    }

    public static AssessFitTipLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Every non-deprecated overload passes DataBindingUtil.getDefaultComponent() to a
        // deprecated one, so all paths end in inflateInternal or bind with the same layout id.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssessFitTipLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AssessFitTipLayoutBinding>inflateInternal(inflater, R.layout.assess_fit_tip_layout, root, attachToRoot, component);
    }

    public static AssessFitTipLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached: the parent is null and attachToRoot is false, so the caller must add
        // the returned root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssessFitTipLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AssessFitTipLayoutBinding>inflateInternal(inflater, R.layout.assess_fit_tip_layout, null, false, component);
    }

    public static AssessFitTipLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssessFitTipLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The generic bind result is cast to this type, so the view passed in must be the root of
        // an assess_fit_tip_layout.
        return (AssessFitTipLayoutBinding)bind(component, view, R.layout.assess_fit_tip_layout);
    }

}
