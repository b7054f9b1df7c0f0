/*
 * Declares the view fields and bindable variables of a camera-access-not-enabled screen, and
 * static ways to get an instance, either by inflating its layout or by binding a view already
 * inflated from it. A subclass implements the abstract setters, storing the values in mViewModel
 * and mToolbarUiState and scheduling a rebind; the getters just return those fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.base.uiState.ToolbarUiState;
import com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledViewModel;

public abstract class CameraAccessNotEnabledFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView body;

  @NonNull
  public final Button btnEnableCamera;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TextView headline;

  /**
   * The included toolbar layout has its own binding, so its views are reached through this object
   * rather than as plain views.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Written only through a subclass's setViewModel; getViewModel returns it, and it is null until
   * set.
   */
  @Bindable
  protected SciCameraAccessNotEnabledViewModel mViewModel;

  /**
   * Kept apart from the view model; it is handed to the toolbar binding.
   */
  @Bindable
  protected ToolbarUiState mToolbarUiState;

  protected CameraAccessNotEnabledFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView body, Button btnEnableCamera,
      ConstraintLayout frameLayout, TextView headline, LayoutToolbarBinding toolbar) {
    // _localFieldCount tells the base class how many observable slots to reserve for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btnEnableCamera = btnEnableCamera;
    this.frameLayout = frameLayout;
    this.headline = headline;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SciCameraAccessNotEnabledViewModel viewModel);

  @Nullable
  public SciCameraAccessNotEnabledViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setToolbarUiState(@Nullable ToolbarUiState toolbarUiState);

  @Nullable
  public ToolbarUiState getToolbarUiState() {
    return mToolbarUiState;
  }

  @NonNull
  public static CameraAccessNotEnabledFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraAccessNotEnabledFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraAccessNotEnabledFragmentBinding>inflateInternal(inflater, R.layout.camera_access_not_enabled_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CameraAccessNotEnabledFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraAccessNotEnabledFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the root view itself.
    return ViewDataBinding.<CameraAccessNotEnabledFragmentBinding>inflateInternal(inflater, R.layout.camera_access_not_enabled_fragment, null, false, component);
  }

  public static CameraAccessNotEnabledFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraAccessNotEnabledFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view inflated from camera_access_not_enabled_fragment and
    // casts it to this type.
    return (CameraAccessNotEnabledFragmentBinding)bind(component, view, R.layout.camera_access_not_enabled_fragment);
  }
}
