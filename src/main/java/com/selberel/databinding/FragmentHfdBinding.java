/*
 * Declares typed view handles for the fragment_hfd layout and the bindable HfdViewModel. The
 * handles cover two buttons, a scroll container, a ComposeView, three text views and four included
 * layout bindings. Static inflate and bind methods create or attach an instance for that layout.
 * The subclass FragmentHfdBindingImpl supplies setViewModel and the logic that fills the views.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.profile.payments.hfd.HfdViewModel;

public abstract class FragmentHfdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoToHfd;

  @NonNull
  public final Button btnMakePayment;

  @NonNull
  public final NestedScrollView container;

  /**
   * The four included layouts are exposed as their own binding objects rather than as plain views.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final ErrorOfflineScreenLayoutBinding offlineScreen;

  @NonNull
  public final ErrorTimedOutLayoutBinding timedOutScreen;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ComposeView tvApplicationId;

  @NonNull
  public final TextView tvApplicationValue;

  @NonNull
  public final TextView tvTextInformation1;

  @NonNull
  public final TextView tvTextInformation2;

  /**
   * Holds the last value given to setViewModel; getViewModel returns it and it may be null.
   */
  @Bindable
  protected HfdViewModel mViewModel;

  protected FragmentHfdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGoToHfd, Button btnMakePayment, NestedScrollView container,
      ErrorBarLayoutBinding errorBar, ErrorOfflineScreenLayoutBinding offlineScreen,
      ErrorTimedOutLayoutBinding timedOutScreen, LayoutToolbarBinding toolbar,
      ComposeView tvApplicationId, TextView tvApplicationValue, TextView tvTextInformation1,
      TextView tvTextInformation2) {
    // _localFieldCount sets how many observed slots the base class allocates; the subclass passes
    // 5.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToHfd = btnGoToHfd;
    this.btnMakePayment = btnMakePayment;
    this.container = container;
    this.errorBar = errorBar;
    this.offlineScreen = offlineScreen;
    this.timedOutScreen = timedOutScreen;
    this.toolbar = toolbar;
    this.tvApplicationId = tvApplicationId;
    this.tvApplicationValue = tvApplicationValue;
    this.tvTextInformation1 = tvTextInformation1;
    this.tvTextInformation2 = tvTextInformation2;
  }

  public abstract void setViewModel(@Nullable HfdViewModel viewModel);

  @Nullable
  public HfdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHfdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHfdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHfdBinding>inflateInternal(inflater, R.layout.fragment_hfd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHfdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHfdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHfdBinding>inflateInternal(inflater, R.layout.fragment_hfd, null, false, component);
  }

  public static FragmentHfdBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from fragment_hfd, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHfdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_hfd; the layout id tells the base class which
    // binding to build.
    return (FragmentHfdBinding)bind(component, view, R.layout.fragment_hfd);
  }
}
