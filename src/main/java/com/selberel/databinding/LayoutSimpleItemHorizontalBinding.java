/*
 * Declares the binding contract for a horizontal simple item layout: label and value TextViews as
 * public final fields, and three bindable inputs. These are a String label, a String value and a
 * nullable Integer colour for the value text. Getters return the stored fields, and subclasses
 * implement the setters. All inflate and bind overloads target
 * R.layout.layout_simple_item_horizontal and use DataBindingUtil's default component when none is
 * given.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class LayoutSimpleItemHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemLabel;

  @NonNull
  public final TextView tvItemValue;

  @Bindable
  protected String mItemLabel;

  @Bindable
  protected String mItemValue;

  /**
   * The implementation passes a non-null value straight to setTextColor as a colour int. Null
   * selects a fallback colour.
   */
  @Bindable
  protected Integer mColorValueRes;

  protected LayoutSimpleItemHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvItemLabel, TextView tvItemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemLabel = tvItemLabel;
    this.tvItemValue = tvItemValue;
  }

  public abstract void setItemLabel(@Nullable String itemLabel);

  @Nullable
  public String getItemLabel() {
    return mItemLabel;
  }

  public abstract void setItemValue(@Nullable String itemValue);

  @Nullable
  public String getItemValue() {
    return mItemValue;
  }

  /**
   * Abstract so the implementation can also mark its dirty bit and schedule a rebind when the
   * colour changes.
   */
  public abstract void setColorValueRes(@Nullable Integer colorValueRes);

  @Nullable
  public Integer getColorValueRes() {
    return mColorValueRes;
  }

  @NonNull
  public static LayoutSimpleItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<LayoutSimpleItemHorizontalBinding>inflateInternal(inflater, R.layout.layout_simple_item_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSimpleItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view starts detached.
    return ViewDataBinding.<LayoutSimpleItemHorizontalBinding>inflateInternal(inflater, R.layout.layout_simple_item_horizontal, null, false, component);
  }

  @NonNull
  public static LayoutSimpleItemHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimpleItemHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from layout_simple_item_horizontal for the cast to hold.
    return (LayoutSimpleItemHorizontalBinding)bind(component, view, R.layout.layout_simple_item_horizontal);
  }
}
