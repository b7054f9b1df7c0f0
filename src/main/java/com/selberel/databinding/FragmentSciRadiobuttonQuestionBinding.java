/*
 * Declares the binding type for the radio button question layout. It keeps final references to the
 * question text, the scroll container and the included loader and toolbar bindings. It stores a
 * bindable uiState and toolbarUiState whose setters the implementing class supplies. Its static
 * inflate and bind methods all target fragment_sci_radiobutton_question, using the default binding
 * component unless one is given.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.base.uiState.ToolbarUiState;
import com.selberel.ui.smilecheckin.shared.SciRadioButtonQuestionUiState;

public abstract class FragmentSciRadiobuttonQuestionBinding extends ViewDataBinding {
  @NonNull
  public final LoadingFragmentNewBinding loader;

  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final TextView question;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @Bindable
  protected SciRadioButtonQuestionUiState mUiState;

  @Bindable
  protected ToolbarUiState mToolbarUiState;

  /**
   * Views arrive already cast by the subclass; _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected FragmentSciRadiobuttonQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingFragmentNewBinding loader, NestedScrollView main,
      TextView question, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.main = main;
    this.question = question;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the state and schedule a rebind. getUiState returns only what was
   * last set, or null before any set.
   */
  public abstract void setUiState(@Nullable SciRadioButtonQuestionUiState uiState);

  @Nullable
  public SciRadioButtonQuestionUiState getUiState() {
    return mUiState;
  }

  public abstract void setToolbarUiState(@Nullable ToolbarUiState toolbarUiState);

  @Nullable
  public ToolbarUiState getToolbarUiState() {
    return mToolbarUiState;
  }

  @NonNull
  public static FragmentSciRadiobuttonQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; a null root attaches nothing.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSciRadiobuttonQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSciRadiobuttonQuestionBinding>inflateInternal(inflater, R.layout.fragment_sci_radiobutton_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSciRadiobuttonQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSciRadiobuttonQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentSciRadiobuttonQuestionBinding>inflateInternal(inflater, R.layout.fragment_sci_radiobutton_question, null, false, component);
  }

  @NonNull
  public static FragmentSciRadiobuttonQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSciRadiobuttonQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_sci_radiobutton_question layout.
    return (FragmentSciRadiobuttonQuestionBinding)bind(component, view, R.layout.fragment_sci_radiobutton_question);
  }
}
