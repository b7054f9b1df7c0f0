/*
 * Holds typed references to the six views of track_progress_aligner_not_checked_in_layout. It
 * declares no bindable variable, so instances only expose views. They are obtained through the
 * static inflate and bind factories, which pass the layout id to ViewDataBinding.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class TrackProgressAlignerNotCheckedInLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout clAlignerNotCheckedInFinished;

  @NonNull
  public final ImageView image;

  /**
   * The layout root. It is a CoordinatorLayout here, unlike the ConstraintLayout behind the same
   * field name in the checked-in layout.
   */
  @NonNull
  public final CoordinatorLayout layoutContainer;

  /**
   * A ComposeView, so the description content comes through Compose rather than as TextView text.
   */
  @NonNull
  public final ComposeView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the subclass with views already found in the inflated tree. The subclass passes 0
   * for _localFieldCount because nothing is observed.
   */
  protected TrackProgressAlignerNotCheckedInLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ConstraintLayout clAlignerNotCheckedInFinished,
      ImageView image, CoordinatorLayout layoutContainer, ComposeView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.clAlignerNotCheckedInFinished = clAlignerNotCheckedInFinished;
    this.image = image;
    this.layoutContainer = layoutContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component. attachToRoot decides whether the view is added to root or root
   * only supplies layout params.
   */
  @NonNull
  public static TrackProgressAlignerNotCheckedInLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackProgressAlignerNotCheckedInLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TrackProgressAlignerNotCheckedInLayoutBinding>inflateInternal(inflater, R.layout.track_progress_aligner_not_checked_in_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TrackProgressAlignerNotCheckedInLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackProgressAlignerNotCheckedInLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a container.
    return ViewDataBinding.<TrackProgressAlignerNotCheckedInLayoutBinding>inflateInternal(inflater, R.layout.track_progress_aligner_not_checked_in_layout, null, false, component);
  }

  public static TrackProgressAlignerNotCheckedInLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackProgressAlignerNotCheckedInLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view inflated from this layout; the cast narrows the base bind result.
    return (TrackProgressAlignerNotCheckedInLayoutBinding)bind(component, view, R.layout.track_progress_aligner_not_checked_in_layout);
  }
}
