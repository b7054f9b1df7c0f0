/*
 * Data binding for layout_error_dialog that exposes its action button, its title and description
 * text views and a close icon. Overloads without a component argument supply DataBindingUtil's
 * default component and defer to the deprecated overloads. Those overloads pass
 * R.layout.layout_error_dialog to ViewDataBinding, which builds the concrete instance. No bindable
 * variables are declared, so callers set text, visibility and listeners on the public view fields
 * directly.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

/**
 * Abstract; the instance is created by ViewDataBinding for this layout id, not constructed by
 * callers.
 */
public abstract class LayoutErrorDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button alertDialogFragmentButton;

  @NonNull
  public final TextView alertDialogFragmentTvDescription;

  @NonNull
  public final TextView alertDialogFragmentTvTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * The four views are supplied by the concrete subclass once it has mapped the inflated
   * hierarchy; this class only stores them.
   */
  protected LayoutErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button alertDialogFragmentButton, TextView alertDialogFragmentTvDescription,
      TextView alertDialogFragmentTvTitle, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertDialogFragmentButton = alertDialogFragmentButton;
    this.alertDialogFragmentTvDescription = alertDialogFragmentTvDescription;
    this.alertDialogFragmentTvTitle = alertDialogFragmentTvTitle;
    this.ivClose = ivClose;
  }

  @NonNull
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated dialog view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutErrorDialogBinding>inflateInternal(inflater, R.layout.layout_error_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the dialog's view is left for whoever shows it to
    // attach.
    return ViewDataBinding.<LayoutErrorDialogBinding>inflateInternal(inflater, R.layout.layout_error_dialog, null, false, component);
  }

  public static LayoutErrorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutErrorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_error_dialog; the layout id lets
    // ViewDataBinding choose the matching binding.
    return (LayoutErrorDialogBinding)bind(component, view, R.layout.layout_error_dialog);
  }
}
