/*
 * Declares the typed binding for the Allianz payment layout. It exposes the included mini card and
 * toolbar bindings as fields and holds the AllianzViewModel that a subclass assigns through
 * setViewModel. The static inflate and bind overloads are the entry points. The plain overloads
 * pass DataBindingUtil's default component into the deprecated ones, which inflate or bind against
 * R.layout.fragment_allianz.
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

import com.selberel.R;
import com.selberel.ui.profile.payments.allianz.AllianzViewModel;

public abstract class FragmentAllianzBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMiniCardBinding allianzMiniCard;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Assigned by the subclass's setViewModel; getViewModel returns it as is, so it is null until
   * one is set.
   */
  @Bindable
  protected AllianzViewModel mViewModel;

  protected FragmentAllianzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMiniCardBinding allianzMiniCard, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allianzMiniCard = allianzMiniCard;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AllianzViewModel viewModel);

  @Nullable
  public AllianzViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllianzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllianzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentAllianzBinding>inflateInternal(inflater, R.layout.fragment_allianz, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllianzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllianzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<FragmentAllianzBinding>inflateInternal(inflater, R.layout.fragment_allianz, null, false, component);
  }

  @NonNull
  public static FragmentAllianzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllianzBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the returned binding
    // belongs to fragment_allianz.
    return (FragmentAllianzBinding)bind(component, view, R.layout.fragment_allianz);
  }
}
