/*
 * Exposes the put_in_aligners_fragment layout as a binding object whose final fields point at its
 * views. Inflation and binding go through ViewDataBinding with the put_in_aligners_fragment id;
 * the overloads without a component supply DataBindingUtil.getDefaultComponent().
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

/**
 * Typed handle for the put-in-aligners fragment layout; its fields give direct access to two
 * included layouts and four views. No variables are declared.
 */
public abstract class PutInAlignersFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included error bar; the subclass registers it as a contained binding so that
   * rebinds reach it.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  /**
   * The view with id image.
   */
  @NonNull
  public final ImageView image;

  /**
   * The button with id put_in_aligners_fragment_button.
   */
  @NonNull
  public final Button putInAlignersFragmentButton;

  /**
   * Title text view with id put_in_aligners_fragment_tv_title.
   */
  @NonNull
  public final TextView putInAlignersFragmentTvTitle;

  /**
   * Bound separately via TransparentToolbarBinding.bind on the view with id toolbar, rather than
   * as a contained data binding.
   */
  @NonNull
  public final TransparentToolbarBinding toolbar;

  /**
   * A ComposeView, so the description is rendered by Compose content set on it, not by a text
   * binding.
   */
  @NonNull
  public final ComposeView tvDescription;

  /**
   * The subclass supplies the arguments in this order from its bindings array; any reordering must
   * be matched there.
   */
  protected PutInAlignersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorBarLayoutBinding errorBar,
      ImageView image,
      Button putInAlignersFragmentButton,
      TextView putInAlignersFragmentTvTitle,
      TransparentToolbarBinding toolbar,
      ComposeView tvDescription) {
    // The fields are assigned only after the base constructor runs, and each is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBar = errorBar;
    this.image = image;
    this.putInAlignersFragmentButton = putInAlignersFragmentButton;
    this.putInAlignersFragmentTvTitle = putInAlignersFragmentTvTitle;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static PutInAlignersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PutInAlignersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.put_in_aligners_fragment; with attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<PutInAlignersFragmentBinding>inflateInternal(inflater, R.layout.put_in_aligners_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PutInAlignersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: it ends in inflateInternal with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PutInAlignersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the root is null and attachToRoot is false, the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<PutInAlignersFragmentBinding>inflateInternal(inflater, R.layout.put_in_aligners_fragment, null, false, component);
  }

  public static PutInAlignersFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PutInAlignersFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from put_in_aligners_fragment.
    return (PutInAlignersFragmentBinding)bind(component, view, R.layout.put_in_aligners_fragment);
  }
}
