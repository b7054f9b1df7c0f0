/*
 * Gives typed access to aligner_check_in_details_fragment: the title, the Compose description, the
 * confirm and different-aligner controls, the aligner-number text form and the start-date form
 * with their labels, the scroll container, included loading and error bar layouts, and an optional
 * toolbar. Instances come only from the static inflate and bind methods, which pass the layout id
 * to ViewDataBinding. The concrete subclass maps views to the constructor arguments. All fields
 * are final and set once, so a binding stays tied to the view tree it was created for.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.utils.DateFormView;
import com.selberel.utils.TextFormView;

public abstract class AlignerCheckInDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button alignerCheckInDetailsFragmentConfirmButton;

  @NonNull
  public final TextView alignerCheckInDetailsFragmentTvTitle;

  /**
   * A NestedScrollView, so its content can scroll inside the constrained main layout.
   */
  @NonNull
  public final NestedScrollView container;

  /**
   * dateForm and textForm are views from the utils package. The binding only holds the instances
   * the layout created.
   */
  @NonNull
  public final DateFormView dateForm;

  /**
   * Typed as a TextView rather than a Button, so only TextView members are available on it.
   */
  @NonNull
  public final TextView differentAlignerBtn;

  /**
   * errorBar and loader are bindings of included layouts. Their views are reached through their
   * own fields or getRoot, and they keep their own pending-binding state.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final LoadingFragmentBinding loader;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextFormView textForm;

  /**
   * Nullable: the subclass passes null when no toolbar view was found, so callers must check
   * before use.
   */
  @Nullable
  public final TransparentToolbarBinding toolbar;

  @NonNull
  public final ComposeView tvDescription;

  @NonNull
  public final TextView tvLabelAlignerNumber;

  @NonNull
  public final TextView tvLabelStartDate;

  protected AlignerCheckInDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button alignerCheckInDetailsFragmentConfirmButton,
      TextView alignerCheckInDetailsFragmentTvTitle, NestedScrollView container,
      DateFormView dateForm, TextView differentAlignerBtn, ErrorBarLayoutBinding errorBar,
      LoadingFragmentBinding loader, ConstraintLayout main, TextFormView textForm,
      TransparentToolbarBinding toolbar, ComposeView tvDescription, TextView tvLabelAlignerNumber,
      TextView tvLabelStartDate) {
    // The local field count lets the base class track the two included bindings as observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.alignerCheckInDetailsFragmentConfirmButton = alignerCheckInDetailsFragmentConfirmButton;
    this.alignerCheckInDetailsFragmentTvTitle = alignerCheckInDetailsFragmentTvTitle;
    this.container = container;
    this.dateForm = dateForm;
    this.differentAlignerBtn = differentAlignerBtn;
    this.errorBar = errorBar;
    this.loader = loader;
    this.main = main;
    this.textForm = textForm;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvLabelAlignerNumber = tvLabelAlignerNumber;
    this.tvLabelStartDate = tvLabelStartDate;
  }

  @NonNull
  public static AlignerCheckInDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlignerCheckInDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates aligner_check_in_details_fragment. When attachToRoot is false, root only supplies
    // layout parameters and the result stays detached.
    return ViewDataBinding.<AlignerCheckInDetailsFragmentBinding>inflateInternal(inflater, R.layout.aligner_check_in_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AlignerCheckInDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlignerCheckInDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<AlignerCheckInDetailsFragmentBinding>inflateInternal(inflater, R.layout.aligner_check_in_details_fragment, null, false, component);
  }

  public static AlignerCheckInDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlignerCheckInDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the generic result of the base bind is cast to
    // this type.
    return (AlignerCheckInDetailsFragmentBinding)bind(component, view, R.layout.aligner_check_in_details_fragment);
  }
}
