/*
 * Holds final references to the views of the assess_fit_fragment layout: a NestedScrollView
 * container, the title, label and assessFitFragmentAlignerIssueBtn TextViews, a Button, a
 * ComposeView, and the bindings of three tip includes, an error bar and a toolbar. Static inflate
 * overloads build the tree from R.layout.assess_fit_fragment, and bind wraps an existing tree.
 * Each hands off to ViewDataBinding to make the concrete subclass.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class AssessFitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView assessFitFragmentAlignerIssueBtn;

  @NonNull
  public final Button assessFitFragmentButton;

  @NonNull
  public final TextView assessFitFragmentTvTitle;

  /**
   * The container is a NestedScrollView, so the content placed in it scrolls inside it.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  /**
   * tip1, tip2 and tip3 are three separate bindings of the same AssessFitTipLayoutBinding type,
   * one for each include of that layout.
   */
  @NonNull
  public final AssessFitTipLayoutBinding tip1;

  @NonNull
  public final AssessFitTipLayoutBinding tip2;

  @NonNull
  public final AssessFitTipLayoutBinding tip3;

  @NonNull
  public final TransparentToolbarBinding toolbar;

  /**
   * Holds a ComposeView, so its content comes from Compose setContent rather than from TextView
   * text.
   */
  @NonNull
  public final ComposeView tvDescription;

  @NonNull
  public final TextView tvLabel;

  /**
   * Stores each argument unchanged; _localFieldCount goes to the base class.
   */
  protected AssessFitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assessFitFragmentAlignerIssueBtn, Button assessFitFragmentButton,
      TextView assessFitFragmentTvTitle, NestedScrollView container, ErrorBarLayoutBinding errorBar,
      AssessFitTipLayoutBinding tip1, AssessFitTipLayoutBinding tip2,
      AssessFitTipLayoutBinding tip3, TransparentToolbarBinding toolbar, ComposeView tvDescription,
      TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessFitFragmentAlignerIssueBtn = assessFitFragmentAlignerIssueBtn;
    this.assessFitFragmentButton = assessFitFragmentButton;
    this.assessFitFragmentTvTitle = assessFitFragmentTvTitle;
    this.container = container;
    this.errorBar = errorBar;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static AssessFitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssessFitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<AssessFitFragmentBinding>inflateInternal(inflater, R.layout.assess_fit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AssessFitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssessFitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached.
    return ViewDataBinding.<AssessFitFragmentBinding>inflateInternal(inflater, R.layout.assess_fit_fragment, null, false, component);
  }

  public static AssessFitFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssessFitFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class to build for view, and the result is cast to this
    // type.
    return (AssessFitFragmentBinding)bind(component, view, R.layout.assess_fit_fragment);
  }
}
