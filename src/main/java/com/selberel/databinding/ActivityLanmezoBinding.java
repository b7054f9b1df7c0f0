/*
 * Exposes the activity_lanmezo layout as a binding object whose final fields point at its views.
 * Inflation and binding go through ViewDataBinding with the activity_lanmezo id; the overloads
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
 * Abstract type that callers hold; the data-binding library's concrete subclass fills the view
 * field, and every factory method below ends in ViewDataBinding with the activity_lanmezo layout
 * id.
 */
public abstract class ActivityLanmezoBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found by id, and final, so it
   * keeps pointing at the same container for the life of the binding.
   */
  @NonNull
  public final FragmentContainerView lanmezoNavHostFragment;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields to track; the
   * concrete subclass passes 0.
   */
  protected ActivityLanmezoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView lanmezoNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lanmezoNavHostFragment = lanmezoNavHostFragment;
  }

  @NonNull
  public static ActivityLanmezoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanmezoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly, with no
    // cast at the call site.
    return ViewDataBinding.<ActivityLanmezoBinding>inflateInternal(inflater, R.layout.activity_lanmezo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanmezoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanmezoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached, so the caller must
    // attach binding.getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityLanmezoBinding>inflateInternal(inflater, R.layout.activity_lanmezo, null, false, component);
  }

  public static ActivityLanmezoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanmezoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // With arguments in the order component, view, layout id, this call resolves to
    // ViewDataBinding's static bind rather than this class's overload, and its ViewDataBinding
    // result is narrowed by the cast.
    return (ActivityLanmezoBinding)bind(component, view, R.layout.activity_lanmezo);
  }
}
