/*
 * Declares the view handle for a layout with a logo image, a LottieAnimationView, a loading text
 * and a cancel text. It has no data variables, so callers inflate or bind it and then drive the
 * animation and the cancel action through these fields.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selberel.R;

public abstract class LanmezoLoadingCallFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scIvLogo;

  /**
   * Nothing in this binding starts or stops the animation; callers control it through this view.
   */
  @NonNull
  public final LottieAnimationView scLoadingAnimation;

  @NonNull
  public final TextView scTvCancelAction;

  @NonNull
  public final TextView scTvLoading;

  /**
   * Each view is received here and stored once in a final field.
   */
  protected LanmezoLoadingCallFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView scIvLogo, LottieAnimationView scLoadingAnimation,
      TextView scTvCancelAction, TextView scTvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scIvLogo = scIvLogo;
    this.scLoadingAnimation = scLoadingAnimation;
    this.scTvCancelAction = scTvCancelAction;
    this.scTvLoading = scTvLoading;
  }

  @NonNull
  public static LanmezoLoadingCallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanmezoLoadingCallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload lands on the same layout resource, so all four fields exist.
    return ViewDataBinding.<LanmezoLoadingCallFragmentBinding>inflateInternal(inflater, R.layout.lanmezo_loading_call_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LanmezoLoadingCallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanmezoLoadingCallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the result is unattached, and the caller must add its root to a container.
    return ViewDataBinding.<LanmezoLoadingCallFragmentBinding>inflateInternal(inflater, R.layout.lanmezo_loading_call_fragment, null, false, component);
  }

  public static LanmezoLoadingCallFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanmezoLoadingCallFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from this layout.
    return (LanmezoLoadingCallFragmentBinding)bind(component, view, R.layout.lanmezo_loading_call_fragment);
  }
}
