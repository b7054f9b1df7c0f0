/*
 * Holds typed references to the views of the fragment_issue_resolved_confirmation layout and
 * offers the ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads cast the result of
 * ViewDataBinding.bind for the same layout. A concrete subclass fills the public fields once,
 * through the protected constructor, and they are final from then on. The error bar and loader are
 * nested bindings of included layouts, not plain views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class FragmentIssueResolvedConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final Button fragmentIssueResolvedConfirmationButton;

  @NonNull
  public final TextView fragmentIssueResolvedConfirmationTvTitle;

  @NonNull
  public final TextView fragmentIssueResolvedConfirmationWaitingForSupportBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LoadingFragmentBinding loader;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The only field that may be null: the subclass stores null here when no toolbar view was mapped
   * from the layout, so callers must check it before use.
   */
  @Nullable
  public final TransparentToolbarBinding toolbar;

  /**
   * A ComposeView rather than a TextView, so description content has to be supplied as Compose
   * content, not through setText.
   */
  @NonNull
  public final ComposeView tvDescription;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to reserve; the subclass passes
   * 2, one for each included binding it watches.
   */
  protected FragmentIssueResolvedConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorBarLayoutBinding errorBar, Button fragmentIssueResolvedConfirmationButton,
      TextView fragmentIssueResolvedConfirmationTvTitle,
      TextView fragmentIssueResolvedConfirmationWaitingForSupportBtn, ImageView image,
      LoadingFragmentBinding loader, ConstraintLayout main, TransparentToolbarBinding toolbar,
      ComposeView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBar = errorBar;
    this.fragmentIssueResolvedConfirmationButton = fragmentIssueResolvedConfirmationButton;
    this.fragmentIssueResolvedConfirmationTvTitle = fragmentIssueResolvedConfirmationTvTitle;
    this.fragmentIssueResolvedConfirmationWaitingForSupportBtn = fragmentIssueResolvedConfirmationWaitingForSupportBtn;
    this.image = image;
    this.loader = loader;
    this.main = main;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static FragmentIssueResolvedConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not pass one; the four-argument overload
    // it delegates to is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIssueResolvedConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentIssueResolvedConfirmationBinding>inflateInternal(inflater, R.layout.fragment_issue_resolved_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIssueResolvedConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is not attached anywhere and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIssueResolvedConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIssueResolvedConfirmationBinding>inflateInternal(inflater, R.layout.fragment_issue_resolved_confirmation, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_issue_resolved_confirmation layout.
   */
  public static FragmentIssueResolvedConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIssueResolvedConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind call producing a binding for this layout id.
    return (FragmentIssueResolvedConfirmationBinding)bind(component, view, R.layout.fragment_issue_resolved_confirmation);
  }
}
