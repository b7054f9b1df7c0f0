/*
 * Holds typed handles for the fragment_how_to_use_slide layout, an ImageView and a LinearLayout.
 * Static inflate and bind methods build or attach an instance for that layout. It declares no
 * bindable variables and exposes only the two views.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class FragmentHowToUseSlideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llRichText;

  protected FragmentHowToUseSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout llRichText) {
    // The two fields are set once from the subclass constructor and are final, so they never
    // change.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.llRichText = llRichText;
  }

  @NonNull
  public static FragmentHowToUseSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHowToUseSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory is tied to fragment_how_to_use_slide by this layout id; the no-root overloads
    // inflate with no parent and leave the result unattached.
    return ViewDataBinding.<FragmentHowToUseSlideBinding>inflateInternal(inflater, R.layout.fragment_how_to_use_slide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHowToUseSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHowToUseSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHowToUseSlideBinding>inflateInternal(inflater, R.layout.fragment_how_to_use_slide, null, false, component);
  }

  public static FragmentHowToUseSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHowToUseSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_how_to_use_slide.
    return (FragmentHowToUseSlideBinding)bind(component, view, R.layout.fragment_how_to_use_slide);
  }
}
