/*
 * Declares the typed binding for the FaciLsg screen layout. It exposes the headline image and
 * text, the body, two icon-and-label rows, the support chat button and an included toolbar
 * binding, plus the bound FaciLsgViewModel. All inflate and bind overloads end in ViewDataBinding
 * with R.layout.fragment_faci_lsg. The implementation that follows reads the view model's ui state
 * to fill these views.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgViewModel;

public abstract class FragmentFaciLsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final Button btnLaunchSupportChat;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView iconNotifications;

  @NonNull
  public final ImageView iconPairing;

  @NonNull
  public final ImageView imageHeadline;

  @NonNull
  public final TextView labelNotifications;

  @NonNull
  public final TextView labelPairing;

  /**
   * This is the binding of the included toolbar layout, not a plain view. It has its own variables
   * and pending state, and the outer binding forwards invalidation and lifecycle calls to it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Set through setViewModel; keeping the view model lets both the binding pass and the click
   * callback read its current ui state.
   */
  @Bindable
  protected FaciLsgViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout in this fixed order; _localFieldCount is the
   * number of observable slots the subclass tracks.
   */
  protected FragmentFaciLsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, Button btnLaunchSupportChat, TextView headline, ImageView iconNotifications,
      ImageView iconPairing, ImageView imageHeadline, TextView labelNotifications,
      TextView labelPairing, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.btnLaunchSupportChat = btnLaunchSupportChat;
    this.headline = headline;
    this.iconNotifications = iconNotifications;
    this.iconPairing = iconPairing;
    this.imageHeadline = imageHeadline;
    this.labelNotifications = labelNotifications;
    this.labelPairing = labelPairing;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FaciLsgViewModel viewModel);

  @Nullable
  public FaciLsgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFaciLsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaciLsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root even when attachToRoot is false; the view
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentFaciLsgBinding>inflateInternal(inflater, R.layout.fragment_faci_lsg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaciLsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaciLsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<FragmentFaciLsgBinding>inflateInternal(inflater, R.layout.fragment_faci_lsg, null, false, component);
  }

  @NonNull
  public static FragmentFaciLsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaciLsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (FragmentFaciLsgBinding)bind(component, view, R.layout.fragment_faci_lsg);
  }
}
