/*
 * Gives typed handles to the track-progress placeholder layout: a NestedScrollView container plus
 * three included skeleton card bindings. The constructor only stores these. The static inflate and
 * bind methods build an instance from track_progress_fragment_skeleton or from a view that already
 * exists. There is no view model, so the concrete subclass only forwards binding passes and
 * lifecycle to the three cards.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

@SuppressWarnings("deprecation")
public abstract class TrackProgressFragmentSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final ProgressAlignerScheduleCardSkeletonBinding alignerScheduleCardSkeletonLayout;

  @NonNull
  public final NestedScrollView layoutSkeletonContainer;

  @NonNull
  public final ProgressWheelSkeletonBinding progressWheelSkeletonLayout;

  @NonNull
  public final ProgressSmileJourneyCardSkeletonBinding smileJourneyCardSkeletonLayout;

  /**
   * The subclass passes 3 as the local field count, one for each included card binding.
   */
  protected TrackProgressFragmentSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ProgressAlignerScheduleCardSkeletonBinding alignerScheduleCardSkeletonLayout,
      NestedScrollView layoutSkeletonContainer,
      ProgressWheelSkeletonBinding progressWheelSkeletonLayout,
      ProgressSmileJourneyCardSkeletonBinding smileJourneyCardSkeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alignerScheduleCardSkeletonLayout = alignerScheduleCardSkeletonLayout;
    this.layoutSkeletonContainer = layoutSkeletonContainer;
    this.progressWheelSkeletonLayout = progressWheelSkeletonLayout;
    this.smileJourneyCardSkeletonLayout = smileJourneyCardSkeletonLayout;
  }

  @NonNull
  public static TrackProgressFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the deprecated overload that takes an explicit component. The non-deprecated overloads
   * delegate to it, or to its no-root twin, with the default component.
   */
  @NonNull
  @Deprecated
  public static TrackProgressFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackProgressFragmentSkeletonBinding>inflateInternal(inflater, R.layout.track_progress_fragment_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static TrackProgressFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is inflated with no parent and no attachment, so the caller must add the returned
   * root to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static TrackProgressFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrackProgressFragmentSkeletonBinding>inflateInternal(inflater, R.layout.track_progress_fragment_skeleton, null, false, component);
  }

  public static TrackProgressFragmentSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast, so the view must have been inflated from
   * track_progress_fragment_skeleton.
   */
  @Deprecated
  public static TrackProgressFragmentSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TrackProgressFragmentSkeletonBinding)bind(component, view, R.layout.track_progress_fragment_skeleton);
  }
}
