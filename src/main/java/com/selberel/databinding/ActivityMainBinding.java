/*
 * Exposes the activity_main layout as a binding object whose final fields point at its views.
 * Inflation and binding go through ViewDataBinding with the activity_main id; the overloads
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selberel.R;

/**
 * Abstract type that callers hold for activity_main; a concrete subclass supplies both views, and
 * each factory method ends in ViewDataBinding with the activity_main layout id.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Set once from the view found by the bottom_nav_bar id and never reassigned.
   */
  @NonNull
  public final BottomNavigationView bottomNavBar;

  /**
   * Set once from the view found by the main_nav_host_fragment id; it is the container in which
   * the navigation fragments are hosted.
   */
  @NonNull
  public final FragmentContainerView mainNavHostFragment;

  /**
   * The views arrive in the order the subclass passes them, bottom navigation bar first and nav
   * host container second; swapping them would fail at the subclass's casts, not here.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavBar,
      FragmentContainerView mainNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavBar = bottomNavBar;
    this.mainNavHostFragment = mainNavHostFragment;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal's result come back already typed as
    // ActivityMainBinding.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int) because of the argument order,
    // then casts the generic result to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
