/*
 * Exposes the sci_select_start_date_fragment layout as a binding object whose final fields point
 * at its views and whose variables (toolbarUiState, uiState) feed its binding expressions.
 * Inflation and binding go through ViewDataBinding with the sci_select_start_date_fragment id; the
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.base.uiState.ToolbarUiState;
import com.selberel.ui.smilecheckin.selectdate.SciDateSelectionQuestionUiState;
import com.selberel.utils.DateFormView;

/**
 * Abstract base for the sci_select_start_date_fragment binding.
 * SciSelectStartDateFragmentBindingImpl supplies the setters and the rebinding logic, and callers
 * get an instance through the static inflate and bind methods.
 */
public abstract class SciSelectStartDateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final DateFormView dateSelection;

  @NonNull
  public final TextView question;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so toolbar state is
   * passed through it; the Impl hands toolbarUiState to it when it rebinds.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Holds the last value given to setToolbarUiState. It is null until a setter call, and the Impl
   * reads it when it rebinds.
   */
  @Bindable
  protected ToolbarUiState mToolbarUiState;

  /**
   * Holds the last value given to setUiState. The Impl reads it both when it rebinds the texts and
   * when the continue button is clicked.
   */
  @Bindable
  protected SciDateSelectionQuestionUiState mUiState;

  /**
   * Takes views the subclass has already found. _localFieldCount is the number of observed fields
   * the subclass tracks; the Impl passes 0.
   */
  protected SciSelectStartDateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton,
      DateFormView dateSelection,
      TextView question,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.dateSelection = dateSelection;
    this.question = question;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value and schedule a rebind instead of updating the views at once.
   */
  public abstract void setToolbarUiState(@Nullable ToolbarUiState toolbarUiState);

  /**
   * Returns the stored value only and reads nothing back from the views.
   */
  @Nullable
  public ToolbarUiState getToolbarUiState() {
    return mToolbarUiState;
  }

  public abstract void setUiState(@Nullable SciDateSelectionQuestionUiState uiState);

  @Nullable
  public SciDateSelectionQuestionUiState getUiState() {
    return mUiState;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated root is added to root; when
   * false, root only supplies layout params.
   */
  @NonNull
  public static SciSelectStartDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SciSelectStartDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SciSelectStartDateFragmentBinding>inflateInternal(inflater, R.layout.sci_select_start_date_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout params declared on the layout's root element are not applied, and
   * the caller attaches the returned root itself.
   */
  @NonNull
  public static SciSelectStartDateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SciSelectStartDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SciSelectStartDateFragmentBinding>inflateInternal(inflater, R.layout.sci_select_start_date_fragment, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated sci_select_start_date_fragment, since the
   * binding is resolved by that layout id and then cast to this type.
   */
  public static SciSelectStartDateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SciSelectStartDateFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SciSelectStartDateFragmentBinding)bind(component, view, R.layout.sci_select_start_date_fragment);
  }
}
