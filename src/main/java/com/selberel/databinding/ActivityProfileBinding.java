/*
 * Exposes the activity_profile layout as a binding object whose final fields point at its views.
 * Inflation and binding go through ViewDataBinding with the activity_profile id; the overloads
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
 * Abstract type that callers hold for activity_profile; its concrete subclass supplies the view,
 * and each factory method reaches ViewDataBinding with the activity_profile layout id.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * Assigned once from the view found by the profile_nav_host_fragment id; being final, it never
   * changes after construction.
   */
  @NonNull
  public final FragmentContainerView profileNavHostFragment;

  /**
   * _localFieldCount is handed unchanged to the base, which tracks that many observable fields;
   * the subclass passes 0.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView profileNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileNavHostFragment = profileNavHostFragment;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives inflateInternal's result the ActivityProfileBinding type
    // without a cast.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated root stays detached until the caller
    // attaches it.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind because the arguments come as component, view,
    // layout id; the cast narrows its result.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
