/*
 * Abstract data-binding base for the two-button alert dialog layout, exposing its image, close
 * icon, toolbar, Compose-hosted description, title and two buttons as fields. The static inflate
 * and bind methods all end in ViewDataBinding with the two_buttons_alert_dialog_fragment layout
 * id, and return an instance of this type for that layout. The overloads without a component use
 * DataBindingUtil's default component.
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

public abstract class TwoButtonsAlertDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Toolbar transparentSmileToolbar;

  /**
   * The description is a ComposeView, so its content comes from Compose rather than from plain
   * text.
   */
  @NonNull
  public final ComposeView tvDescription;

  @NonNull
  public final TextView twoButtonsAlertDialogFragmentButtonOne;

  @NonNull
  public final Button twoButtonsAlertDialogFragmentButtonTwo;

  @NonNull
  public final TextView twoButtonsAlertDialogFragmentTvTitle;

  /**
   * Subclasses pass in the root, their local field count and the child views already found; the
   * parent constructor runs first, then the fields are set.
   */
  protected TwoButtonsAlertDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ImageView ivClose, Toolbar transparentSmileToolbar,
      ComposeView tvDescription, TextView twoButtonsAlertDialogFragmentButtonOne,
      Button twoButtonsAlertDialogFragmentButtonTwo,
      TextView twoButtonsAlertDialogFragmentTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivClose = ivClose;
    this.transparentSmileToolbar = transparentSmileToolbar;
    this.tvDescription = tvDescription;
    this.twoButtonsAlertDialogFragmentButtonOne = twoButtonsAlertDialogFragmentButtonOne;
    this.twoButtonsAlertDialogFragmentButtonTwo = twoButtonsAlertDialogFragmentButtonTwo;
    this.twoButtonsAlertDialogFragmentTvTitle = twoButtonsAlertDialogFragmentTvTitle;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static TwoButtonsAlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoButtonsAlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwoButtonsAlertDialogFragmentBinding>inflateInternal(inflater, R.layout.two_buttons_alert_dialog_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static TwoButtonsAlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoButtonsAlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwoButtonsAlertDialogFragmentBinding>inflateInternal(inflater, R.layout.two_buttons_alert_dialog_fragment, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout; the cast in the two-argument
   * form relies on that.
   */
  @NonNull
  public static TwoButtonsAlertDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoButtonsAlertDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TwoButtonsAlertDialogFragmentBinding)bind(component, view, R.layout.two_buttons_alert_dialog_fragment);
  }
}
