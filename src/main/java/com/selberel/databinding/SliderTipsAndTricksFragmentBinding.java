/*
 * Gives typed access to the views of slider_tips_and_tricks_fragment through the AndroidX
 * ViewDataBinding base. The static inflate overloads inflate that layout, and bind wraps a view
 * that already exists. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated forms, which do the real work through inflateInternal or
 * bind with this layout's id. The constructor copies the views the subclass found into public
 * final fields.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selberel.R;

public abstract class SliderTipsAndTricksFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  /**
   * errorBar is the binding of an included layout, not a view.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final Button sliderTipsAndTricksFragmentButton;

  @NonNull
  public final TextView sliderTipsAndTricksFragmentTvTitle;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * toolbar is also a binding, wrapping the toolbar view.
   */
  @NonNull
  public final TransparentToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable slots kept by the base class; the subclass passes
   * 1.
   */
  protected SliderTipsAndTricksFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView container, ErrorBarLayoutBinding errorBar,
      Button sliderTipsAndTricksFragmentButton, TextView sliderTipsAndTricksFragmentTvTitle,
      TabLayout tabLayout, TransparentToolbarBinding toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorBar = errorBar;
    this.sliderTipsAndTricksFragmentButton = sliderTipsAndTricksFragmentButton;
    this.sliderTipsAndTricksFragmentTvTitle = sliderTipsAndTricksFragmentTvTitle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SliderTipsAndTricksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderTipsAndTricksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters.
    return ViewDataBinding.<SliderTipsAndTricksFragmentBinding>inflateInternal(inflater, R.layout.slider_tips_and_tricks_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SliderTipsAndTricksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderTipsAndTricksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and is not attached anywhere.
    return ViewDataBinding.<SliderTipsAndTricksFragmentBinding>inflateInternal(inflater, R.layout.slider_tips_and_tricks_fragment, null, false, component);
  }

  @NonNull
  public static SliderTipsAndTricksFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderTipsAndTricksFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from slider_tips_and_tricks_fragment.
    return (SliderTipsAndTricksFragmentBinding)bind(component, view, R.layout.slider_tips_and_tricks_fragment);
  }
}
