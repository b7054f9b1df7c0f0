/*
 * Declares the two buttons of the progress_toggle_button layout and one bindable variable of type
 * ProgressToggleButtonUiState. The abstract setter lets the concrete binding store the state and
 * schedule a rebind, while the getter reads the field directly. The static inflate and bind
 * factories either inflate that layout or wrap an existing view tree. The short overloads fill in
 * DataBindingUtil's default component.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.progress.ProgressToggleButtonUiState;

public abstract class ProgressToggleButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonProgressPhoto;

  @NonNull
  public final Button buttonTreatmentPlan;

  @Bindable
  protected ProgressToggleButtonUiState mToggleButtonElements;

  protected ProgressToggleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonProgressPhoto, Button buttonTreatmentPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProgressPhoto = buttonProgressPhoto;
    this.buttonTreatmentPlan = buttonTreatmentPlan;
  }

  /**
   * Abstract because storing the state must also mark the binding dirty. A null state is accepted.
   */
  public abstract void setToggleButtonElements(
      @Nullable ProgressToggleButtonUiState toggleButtonElements);

  /**
   * Returns whatever was last set, or null before any set. Reading it never triggers a rebind.
   */
  @Nullable
  public ProgressToggleButtonUiState getToggleButtonElements() {
    return mToggleButtonElements;
  }

  @NonNull
  public static ProgressToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload inflates R.layout.progress_toggle_button, so the two button fields always
    // come from that layout.
    return (ProgressToggleButtonBinding)ViewDataBinding.<ProgressToggleButtonBinding>inflateInternal(inflater, R.layout.progress_toggle_button, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProgressToggleButtonBinding)ViewDataBinding.<ProgressToggleButtonBinding>inflateInternal(inflater, R.layout.progress_toggle_button, null, false, component);
  }

  public static ProgressToggleButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressToggleButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate so both paths yield this binding type.
    return (ProgressToggleButtonBinding)bind(component, view, R.layout.progress_toggle_button);
  }
}
