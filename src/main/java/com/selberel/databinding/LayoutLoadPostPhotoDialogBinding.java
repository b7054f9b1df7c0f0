/*
 * Data binding for layout_load_post_photo_dialog, whose views are a ProgressBar and a TextView
 * inside a ConstraintLayout. LayoutLoadPostPhotoDialogBindingImpl fills the three fields. This
 * class provides the inflate and bind entry points. Each one either uses DataBindingUtil's default
 * component or takes one as an argument, and hands the layout id to ViewDataBinding to produce the
 * instance. No bindable variables exist, so the views are driven through these fields.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class LayoutLoadPostPhotoDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  /**
   * Filled from bindings[0] by LayoutLoadPostPhotoDialogBindingImpl, the same slot whose
   * ConstraintLayout the constructor clears the tag of.
   */
  @NonNull
  public final ConstraintLayout txtPostingPhoto;

  /**
   * LayoutLoadPostPhotoDialogBindingImpl passes 0 local fields, so no observable fields are
   * tracked for this layout.
   */
  protected LayoutLoadPostPhotoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView textView,
      ConstraintLayout txtPostingPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textView = textView;
    this.txtPostingPhoto = txtPostingPhoto;
  }

  @NonNull
  public static LayoutLoadPostPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadPostPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads name R.layout.layout_load_post_photo_dialog, so the view
    // and the binding always match.
    return ViewDataBinding.<LayoutLoadPostPhotoDialogBinding>inflateInternal(inflater, R.layout.layout_load_post_photo_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadPostPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadPostPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated unattached and without parent layout params.
    return ViewDataBinding.<LayoutLoadPostPhotoDialogBinding>inflateInternal(inflater, R.layout.layout_load_post_photo_dialog, null, false, component);
  }

  public static LayoutLoadPostPhotoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadPostPhotoDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from layout_load_post_photo_dialog.
    return (LayoutLoadPostPhotoDialogBinding)bind(component, view, R.layout.layout_load_post_photo_dialog);
  }
}
