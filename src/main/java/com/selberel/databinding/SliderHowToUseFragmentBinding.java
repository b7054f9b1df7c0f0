/*
 * Gives typed access to the views of the slider_how_to_use_fragment layout on top of the AndroidX
 * data binding ViewDataBinding base. The inflate overloads inflate that layout and return its
 * binding. bind wraps a view that is already inflated. Every overload without a component argument
 * passes DataBindingUtil's default component and delegates to the overload that takes one. The
 * constructor only stores references, and the subclass chooses which found view fills each field.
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

public abstract class SliderHowToUseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  /**
   * errorBar holds a nested binding for an included layout, not a view, so the included views are
   * reached through it.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final TabLayout pagerTabLayout;

  @NonNull
  public final Button sliderHowToUseFragmentButton;

  @NonNull
  public final TextView sliderHowToUseFragmentTvTitle;

  /**
   * Like errorBar, this holds a binding that wraps the toolbar view rather than the view itself.
   */
  @NonNull
  public final TransparentToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount sets how many observable slots the base tracks; the subclass passes 1, for
   * errorBar.
   */
  protected SliderHowToUseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView container, ErrorBarLayoutBinding errorBar, TabLayout pagerTabLayout,
      Button sliderHowToUseFragmentButton, TextView sliderHowToUseFragmentTvTitle,
      TransparentToolbarBinding toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorBar = errorBar;
    this.pagerTabLayout = pagerTabLayout;
    this.sliderHowToUseFragmentButton = sliderHowToUseFragmentButton;
    this.sliderHowToUseFragmentTvTitle = sliderHowToUseFragmentTvTitle;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SliderHowToUseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderHowToUseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<SliderHowToUseFragmentBinding>inflateInternal(inflater, R.layout.slider_how_to_use_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SliderHowToUseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderHowToUseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the returned root has no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<SliderHowToUseFragmentBinding>inflateInternal(inflater, R.layout.slider_how_to_use_fragment, null, false, component);
  }

  @NonNull
  public static SliderHowToUseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderHowToUseFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from slider_how_to_use_fragment.
    return (SliderHowToUseFragmentBinding)bind(component, view, R.layout.slider_how_to_use_fragment);
  }
}
