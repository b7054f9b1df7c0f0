/*
 * Declares the binding type for the intro layout. It holds final references to the layout's views
 * and its two included bindings (loader and toolbar), stores the bindable viewModel and
 * toolbarUiState, and leaves their setters to the implementing class. The static inflate and bind
 * methods all resolve to fragment_sci_intro through ViewDataBinding, using the default binding
 * component unless one is passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.base.uiState.ToolbarUiState;
import com.selberel.ui.smilecheckin.intro.SciIntroViewModel;

public abstract class FragmentSciIntroBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button introSmileCheckInFragmentButton;

  @NonNull
  public final TextView introSmileCheckInFragmentHeader;

  @NonNull
  public final LoadingFragmentNewBinding loader;

  @NonNull
  public final ConstraintLayout mainSmileCheckIn;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ComposeView tvDescription;

  /**
   * Read back by getViewModel. Only the subclass setter writes it, and that setter also flags a
   * rebind.
   */
  @Bindable
  protected SciIntroViewModel mViewModel;

  @Bindable
  protected ToolbarUiState mToolbarUiState;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view references
   * arrive already cast from the mapped binding array.
   */
  protected FragmentSciIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView container, ImageView image, Button introSmileCheckInFragmentButton,
      TextView introSmileCheckInFragmentHeader, LoadingFragmentNewBinding loader,
      ConstraintLayout mainSmileCheckIn, LayoutToolbarBinding toolbar, ComposeView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.introSmileCheckInFragmentButton = introSmileCheckInFragmentButton;
    this.introSmileCheckInFragmentHeader = introSmileCheckInFragmentHeader;
    this.loader = loader;
    this.mainSmileCheckIn = mainSmileCheckIn;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  /**
   * Implementations must store the value and schedule a rebind; writing the field alone does not
   * update any view.
   */
  public abstract void setViewModel(@Nullable SciIntroViewModel viewModel);

  @Nullable
  public SciIntroViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setToolbarUiState(@Nullable ToolbarUiState toolbarUiState);

  @Nullable
  public ToolbarUiState getToolbarUiState() {
    return mToolbarUiState;
  }

  @NonNull
  public static FragmentSciIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
    // When root is null, nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSciIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSciIntroBinding>inflateInternal(inflater, R.layout.fragment_sci_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSciIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSciIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentSciIntroBinding>inflateInternal(inflater, R.layout.fragment_sci_intro, null, false, component);
  }

  @NonNull
  public static FragmentSciIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSciIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_sci_intro layout.
    return (FragmentSciIntroBinding)bind(component, view, R.layout.fragment_sci_intro);
  }
}
