/*
 * Exposes the activity_smile_check_in layout as a binding object whose final fields point at its
 * views. Inflation and binding go through ViewDataBinding with the activity_smile_check_in id; the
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

/**
 * Abstract type that callers hold for activity_smile_check_in; a concrete subclass supplies both
 * views, and each factory method ends in ViewDataBinding with the activity_smile_check_in layout
 * id.
 */
public abstract class ActivitySmileCheckInBinding extends ViewDataBinding {
  /**
   * Final reference, set once, to the ProgressBar found by the progress_bar id.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Final reference, set once, to the container that hosts this screen's navigation fragments.
   */
  @NonNull
  public final FragmentContainerView smileCheckInNavHostFragment;

  /**
   * The subclass passes the progress bar first and the nav host container second, matching its id
   * slots 1 and 2; _localFieldCount goes to the base unchanged.
   */
  protected ActivitySmileCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      FragmentContainerView smileCheckInNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.smileCheckInNavHostFragment = smileCheckInNavHostFragment;
  }

  @NonNull
  public static ActivitySmileCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmileCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal's result come back as ActivitySmileCheckInBinding.
    return ViewDataBinding.<ActivitySmileCheckInBinding>inflateInternal(inflater, R.layout.activity_smile_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmileCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmileCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root detached for the caller to
    // attach.
    return ViewDataBinding.<ActivitySmileCheckInBinding>inflateInternal(inflater, R.layout.activity_smile_check_in, null, false, component);
  }

  public static ActivitySmileCheckInBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmileCheckInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component, view, layout id order selects ViewDataBinding's static bind; the cast narrows
    // its generic return.
    return (ActivitySmileCheckInBinding)bind(component, view, R.layout.activity_smile_check_in);
  }
}
