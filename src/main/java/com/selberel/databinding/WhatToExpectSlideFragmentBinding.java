/*
 * Abstract data-binding base for one slide of the what-to-expect layout, holding its image and a
 * LinearLayout. Each static factory ends in ViewDataBinding with layout
 * what_to_expect_slide_fragment. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class WhatToExpectSlideFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llRichText;

  protected WhatToExpectSlideFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LinearLayout llRichText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.llRichText = llRichText;
  }

  /**
   * attachToRoot decides whether the inflated slide is added to root; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static WhatToExpectSlideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhatToExpectSlideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WhatToExpectSlideFragmentBinding>inflateInternal(inflater, R.layout.what_to_expect_slide_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the result has to be placed in a container
   * by the caller.
   */
  @NonNull
  public static WhatToExpectSlideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhatToExpectSlideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WhatToExpectSlideFragmentBinding>inflateInternal(inflater, R.layout.what_to_expect_slide_fragment, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout; the cast in the two-argument form relies
   * on that.
   */
  @NonNull
  public static WhatToExpectSlideFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhatToExpectSlideFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WhatToExpectSlideFragmentBinding)bind(component, view, R.layout.what_to_expect_slide_fragment);
  }
}
