/*
 * Declares the typed binding for the update-version dialog layout. It holds the two buttons a
 * caller wires up, the bound UpdateVersionData, and static entry points that either inflate the
 * layout or attach to a view that is already inflated. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_dialog_update_version, so the data binding runtime picks
 * the concrete class. The implementation that follows fills the views from mData.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.welcome.splash.updateversion.UpdateVersionAlertDialogFragment;

public abstract class FragmentDialogUpdateVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView dismissUpdateBtn;

  @NonNull
  public final Button updateBtn;

  /**
   * Written only through setData; getData returns it unchanged, and each binding pass reads it
   * once.
   */
  @Bindable
  protected UpdateVersionAlertDialogFragment.UpdateVersionData mData;

  /**
   * The views arrive already resolved from the layout; _localFieldCount tells the base how many
   * observable slots the subclass tracks.
   */
  protected FragmentDialogUpdateVersionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dismissUpdateBtn, Button updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissUpdateBtn = dismissUpdateBtn;
    this.updateBtn = updateBtn;
  }

  public abstract void setData(@Nullable UpdateVersionAlertDialogFragment.UpdateVersionData data);

  @Nullable
  public UpdateVersionAlertDialogFragment.UpdateVersionData getData() {
    return mData;
  }

  @NonNull
  public static FragmentDialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is still used to resolve the layout params of the inflated
    // root, but nothing is attached.
    return ViewDataBinding.<FragmentDialogUpdateVersionBinding>inflateInternal(inflater, R.layout.fragment_dialog_update_version, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params from the layout are not resolved against a
    // container, and nothing is attached.
    return ViewDataBinding.<FragmentDialogUpdateVersionBinding>inflateInternal(inflater, R.layout.fragment_dialog_update_version, null, false, component);
  }

  @NonNull
  public static FragmentDialogUpdateVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogUpdateVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (FragmentDialogUpdateVersionBinding)bind(component, view, R.layout.fragment_dialog_update_version);
  }
}
