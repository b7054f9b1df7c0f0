/*
 * Holds final references to the views of the aligner_number_fragment layout, including the
 * bindings of its loader, error bar and toolbar includes, and offers static ways to obtain one.
 * The inflate overloads build the view tree from R.layout.aligner_number_fragment, and bind wraps
 * a view already inflated from that layout. Each path ends in ViewDataBinding, which creates the
 * concrete subclass. The constructor only stores what the subclass passes in.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class AlignerNumberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button alignerNumberFragmentConfirmButton;

  @NonNull
  public final TextView alignerNumberFragmentTvTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerDate;

  /**
   * This is the binding of the included error bar layout, not a View; its root view is reached
   * through the binding.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final LoadingFragmentBinding loader;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TransparentToolbarBinding toolbar;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the remaining arguments are
   * stored unchanged.
   */
  protected AlignerNumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button alignerNumberFragmentConfirmButton, TextView alignerNumberFragmentTvTitle,
      ConstraintLayout container, View dividerDate, ErrorBarLayoutBinding errorBar,
      LoadingFragmentBinding loader, ConstraintLayout main, Spinner spinner,
      TransparentToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alignerNumberFragmentConfirmButton = alignerNumberFragmentConfirmButton;
    this.alignerNumberFragmentTvTitle = alignerNumberFragmentTvTitle;
    this.container = container;
    this.dividerDate = dividerDate;
    this.errorBar = errorBar;
    this.loader = loader;
    this.main = main;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AlignerNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the new tree is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlignerNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlignerNumberFragmentBinding>inflateInternal(inflater, R.layout.aligner_number_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AlignerNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlignerNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root gets no layout parameters from a
    // container.
    return ViewDataBinding.<AlignerNumberFragmentBinding>inflateInternal(inflater, R.layout.aligner_number_fragment, null, false, component);
  }

  public static AlignerNumberFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlignerNumberFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for view, and the result is cast
    // to this type.
    return (AlignerNumberFragmentBinding)bind(component, view, R.layout.aligner_number_fragment);
  }
}
