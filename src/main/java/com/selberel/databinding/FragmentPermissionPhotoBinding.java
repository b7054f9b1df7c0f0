/*
 * Declares the binding for the fragment_permission_photo layout: a ComposeView body, a button, a
 * title and an optional included toolbar, plus a bindable PermissionPhotoViewModel. Callers obtain
 * an instance through inflate or bind and then hand it the view model through setViewModel. The
 * subclass reads that view model to fill the views and to handle clicks on the button.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.progress.photos.permissions.PermissionPhotoViewModel;

public abstract class FragmentPermissionPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView bodyTv;

  @NonNull
  public final Button permissionBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * May be null when the included toolbar was not mapped from the layout.
   */
  @Nullable
  public final LayoutToolbarBinding toolbar;

  /**
   * Written only through the subclass's setViewModel, which also schedules a rebind; writing the
   * field directly would not refresh the views.
   */
  @Bindable
  protected PermissionPhotoViewModel mViewModel;

  /**
   * The subclass passes 2 for _localFieldCount: one slot for the view model's LiveData and one for
   * the toolbar.
   */
  protected FragmentPermissionPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView bodyTv, Button permissionBtn, TextView titleTv,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTv = bodyTv;
    this.permissionBtn = permissionBtn;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value, mark the binding dirty and request a rebind; null is allowed
   * and clears the bound text.
   */
  public abstract void setViewModel(@Nullable PermissionPhotoViewModel viewModel);

  @Nullable
  public PermissionPhotoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPermissionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; attachToRoot decides whether the layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPermissionPhotoBinding>inflateInternal(inflater, R.layout.fragment_permission_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPermissionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the layout unattached.
    return ViewDataBinding.<FragmentPermissionPhotoBinding>inflateInternal(inflater, R.layout.fragment_permission_photo, null, false, component);
  }

  public static FragmentPermissionPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_permission_photo layout.
    return (FragmentPermissionPhotoBinding)bind(component, view, R.layout.fragment_permission_photo);
  }
}
