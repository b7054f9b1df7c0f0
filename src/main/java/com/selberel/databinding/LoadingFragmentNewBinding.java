/*
 * Abstract binding for loading_fragment_new: it has an animation view and a title TextView, plus a
 * bindable loading label whose setter the subclass implements and shows in tvTitle. Instances come
 * from inflate, which builds the tree from R.layout.loading_fragment_new, or from bind, which
 * wraps an existing view. The overloads without a component use DataBindingUtil's default.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selberel.R;

public abstract class LoadingFragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Text last passed to setLoadingLabel, possibly null; getLoadingLabel returns it unchanged.
   */
  @Bindable
  protected String mLoadingLabel;

  protected LoadingFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation marks the label dirty and schedules a rebind, so tvTitle changes on the
   * next binding pass, not at once.
   */
  public abstract void setLoadingLabel(@Nullable String loadingLabel);

  @Nullable
  public String getLoadingLabel() {
    return mLoadingLabel;
  }

  /**
   * Routes to the four-argument overload with the default component.
   */
  @NonNull
  public static LoadingFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingFragmentNewBinding>inflateInternal(inflater, R.layout.loading_fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadingFragmentNewBinding>inflateInternal(inflater, R.layout.loading_fragment_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from loading_fragment_new.
   */
  public static LoadingFragmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingFragmentNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingFragmentNewBinding)bind(component, view, R.layout.loading_fragment_new);
  }
}
