/*
 * Abstract binding for the mock_data_fragment layout that holds one MockDataViewModel and offers
 * static factories to inflate that layout or attach to an existing view. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with the same layout id, so the
 * caller always gets the concrete subclass, whose setViewModel stores the model and schedules the
 * view refresh. The model reaches this class only through that setter, and getViewModel returns it
 * unchanged.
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
import com.selberel.ui.mock.MockDataViewModel;

public abstract class MockDataFragmentBinding extends ViewDataBinding {
  @Bindable
  protected MockDataViewModel mViewModel;

  protected MockDataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model and request a rebind. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable MockDataViewModel viewModel);

  @Nullable
  public MockDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MockDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers that never registered one still
    // get the process-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added under root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MockDataFragmentBinding>inflateInternal(inflater, R.layout.mock_data_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MockDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached tree with no parent layout
    // parameters.
    return ViewDataBinding.<MockDataFragmentBinding>inflateInternal(inflater, R.layout.mock_data_fragment, null, false, component);
  }

  public static MockDataFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockDataFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (MockDataFragmentBinding)bind(component, view, R.layout.mock_data_fragment);
  }
}
