/*
 * Exposes the seat_aligners_fragment layout as a binding object whose final fields point at its
 * views. Inflation and binding go through ViewDataBinding with the seat_aligners_fragment id; the
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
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

/**
 * Abstract base for the seat_aligners_fragment binding. It declares no variables, so callers only
 * read the view fields after inflate or bind.
 */
public abstract class SeatAlignersFragmentBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included error bar layout, which the Impl rebinds along with this
   * one.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button seatAlignersFragmentButton;

  @NonNull
  public final TextView seatAlignersFragmentTvTitle;

  /**
   * The Impl builds this with TransparentToolbarBinding.bind when a view with the toolbar id is
   * found, and passes null otherwise.
   */
  @NonNull
  public final TransparentToolbarBinding toolbar;

  /**
   * Holds a Compose host view; this binding keeps the reference and sets no content on it.
   */
  @NonNull
  public final ComposeView tvDescription;

  /**
   * Takes views the subclass has already found; the Impl passes 0 observed fields.
   */
  protected SeatAlignersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorBarLayoutBinding errorBar,
      ImageView image,
      Button seatAlignersFragmentButton,
      TextView seatAlignersFragmentTvTitle,
      TransparentToolbarBinding toolbar,
      ComposeView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBar = errorBar;
    this.image = image;
    this.seatAlignersFragmentButton = seatAlignersFragmentButton;
    this.seatAlignersFragmentTvTitle = seatAlignersFragmentTvTitle;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the inflated root to root, and false uses root
   * only for its layout params.
   */
  @NonNull
  public static SeatAlignersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeatAlignersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeatAlignersFragmentBinding>inflateInternal(inflater, R.layout.seat_aligners_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout params of the layout's root element are not applied, and the caller
   * attaches the returned root itself.
   */
  @NonNull
  public static SeatAlignersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeatAlignersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeatAlignersFragmentBinding>inflateInternal(inflater, R.layout.seat_aligners_fragment, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated seat_aligners_fragment, since the binding
   * is resolved by that layout id.
   */
  public static SeatAlignersFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeatAlignersFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeatAlignersFragmentBinding)bind(component, view, R.layout.seat_aligners_fragment);
  }
}
