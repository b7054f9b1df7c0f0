/*
 * Gives typed access to the image view and the description text view of the
 * hygiene_tips_tip_layout layout, using the AndroidX data binding base class. Each inflate or bind
 * overload that takes no component fills in DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload passes R.layout.hygiene_tips_tip_layout to ViewDataBinding,
 * which creates the concrete binding instance.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

/**
 * Abstract because ViewDataBinding's inflateInternal and bind create the concrete subclass for
 * this layout id; callers only see this type.
 */
public abstract class HygieneTipsTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDescription;

  /**
   * The local field count goes straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected HygieneTipsTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static HygieneTipsTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HygieneTipsTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HygieneTipsTipLayoutBinding>inflateInternal(inflater, R.layout.hygiene_tips_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HygieneTipsTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HygieneTipsTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is never attached here; the caller must add
    // it to a container itself.
    return ViewDataBinding.<HygieneTipsTipLayoutBinding>inflateInternal(inflater, R.layout.hygiene_tips_tip_layout, null, false, component);
  }

  public static HygieneTipsTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HygieneTipsTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding for this layout, and the cast assumes
    // the view really came from hygiene_tips_tip_layout.
    return (HygieneTipsTipLayoutBinding)bind(component, view, R.layout.hygiene_tips_tip_layout);
  }
}
