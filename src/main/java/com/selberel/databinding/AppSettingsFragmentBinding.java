/*
 * Holds final references to the views of the app_settings_fragment layout: two cards with their
 * labels and an arrow image, a card container, a version label, and the bindings of the error bar
 * and label toolbar includes. Static inflate overloads build the tree from
 * R.layout.app_settings_fragment, and bind wraps an existing tree. Each hands off to
 * ViewDataBinding to make the concrete subclass.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class AppSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCards;

  @NonNull
  public final CardView cvPushNotification;

  @NonNull
  public final CardView cvSignOut;

  /**
   * Binding for the included error bar layout. The subclass registers it so that rebinds and
   * lifecycle changes reach it.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final ImageView ivPushNotificationsArrow;

  /**
   * The toolbar binding is a LabelToolbarBinding, unlike the TransparentToolbarBinding used by the
   * aligner layouts.
   */
  @NonNull
  public final LabelToolbarBinding toolbar;

  @NonNull
  public final TextView tvPushNotifications;

  @NonNull
  public final TextView tvPushNotificationsHint;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * The arguments are stored as given, and _localFieldCount goes to the base class.
   */
  protected AppSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCards, CardView cvPushNotification, CardView cvSignOut,
      ErrorBarLayoutBinding errorBar, ImageView ivPushNotificationsArrow,
      LabelToolbarBinding toolbar, TextView tvPushNotifications, TextView tvPushNotificationsHint,
      TextView tvSignOut, TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCards = clCards;
    this.cvPushNotification = cvPushNotification;
    this.cvSignOut = cvSignOut;
    this.errorBar = errorBar;
    this.ivPushNotificationsArrow = ivPushNotificationsArrow;
    this.toolbar = toolbar;
    this.tvPushNotifications = tvPushNotifications;
    this.tvPushNotificationsHint = tvPushNotificationsHint;
    this.tvSignOut = tvSignOut;
    this.tvVersionCode = tvVersionCode;
  }

  @NonNull
  public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.app_settings_fragment. With attachToRoot true, the tree is added to root;
    // with false, root is used only for layout parameters.
    return ViewDataBinding.<AppSettingsFragmentBinding>inflateInternal(inflater, R.layout.app_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component: no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppSettingsFragmentBinding>inflateInternal(inflater, R.layout.app_settings_fragment, null, false, component);
  }

  public static AppSettingsFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppSettingsFragmentBinding)bind(component, view, R.layout.app_settings_fragment);
  }
}
