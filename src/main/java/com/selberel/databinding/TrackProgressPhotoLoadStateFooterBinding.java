/*
 * Binds the load-state footer layout and exposes its retry button and progress bar as final
 * fields, so callers can reach them without looking views up. Every static factory ends in
 * ViewDataBinding.inflateInternal or the base bind with the same layout resource. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

/**
 * Abstract, so instances come from inflateInternal or bind, which supply the concrete binding for
 * this layout, and never from a direct constructor call.
 */
public abstract class TrackProgressPhotoLoadStateFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Receives views already found in the inflated hierarchy; _localFieldCount tells the base class
   * how many observable values it watches.
   */
  protected TrackProgressPhotoLoadStateFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonRetry, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
    this.progressBar = progressBar;
  }

  @NonNull
  public static TrackProgressPhotoLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackProgressPhotoLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackProgressPhotoLoadStateFooterBinding>inflateInternal(inflater, R.layout.track_progress_photo_load_state_footer, root, attachToRoot, component);
  }

  @NonNull
  public static TrackProgressPhotoLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackProgressPhotoLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view gets no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<TrackProgressPhotoLoadStateFooterBinding>inflateInternal(inflater, R.layout.track_progress_photo_load_state_footer, null, false, component);
  }

  public static TrackProgressPhotoLoadStateFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackProgressPhotoLoadStateFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from this layout resource; the cast relies on the
    // base bind returning the binding class for that layout.
    return (TrackProgressPhotoLoadStateFooterBinding)bind(component, view, R.layout.track_progress_photo_load_state_footer);
  }
}
