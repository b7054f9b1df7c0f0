/*
 * Gives typed handles to the views of the track_progress_fragment layout. These are its included
 * sub-bindings, its two ConstraintLayouts and an optional toolbar. The constructor only stores
 * them. The static inflate and bind methods build an instance either from the layout or from a
 * view that already exists. The view model sits in a protected field that the concrete subclass
 * writes in setViewModel and getViewModel reads back. The model reaches the checked-in sub-layout
 * only on the subclass's next binding pass.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.progress.treatmentPlan.TrackProgressViewModel;

@SuppressWarnings("deprecation")
public abstract class TrackProgressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TrackProgressAlignerCheckedInLayoutBinding alignerCheckedInLayout;

  @NonNull
  public final TrackProgressFragmentSkeletonBinding alignerCheckedInSkeletonLayout;

  @NonNull
  public final TrackProgressAlignerNotCheckedInLayoutBinding alignerNotCheckedInLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final LoadingFragmentBinding loader;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ErrorOfflineScreenLayoutBinding offlineScreen;

  @NonNull
  public final ErrorTimedOutLayoutBinding timedOutScreen;

  /**
   * This handle is nullable, unlike the others, because the subclass passes null when the inflated
   * layout has no view with the toolbar id.
   */
  @Nullable
  public final LabelToolbarBinding toolbar;

  /**
   * The field is bindable, so notifyPropertyChanged with the view model's id reaches observers of
   * this binding. The subclass writes it in setViewModel and reads it again during its binding
   * pass.
   */
  @Bindable
  protected TrackProgressViewModel mViewModel;

  /**
   * _localFieldCount is how many observed objects the superclass tracks for change callbacks. The
   * subclass passes 7, one for each included sub-binding.
   */
  protected TrackProgressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TrackProgressAlignerCheckedInLayoutBinding alignerCheckedInLayout,
      TrackProgressFragmentSkeletonBinding alignerCheckedInSkeletonLayout,
      TrackProgressAlignerNotCheckedInLayoutBinding alignerNotCheckedInLayout,
      ConstraintLayout container, ErrorBarLayoutBinding errorBar, LoadingFragmentBinding loader,
      ConstraintLayout main, ErrorOfflineScreenLayoutBinding offlineScreen,
      ErrorTimedOutLayoutBinding timedOutScreen, LabelToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alignerCheckedInLayout = alignerCheckedInLayout;
    this.alignerCheckedInSkeletonLayout = alignerCheckedInSkeletonLayout;
    this.alignerNotCheckedInLayout = alignerNotCheckedInLayout;
    this.container = container;
    this.errorBar = errorBar;
    this.loader = loader;
    this.main = main;
    this.offlineScreen = offlineScreen;
    this.timedOutScreen = timedOutScreen;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable TrackProgressViewModel viewModel);

  @Nullable
  public TrackProgressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This overload supplies the application's default binding component. When attachToRoot is
   * false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static TrackProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackProgressFragmentBinding>inflateInternal(inflater, R.layout.track_progress_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TrackProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is inflated with no parent and no attachment, so the caller must add the returned
   * root view to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static TrackProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrackProgressFragmentBinding>inflateInternal(inflater, R.layout.track_progress_fragment, null, false, component);
  }

  public static TrackProgressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must have been inflated from
   * track_progress_fragment.
   */
  @Deprecated
  public static TrackProgressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrackProgressFragmentBinding)bind(component, view, R.layout.track_progress_fragment);
  }
}
