/*
 * Abstract binding for the payment_history_fragment layout. It holds a PaymentHistoryViewModel and
 * exposes the payment list's RecyclerView plus four nested bindings: the error bar, the offline
 * and timed-out screens, and the toolbar. The nested bindings let a fragment reach views inside
 * those included layouts through their own binding types. Every inflate and bind overload resolves
 * through ViewDataBinding with this layout id and yields the concrete subclass.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberel.R;
import com.selberel.ui.profile.payments.history.PaymentHistoryViewModel;

public abstract class PaymentHistoryFragmentBinding extends ViewDataBinding {
  /**
   * errorBar, offlineScreen, timedOutScreen and toolbar are bindings of included layouts, not
   * plain views. Their child views are reached through each binding's own fields.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final ErrorOfflineScreenLayoutBinding offlineScreen;

  @NonNull
  public final RecyclerView rvPaymentHistoryList;

  @NonNull
  public final ErrorTimedOutLayoutBinding timedOutScreen;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @Bindable
  protected PaymentHistoryViewModel mViewModel;

  /**
   * Each view and nested binding is assigned once. By annotation none is null, so callers may use
   * them without checks.
   */
  protected PaymentHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorBarLayoutBinding errorBar,
      ErrorOfflineScreenLayoutBinding offlineScreen, RecyclerView rvPaymentHistoryList,
      ErrorTimedOutLayoutBinding timedOutScreen, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBar = errorBar;
    this.offlineScreen = offlineScreen;
    this.rvPaymentHistoryList = rvPaymentHistoryList;
    this.timedOutScreen = timedOutScreen;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable PaymentHistoryViewModel viewModel);

  @Nullable
  public PaymentHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaymentHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for callers that never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the tree stays detached.
    return ViewDataBinding.<PaymentHistoryFragmentBinding>inflateInternal(inflater, R.layout.payment_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<PaymentHistoryFragmentBinding>inflateInternal(inflater, R.layout.payment_history_fragment, null, false, component);
  }

  public static PaymentHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base bind.
    return (PaymentHistoryFragmentBinding)bind(component, view, R.layout.payment_history_fragment);
  }
}
