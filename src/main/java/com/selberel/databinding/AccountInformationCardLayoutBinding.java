/*
 * Exposes the label-and-value card layout as a binding object whose final fields point at the
 * card, its container and its two text views, so one layout can serve any single labelled value.
 * Inflation and binding go through ViewDataBinding with the account_information_card_layout id.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent(). The protected
 * constructor leaves creation to a subclass that has already mapped the views.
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

public abstract class AccountInformationCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  /**
   * tvLabel and tvValue share a type and are matched by position only, so swapping them compiles
   * but reverses label and value.
   */
  protected AccountInformationCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clContainer, TextView tvLabel,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clContainer = clContainer;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @NonNull
  public static AccountInformationCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountInformationCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated card is added to root, and the returned binding still
    // refers to the card's own views rather than to root.
    return ViewDataBinding.<AccountInformationCardLayoutBinding>inflateInternal(inflater, R.layout.account_information_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountInformationCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountInformationCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountInformationCardLayoutBinding>inflateInternal(inflater, R.layout.account_information_card_layout, null, false, component);
  }

  public static AccountInformationCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountInformationCardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast back to this type.
    return (AccountInformationCardLayoutBinding)bind(component, view, R.layout.account_information_card_layout);
  }
}
