/*
 * Declares the views of the hygiene tips screen: a scroll container, a title and a button. It also
 * holds child bindings for an error bar, four tip blocks built from one shared tip layout, and a
 * toolbar. The static inflate and bind overloads all resolve R.layout.hygiene_tips_fragment. A
 * subclass supplies the views and handles dirty tracking and the hand-off to the children.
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

import com.selberel.R;

public abstract class HygieneTipsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  /**
   * The error bar is held as a child binding over its included layout, not as a bare view.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final Button hygieneTipsFragmentButton;

  @NonNull
  public final TextView hygieneTipsFragmentTvTitle;

  /**
   * tip1 to tip4 are separate instances of one binding type, each over its own copy of the tip
   * layout.
   */
  @NonNull
  public final HygieneTipsTipLayoutBinding tip1;

  @NonNull
  public final HygieneTipsTipLayoutBinding tip2;

  @NonNull
  public final HygieneTipsTipLayoutBinding tip3;

  @NonNull
  public final HygieneTipsTipLayoutBinding tip4;

  /**
   * The toolbar is also held as a binding rather than a view.
   */
  @NonNull
  public final TransparentToolbarBinding toolbar;

  /**
   * The fields are final, so each view and child binding stays the same object for the lifetime of
   * this binding.
   */
  protected HygieneTipsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView container, ErrorBarLayoutBinding errorBar, Button hygieneTipsFragmentButton,
      TextView hygieneTipsFragmentTvTitle, HygieneTipsTipLayoutBinding tip1,
      HygieneTipsTipLayoutBinding tip2, HygieneTipsTipLayoutBinding tip3,
      HygieneTipsTipLayoutBinding tip4, TransparentToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorBar = errorBar;
    this.hygieneTipsFragmentButton = hygieneTipsFragmentButton;
    this.hygieneTipsFragmentTvTitle = hygieneTipsFragmentTvTitle;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HygieneTipsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HygieneTipsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to it.
    return ViewDataBinding.<HygieneTipsFragmentBinding>inflateInternal(inflater, R.layout.hygiene_tips_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HygieneTipsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HygieneTipsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view gets no layout parameters from a parent.
    return ViewDataBinding.<HygieneTipsFragmentBinding>inflateInternal(inflater, R.layout.hygiene_tips_fragment, null, false, component);
  }

  public static HygieneTipsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HygieneTipsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Pass the root view of a hygiene_tips_fragment layout. The layout id is handed to bind to
    // pick the matching binding.
    return (HygieneTipsFragmentBinding)bind(component, view, R.layout.hygiene_tips_fragment);
  }
}
