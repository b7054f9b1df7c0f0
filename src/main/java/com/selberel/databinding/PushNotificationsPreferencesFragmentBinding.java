/*
 * Exposes the push_notifications_preferences_fragment layout as a binding object whose final
 * fields point at its views. Inflation and binding go through ViewDataBinding with the
 * push_notifications_preferences_fragment id; the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

/**
 * Typed handle for the push-notification preferences fragment layout; the layout has no id-bearing
 * views or variables, so it exposes no fields.
 */
public abstract class PushNotificationsPreferencesFragmentBinding extends ViewDataBinding {
  /**
   * The local field count is passed on to ViewDataBinding, which sizes its observer slots from it.
   */
  protected PushNotificationsPreferencesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PushNotificationsPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which may be null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushNotificationsPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater builds R.layout.push_notifications_preferences_fragment under root;
    // attachToRoot decides whether the view is added to root or root only supplies layout params.
    return ViewDataBinding.<PushNotificationsPreferencesFragmentBinding>inflateInternal(inflater, R.layout.push_notifications_preferences_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PushNotificationsPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view; the overload below inflates with a null root and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushNotificationsPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null here, so the inflated layout's root attributes have no parent to resolve
    // against.
    return ViewDataBinding.<PushNotificationsPreferencesFragmentBinding>inflateInternal(inflater, R.layout.push_notifications_preferences_fragment, null, false, component);
  }

  public static PushNotificationsPreferencesFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushNotificationsPreferencesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited bind with this layout's id; the cast assumes the view came from
    // push_notifications_preferences_fragment.
    return (PushNotificationsPreferencesFragmentBinding)bind(component, view, R.layout.push_notifications_preferences_fragment);
  }
}
