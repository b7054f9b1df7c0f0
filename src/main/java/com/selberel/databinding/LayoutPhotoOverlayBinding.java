/*
 * Data binding for layout_photo_overlay. It has no view fields, only one bindable variable holding
 * a PhotoOverlayView. The setter is abstract and left to the concrete binding, while the getter
 * returns the protected field as last stored. The inflate and bind overloads pass
 * DataBindingUtil's default component when none is given, and hand R.layout.layout_photo_overlay
 * to ViewDataBinding to create the instance.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.smilecheckin.takephoto.PhotoOverlayView;

public abstract class LayoutPhotoOverlayBinding extends ViewDataBinding {
  /**
   * Null until setPhotoOverlayView runs; reading it through the getter does not touch any view.
   */
  @Bindable
  protected PhotoOverlayView mPhotoOverlayView;

  /**
   * No views are passed up, so callers reach the layout only through getRoot and the bound
   * variable.
   */
  protected LayoutPhotoOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mPhotoOverlayView, because getPhotoOverlayView reads
   * only that field.
   */
  public abstract void setPhotoOverlayView(@Nullable PhotoOverlayView photoOverlayView);

  @Nullable
  public PhotoOverlayView getPhotoOverlayView() {
    return mPhotoOverlayView;
  }

  @NonNull
  public static LayoutPhotoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPhotoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPhotoOverlayBinding>inflateInternal(inflater, R.layout.layout_photo_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPhotoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPhotoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the overlay is inflated unattached for the caller to place.
    return ViewDataBinding.<LayoutPhotoOverlayBinding>inflateInternal(inflater, R.layout.layout_photo_overlay, null, false, component);
  }

  public static LayoutPhotoOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPhotoOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_photo_overlay.
    return (LayoutPhotoOverlayBinding)bind(component, view, R.layout.layout_photo_overlay);
  }
}
