/*
 * Declares the typed view fields and the bindable ErrorBannerUiState of the error_bar_layout
 * layout, plus static factories that either inflate that layout or attach to an already inflated
 * view. A concrete subclass supplies setUiState and the rebind logic, while getUiState only
 * returns the last stored value. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.error_bar_layout and casts the result to this type.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.home.ErrorBannerUiState;

public abstract class ErrorBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView tvErrorMessage;

  @Bindable
  protected ErrorBannerUiState mUiState;

  protected ErrorBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container, TextView tvErrorMessage) {
    // The local field count tells the base class how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvErrorMessage = tvErrorMessage;
  }

  public abstract void setUiState(@Nullable ErrorBannerUiState uiState);

  @Nullable
  public ErrorBannerUiState getUiState() {
    return mUiState;
  }

  @NonNull
  public static ErrorBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ErrorBarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.error_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ErrorBarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.error_bar_layout, null, false, component);
  }

  @NonNull
  public static ErrorBarLayoutBinding bind(@NonNull View view) {
    // Binds to an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ErrorBarLayoutBinding)bind(component, view, R.layout.error_bar_layout);
  }
}
