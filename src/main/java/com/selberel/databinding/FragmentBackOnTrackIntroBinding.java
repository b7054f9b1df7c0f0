/*
 * Declares the typed binding for the back-on-track intro layout. It holds public references to the
 * layout's button, title text, image and main ConstraintLayout, an included transparent toolbar
 * binding and a ComposeView. It also holds the BackOnTrackIntroViewModel, assigned through the
 * abstract setViewModel. The constructor only stores what it is given, so the references are
 * whatever the subclass maps from the view tree. The plain static overloads pass DataBindingUtil's
 * default component to the deprecated ones, which inflate or bind against
 * R.layout.fragment_back_on_track_intro.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.backontrack.intro.BackOnTrackIntroViewModel;

public abstract class FragmentBackOnTrackIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button fragmentBackOnTrackIntroButton;

  @NonNull
  public final TextView fragmentBackOnTrackIntroTvTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Held as a binding rather than a view, so the toolbar's own bound values are reached through
   * this field.
   */
  @NonNull
  public final TransparentToolbarBinding toolbar;

  /**
   * Typed as ComposeView, not TextView, so its content is supplied as Compose UI rather than as
   * text.
   */
  @NonNull
  public final ComposeView tvDescription;

  /**
   * Protected so the subclass's setViewModel can assign it; getViewModel returns it unchanged, and
   * it is null until assigned.
   */
  @Bindable
  protected BackOnTrackIntroViewModel mViewModel;

  protected FragmentBackOnTrackIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button fragmentBackOnTrackIntroButton,
      TextView fragmentBackOnTrackIntroTvTitle, ImageView image, ConstraintLayout main,
      TransparentToolbarBinding toolbar, ComposeView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBackOnTrackIntroButton = fragmentBackOnTrackIntroButton;
    this.fragmentBackOnTrackIntroTvTitle = fragmentBackOnTrackIntroTvTitle;
    this.image = image;
    this.main = main;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  public abstract void setViewModel(@Nullable BackOnTrackIntroViewModel viewModel);

  @Nullable
  public BackOnTrackIntroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBackOnTrackIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackOnTrackIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root at once; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentBackOnTrackIntroBinding>inflateInternal(inflater, R.layout.fragment_back_on_track_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackOnTrackIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackOnTrackIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<FragmentBackOnTrackIntroBinding>inflateInternal(inflater, R.layout.fragment_back_on_track_intro, null, false, component);
  }

  @NonNull
  public static FragmentBackOnTrackIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackOnTrackIntroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_back_on_track_intro; the cast narrows the general
    // binding to this type.
    return (FragmentBackOnTrackIntroBinding)bind(component, view, R.layout.fragment_back_on_track_intro);
  }
}
