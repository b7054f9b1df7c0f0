/*
 * Exposes the views of the get_started_aligner_check_in_fragment layout as final fields. The
 * included error bar and toolbar are held as their own nested bindings rather than as plain views.
 * The non-deprecated inflate and bind overloads fill in DataBindingUtil's default component and
 * pass to the deprecated overloads. Those load the layout by resource id through ViewDataBinding.
 * A subclass locates the views and passes them to the constructor, so every field is set exactly
 * once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class GetStartedAlignerCheckInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final Button getStartedAlignerCheckInFragmentButton;

  @NonNull
  public final TextView getStartedAlignerCheckInFragmentTvTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TransparentToolbarBinding toolbar;

  @NonNull
  public final ComposeView tvDescription;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields it
   * must track; each view argument is stored unchanged in the matching public field.
   */
  protected GetStartedAlignerCheckInFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView container, ErrorBarLayoutBinding errorBar,
      Button getStartedAlignerCheckInFragmentButton, TextView getStartedAlignerCheckInFragmentTvTitle,
      ImageView image, ConstraintLayout main, TransparentToolbarBinding toolbar,
      ComposeView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorBar = errorBar;
    this.getStartedAlignerCheckInFragmentButton = getStartedAlignerCheckInFragmentButton;
    this.getStartedAlignerCheckInFragmentTvTitle = getStartedAlignerCheckInFragmentTvTitle;
    this.image = image;
    this.main = main;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static GetStartedAlignerCheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GetStartedAlignerCheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.get_started_aligner_check_in_fragment and returns the
    // binding created for it, typed through the generic argument.
    return ViewDataBinding.<GetStartedAlignerCheckInFragmentBinding>inflateInternal(inflater, R.layout.get_started_aligner_check_in_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GetStartedAlignerCheckInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GetStartedAlignerCheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout's root view stands alone until
    // the caller adds it somewhere.
    return ViewDataBinding.<GetStartedAlignerCheckInFragmentBinding>inflateInternal(inflater, R.layout.get_started_aligner_check_in_fragment, null, false, component);
  }

  /**
   * For a view that already exists, such as one a fragment inflated itself, using the default
   * component.
   */
  public static GetStartedAlignerCheckInFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetStartedAlignerCheckInFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from get_started_aligner_check_in_fragment, since that layout
    // id is what bind is asked to match.
    return (GetStartedAlignerCheckInFragmentBinding)bind(component, view, R.layout.get_started_aligner_check_in_fragment);
  }
}
