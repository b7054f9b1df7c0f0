/*
 * Binding for mini_card_layout that exposes a Button and a ComposeView. It declares no bindable
 * variables, so callers configure both views directly. inflate builds the tree from
 * R.layout.mini_card_layout, either under a parent or standalone, and bind wraps a view already
 * inflated from it. Overloads without a component use DataBindingUtil's default.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class MiniCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCard;

  /**
   * A ComposeView, so its content is set through Compose rather than by this binding.
   */
  @NonNull
  public final ComposeView tvCardDescription;

  protected MiniCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCard, ComposeView tvCardDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCard = btnCard;
    this.tvCardDescription = tvCardDescription;
  }

  /**
   * Passing attachToRoot true adds the card to root; false lets root only supply layout
   * parameters.
   */
  @NonNull
  public static MiniCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MiniCardLayoutBinding>inflateInternal(inflater, R.layout.mini_card_layout, root, attachToRoot, component);
  }

  /**
   * Standalone inflate with no parent and no attaching.
   */
  @NonNull
  public static MiniCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MiniCardLayoutBinding>inflateInternal(inflater, R.layout.mini_card_layout, null, false, component);
  }

  /**
   * The cast in the two-argument bind expects the view to come from mini_card_layout.
   */
  public static MiniCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MiniCardLayoutBinding)bind(component, view, R.layout.mini_card_layout);
  }
}
