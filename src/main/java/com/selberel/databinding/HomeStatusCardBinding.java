/*
 * Declares the four views and the statusCard variable for the status card layout, plus the static
 * factories that inflate or bind it. The view fields are set once by the constructor and never
 * reassigned. mStatusCard is the @Bindable state that a subclass sets through setStatusCard and
 * that getStatusCard returns. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.home_status_card, and the default component is used when none is given.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.home.StatusCardUiState;

public abstract class HomeStatusCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Null until setStatusCard is called, and getStatusCard returns it unchanged.
   */
  @Bindable
  protected StatusCardUiState mStatusCard;

  protected HomeStatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, CardView cardView, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cardView = cardView;
    this.image = image;
    this.title = title;
  }

  /**
   * The implementation shown stores the value, sets its dirty bit, notifies observers and requests
   * a rebind.
   */
  public abstract void setStatusCard(@Nullable StatusCardUiState statusCard);

  @Nullable
  public StatusCardUiState getStatusCard() {
    return mStatusCard;
  }

  @NonNull
  public static HomeStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params and the new view is not
    // added to it.
    return ViewDataBinding.<HomeStatusCardBinding>inflateInternal(inflater, R.layout.home_status_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomeStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached with no parent layout params.
    return ViewDataBinding.<HomeStatusCardBinding>inflateInternal(inflater, R.layout.home_status_card, null, false, component);
  }

  @NonNull
  public static HomeStatusCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStatusCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_status_card.
    return (HomeStatusCardBinding)bind(component, view, R.layout.home_status_card);
  }
}
