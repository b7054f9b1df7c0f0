/*
 * Declares the views and two bindable variables of the fragment_sci_yesno_question layout, a
 * toolbar UI state and a question UI state, with static factories that inflate that layout or bind
 * an existing view. Setter logic is left abstract, and the getters return whatever was last stored
 * in the protected fields. Overloads without a component fall back to DataBindingUtil's default
 * component.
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
import com.selberel.ui.smilecheckin.shared.SciYesNoQuestionUiState;

public abstract class FragmentSciYesnoQuestionBinding extends ViewDataBinding {
  public final Button btNo;

  public final Button btYes;

  public final TextView question;

  public final LayoutToolbarBinding toolbar;

  @Bindable
  protected ToolbarUiState mToolbarUiState;

  @Bindable
  protected SciYesNoQuestionUiState mUiState;

  /**
   * Stores view references already resolved from the layout; _localFieldCount tells the base class
   * how many observed fields to track.
   */
  protected FragmentSciYesnoQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btNo, Button btYes, TextView question,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNo = btNo;
    this.btYes = btYes;
    this.question = question;
    this.toolbar = toolbar;
  }

  /**
   * Left to a concrete subclass; the getters below only read the stored field.
   */
  public abstract void setToolbarUiState(@Nullable ToolbarUiState toolbarUiState);

  public abstract void setUiState(@Nullable SciYesNoQuestionUiState uiState);

  @Nullable
  public SciYesNoQuestionUiState getUiState() {
    return mUiState;
  }

  @Nullable
  public ToolbarUiState getToolbarUiState() {
    return mToolbarUiState;
  }

  @NonNull
  public static FragmentSciYesnoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSciYesnoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout into the given parent, attaching only when attachToParent is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentSciYesnoQuestionBinding>inflateInternal(inflater, R.layout.fragment_sci_yesno_question, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSciYesnoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSciYesnoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<FragmentSciYesnoQuestionBinding>inflateInternal(inflater, R.layout.fragment_sci_yesno_question, null, false, component);
  }

  @NonNull
  public static FragmentSciYesnoQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSciYesnoQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (FragmentSciYesnoQuestionBinding)bind(component, view, R.layout.fragment_sci_yesno_question);
  }
}
