/*
 * Typed references to aligner_number_date_fragment: a confirm button, a title, a Compose
 * description, a date form, two constraint layouts, included loading and error bar layouts, and an
 * optional toolbar. Callers obtain an instance through the static inflate or bind methods. Each of
 * these ends in a ViewDataBinding call carrying this layout id, which builds the concrete subclass
 * and maps views into the constructor. The fields are final and are assigned once there, so a
 * binding always refers to the view tree it was created for.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.utils.DateFormView;

/**
 * The binding subclass based on aligner_number_date_fragment xml layout
 */
public abstract class AlignerNumberDateFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; callers attach click handling to this reference, since the
   * binding sets none itself.
   */
  @NonNull
  /**
   * The field of binding Button
   */
  public final Button alignerNumberDateFragmentConfirmButton;

  @NonNull
  /**
   * The field of binding TextView
   */
  public final TextView alignerNumberDateFragmentTvTitle;

  /**
   * container and main are separate ConstraintLayout views of the layout, passed as distinct
   * constructor arguments.
   */
  @NonNull
  /**
   * The field of binding ConstraintLayout
   */
  public final ConstraintLayout container;

  /**
   * A view from the utils package; the binding only keeps the instance the layout created.
   */
  @NonNull
  /**
   * The field of binding DateFormView
   */
  public final DateFormView dateForm;

  /**
   * Holds the error bar layout's own binding, so its views are reached through its fields and it
   * keeps its own pending-binding state.
   */
  @NonNull
  /**
   * The field of binding ErrorBarLayoutBinding
   */
  public final ErrorBarLayoutBinding errorBar;

  /**
   * Like errorBar, this is a binding of an included layout, not a single view.
   */
  @NonNull
  /**
   * The field of binding LoadingFragmentBinding
   */
  public final LoadingFragmentBinding loader;

  @NonNull
  /**
   * The field of binding ConstraintLayout
   */
  public final ConstraintLayout main;

  /**
   * The only nullable field: it is null when the layout yields no toolbar view, so callers must
   * check it.
   */
  @Nullable
  /**
   * The field of binding TransparentToolbarBinding
   */
  public final TransparentToolbarBinding toolbar;

  /**
   * The description is rendered by Compose content set on this view, not by TextView text.
   */
  @NonNull
  /**
   * The field of binding ComposeView
   */
  public final ComposeView tvDescription;

  protected AlignerNumberDateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button alignerNumberDateFragmentConfirmButton,
      TextView alignerNumberDateFragmentTvTitle, ConstraintLayout container,
      DateFormView dateForm, ErrorBarLayoutBinding errorBar, LoadingFragmentBinding loader,
      ConstraintLayout main, TransparentToolbarBinding toolbar, ComposeView tvDescription) {
    // The base class receives the local field count so it can track observable fields such as the
    // included bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.alignerNumberDateFragmentConfirmButton = alignerNumberDateFragmentConfirmButton;
    this.alignerNumberDateFragmentTvTitle = alignerNumberDateFragmentTvTitle;
    this.container = container;
    this.dateForm = dateForm;
    this.errorBar = errorBar;
    this.loader = loader;
    this.main = main;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @NonNull
  /**
   * This method receives a layout inflater, root view, attach to root flag and creates the binding instance
   *
   * @param inflater The inflater to use for inflate the binding instance
   * @param root The root view to pass into instance as a parent
   * @param attachToRoot The attachment flag
   */
  public static AlignerNumberDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  /**
   * This method receives a layout inflater, root view, attach to root flag and creates the binding instance
   *
   * @param inflater The inflater to use for inflate the binding instance
   * @param root The root view to pass into instance as a parent
   * @param attachToRoot The attachment flag
   * @param component DataBindingComponent instance
   */
  public static AlignerNumberDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned root is added to root only when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<AlignerNumberDateFragmentBinding>inflateInternal(inflater, R.layout.aligner_number_date_fragment, root, attachToRoot, component);
  }

  @NonNull
  /**
   * This method receives a layout inflater and creates the binding instance
   *
   * @param inflater The inflater to use for inflate the binding instance
   */
  public static AlignerNumberDateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and defers to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  /**
   * This method receives a layout inflater and creates the binding instance
   *
   * @param inflater The inflater to use for inflate the binding instance
   * @param component DataBindingComponent instance
   */
  public static AlignerNumberDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<AlignerNumberDateFragmentBinding>inflateInternal(inflater, R.layout.aligner_number_date_fragment, null, false, component);
  }

  /**
   * This method receives an already inflated view and creates the binding instance
   *
   * @param view The root view of the inflated layout to bind
   */
  public static AlignerNumberDateFragmentBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  /**
   * This method receives an already inflated view and creates the binding instance
   *
   * @param view The root view of the inflated layout to bind
   * @param component DataBindingComponent instance
   */
  public static AlignerNumberDateFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an aligner_number_date_fragment layout. The base bind returns a
    // plain ViewDataBinding, which is cast here.
    return (AlignerNumberDateFragmentBinding)bind(component, view, R.layout.aligner_number_date_fragment);
  }
}
