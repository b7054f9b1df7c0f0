/*
 * Exposes the home_fragment layout to code. Its TextView, ScrollView and two ComposeView hosts are
 * held as final fields. Its many included layouts are held as nested bindings: status and delivery
 * cards, two carousels, a loader, a skeleton, and error, offline and timed-out screens. It also
 * carries one bindable HomeViewModel variable, which subclasses store through setViewModel and
 * getViewModel returns. The inflate and bind overloads follow one pattern: those without a
 * component add DataBindingUtil's default and delegate to the deprecated forms that load
 * R.layout.home_fragment.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.home.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DeliveryStatusCardBinding deliveryStatusCard;

  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final ComposeView ikReviewingForTreatmentNotApprove;

  @NonNull
  public final LoadingFragmentBinding loader;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final ErrorOfflineScreenLayoutBinding offlineScreen;

  @NonNull
  public final ComposeView postBuyCard;

  /**
   * productBannerCarousel and relatedContentCarousel share one binding type but are separate
   * includes, so each wraps its own set of views.
   */
  @NonNull
  public final ContentfulCarouselFragmentBinding productBannerCarousel;

  @NonNull
  public final ContentfulCarouselFragmentBinding relatedContentCarousel;

  @NonNull
  public final ShipmentCardAlignersReceivedBinding shipmentAlignerReceived;

  @NonNull
  public final HomeFragmentSkeletonBinding skeletonHomeFragment;

  @NonNull
  public final HomeStatusCardBinding statusCard;

  @NonNull
  public final ErrorTimedOutLayoutBinding timedOutScreen;

  @NonNull
  public final LabelToolbarBinding toolbar;

  @NonNull
  public final HomeTreatmentDetailsContainerBinding treatmentDetailsContainer;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Stays null until setViewModel is called; the layout's expressions read the view model from
   * here.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Stores each nested binding and view exactly as passed; the superclass receives the field count
   * used for change tracking.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeliveryStatusCardBinding deliveryStatusCard, ErrorBarLayoutBinding errorBar,
      ComposeView ikReviewingForTreatmentNotApprove, LoadingFragmentBinding loader,
      ScrollView main, ErrorOfflineScreenLayoutBinding offlineScreen, ComposeView postBuyCard,
      ContentfulCarouselFragmentBinding productBannerCarousel,
      ContentfulCarouselFragmentBinding relatedContentCarousel,
      ShipmentCardAlignersReceivedBinding shipmentAlignerReceived,
      HomeFragmentSkeletonBinding skeletonHomeFragment, HomeStatusCardBinding statusCard,
      ErrorTimedOutLayoutBinding timedOutScreen, LabelToolbarBinding toolbar,
      HomeTreatmentDetailsContainerBinding treatmentDetailsContainer, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryStatusCard = deliveryStatusCard;
    this.errorBar = errorBar;
    this.ikReviewingForTreatmentNotApprove = ikReviewingForTreatmentNotApprove;
    this.loader = loader;
    this.main = main;
    this.offlineScreen = offlineScreen;
    this.postBuyCard = postBuyCard;
    this.productBannerCarousel = productBannerCarousel;
    this.relatedContentCarousel = relatedContentCarousel;
    this.shipmentAlignerReceived = shipmentAlignerReceived;
    this.skeletonHomeFragment = skeletonHomeFragment;
    this.statusCard = statusCard;
    this.timedOutScreen = timedOutScreen;
    this.toolbar = toolbar;
    this.treatmentDetailsContainer = treatmentDetailsContainer;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Left to subclasses, which store the model in mViewModel; null is accepted and clears it.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns only what setViewModel last stored, so it is null before the first call.
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; attachToRoot decides whether the inflated layout becomes a
    // child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.home_fragment and returns the binding created for it, typed as
    // HomeFragmentBinding.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's root view is left detached for the
    // caller to place.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a home_fragment layout, the layout id handed
    // to bind.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
