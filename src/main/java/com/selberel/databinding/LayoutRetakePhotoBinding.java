/*
 * Declares the binding contract for the retake-photo layout: two buttons and an ImageView captured
 * as public final views, plus a bindable RetakeView held in mRetakeView. All static inflate and
 * bind methods funnel into ViewDataBinding with R.layout.layout_retake_photo. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). Concrete subclasses implement
 * setRetakeView to store the model and schedule a rebind.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.smilecheckin.takephoto.RetakeView;

public abstract class LayoutRetakePhotoBinding extends ViewDataBinding {
  @NonNull
  public final Button btRetake;

  @NonNull
  public final Button btUsePhoto;

  @NonNull
  public final ImageView viewFinder;

  @Bindable
  protected RetakeView mRetakeView;

  protected LayoutRetakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRetake, Button btUsePhoto, ImageView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRetake = btRetake;
    this.btUsePhoto = btUsePhoto;
    this.viewFinder = viewFinder;
  }

  public abstract void setRetakeView(@Nullable RetakeView retakeView);

  @Nullable
  public RetakeView getRetakeView() {
    return mRetakeView;
  }

  @NonNull
  public static LayoutRetakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRetakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<LayoutRetakePhotoBinding>inflateInternal(inflater, R.layout.layout_retake_photo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRetakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRetakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<LayoutRetakePhotoBinding>inflateInternal(inflater, R.layout.layout_retake_photo, null, false, component);
  }

  @NonNull
  public static LayoutRetakePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRetakePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from layout_retake_photo for the cast to hold.
    return (LayoutRetakePhotoBinding)bind(component, view, R.layout.layout_retake_photo);
  }
}
