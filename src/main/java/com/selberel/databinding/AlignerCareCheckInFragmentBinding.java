/*
 * Exposes the two buttons, the title, the Compose description, an included error bar and an
 * optional toolbar of aligner_care_check_in_fragment as typed fields. Instances come from
 * inflating that layout or from binding a view already inflated from it. All static factories
 * route through ViewDataBinding with the layout id, and the concrete subclass decides which mapped
 * view each constructor argument receives. errorBar is itself a binding, so it carries its own
 * views and pending-binding state, which the subclass drives.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class AlignerCareCheckInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button alignerCareCheckInFragmentFirstAlignerButton;

  @NonNull
  public final Button alignerCareCheckInFragmentStartedTreatmentButton;

  @NonNull
  public final TextView alignerCareCheckInFragmentTvTitle;

  /**
   * This is the binding of the included error bar layout, not a plain view. Its lifecycle owner,
   * invalidation and pending bindings are forwarded from the containing binding.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  /**
   * Nullable because the subclass binds it only when a view for it was found in the inflated
   * layout. Callers must check for null before using it.
   */
  @Nullable
  public final TransparentToolbarBinding toolbar;

  /**
   * A ComposeView, so the description is rendered by Compose content set on it.
   */
  @NonNull
  public final ComposeView tvDescription;

  protected AlignerCareCheckInFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button alignerCareCheckInFragmentFirstAlignerButton,
      Button alignerCareCheckInFragmentStartedTreatmentButton,
      TextView alignerCareCheckInFragmentTvTitle, ErrorBarLayoutBinding errorBar,
      TransparentToolbarBinding toolbar, ComposeView tvDescription) {
    // The local field count passed through here tells the base class how many observable fields,
    // such as the included error bar, it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.alignerCareCheckInFragmentFirstAlignerButton = alignerCareCheckInFragmentFirstAlignerButton;
    this.alignerCareCheckInFragmentStartedTreatmentButton = alignerCareCheckInFragmentStartedTreatmentButton;
    this.alignerCareCheckInFragmentTvTitle = alignerCareCheckInFragmentTvTitle;
    this.errorBar = errorBar;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static AlignerCareCheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlignerCareCheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates aligner_care_check_in_fragment. When attachToRoot is false, root only provides
    // layout parameters.
    return ViewDataBinding.<AlignerCareCheckInFragmentBinding>inflateInternal(inflater, R.layout.aligner_care_check_in_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AlignerCareCheckInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlignerCareCheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<AlignerCareCheckInFragmentBinding>inflateInternal(inflater, R.layout.aligner_care_check_in_fragment, null, false, component);
  }

  public static AlignerCareCheckInFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlignerCareCheckInFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the generic ViewDataBinding result is cast to this
    // type.
    return (AlignerCareCheckInFragmentBinding)bind(component, view, R.layout.aligner_care_check_in_fragment);
  }
}
