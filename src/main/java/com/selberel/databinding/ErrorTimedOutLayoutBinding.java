/*
 * Declares the views of error_timed_out_layout, a bindable TimedOutUiState, and static factories
 * to inflate or bind that layout. The views are a retry Button, a ComposeView description and a
 * TextView title. Subclasses implement setUiState, and getUiState returns what was last stored, or
 * null before any set. All factory paths cast the result of inflateInternal or bind for
 * R.layout.error_timed_out_layout to this type.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.home.TimedOutUiState;

public abstract class ErrorTimedOutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ComposeView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected TimedOutUiState mUiState;

  protected ErrorTimedOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTryAgain, ComposeView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract; the concrete binding decides how the state reaches the views.
   */
  public abstract void setUiState(@Nullable TimedOutUiState uiState);

  @Nullable
  public TimedOutUiState getUiState() {
    return mUiState;
  }

  @NonNull
  public static ErrorTimedOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component path; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorTimedOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ErrorTimedOutLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.error_timed_out_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorTimedOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is returned detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorTimedOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ErrorTimedOutLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.error_timed_out_layout, null, false, component);
  }

  @NonNull
  public static ErrorTimedOutLayoutBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorTimedOutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ErrorTimedOutLayoutBinding)bind(component, view, R.layout.error_timed_out_layout);
  }
}
