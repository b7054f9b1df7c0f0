/*
 * Declares the skeleton placeholder layout's binding: five separator views and eight
 * ShimmerFrameLayout views are exposed as final fields, set once by the constructor from a
 * subclass. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_treatment_plan_skeleton layout, and the shorter overloads
 * supply DataBindingUtil's default component.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selberel.R;

public abstract class FragmentTreatmentPlanSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final View treatmentPlanSkeletonSeparator1;

  @NonNull
  public final View treatmentPlanSkeletonSeparator2;

  @NonNull
  public final View treatmentPlanSkeletonSeparator3;

  @NonNull
  public final View treatmentPlanSkeletonSeparator4;

  @NonNull
  public final View treatmentPlanSkeletonSeparator5;

  @NonNull
  public final ShimmerFrameLayout treatmentPlanSkeletonView1;

  @NonNull
  public final ShimmerFrameLayout treatmentPlanSkeletonView2;

  @NonNull
  public final ShimmerFrameLayout treatmentPlanSkeletonView3;

  @NonNull
  public final ShimmerFrameLayout treatmentPlanSkeletonView4;

  @NonNull
  public final ShimmerFrameLayout treatmentPlanSkeletonView5;

  @NonNull
  public final ShimmerFrameLayout treatmentPlanSkeletonView6;

  @NonNull
  public final ShimmerFrameLayout treatmentPlanSkeletonView7;

  @NonNull
  public final ShimmerFrameLayout treatmentPlanSkeletonView8;

  /**
   * The subclass passes the count of observable local fields and views already located in the
   * inflated tree; fields are assigned by parameter position, so swapping two arguments swaps
   * which views the fields name.
   */
  protected FragmentTreatmentPlanSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View treatmentPlanSkeletonSeparator1, View treatmentPlanSkeletonSeparator2,
      View treatmentPlanSkeletonSeparator3, View treatmentPlanSkeletonSeparator4,
      View treatmentPlanSkeletonSeparator5, ShimmerFrameLayout treatmentPlanSkeletonView1,
      ShimmerFrameLayout treatmentPlanSkeletonView2, ShimmerFrameLayout treatmentPlanSkeletonView3,
      ShimmerFrameLayout treatmentPlanSkeletonView4, ShimmerFrameLayout treatmentPlanSkeletonView5,
      ShimmerFrameLayout treatmentPlanSkeletonView6, ShimmerFrameLayout treatmentPlanSkeletonView7,
      ShimmerFrameLayout treatmentPlanSkeletonView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.treatmentPlanSkeletonSeparator1 = treatmentPlanSkeletonSeparator1;
    this.treatmentPlanSkeletonSeparator2 = treatmentPlanSkeletonSeparator2;
    this.treatmentPlanSkeletonSeparator3 = treatmentPlanSkeletonSeparator3;
    this.treatmentPlanSkeletonSeparator4 = treatmentPlanSkeletonSeparator4;
    this.treatmentPlanSkeletonSeparator5 = treatmentPlanSkeletonSeparator5;
    this.treatmentPlanSkeletonView1 = treatmentPlanSkeletonView1;
    this.treatmentPlanSkeletonView2 = treatmentPlanSkeletonView2;
    this.treatmentPlanSkeletonView3 = treatmentPlanSkeletonView3;
    this.treatmentPlanSkeletonView4 = treatmentPlanSkeletonView4;
    this.treatmentPlanSkeletonView5 = treatmentPlanSkeletonView5;
    this.treatmentPlanSkeletonView6 = treatmentPlanSkeletonView6;
    this.treatmentPlanSkeletonView7 = treatmentPlanSkeletonView7;
    this.treatmentPlanSkeletonView8 = treatmentPlanSkeletonView8;
  }

  @NonNull
  public static FragmentTreatmentPlanSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTreatmentPlanSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTreatmentPlanSkeletonBinding>inflateInternal(inflater, R.layout.fragment_treatment_plan_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTreatmentPlanSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTreatmentPlanSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTreatmentPlanSkeletonBinding>inflateInternal(inflater, R.layout.fragment_treatment_plan_skeleton, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout; the cast below relies on that layout
   * producing this binding type.
   */
  public static FragmentTreatmentPlanSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTreatmentPlanSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTreatmentPlanSkeletonBinding)bind(component, view, R.layout.fragment_treatment_plan_skeleton);
  }
}
