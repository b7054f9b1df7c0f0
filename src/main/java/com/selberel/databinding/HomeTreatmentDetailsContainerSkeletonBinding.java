/*
 * Declares the views of the treatment-details skeleton layout: a card whose placeholders are
 * shimmer layouts, plus one plain separator view. It also holds the static entry points that
 * inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * R.layout.home_treatment_details_container_skeleton, and bind casts the binding found for an
 * existing view. A subclass supplies the views through the protected constructor and keeps the
 * dirty-flag logic.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selberel.R;

public abstract class HomeTreatmentDetailsContainerSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final CardView skeletonCardView;

  @NonNull
  public final ShimmerFrameLayout skeletonProgressBar;

  @NonNull
  public final View skeletonSeparator;

  @NonNull
  public final ShimmerFrameLayout skeletonTvDashboardNewSmileEta;

  @NonNull
  public final ShimmerFrameLayout skeletonTvDashboardNewSmileEtaValue;

  @NonNull
  public final ShimmerFrameLayout skeletonTvDaysRemaining;

  @NonNull
  public final ShimmerFrameLayout skeletonTvNextAlignerHeader;

  @NonNull
  public final ShimmerFrameLayout skeletonTvTreatmentRemainingHeader;

  @NonNull
  public final ShimmerFrameLayout skeletonTvTreatmentRemainingInfo;

  /**
   * Each view is stored exactly as passed in. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass watches.
   */
  protected HomeTreatmentDetailsContainerSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView skeletonCardView, ShimmerFrameLayout skeletonProgressBar,
      View skeletonSeparator, ShimmerFrameLayout skeletonTvDashboardNewSmileEta,
      ShimmerFrameLayout skeletonTvDashboardNewSmileEtaValue, ShimmerFrameLayout skeletonTvDaysRemaining,
      ShimmerFrameLayout skeletonTvNextAlignerHeader,
      ShimmerFrameLayout skeletonTvTreatmentRemainingHeader,
      ShimmerFrameLayout skeletonTvTreatmentRemainingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skeletonCardView = skeletonCardView;
    this.skeletonProgressBar = skeletonProgressBar;
    this.skeletonSeparator = skeletonSeparator;
    this.skeletonTvDashboardNewSmileEta = skeletonTvDashboardNewSmileEta;
    this.skeletonTvDashboardNewSmileEtaValue = skeletonTvDashboardNewSmileEtaValue;
    this.skeletonTvDaysRemaining = skeletonTvDaysRemaining;
    this.skeletonTvNextAlignerHeader = skeletonTvNextAlignerHeader;
    this.skeletonTvTreatmentRemainingHeader = skeletonTvTreatmentRemainingHeader;
    this.skeletonTvTreatmentRemainingInfo = skeletonTvTreatmentRemainingInfo;
  }

  @NonNull
  public static HomeTreatmentDetailsContainerSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which is null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTreatmentDetailsContainerSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<HomeTreatmentDetailsContainerSkeletonBinding>inflateInternal(inflater, R.layout.home_treatment_details_container_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTreatmentDetailsContainerSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTreatmentDetailsContainerSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because root is null and attachToRoot is false, the top view gets no layout parameters from
    // a parent.
    return ViewDataBinding.<HomeTreatmentDetailsContainerSkeletonBinding>inflateInternal(inflater, R.layout.home_treatment_details_container_skeleton, null, false, component);
  }

  public static HomeTreatmentDetailsContainerSkeletonBinding bind(@NonNull View view) {
    // Pass the root view of a home_treatment_details_container_skeleton layout. The layout id is
    // handed to bind so that layout's binding class is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTreatmentDetailsContainerSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument is passed first, ahead of the view and layout id, in the order the
    // inherited bind expects.
    return (HomeTreatmentDetailsContainerSkeletonBinding)bind(component, view, R.layout.home_treatment_details_container_skeleton);
  }
}
