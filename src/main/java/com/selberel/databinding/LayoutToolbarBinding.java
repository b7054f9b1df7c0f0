/*
 * Abstract binding for the layout_toolbar layout: it holds the back, close and logo ImageViews,
 * the Toolbar, the title TextView and a bottom stroke View, plus one bindable ToolbarUiState whose
 * setter the subclass implements. The subclass reads that state to set icons, visibility and the
 * title, and to route the back and close clicks. Instances are created through inflate for a fresh
 * view tree, or through bind for a view already inflated from R.layout.layout_toolbar. Each
 * overload supplies DataBindingUtil's default component when the caller passes none.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.base.uiState.ToolbarUiState;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Toolbar smileToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbarBottomStroke;

  /**
   * State object last given to setToolbar. Null is allowed; the subclass then uses false, 0 and
   * null for every property and ignores clicks.
   */
  @Bindable
  protected ToolbarUiState mToolbar;

  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivClose, ImageView ivLogo, Toolbar smileToolbar, TextView title,
      View toolbarBottomStroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.smileToolbar = smileToolbar;
    this.title = title;
    this.toolbarBottomStroke = toolbarBottomStroke;
  }

  public abstract void setToolbar(@Nullable ToolbarUiState toolbar);

  @Nullable
  public ToolbarUiState getToolbar() {
    return mToolbar;
  }

  /**
   * Delegates to the four-argument overload with the default component, so both reach
   * inflateInternal with the same layout id.
   */
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the root view gets no parent layout
   * parameters.
   */
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
  }

  /**
   * Wraps an existing view; the result is cast to LayoutToolbarBinding, which expects the view to
   * come from layout_toolbar.
   */
  public static LayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
  }
}
