/*
 * Declares the view handle for a screen with a logo image, a title text, a ComposeView field named
 * scTvDescription and a nested TransparentToolbarBinding for the included toolbar. It carries no
 * data variables, so callers only inflate or bind it and then work with the views directly.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class LanmezoCallEndFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scIvLogo;

  @NonNull
  public final ComposeView scTvDescription;

  @NonNull
  public final TextView scTvTitle;

  /**
   * This is a binding rather than a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final TransparentToolbarBinding toolbar;

  /**
   * Each final field is filled once here from views the subclass has already resolved.
   */
  protected LanmezoCallEndFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView scIvLogo, ComposeView scTvDescription, TextView scTvTitle,
      TransparentToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scIvLogo = scIvLogo;
    this.scTvDescription = scTvDescription;
    this.scTvTitle = scTvTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LanmezoCallEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanmezoCallEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths use the same layout resource, so every field exists in the inflated tree.
    return ViewDataBinding.<LanmezoCallEndFragmentBinding>inflateInternal(inflater, R.layout.lanmezo_call_end_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LanmezoCallEndFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanmezoCallEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container itself.
    return ViewDataBinding.<LanmezoCallEndFragmentBinding>inflateInternal(inflater, R.layout.lanmezo_call_end_fragment, null, false, component);
  }

  public static LanmezoCallEndFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanmezoCallEndFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found or created for the view, so the view must come from this layout.
    return (LanmezoCallEndFragmentBinding)bind(component, view, R.layout.lanmezo_call_end_fragment);
  }
}
