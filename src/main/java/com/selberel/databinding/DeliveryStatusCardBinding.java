/*
 * Abstract data binding for a delivery status card. It declares the card container, several text
 * views and a SeekBar progress view as final fields, plus one bindable DeliveryStatusCardUiState
 * variable. Storing the state and rebinding are left to the abstract setter, and the getter
 * returns whatever that setter stored, or null before any call. The static factories inflate or
 * bind R.layout.delivery_status_card, and the overloads without a component forward to the
 * deprecated ones using DataBindingUtil's default component.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.home.DeliveryStatusCardUiState;

public abstract class DeliveryStatusCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView deliveryDateTitle;

  @NonNull
  public final TextView deliveryDateValue;

  @NonNull
  public final TextView lastUpdateCityValue;

  @NonNull
  public final TextView lastUpdateTitle;

  @NonNull
  public final TextView lastUpdateValue;

  @NonNull
  public final TextView preheader;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trackPackageLink;

  @NonNull
  public final TextView trackPackageLinkDescription;

  /**
   * The field is protected so a subclass setter can write it, and it stays null until
   * setDeliveryStatus is called.
   */
  @Bindable
  protected DeliveryStatusCardUiState mDeliveryStatus;

  /**
   * All eleven views arrive already resolved and are each stored once. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected DeliveryStatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView deliveryDateTitle, TextView deliveryDateValue,
      TextView lastUpdateCityValue, TextView lastUpdateTitle, TextView lastUpdateValue,
      TextView preheader, SeekBar progress, TextView title, TextView trackPackageLink,
      TextView trackPackageLinkDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.deliveryDateTitle = deliveryDateTitle;
    this.deliveryDateValue = deliveryDateValue;
    this.lastUpdateCityValue = lastUpdateCityValue;
    this.lastUpdateTitle = lastUpdateTitle;
    this.lastUpdateValue = lastUpdateValue;
    this.preheader = preheader;
    this.progress = progress;
    this.title = title;
    this.trackPackageLink = trackPackageLink;
    this.trackPackageLinkDescription = trackPackageLinkDescription;
  }

  /**
   * Callers set the card's state through this setter. The base class only holds the field and
   * returns it from getDeliveryStatus.
   */
  public abstract void setDeliveryStatus(@Nullable DeliveryStatusCardUiState deliveryStatus);

  @Nullable
  public DeliveryStatusCardUiState getDeliveryStatus() {
    return mDeliveryStatus;
  }

  @NonNull
  public static DeliveryStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are passed through, so the card can be created attached to its
    // container in one call.
    return ViewDataBinding.<DeliveryStatusCardBinding>inflateInternal(inflater, R.layout.delivery_status_card, parent, attachToParent, component);
  }

  @NonNull
  public static DeliveryStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<DeliveryStatusCardBinding>inflateInternal(inflater, R.layout.delivery_status_card, null, false, component);
  }

  public static DeliveryStatusCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryStatusCardBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by R.layout.delivery_status_card and then casts the result, so the
    // view should come from that layout.
    return (DeliveryStatusCardBinding)bind(component, view, R.layout.delivery_status_card);
  }
}
