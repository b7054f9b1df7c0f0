/*
 * Binds the empty-state layout of the progress photos screen: a button, an image, a title, a
 * Compose-backed description and their CoordinatorLayout container. It also carries one bindable
 * input, an EmptyView from the UI state. Callers pass it through setEmptyView, and the concrete
 * subclass later copies its fields into the views. The static inflate and bind overloads resolve
 * the binding for the track_progress_photos_empty resource, as in the other layouts.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState;

public abstract class TrackProgressPhotosEmptyBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CoordinatorLayout layoutContainer;

  /**
   * A ComposeView rather than a TextView, so the description is set as rich text through a binding
   * adapter instead of TextView.setText.
   */
  @NonNull
  public final ComposeView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value passed to setEmptyView, null until one is set; the subclass reads it both when
   * binding views and when the button is clicked.
   */
  @Bindable
  protected TrackProgressPhotosUiState.EmptyView mEmptyView;

  /**
   * All five views must be non-null and already cast to these types by the caller;
   * _localFieldCount is passed through unchanged.
   */
  protected TrackProgressPhotosEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ImageView image, CoordinatorLayout layoutContainer,
      ComposeView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.layoutContainer = layoutContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change when pending
   * bindings run, not inside this call.
   */
  public abstract void setEmptyView(@Nullable TrackProgressPhotosUiState.EmptyView emptyView);

  @Nullable
  public TrackProgressPhotosUiState.EmptyView getEmptyView() {
    return mEmptyView;
  }

  @NonNull
  public static TrackProgressPhotosEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackProgressPhotosEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackProgressPhotosEmptyBinding>inflateInternal(inflater, R.layout.track_progress_photos_empty, root, attachToRoot, component);
  }

  @NonNull
  public static TrackProgressPhotosEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackProgressPhotosEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller adds the returned root view itself.
    return ViewDataBinding.<TrackProgressPhotosEmptyBinding>inflateInternal(inflater, R.layout.track_progress_photos_empty, null, false, component);
  }

  public static TrackProgressPhotosEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackProgressPhotosEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a track_progress_photos_empty layout for the cast to hold.
    return (TrackProgressPhotosEmptyBinding)bind(component, view, R.layout.track_progress_photos_empty);
  }
}
