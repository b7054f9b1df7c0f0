/*
 * Declares the views of error_offline_screen_layout and offers static factories to inflate or bind
 * that layout. Those views are a nested ErrorBarLayoutBinding for the included error bar, a
 * ComposeView description and a TextView title. It has no bindable state of its own, so callers
 * set content on the views or on errorBar directly. Every factory ends in inflateInternal or bind
 * with R.layout.error_offline_screen_layout and casts the result.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class ErrorOfflineScreenLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included error bar; setting its UiState updates the bar shown inside this
   * screen.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  /**
   * A ComposeView, so its content is supplied through Compose rather than through a text setter.
   */
  @NonNull
  public final ComposeView tvDescription;

  @NonNull
  public final TextView tvTitle;

  protected ErrorOfflineScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorBarLayoutBinding errorBar, ComposeView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBar = errorBar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ErrorOfflineScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorOfflineScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still gives the view its parent layout params
    // without adding it.
    return (ErrorOfflineScreenLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.error_offline_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorOfflineScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorOfflineScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without parent layout params.
    return (ErrorOfflineScreenLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.error_offline_screen_layout, null, false, component);
  }

  @NonNull
  public static ErrorOfflineScreenLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorOfflineScreenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ErrorOfflineScreenLayoutBinding)bind(component, view, R.layout.error_offline_screen_layout);
  }
}
