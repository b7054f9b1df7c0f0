/*
 * Holds typed references to the grab-case layout's views and included toolbar, plus the
 * GrabCaseViewModel variable, and provides static ways to create or attach the binding. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_grab_case, and bind wraps a view
 * that is already inflated. A subclass supplies setViewModel, which is how a model gets into
 * mViewModel.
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
import com.selberel.ui.alignerscheckin.grabcase.GrabCaseViewModel;

public abstract class FragmentGrabCaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView grabCaseFragmentContent;

  @NonNull
  public final ImageView grabCaseFragmentImage;

  @NonNull
  public final TextView grabCaseFragmentTitle;

  @NonNull
  public final Button grabCasePairingBtn;

  /**
   * A child binding for the included toolbar layout, not a view; its own fields give access to the
   * toolbar views.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @Bindable
  protected GrabCaseViewModel mViewModel;

  /**
   * Views are passed in already found, so these final fields are set once here and never change
   * for the life of the binding.
   */
  protected FragmentGrabCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView grabCaseFragmentContent, ImageView grabCaseFragmentImage,
      TextView grabCaseFragmentTitle, Button grabCasePairingBtn, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grabCaseFragmentContent = grabCaseFragmentContent;
    this.grabCaseFragmentImage = grabCaseFragmentImage;
    this.grabCaseFragmentTitle = grabCaseFragmentTitle;
    this.grabCasePairingBtn = grabCasePairingBtn;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GrabCaseViewModel viewModel);

  @Nullable
  public GrabCaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGrabCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the overload below accepts an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrabCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGrabCaseBinding>inflateInternal(inflater, R.layout.fragment_grab_case, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGrabCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrabCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGrabCaseBinding>inflateInternal(inflater, R.layout.fragment_grab_case, null, false, component);
  }

  public static FragmentGrabCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGrabCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so binding checks that the view really comes from fragment_grab_case
    // before the cast.
    return (FragmentGrabCaseBinding)bind(component, view, R.layout.fragment_grab_case);
  }
}
