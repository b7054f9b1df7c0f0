/*
 * Exposes the activity_first_aligner layout as a binding object whose final fields point at its
 * views. Inflation and binding go through ViewDataBinding with the activity_first_aligner id; the
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selberel.R;

public abstract class ActivityFirstAlignerBinding extends ViewDataBinding {
  /**
   * Both fields are set once in the constructor to views that a subclass finds in the inflated
   * layout, and they do not change afterwards.
   */
  @NonNull
  public final FragmentContainerView firstAlignerNavHostFragment;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A subclass passes the views it located, in this parameter order, along with the count of
   * observed local fields.
   */
  protected ActivityFirstAlignerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView firstAlignerNavHostFragment,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAlignerNavHostFragment = firstAlignerNavHostFragment;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityFirstAlignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstAlignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_first_aligner and returns the binding that ViewDataBinding builds for it,
    // cast to this type.
    return ViewDataBinding.<ActivityFirstAlignerBinding>inflateInternal(inflater, R.layout.activity_first_aligner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstAlignerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root have nothing to apply to
    // and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstAlignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstAlignerBinding>inflateInternal(inflater, R.layout.activity_first_aligner, null, false, component);
  }

  public static ActivityFirstAlignerBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_first_aligner layout; the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstAlignerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or builds the binding for view against the activity_first_aligner layout id, then
    // casts the result to this type.
    return (ActivityFirstAlignerBinding)bind(component, view, R.layout.activity_first_aligner);
  }
}
