/*
 * Abstract binding for the blog detail dialog layout. It keeps the close and featured images, the
 * rich-text scroll view and its linear layout, a toolbar, and two nested bindings for the error
 * bar and the loader. It also provides static factories that inflate or bind
 * blog_detail_dialog_fragment. The concrete subclass fills these final fields once from its mapped
 * view array, and nothing here reassigns them.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

/**
 * errorBar and loader are child bindings rather than views. The subclass observes them and
 * forwards invalidation, lifecycle owner and rebinding to each.
 */
public abstract class BlogDetailDialogFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ErrorBarLayoutBinding errorBar;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivFeaturedImage;
    @NonNull
    public final android.widget.LinearLayout llRichText;
    @NonNull
    public final LoadingFragmentBinding loader;
    @NonNull
    public final android.widget.ScrollView svRichText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar transparentSmileToolbar;

    // methods
    protected BlogDetailDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ErrorBarLayoutBinding errorBar
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivFeaturedImage
        , android.widget.LinearLayout llRichText
        , LoadingFragmentBinding loader
        , android.widget.ScrollView svRichText
        , androidx.appcompat.widget.Toolbar transparentSmileToolbar
        ) {
        // The subclass passes 2 here, one observed local field per child binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorBar = errorBar;
        this.ivClose = ivClose;
        this.ivFeaturedImage = ivFeaturedImage;
        this.llRichText = llRichText;
        this.loader = loader;
        this.svRichText = svRichText;
        this.transparentSmileToolbar = transparentSmileToolbar;
    }

    public static BlogDetailDialogFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The four-argument overload attaches the inflated root to
        // root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BlogDetailDialogFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<BlogDetailDialogFragmentBinding>inflateInternal(inflater, R.layout.blog_detail_dialog_fragment, root, attachToRoot, component);
    }

    public static BlogDetailDialogFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BlogDetailDialogFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, leaving the caller to add the root view.
        return androidx.databinding.ViewDataBinding.<BlogDetailDialogFragmentBinding>inflateInternal(inflater, R.layout.blog_detail_dialog_fragment, null, false, component);
    }

    public static BlogDetailDialogFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BlogDetailDialogFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the generic bind result, so the view must be the root of
        // blog_detail_dialog_fragment.
        return (BlogDetailDialogFragmentBinding)bind(component, view, R.layout.blog_detail_dialog_fragment);
    }

}
