/*
 * Declares the binding contract for a simple item layout with a label TextView and a value
 * TextView, exposed as public final fields. The label is bound from a plain String and the value
 * from a TextInfo. Each is held in a @Bindable field with a getter and an abstract setter for
 * subclasses. All static inflate and bind overloads target R.layout.layout_simple_item, using
 * DataBindingUtil's default component when none is passed.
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
import com.selberel.utils.providers.TextInfo;

public abstract class LayoutSimpleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemLabel;

  @NonNull
  public final TextView tvItemValue;

  @Bindable
  protected String mItemLabel;

  /**
   * Held as a TextInfo, not a String, and turned into text where the value is applied to the view.
   */
  @Bindable
  protected TextInfo mItemValue;

  protected LayoutSimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemLabel, TextView tvItemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemLabel = tvItemLabel;
    this.tvItemValue = tvItemValue;
  }

  public abstract void setItemLabel(@Nullable String itemLabel);

  @Nullable
  public String getItemLabel() {
    return mItemLabel;
  }

  public abstract void setItemValue(@Nullable TextInfo itemValue);

  @Nullable
  public TextInfo getItemValue() {
    return mItemValue;
  }

  @NonNull
  public static LayoutSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only lends its layout
    // parameters.
    return ViewDataBinding.<LayoutSimpleItemBinding>inflateInternal(inflater, R.layout.layout_simple_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<LayoutSimpleItemBinding>inflateInternal(inflater, R.layout.layout_simple_item, null, false, component);
  }

  @NonNull
  public static LayoutSimpleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimpleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_simple_item for the cast to succeed.
    return (LayoutSimpleItemBinding)bind(component, view, R.layout.layout_simple_item);
  }
}
