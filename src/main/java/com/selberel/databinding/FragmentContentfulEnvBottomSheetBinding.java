/*
 * Gives typed access to a bottom sheet's environment spinner and its set-environment button, and
 * provides static factories that inflate or bind the bottom sheet layout into a concrete binding.
 * Both fields are final and set once in the constructor. The factories that omit a component pass
 * DataBindingUtil's default component on to the deprecated overloads.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class FragmentContentfulEnvBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button setEnvironmentBtn;

  @NonNull
  public final Spinner spinnerEnvironments;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views come from the subclass that
   * mapped the layout.
   */
  protected FragmentContentfulEnvBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button setEnvironmentBtn, Spinner spinnerEnvironments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setEnvironmentBtn = setEnvironmentBtn;
    this.spinnerEnvironments = spinnerEnvironments;
  }

  @NonNull
  public static FragmentContentfulEnvBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentfulEnvBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent's layout parameters are applied in either case, but the view joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentContentfulEnvBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_contentful_env_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentfulEnvBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentfulEnvBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentContentfulEnvBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_contentful_env_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentContentfulEnvBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentfulEnvBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id, so the view must be the root of
    // that layout.
    return (FragmentContentfulEnvBottomSheetBinding)bind(component, view, R.layout.fragment_contentful_env_bottom_sheet);
  }
}
