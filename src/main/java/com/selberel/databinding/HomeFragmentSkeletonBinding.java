/*
 * Typed binding for the home skeleton layout, exposing its two nested skeleton bindings. It offers
 * inflate and bind factories that all resolve to R.layout.home_fragment_skeleton. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one explicitly.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class HomeFragmentSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final HomeStatusCardSkeletonBinding skeletonStatusCard;

  @NonNull
  public final HomeTreatmentDetailsContainerSkeletonBinding skeletonTreatmentDetailsContainer;

  protected HomeFragmentSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeStatusCardSkeletonBinding skeletonStatusCard,
      HomeTreatmentDetailsContainerSkeletonBinding skeletonTreatmentDetailsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skeletonStatusCard = skeletonStatusCard;
    this.skeletonTreatmentDetailsContainer = skeletonTreatmentDetailsContainer;
  }

  /**
   * Follows LayoutInflater rules: root supplies layout params, and attachToRoot decides whether
   * the inflated tree is added to it.
   */
  @NonNull
  public static HomeFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentSkeletonBinding>inflateInternal(inflater, R.layout.home_fragment_skeleton, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no layout params from
   * a container until one is added.
   */
  @NonNull
  public static HomeFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentSkeletonBinding>inflateInternal(inflater, R.layout.home_fragment_skeleton, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view must come from home_fragment_skeleton, the
   * layout id used by the overload below.
   */
  @NonNull
  public static HomeFragmentSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentSkeletonBinding)bind(component, view, R.layout.home_fragment_skeleton);
  }
}
