/*
 * Declares the typed binding for the FaciPairSmartcase screen layout. It holds the headline, body
 * and alert message texts, three icon-and-label rows, a primary Button and a TextView used as the
 * second button, the included toolbar binding, and the bound FaciPairSmartcaseViewModel. The
 * inflate and bind overloads all reach ViewDataBinding with R.layout.fragment_faci_pair_smartcase.
 * The object returned is whichever implementation the runtime maps to that layout id, with these
 * view references already filled in.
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
import com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseViewModel;

public abstract class FragmentFaciPairSmartcaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView body;

  /**
   * Typed as TextView, unlike btnPairCaseNow, so only TextView members are available on it without
   * a cast.
   */
  @NonNull
  public final TextView btnPairCaseLater;

  @NonNull
  public final Button btnPairCaseNow;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView iconAlerts;

  @NonNull
  public final ImageView iconLocator;

  @NonNull
  public final ImageView iconTracking;

  @NonNull
  public final TextView labelAlerts;

  @NonNull
  public final TextView labelLocator;

  @NonNull
  public final TextView labelTracking;

  /**
   * The included toolbar layout's binding, with its own variables and pending state, rather than a
   * single view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Only written through setViewModel, which a subclass implements; getViewModel returns whatever
   * was last set, possibly null.
   */
  @Bindable
  protected FaciPairSmartcaseViewModel mViewModel;

  /**
   * The views arrive resolved from the layout in this fixed parameter order, so callers must keep
   * it aligned with the field assignments; _localFieldCount is how many observable slots the
   * subclass tracks.
   */
  protected FragmentFaciPairSmartcaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alertMessage, TextView body, TextView btnPairCaseLater,
      Button btnPairCaseNow, TextView headline, ImageView iconAlerts, ImageView iconLocator,
      ImageView iconTracking, TextView labelAlerts, TextView labelLocator, TextView labelTracking,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertMessage = alertMessage;
    this.body = body;
    this.btnPairCaseLater = btnPairCaseLater;
    this.btnPairCaseNow = btnPairCaseNow;
    this.headline = headline;
    this.iconAlerts = iconAlerts;
    this.iconLocator = iconLocator;
    this.iconTracking = iconTracking;
    this.labelAlerts = labelAlerts;
    this.labelLocator = labelLocator;
    this.labelTracking = labelTracking;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FaciPairSmartcaseViewModel viewModel);

  @Nullable
  public FaciPairSmartcaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFaciPairSmartcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaciPairSmartcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentFaciPairSmartcaseBinding>inflateInternal(inflater, R.layout.fragment_faci_pair_smartcase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaciPairSmartcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaciPairSmartcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<FragmentFaciPairSmartcaseBinding>inflateInternal(inflater, R.layout.fragment_faci_pair_smartcase, null, false, component);
  }

  @NonNull
  public static FragmentFaciPairSmartcaseBinding bind(@NonNull View view) {
    // Attaches to an already inflated view instead of creating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaciPairSmartcaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (FragmentFaciPairSmartcaseBinding)bind(component, view, R.layout.fragment_faci_pair_smartcase);
  }
}
