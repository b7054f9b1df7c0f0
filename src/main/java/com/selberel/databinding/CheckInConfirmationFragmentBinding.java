/*
 * Declares the views of a check-in confirmation screen and static methods to inflate the
 * check_in_confirmation_fragment layout or to bind a view already inflated from it. The views are
 * a button, a title, an image, a ComposeView description, and two included bindings for an error
 * bar and a transparent toolbar. There are no bindable variables, so nothing here is driven by a
 * view model, and the fields are exposed for direct access.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class CheckInConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button checkInConfirmationFragmentButton;

  @NonNull
  public final TextView checkInConfirmationFragmentTvTitle;

  /**
   * Included layouts are exposed as their own bindings, so their views are reached through
   * errorBar and toolbar rather than directly.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TransparentToolbarBinding toolbar;

  /**
   * A ComposeView, so its content is set through Compose rather than a text setter.
   */
  @NonNull
  public final ComposeView tvDescription;

  protected CheckInConfirmationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button checkInConfirmationFragmentButton,
      TextView checkInConfirmationFragmentTvTitle, ErrorBarLayoutBinding errorBar, ImageView image,
      TransparentToolbarBinding toolbar, ComposeView tvDescription) {
    // _localFieldCount tells the base class how many observable slots this layout reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInConfirmationFragmentButton = checkInConfirmationFragmentButton;
    this.checkInConfirmationFragmentTvTitle = checkInConfirmationFragmentTvTitle;
    this.errorBar = errorBar;
    this.image = image;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static CheckInConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with attachToRoot true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckInConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckInConfirmationFragmentBinding>inflateInternal(inflater, R.layout.check_in_confirmation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CheckInConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckInConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the root view itself.
    return ViewDataBinding.<CheckInConfirmationFragmentBinding>inflateInternal(inflater, R.layout.check_in_confirmation_fragment, null, false, component);
  }

  public static CheckInConfirmationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInConfirmationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view inflated from check_in_confirmation_fragment and
    // casts it to this type.
    return (CheckInConfirmationFragmentBinding)bind(component, view, R.layout.check_in_confirmation_fragment);
  }
}
