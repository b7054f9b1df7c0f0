/*
 * Binds the photo content layout, whose only exposed view is a RecyclerView. Each inflate overload
 * either supplies the default binding component and delegates, or calls
 * ViewDataBinding.inflateInternal with the track_progress_photos_content resource. bind works on a
 * view that already exists instead of inflating a new one.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberel.R;

/**
 * Holds no bindable variables, so nothing here is updated by rebinding; callers set the list's
 * adapter and layout on photoContentRecyclerView themselves.
 */
public abstract class TrackProgressPhotosContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView photoContentRecyclerView;

  /**
   * The RecyclerView arrives already resolved from the inflated layout, and the field cannot be
   * reassigned afterwards.
   */
  protected TrackProgressPhotosContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView photoContentRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoContentRecyclerView = photoContentRecyclerView;
  }

  @NonNull
  public static TrackProgressPhotosContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so any binding adapters registered there apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackProgressPhotosContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackProgressPhotosContentBinding>inflateInternal(inflater, R.layout.track_progress_photos_content, root, attachToRoot, component);
  }

  @NonNull
  public static TrackProgressPhotosContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackProgressPhotosContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no parent layout parameters until the caller attaches it.
    return ViewDataBinding.<TrackProgressPhotosContentBinding>inflateInternal(inflater, R.layout.track_progress_photos_content, null, false, component);
  }

  public static TrackProgressPhotosContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackProgressPhotosContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from track_progress_photos_content.
    return (TrackProgressPhotosContentBinding)bind(component, view, R.layout.track_progress_photos_content);
  }
}
