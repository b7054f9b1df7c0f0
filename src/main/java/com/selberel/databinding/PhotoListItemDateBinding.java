/*
 * Binding for a photo-list date row that holds a single TextView. Its static inflate and bind
 * overloads all resolve to the photo_list_item_date layout; the forms without a component use
 * DataBindingUtil's default component. It declares no variables, so callers write to dateTextView
 * directly.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class PhotoListItemDateBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateTextView;
    protected PhotoListItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateTextView
    ) {
        // The local field count comes from the subclass; this class adds only the view reference.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTextView = dateTextView;
    }
    @NonNull
    public static PhotoListItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PhotoListItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and attaches only when attachToRoot is true.
        return ViewDataBinding.<PhotoListItemDateBinding>inflateInternal(inflater, R.layout.photo_list_item_date, root, attachToRoot, component);
    }
    @NonNull
    public static PhotoListItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PhotoListItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<PhotoListItemDateBinding>inflateInternal(inflater, R.layout.photo_list_item_date, null, false, component);
    }
    @NonNull
    public static PhotoListItemDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PhotoListItemDateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must be the root of photo_list_item_date.
        return (PhotoListItemDateBinding)bind(component, view, R.layout.photo_list_item_date);
    }
}
