/*
 * Gives typed access to the views of slider_what_to_expect_fragment, extending the AndroidX
 * ViewDataBinding base. The inflate overloads create the layout and return its binding, and bind
 * attaches a binding to an existing view. The convenience overloads substitute DataBindingUtil's
 * default component and forward to the deprecated ones, which pass this layout's id to the base
 * class. The protected constructor only records the views the subclass located.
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

public abstract class SliderWhatToExpectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  /**
   * errorBar holds the binding of an included layout, so its views are reached through it.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final Button sliderWhatToExpectFragmentButton;

  @NonNull
  public final TextView sliderWhatToExpectFragmentTvTitle;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * toolbar wraps a view in its own binding rather than holding the view.
   */
  @NonNull
  public final TransparentToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes 1 as _localFieldCount, the number of observable slots the base class
   * tracks.
   */
  protected SliderWhatToExpectFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView container, ErrorBarLayoutBinding errorBar,
      Button sliderWhatToExpectFragmentButton, TextView sliderWhatToExpectFragmentTvTitle,
      TabLayout tabLayout, TransparentToolbarBinding toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorBar = errorBar;
    this.sliderWhatToExpectFragmentButton = sliderWhatToExpectFragmentButton;
    this.sliderWhatToExpectFragmentTvTitle = sliderWhatToExpectFragmentTvTitle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SliderWhatToExpectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderWhatToExpectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only provides layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<SliderWhatToExpectFragmentBinding>inflateInternal(inflater, R.layout.slider_what_to_expect_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SliderWhatToExpectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderWhatToExpectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is not attached and gets no layout parameters from a parent.
    return ViewDataBinding.<SliderWhatToExpectFragmentBinding>inflateInternal(inflater, R.layout.slider_what_to_expect_fragment, null, false, component);
  }

  @NonNull
  public static SliderWhatToExpectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderWhatToExpectFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from slider_what_to_expect_fragment.
    return (SliderWhatToExpectFragmentBinding)bind(component, view, R.layout.slider_what_to_expect_fragment);
  }
}
