/*
 * Declares the binding for the fragment_photo_zoom layout: a photoImage ImageView, an optional
 * included toolbar binding, and a bindable PhotoZoomViewModel. Callers create it with inflate or
 * bind and supply the view model through setViewModel, which a subclass implements.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.progress.photos.zoom.PhotoZoomViewModel;

public abstract class FragmentPhotoZoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoImage;

  /**
   * Null when no toolbar was mapped from the layout, so callers must check it before use.
   */
  @Nullable
  public final LayoutToolbarBinding toolbar;

  /**
   * Meant to be written through setViewModel so the change is noticed; getViewModel only returns
   * the stored value.
   */
  @Bindable
  protected PhotoZoomViewModel mViewModel;

  /**
   * _localFieldCount sets how many observed slots ViewDataBinding reserves for this layout.
   */
  protected FragmentPhotoZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoImage, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
    this.toolbar = toolbar;
  }

  /**
   * Null is accepted and represents a screen with no view model bound.
   */
  public abstract void setViewModel(@Nullable PhotoZoomViewModel viewModel);

  @Nullable
  public PhotoZoomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPhotoZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentPhotoZoomBinding>inflateInternal(inflater, R.layout.fragment_photo_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result stays detached until the caller adds it.
    return ViewDataBinding.<FragmentPhotoZoomBinding>inflateInternal(inflater, R.layout.fragment_photo_zoom, null, false, component);
  }

  public static FragmentPhotoZoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoZoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_photo_zoom layout for the cast to hold.
    return (FragmentPhotoZoomBinding)bind(component, view, R.layout.fragment_photo_zoom);
  }
}
