/*
 * Exposes the sci_select_aligner_fragment layout as a binding object whose final fields point at
 * its views and whose variables (toolbarUiState, uiState) feed its binding expressions. Inflation
 * and binding go through ViewDataBinding with the sci_select_aligner_fragment id; the overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.base.uiState.ToolbarUiState;
import com.selberel.ui.smilecheckin.selectAligner.SciElementSelectionQuestionUiState;

/**
 * Typed handle for the aligner-selection layout: a drop-down field, a continue button, a question
 * text and an included toolbar, driven by two bindable state objects.
 */
public abstract class SciSelectAlignerFragmentBinding extends ViewDataBinding {
  /**
   * Its items and item-click handler are set from uiState by the subclass.
   */
  @NonNull
  public final AutoCompleteTextView alignerSelection;

  /**
   * The button's text comes from uiState, and its click is routed through the subclass's callback.
   */
  @NonNull
  public final Button continueButton;

  /**
   * Shows the text from uiState's question.
   */
  @NonNull
  public final TextView question;

  /**
   * Binding of the included toolbar layout; it receives toolbarUiState in each rebind.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Written only by the subclass setter; stays null until setToolbarUiState is called.
   */
  @Bindable
  protected ToolbarUiState mToolbarUiState;

  /**
   * Read at rebind time and again when the item-click and click callbacks fire, so a later
   * setUiState changes what those callbacks act on.
   */
  @Bindable
  protected SciElementSelectionQuestionUiState mUiState;

  /**
   * The views arrive in this order from the subclass's bindings array.
   */
  protected SciSelectAlignerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView alignerSelection,
      Button continueButton,
      TextView question,
      LayoutToolbarBinding toolbar) {
    // The views are stored in final fields after the base constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.alignerSelection = alignerSelection;
    this.continueButton = continueButton;
    this.question = question;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the value, sets a dirty bit and schedules a rebind.
   */
  public abstract void setToolbarUiState(@Nullable ToolbarUiState toolbarUiState);

  @Nullable
  public ToolbarUiState getToolbarUiState() {
    // Returns the last stored value, or null before any set.
    return mToolbarUiState;
  }

  /**
   * Implemented by the subclass, which marks the question, button text and list items for refresh.
   */
  public abstract void setUiState(@Nullable SciElementSelectionQuestionUiState uiState);

  @Nullable
  public SciElementSelectionQuestionUiState getUiState() {
    // Returns the stored state without copying it.
    return mUiState;
  }

  @NonNull
  public static SciSelectAlignerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the full overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SciSelectAlignerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sci_select_aligner_fragment; attachToRoot controls whether the root view
    // is added to root.
    return ViewDataBinding.<SciSelectAlignerFragmentBinding>inflateInternal(inflater, R.layout.sci_select_aligner_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SciSelectAlignerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the overload below passes a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SciSelectAlignerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the caller must place the returned view itself.
    return ViewDataBinding.<SciSelectAlignerFragmentBinding>inflateInternal(inflater, R.layout.sci_select_aligner_fragment, null, false, component);
  }

  public static SciSelectAlignerFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SciSelectAlignerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from sci_select_aligner_fragment.
    return (SciSelectAlignerFragmentBinding)bind(component, view, R.layout.sci_select_aligner_fragment);
  }
}
