/*
 * Exposes the image view and the rich-text LinearLayout of the tips_and_tricks_slide_fragment
 * layout. Instances come from the static inflate overloads, which inflate that layout via
 * ViewDataBinding.inflateInternal. They can also come from bind, which wraps an existing view. The
 * concrete subclass is chosen by the data binding machinery from the layout id, and no variable
 * setters are declared here.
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

public abstract class TipsAndTricksSlideFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llRichText;

  /**
   * Only subclasses call this, passing the views already resolved from the inflated layout.
   */
  protected TipsAndTricksSlideFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LinearLayout llRichText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.llRichText = llRichText;
  }

  @NonNull
  public static TipsAndTricksSlideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipsAndTricksSlideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TipsAndTricksSlideFragmentBinding>inflateInternal(inflater, R.layout.tips_and_tricks_slide_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TipsAndTricksSlideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipsAndTricksSlideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a hierarchy.
    return ViewDataBinding.<TipsAndTricksSlideFragmentBinding>inflateInternal(inflater, R.layout.tips_and_tricks_slide_fragment, null, false, component);
  }

  public static TipsAndTricksSlideFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipsAndTricksSlideFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates with the tips_and_tricks_slide_fragment id, so the binding for that layout is
    // created for the view or reused if one exists.
    return (TipsAndTricksSlideFragmentBinding)bind(component, view, R.layout.tips_and_tricks_slide_fragment);
  }
}
