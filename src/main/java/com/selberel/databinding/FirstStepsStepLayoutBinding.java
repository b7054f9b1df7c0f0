/*
 * Abstract holder for one step row, made of an image, a title and a description; the first-steps
 * screen includes it four times. The factories inflate or bind R.layout.first_steps_step_layout
 * through the data-binding runtime, which picks the concrete subclass. Overloads without a
 * component use the default component and forward to the Object-typed versions. The constructor
 * only stores the three views it is given.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class FirstStepsStepLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  protected FirstStepsStepLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView tvDescription, TextView tvTitle) {
    // The local field count comes from the subclass and tells the runtime how many observed fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FirstStepsStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then forwards to the overload that takes one.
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
  public static FirstStepsStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the step layout; when attachToRoot is true the row is added to root as
    // LayoutInflater does.
    return ViewDataBinding.<FirstStepsStepLayoutBinding>inflateInternal(inflater, R.layout.first_steps_step_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FirstStepsStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FirstStepsStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the row comes back unattached and the caller must add it to a
    // container.
    return ViewDataBinding.<FirstStepsStepLayoutBinding>inflateInternal(inflater, R.layout.first_steps_step_layout, null, false, component);
  }

  @NonNull
  public static FirstStepsStepLayoutBinding bind(@NonNull View view) {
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
  public static FirstStepsStepLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast fails if that view did not come from the
    // step layout.
    return (FirstStepsStepLayoutBinding)bind(component, view, R.layout.first_steps_step_layout);
  }
}
