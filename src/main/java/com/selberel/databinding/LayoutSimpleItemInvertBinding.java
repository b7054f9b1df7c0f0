/*
 * Abstract binding for the layout_simple_item_invert layout: it exposes the two TextViews of that
 * layout and keeps two bindable strings, an item label and an item value, whose setters a subclass
 * implements. Instances come from the static inflate methods, which inflate the layout resource,
 * or from bind, which wraps a view already inflated from it. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_simple_item_invert, and
 * DataBindingUtil's default component is used when none is given.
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

public abstract class LayoutSimpleItemInvertBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemLabel;

  @NonNull
  public final TextView tvPaidToDate;

  /**
   * Label last passed to setItemLabel, possibly null; getItemLabel returns it as is, and the
   * subclass writes it into tvItemLabel on the next binding pass.
   */
  @Bindable
  protected String mItemLabel;

  /**
   * Value last passed to setItemValue, possibly null; the subclass shows it in tvPaidToDate.
   */
  @Bindable
  protected String mItemValue;

  protected LayoutSimpleItemInvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemLabel, TextView tvPaidToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemLabel = tvItemLabel;
    this.tvPaidToDate = tvPaidToDate;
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
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters for the inflated view.
   */
  @NonNull
  public static LayoutSimpleItemInvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleItemInvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSimpleItemInvertBinding>inflateInternal(inflater, R.layout.layout_simple_item_invert, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller places the returned root view itself.
   */
  @NonNull
  public static LayoutSimpleItemInvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleItemInvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSimpleItemInvertBinding>inflateInternal(inflater, R.layout.layout_simple_item_invert, null, false, component);
  }

  /**
   * The cast in the two-argument bind expects a view inflated from layout_simple_item_invert.
   */
  public static LayoutSimpleItemInvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimpleItemInvertBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSimpleItemInvertBinding)bind(component, view, R.layout.layout_simple_item_invert);
  }
}
