/*
 * Abstract holder for a guide screen that shows a PDF with previous, next and share image buttons,
 * a container for the navigation buttons, and a labelled toolbar. The error bar, loader and
 * offline screen are included layouts exposed as nested bindings rather than plain views. The
 * factories inflate or bind R.layout.fragment_aligner_guide through the data-binding runtime,
 * which chooses the concrete subclass. Overloads without a component fill in the default component
 * and forward to the Object-typed versions. The constructor only stores what it is handed.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.selberel.R;

public abstract class FragmentAlignerGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNextPage;

  @NonNull
  public final ImageView btnPreviousPage;

  @NonNull
  public final ImageView btnShare;

  /**
   * The error bar, loader and offline screen are each full child bindings, so their views are
   * reached through these fields.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final LoadingFragmentBinding loader;

  @NonNull
  public final ErrorOfflineScreenLayoutBinding offlineScreen;

  /**
   * Holds the page buttons as a group, so the group can be shown or hidden together.
   */
  @NonNull
  public final ConstraintLayout pdfNavigationButtonsContainer;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LabelToolbarBinding toolbar;

  protected FragmentAlignerGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNextPage, ImageView btnPreviousPage, ImageView btnShare,
      ErrorBarLayoutBinding errorBar, LoadingFragmentBinding loader,
      ErrorOfflineScreenLayoutBinding offlineScreen,
      ConstraintLayout pdfNavigationButtonsContainer, PDFView pdfView, LabelToolbarBinding toolbar) {
    // The local field count comes from the subclass and sizes the runtime's tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextPage = btnNextPage;
    this.btnPreviousPage = btnPreviousPage;
    this.btnShare = btnShare;
    this.errorBar = errorBar;
    this.loader = loader;
    this.offlineScreen = offlineScreen;
    this.pdfNavigationButtonsContainer = pdfNavigationButtonsContainer;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentAlignerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can
   * throw ClassCastException at the point of call, if the supplied instance
   * does not implement DataBindingComponent interface.
   */
  @NonNull
  @Deprecated
  public static FragmentAlignerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the guide layout; when attachToRoot is true the result is added to root.
    return ViewDataBinding.<FragmentAlignerGuideBinding>inflateInternal(inflater, R.layout.fragment_aligner_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlignerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can
   * throw ClassCastException at the point of call, if the supplied instance
   * does not implement DataBindingComponent interface.
   */
  @NonNull
  @Deprecated
  public static FragmentAlignerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and left unattached; the caller adds it to the screen.
    return ViewDataBinding.<FragmentAlignerGuideBinding>inflateInternal(inflater, R.layout.fragment_aligner_guide, null, false, component);
  }

  @NonNull
  public static FragmentAlignerGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid integration issues. Application can
   * throw ClassCastException at the point of call, if the supplied instance
   * does not implement DataBindingComponent interface.
   */
  @Deprecated
  @NonNull
  public static FragmentAlignerGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast fails if that view did not come from the
    // guide layout.
    return (FragmentAlignerGuideBinding)bind(component, view, R.layout.fragment_aligner_guide);
  }
}
