/*
 * Exposes the views of the progress_wheel_skeleton layout as final fields and builds the binding
 * through static factories. A ConstraintLayout root, a CustomProgressBar and several plain View
 * fields are held alongside ShimmerFrameLayout fields. Each ShimmerFrameLayout field has the name
 * of a View field plus a Skeleton suffix. inflate builds the tree from the layout resource, bind
 * adopts a tree inflated elsewhere, and overloads without a component use DataBindingUtil's
 * default one. Every field is set once in the protected constructor and never reassigned.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selberel.R;
import com.selberel.ui.home.CustomProgressBar;

public abstract class ProgressWheelSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout progressWheelSkeletonLayout;

  /**
   * Handed in already typed as CustomProgressBar. Nothing in this class sets its progress or other
   * state.
   */
  @NonNull
  public final CustomProgressBar trackProgressCustomProgressBar;

  /**
   * A plain View, so callers needing TextView methods must cast it and depend on the layout
   * element's real type.
   */
  @NonNull
  public final View tvAlignerSwitchWheelTitle;

  /**
   * Kept as a separate reference from tvAlignerSwitchWheelTitle. Changing the visibility of one
   * has no effect on the other here.
   */
  @NonNull
  public final ShimmerFrameLayout tvAlignerSwitchWheelTitleSkeleton;

  @NonNull
  public final View tvNextAlignerSwitchDate;

  @NonNull
  public final ShimmerFrameLayout tvNextAlignerSwitchDateSkeleton;

  @NonNull
  public final View tvNextAlignerSwitchWheelValue;

  @NonNull
  public final ShimmerFrameLayout tvNextAlignerSwitchWheelValueSkeleton;

  @NonNull
  public final View tvProgressWheelAlignersRemainingText;

  @NonNull
  public final ShimmerFrameLayout tvProgressWheelAlignersRemainingTextSkeleton;

  @NonNull
  public final View tvProgressWheelAlignersRemainingValue;

  @NonNull
  public final ShimmerFrameLayout tvProgressWheelAlignersRemainingValueSkeleton;

  @NonNull
  public final View tvProgressWheelCurrentAlignerText;

  @NonNull
  public final ShimmerFrameLayout tvProgressWheelCurrentAlignerTextSkeleton;

  @NonNull
  public final View tvProgressWheelCurrentAlignerValue;

  @NonNull
  public final ShimmerFrameLayout tvProgressWheelCurrentAlignerValueSkeleton;

  /**
   * Each argument goes to the field of the same name, so a subclass must pass the views in exactly
   * this order. Many parameters share the View or ShimmerFrameLayout type, so two swapped
   * arguments still compile but bind the wrong views.
   */
  protected ProgressWheelSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout progressWheelSkeletonLayout,
      CustomProgressBar trackProgressCustomProgressBar, View tvAlignerSwitchWheelTitle,
      ShimmerFrameLayout tvAlignerSwitchWheelTitleSkeleton, View tvNextAlignerSwitchDate,
      ShimmerFrameLayout tvNextAlignerSwitchDateSkeleton, View tvNextAlignerSwitchWheelValue,
      ShimmerFrameLayout tvNextAlignerSwitchWheelValueSkeleton,
      View tvProgressWheelAlignersRemainingText,
      ShimmerFrameLayout tvProgressWheelAlignersRemainingTextSkeleton,
      View tvProgressWheelAlignersRemainingValue,
      ShimmerFrameLayout tvProgressWheelAlignersRemainingValueSkeleton,
      View tvProgressWheelCurrentAlignerText,
      ShimmerFrameLayout tvProgressWheelCurrentAlignerTextSkeleton,
      View tvProgressWheelCurrentAlignerValue,
      ShimmerFrameLayout tvProgressWheelCurrentAlignerValueSkeleton) {
    // ViewDataBinding records the root and component first. _localFieldCount fixes how many
    // observable fields it can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressWheelSkeletonLayout = progressWheelSkeletonLayout;
    this.trackProgressCustomProgressBar = trackProgressCustomProgressBar;
    this.tvAlignerSwitchWheelTitle = tvAlignerSwitchWheelTitle;
    this.tvAlignerSwitchWheelTitleSkeleton = tvAlignerSwitchWheelTitleSkeleton;
    this.tvNextAlignerSwitchDate = tvNextAlignerSwitchDate;
    this.tvNextAlignerSwitchDateSkeleton = tvNextAlignerSwitchDateSkeleton;
    this.tvNextAlignerSwitchWheelValue = tvNextAlignerSwitchWheelValue;
    this.tvNextAlignerSwitchWheelValueSkeleton = tvNextAlignerSwitchWheelValueSkeleton;
    this.tvProgressWheelAlignersRemainingText = tvProgressWheelAlignersRemainingText;
    this.tvProgressWheelAlignersRemainingTextSkeleton = tvProgressWheelAlignersRemainingTextSkeleton;
    this.tvProgressWheelAlignersRemainingValue = tvProgressWheelAlignersRemainingValue;
    this.tvProgressWheelAlignersRemainingValueSkeleton = tvProgressWheelAlignersRemainingValueSkeleton;
    this.tvProgressWheelCurrentAlignerText = tvProgressWheelCurrentAlignerText;
    this.tvProgressWheelCurrentAlignerTextSkeleton = tvProgressWheelCurrentAlignerTextSkeleton;
    this.tvProgressWheelCurrentAlignerValue = tvProgressWheelCurrentAlignerValue;
    this.tvProgressWheelCurrentAlignerValueSkeleton = tvProgressWheelCurrentAlignerValueSkeleton;
  }

  @NonNull
  public static ProgressWheelSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads whatever default component DataBindingUtil holds at call time, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressWheelSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.progress_wheel_skeleton, optionally under root, and
    // returns the binding created for that layout.
    return (ProgressWheelSkeletonBinding)ViewDataBinding.<ProgressWheelSkeletonBinding>inflateInternal(inflater, R.layout.progress_wheel_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressWheelSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent layout parameters until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressWheelSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProgressWheelSkeletonBinding)ViewDataBinding.<ProgressWheelSkeletonBinding>inflateInternal(inflater, R.layout.progress_wheel_skeleton, null, false, component);
  }

  /**
   * The view must be the root of a progress_wheel_skeleton tree for this binding to apply.
   */
  public static ProgressWheelSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressWheelSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // Shares the layout id with inflate, so a tree from either path maps to this binding type.
    return (ProgressWheelSkeletonBinding)bind(component, view, R.layout.progress_wheel_skeleton);
  }
}
