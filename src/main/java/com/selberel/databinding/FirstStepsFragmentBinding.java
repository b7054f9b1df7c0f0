/*
 * Abstract holder for the first-steps screen's views: a scroll container, a title, a button, a
 * toolbar, an error bar and four step rows, each row exposed as its own nested binding. Instances
 * come only from the static factories, which inflate or bind R.layout.first_steps_fragment and let
 * the data-binding runtime pick the concrete subclass. Overloads without a component argument fill
 * in DataBindingUtil's default component and forward to the Object-typed versions. The constructor
 * only stores the views it is handed.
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

public abstract class FirstStepsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final Button firstStepsFragmentButton;

  @NonNull
  public final TextView firstStepsFragmentTvTitle;

  /**
   * step1 to step4 are four separate bindings of the same step layout, each with its own image,
   * title and description.
   */
  @NonNull
  public final FirstStepsStepLayoutBinding step1;

  @NonNull
  public final FirstStepsStepLayoutBinding step2;

  @NonNull
  public final FirstStepsStepLayoutBinding step3;

  @NonNull
  public final FirstStepsStepLayoutBinding step4;

  @NonNull
  public final TransparentToolbarBinding toolbar;

  protected FirstStepsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView container, ErrorBarLayoutBinding errorBar, Button firstStepsFragmentButton,
      TextView firstStepsFragmentTvTitle, FirstStepsStepLayoutBinding step1,
      FirstStepsStepLayoutBinding step2, FirstStepsStepLayoutBinding step3,
      FirstStepsStepLayoutBinding step4, TransparentToolbarBinding toolbar) {
    // The subclass passes 5 here, one per included child binding it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorBar = errorBar;
    this.firstStepsFragmentButton = firstStepsFragmentButton;
    this.firstStepsFragmentTvTitle = firstStepsFragmentTvTitle;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FirstStepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any custom binding adapters come from whatever
    // DataBindingUtil has registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can
   * throw ClassCastException at the point of call, if the supplied instance
   * does not implement DataBindingComponent interface.
   */
  @NonNull
  @Deprecated
  public static FirstStepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added to
    // root.
    return ViewDataBinding.<FirstStepsFragmentBinding>inflateInternal(inflater, R.layout.first_steps_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FirstStepsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can
   * throw ClassCastException at the point of call, if the supplied instance
   * does not implement DataBindingComponent interface.
   */
  @NonNull
  @Deprecated
  public static FirstStepsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated hierarchy has no parent and is not attached, so the caller must add the root
    // view itself.
    return ViewDataBinding.<FirstStepsFragmentBinding>inflateInternal(inflater, R.layout.first_steps_fragment, null, false, component);
  }

  @NonNull
  public static FirstStepsFragmentBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can
   * throw ClassCastException at the point of call, if the supplied instance
   * does not implement DataBindingComponent interface.
   */
  @Deprecated
  @NonNull
  public static FirstStepsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from the first-steps layout.
    return (FirstStepsFragmentBinding)bind(component, view, R.layout.first_steps_fragment);
  }
}
