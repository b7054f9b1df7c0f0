/*
 * Declares the view references, included-layout bindings and bindable view model of the
 * fragment_smile_pay layout, plus static factories that inflate that layout or bind an existing
 * view. The constructor only stores what it is handed. Setting the view model is left to a
 * concrete subclass, and getViewModel returns the last stored value. Overloads without a component
 * use DataBindingUtil's default component and delegate to the ones that take one.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selberel.R;
import com.selberel.ui.profile.payments.smilepay.SmilePayViewModel;

public abstract class FragmentSmilePayBinding extends ViewDataBinding {
  public final TextView btViewFullPaymentHistory;

  /**
   * A binding for an included layout rather than a view, as are errorBar, offlineScreen,
   * timedOutScreen and toolbar.
   */
  public final LayoutMiniCardBinding chatMiniCard;

  public final NestedScrollView container;

  public final ErrorBarLayoutBinding errorBar;

  public final Guideline guidelineVertical;

  public final TextView labelPaidToDate;

  public final TextView labelRemainingBalance;

  public final ErrorOfflineScreenLayoutBinding offlineScreen;

  public final LinearProgressIndicator paymentProgress;

  public final ErrorTimedOutLayoutBinding timedOutScreen;

  public final LayoutToolbarBinding toolbar;

  public final TextView tvItemLabel;

  public final TextView tvPaidToDate;

  /**
   * Protected so a concrete setter can store into it; the getter below returns it unchanged.
   */
  @Bindable
  protected SmilePayViewModel mViewModel;

  /**
   * Arguments arrive in field order, already resolved from the layout; _localFieldCount goes to
   * the base class as the number of observed fields.
   */
  protected FragmentSmilePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btViewFullPaymentHistory, LayoutMiniCardBinding chatMiniCard,
      NestedScrollView container, ErrorBarLayoutBinding errorBar, Guideline guidelineVertical,
      TextView labelPaidToDate, TextView labelRemainingBalance,
      ErrorOfflineScreenLayoutBinding offlineScreen, LinearProgressIndicator paymentProgress,
      ErrorTimedOutLayoutBinding timedOutScreen, LayoutToolbarBinding toolbar, TextView tvItemLabel,
      TextView tvPaidToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btViewFullPaymentHistory = btViewFullPaymentHistory;
    this.chatMiniCard = chatMiniCard;
    this.container = container;
    this.errorBar = errorBar;
    this.guidelineVertical = guidelineVertical;
    this.labelPaidToDate = labelPaidToDate;
    this.labelRemainingBalance = labelRemainingBalance;
    this.offlineScreen = offlineScreen;
    this.paymentProgress = paymentProgress;
    this.timedOutScreen = timedOutScreen;
    this.toolbar = toolbar;
    this.tvItemLabel = tvItemLabel;
    this.tvPaidToDate = tvPaidToDate;
  }

  /**
   * Abstract, so every concrete binding defines how a new view model is stored and applied.
   */
  public abstract void setViewModel(@Nullable SmilePayViewModel viewModel);

  @Nullable
  public SmilePayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSmilePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmilePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_smile_pay into the given parent, attaching only when attachToParent is
    // true.
    return ViewDataBinding.<FragmentSmilePayBinding>inflateInternal(inflater, R.layout.fragment_smile_pay, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSmilePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmilePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root view to the
    // caller.
    return ViewDataBinding.<FragmentSmilePayBinding>inflateInternal(inflater, R.layout.fragment_smile_pay, null, false, component);
  }

  @NonNull
  public static FragmentSmilePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmilePayBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from fragment_smile_pay and casts it to this
    // type.
    return (FragmentSmilePayBinding)bind(component, view, R.layout.fragment_smile_pay);
  }
}
