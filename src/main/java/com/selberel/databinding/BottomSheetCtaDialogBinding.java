/*
 * Abstract binding for the bottom_sheet_cta_dialog layout, holding its root container, a title
 * text view, and accept and decline buttons. It offers static factories that inflate or bind that
 * resource. Callers reach the views only through these final fields, which the concrete subclass
 * supplies from its mapped view array.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

/**
 * bottomSheet is the layout's root view. The subclass fills it from slot 0 and clears its tag.
 */
public abstract class BottomSheetCtaDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheet;
    @NonNull
    public final android.widget.Button bottomSheetCtaDialogAcceptBtn;
    @NonNull
    public final android.widget.Button bottomSheetCtaDialogDeclineBtn;
    @NonNull
    public final android.widget.TextView bottomSheetCtaDialogTvTitle;

    // methods
    protected BottomSheetCtaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottomSheet
        , android.widget.Button bottomSheetCtaDialogAcceptBtn
        , android.widget.Button bottomSheetCtaDialogDeclineBtn
        , android.widget.TextView bottomSheetCtaDialogTvTitle
        ) {
        // The subclass passes 0 as _localFieldCount, so this binding observes no fields for
        // changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.bottomSheetCtaDialogAcceptBtn = bottomSheetCtaDialogAcceptBtn;
        this.bottomSheetCtaDialogDeclineBtn = bottomSheetCtaDialogDeclineBtn;
        this.bottomSheetCtaDialogTvTitle = bottomSheetCtaDialogTvTitle;
    }

    public static BottomSheetCtaDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads route through DataBindingUtil.getDefaultComponent() to
        // inflateInternal with the same layout id.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetCtaDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<BottomSheetCtaDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_cta_dialog, root, attachToRoot, component);
    }

    public static BottomSheetCtaDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetCtaDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: the parent is null and attachToRoot is false, so the caller must add
        // the root view itself.
        return androidx.databinding.ViewDataBinding.<BottomSheetCtaDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_cta_dialog, null, false, component);
    }

    public static BottomSheetCtaDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetCtaDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast requires view to be the root of bottom_sheet_cta_dialog.
        return (BottomSheetCtaDialogBinding)bind(component, view, R.layout.bottom_sheet_cta_dialog);
    }

}
