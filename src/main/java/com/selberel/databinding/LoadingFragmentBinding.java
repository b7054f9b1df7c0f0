/*
 * Binding for the loading_fragment layout that exposes its LottieAnimationView and title TextView.
 * It declares no bindable variables, so callers set the views directly. inflate creates a new view
 * tree from R.layout.loading_fragment, optionally under a parent, and bind wraps a view already
 * inflated from it. Overloads without a component pass DataBindingUtil's default one.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selberel.R;

public abstract class LoadingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvTitle;

  protected LoadingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot decides whether the new view is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingFragmentBinding>inflateInternal(inflater, R.layout.loading_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller adds the returned root view to a container itself.
   */
  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadingFragmentBinding>inflateInternal(inflater, R.layout.loading_fragment, null, false, component);
  }

  /**
   * Expects a view from loading_fragment; the cast in the two-argument form relies on that layout
   * id.
   */
  public static LoadingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingFragmentBinding)bind(component, view, R.layout.loading_fragment);
  }
}
