/*
 * Wraps the inflated address card layout so callers reach its card, container and five text views
 * through typed final fields instead of looking views up. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the account_information_address_card_layout id, and every
 * bind overload ends in ViewDataBinding.bind with the same id. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The class is abstract with a protected
 * constructor, so instances come back from these factories as a concrete subclass that has already
 * located the views.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class AccountInformationAddressCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvShippingAddressCity;

  @NonNull
  public final TextView tvShippingAddressCountry;

  @NonNull
  public final TextView tvShippingAddressName;

  @NonNull
  public final TextView tvShippingAddressPostcode;

  @NonNull
  public final TextView tvShippingAddressStreet;

  /**
   * Arguments are matched by position only, and five of them share the TextView type. A subclass
   * that passes them in the wrong order still compiles but puts, for example, the city view into
   * the street field.
   */
  protected AccountInformationAddressCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clContainer,
      TextView tvShippingAddressCity, TextView tvShippingAddressCountry,
      TextView tvShippingAddressName, TextView tvShippingAddressPostcode,
      TextView tvShippingAddressStreet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clContainer = clContainer;
    this.tvShippingAddressCity = tvShippingAddressCity;
    this.tvShippingAddressCountry = tvShippingAddressCountry;
    this.tvShippingAddressName = tvShippingAddressName;
    this.tvShippingAddressPostcode = tvShippingAddressPostcode;
    this.tvShippingAddressStreet = tvShippingAddressStreet;
  }

  @NonNull
  public static AccountInformationAddressCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountInformationAddressCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountInformationAddressCardLayoutBinding>inflateInternal(inflater, R.layout.account_information_address_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountInformationAddressCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountInformationAddressCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the card is inflated detached and gets no layout
    // params from a parent, so the caller must add it to a view tree.
    return ViewDataBinding.<AccountInformationAddressCardLayoutBinding>inflateInternal(inflater, R.layout.account_information_address_card_layout, null, false, component);
  }

  public static AccountInformationAddressCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountInformationAddressCardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by this layout id and returns the base type, so the result is
    // downcast here.
    return (AccountInformationAddressCardLayoutBinding)bind(component, view, R.layout.account_information_address_card_layout);
  }
}
