/*
 * Declares the typed view fields of a dialog layout (a button, a title, a close image, a toolbar
 * and a compose description view) and the static factories that produce the binding. Every inflate
 * and bind path resolves R.layout.confirmation_alert_dialog_fragment through ViewDataBinding. The
 * overloads without a component forward to those that take one, passing DataBindingUtil's default
 * component.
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

public abstract class ConfirmationAlertDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmationAlertDialogFragmentButton;

  @NonNull
  public final TextView confirmationAlertDialogFragmentTvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Toolbar transparentSmileToolbar;

  @NonNull
  public final ComposeView tvDescription;

  /**
   * Each view arrives already resolved and is stored once in a final field. _localFieldCount is
   * passed unchanged to ViewDataBinding.
   */
  protected ConfirmationAlertDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmationAlertDialogFragmentButton,
      TextView confirmationAlertDialogFragmentTvTitle, ImageView ivClose,
      Toolbar transparentSmileToolbar, ComposeView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationAlertDialogFragmentButton = confirmationAlertDialogFragmentButton;
    this.confirmationAlertDialogFragmentTvTitle = confirmationAlertDialogFragmentTvTitle;
    this.ivClose = ivClose;
    this.transparentSmileToolbar = transparentSmileToolbar;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ConfirmationAlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, so callers that never set one get the same result
    // as the four-argument form given that component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmationAlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are passed through, so the binding can be inflated and attached to
    // its container in one call.
    return ViewDataBinding.<ConfirmationAlertDialogFragmentBinding>inflateInternal(inflater, R.layout.confirmation_alert_dialog_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static ConfirmationAlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmationAlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ConfirmationAlertDialogFragmentBinding>inflateInternal(inflater, R.layout.confirmation_alert_dialog_fragment, null, false, component);
  }

  public static ConfirmationAlertDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmationAlertDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks the binding up by the layout id passed here, and the result is then cast to this
    // type.
    return (ConfirmationAlertDialogFragmentBinding)bind(component, view, R.layout.confirmation_alert_dialog_fragment);
  }
}
