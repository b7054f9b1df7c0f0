/*
 * Exposes the activity_mock_data layout as a binding object whose final fields point at its views.
 * Inflation and binding go through ViewDataBinding with the activity_mock_data id; the overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selberel.R;

/**
 * Abstract type that callers hold for activity_mock_data; the concrete subclass passes in the one
 * view, and every factory method routes through ViewDataBinding with the activity_mock_data layout
 * id.
 */
public abstract class ActivityMockDataBinding extends ViewDataBinding {
  /**
   * Final reference, set once in the constructor, to the container that hosts this screen's
   * navigation fragments.
   */
  @NonNull
  public final FragmentContainerView mockDataNavHostFragment;

  /**
   * _localFieldCount goes straight to the base, which uses it to size its tracking of observable
   * fields; the subclass passes 0.
   */
  protected ActivityMockDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView mockDataNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mockDataNavHostFragment = mockDataNavHostFragment;
  }

  @NonNull
  public static ActivityMockDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return the result typed as ActivityMockDataBinding.
    return ViewDataBinding.<ActivityMockDataBinding>inflateInternal(inflater, R.layout.activity_mock_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMockDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so nothing is attached until the caller
    // adds binding.getRoot().
    return ViewDataBinding.<ActivityMockDataBinding>inflateInternal(inflater, R.layout.activity_mock_data, null, false, component);
  }

  public static ActivityMockDataBinding bind(@NonNull View view) {
    // Uses the default component and the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMockDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The argument order component, view, layout id selects ViewDataBinding's static bind, whose
    // generic result is narrowed by the cast.
    return (ActivityMockDataBinding)bind(component, view, R.layout.activity_mock_data);
  }
}
