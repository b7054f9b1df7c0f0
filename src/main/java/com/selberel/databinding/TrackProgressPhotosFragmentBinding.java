/*
 * Binds the progress photos screen layout. It exposes its direct views, such as the add-photo
 * button, the progress bar and the blocking overlay, and wraps each included layout in its own
 * binding: toolbar, error bar, offline and timed-out screens, upload-failed dialog, loading
 * dialog, empty state and photo content. The one bindable input is a TrackProgressPhotosViewModel
 * stored in mViewModel and set through the abstract setViewModel. The static inflate and bind
 * overloads all resolve the binding for the track_progress_photos_fragment resource.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selberel.R;
import com.selberel.ui.progress.photos.TrackProgressPhotosViewModel;

/**
 * Abstract; the concrete binding for this layout implements setViewModel and the binding logic.
 */
public abstract class TrackProgressPhotosFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View blockScreen;

  /**
   * Fields typed as bindings rather than views stand for included layouts; reach their views
   * through the nested binding's own fields.
   */
  @NonNull
  public final AlertDialogFragmentBinding dialogUploadFailed;

  /**
   * A full empty-state binding, so its EmptyView can be set through emptyView.setEmptyView, which
   * schedules that nested binding's own rebind.
   */
  @NonNull
  public final TrackProgressPhotosEmptyBinding emptyView;

  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final FloatingActionButton fabAddPhoto;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutToggleButton;

  @NonNull
  public final LayoutLoadPostPhotoDialogBinding loadingPostPhoto;

  @NonNull
  public final ErrorOfflineScreenLayoutBinding offlineScreen;

  /**
   * The photo list is reached as photoContent.photoContentRecyclerView, not directly from this
   * binding.
   */
  @NonNull
  public final TrackProgressPhotosContentBinding photoContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ErrorTimedOutLayoutBinding timedOutScreen;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Last view model passed to setViewModel, null until one is set.
   */
  @Bindable
  protected TrackProgressPhotosViewModel mViewModel;

  /**
   * Receives thirteen views and nested bindings already resolved from the inflated layout; several
   * share a type, so argument order decides which field gets which view.
   */
  protected TrackProgressPhotosFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blockScreen, AlertDialogFragmentBinding dialogUploadFailed,
      TrackProgressPhotosEmptyBinding emptyView, ErrorBarLayoutBinding errorBar,
      FloatingActionButton fabAddPhoto, ConstraintLayout layoutContainer,
      FrameLayout layoutToggleButton, LayoutLoadPostPhotoDialogBinding loadingPostPhoto,
      ErrorOfflineScreenLayoutBinding offlineScreen, TrackProgressPhotosContentBinding photoContent,
      ProgressBar progressBar, ErrorTimedOutLayoutBinding timedOutScreen,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockScreen = blockScreen;
    this.dialogUploadFailed = dialogUploadFailed;
    this.emptyView = emptyView;
    this.errorBar = errorBar;
    this.fabAddPhoto = fabAddPhoto;
    this.layoutContainer = layoutContainer;
    this.layoutToggleButton = layoutToggleButton;
    this.loadingPostPhoto = loadingPostPhoto;
    this.offlineScreen = offlineScreen;
    this.photoContent = photoContent;
    this.progressBar = progressBar;
    this.timedOutScreen = timedOutScreen;
    this.toolbar = toolbar;
  }

  /**
   * The concrete binding stores the value in mViewModel; getViewModel returns whatever was last
   * stored, even before bindings run.
   */
  public abstract void setViewModel(@Nullable TrackProgressPhotosViewModel viewModel);

  @Nullable
  public TrackProgressPhotosViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TrackProgressPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackProgressPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackProgressPhotosFragmentBinding>inflateInternal(inflater, R.layout.track_progress_photos_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TrackProgressPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackProgressPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root view without parent layout parameters until it is added.
    return ViewDataBinding.<TrackProgressPhotosFragmentBinding>inflateInternal(inflater, R.layout.track_progress_photos_fragment, null, false, component);
  }

  public static TrackProgressPhotosFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackProgressPhotosFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a track_progress_photos_fragment layout for this cast to hold.
    return (TrackProgressPhotosFragmentBinding)bind(component, view, R.layout.track_progress_photos_fragment);
  }
}
