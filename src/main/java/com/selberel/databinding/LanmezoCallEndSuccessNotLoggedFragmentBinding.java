/*
 * Declares the view handle for a layout with a scroll container, a title text, a button, a
 * ComposeView field named tvDescription and an included toolbar. It also exposes three included
 * tip layouts, each as its own AssessFitTipLayoutBinding. There are no data variables here, so
 * callers inflate or bind it, configure the tips through their bindings and wire the button
 * directly.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class LanmezoCallEndSuccessNotLoggedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final Button lanmezoCallEndSuccessNotLoggedFragmentButton;

  @NonNull
  public final TextView lanmezoCallEndSuccessNotLoggedFragmentTvTitle;

  /**
   * tip1, tip2 and tip3 are separate bindings of the same layout, so each is configured
   * independently.
   */
  @NonNull
  public final AssessFitTipLayoutBinding tip1;

  @NonNull
  public final AssessFitTipLayoutBinding tip2;

  @NonNull
  public final AssessFitTipLayoutBinding tip3;

  /**
   * Wraps the included toolbar view; its views are reached through this binding.
   */
  @NonNull
  public final TransparentToolbarBinding toolbar;

  @NonNull
  public final ComposeView tvDescription;

  /**
   * Every field is set once here from views and bindings the subclass has already resolved.
   */
  protected LanmezoCallEndSuccessNotLoggedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView container,
      Button lanmezoCallEndSuccessNotLoggedFragmentButton,
      TextView lanmezoCallEndSuccessNotLoggedFragmentTvTitle, AssessFitTipLayoutBinding tip1,
      AssessFitTipLayoutBinding tip2, AssessFitTipLayoutBinding tip3,
      TransparentToolbarBinding toolbar, ComposeView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.lanmezoCallEndSuccessNotLoggedFragmentButton = lanmezoCallEndSuccessNotLoggedFragmentButton;
    this.lanmezoCallEndSuccessNotLoggedFragmentTvTitle = lanmezoCallEndSuccessNotLoggedFragmentTvTitle;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static LanmezoCallEndSuccessNotLoggedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanmezoCallEndSuccessNotLoggedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Parent-aware and parent-less inflates both end on this same layout resource.
    return ViewDataBinding.<LanmezoCallEndSuccessNotLoggedFragmentBinding>inflateInternal(inflater, R.layout.lanmezo_call_end_success_not_logged_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LanmezoCallEndSuccessNotLoggedFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanmezoCallEndSuccessNotLoggedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is detached, so the caller must attach the root view itself.
    return ViewDataBinding.<LanmezoCallEndSuccessNotLoggedFragmentBinding>inflateInternal(inflater, R.layout.lanmezo_call_end_success_not_logged_fragment, null, false, component);
  }

  public static LanmezoCallEndSuccessNotLoggedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanmezoCallEndSuccessNotLoggedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout, or the cast fails.
    return (LanmezoCallEndSuccessNotLoggedFragmentBinding)bind(component, view, R.layout.lanmezo_call_end_success_not_logged_fragment);
  }
}
