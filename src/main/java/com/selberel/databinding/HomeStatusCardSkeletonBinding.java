/*
 * Holds the five views of the status card skeleton layout, a CardView and four ShimmerFrameLayout
 * placeholders, plus the static factories that inflate or bind R.layout.home_status_card_skeleton.
 * The layout declares no variables, so the view fields are all the binding exposes, and they are
 * fixed at construction. The inflate overloads without a component pass the default component, and
 * the deprecated ones go to inflateInternal with the layout id.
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

public abstract class HomeStatusCardSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout skeletonBtn;

  @NonNull
  public final CardView skeletonCardView;

  @NonNull
  public final ShimmerFrameLayout skeletonImage;

  @NonNull
  public final ShimmerFrameLayout skeletonTitle;

  @NonNull
  public final ShimmerFrameLayout skeletonTitle2;

  /**
   * The subclass passes the views in its own slot order, and the local field count it passes is 0,
   * since nothing is observed.
   */
  protected HomeStatusCardSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout skeletonBtn, CardView skeletonCardView,
      ShimmerFrameLayout skeletonImage, ShimmerFrameLayout skeletonTitle,
      ShimmerFrameLayout skeletonTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skeletonBtn = skeletonBtn;
    this.skeletonCardView = skeletonCardView;
    this.skeletonImage = skeletonImage;
    this.skeletonTitle = skeletonTitle;
    this.skeletonTitle2 = skeletonTitle2;
  }

  @NonNull
  public static HomeStatusCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStatusCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<HomeStatusCardSkeletonBinding>inflateInternal(inflater, R.layout.home_status_card_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static HomeStatusCardSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStatusCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the returned root view is detached.
    return ViewDataBinding.<HomeStatusCardSkeletonBinding>inflateInternal(inflater, R.layout.home_status_card_skeleton, null, false, component);
  }

  @NonNull
  public static HomeStatusCardSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStatusCardSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_status_card_skeleton.
    return (HomeStatusCardSkeletonBinding)bind(component, view, R.layout.home_status_card_skeleton);
  }
}
