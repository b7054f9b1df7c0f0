/*
 * Holds typed references to the views of the alert_dialog_fragment layout, obtained either by
 * inflating that layout or by attaching to a view already inflated from it. Every static factory
 * funnels into ViewDataBinding with this layout id, and ViewDataBinding builds the concrete
 * subclass. The public fields are final, so they are filled once in the constructor and stay tied
 * to that one view tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class AlertDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button alertDialogFragmentButton;

  /**
   * The description is a ComposeView, so its content is supplied as Compose UI rather than as text
   * set on a view.
   */
  @NonNull
  public final ComposeView alertDialogFragmentTvDescription;

  @NonNull
  public final TextView alertDialogFragmentTvTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Toolbar transparentSmileToolbar;

  protected AlertDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button alertDialogFragmentButton, ComposeView alertDialogFragmentTvDescription,
      TextView alertDialogFragmentTvTitle, ImageView image, ImageView ivClose,
      Toolbar transparentSmileToolbar) {
    // The base constructor records the binding component, the root view and how many observable
    // local fields the subclass tracks; only then are the view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertDialogFragmentButton = alertDialogFragmentButton;
    this.alertDialogFragmentTvDescription = alertDialogFragmentTvDescription;
    this.alertDialogFragmentTvTitle = alertDialogFragmentTvTitle;
    this.image = image;
    this.ivClose = ivClose;
    this.transparentSmileToolbar = transparentSmileToolbar;
  }

  @NonNull
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without a custom
    // DataBindingComponent can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates alert_dialog_fragment under root. When attachToRoot is false, root only supplies
    // layout parameters and the returned binding's root stays detached.
    return ViewDataBinding.<AlertDialogFragmentBinding>inflateInternal(inflater, R.layout.alert_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertDialogFragmentBinding>inflateInternal(inflater, R.layout.alert_dialog_fragment, null, false, component);
  }

  public static AlertDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an alert_dialog_fragment layout; the base bind call returns a
    // plain ViewDataBinding, which is cast here.
    return (AlertDialogFragmentBinding)bind(component, view, R.layout.alert_dialog_fragment);
  }
}
