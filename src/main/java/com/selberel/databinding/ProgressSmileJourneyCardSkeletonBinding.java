/*
 * Holds typed references to the views of the progress_smile_journey_card_skeleton layout and
 * offers static entry points that create them. The inflate overloads build that layout from
 * scratch, and bind wraps a view tree that already exists. The short overloads only fill in
 * DataBindingUtil's default component and then delegate to the longer ones. The views reach the
 * fields once, through the protected constructor, which a concrete subclass calls after it has
 * located them in the tree.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selberel.R;

/**
 * Abstract, so instances come from the static factories below, which return a subclass. No
 * bindable variable is declared, so callers only read the view fields.
 */
public abstract class ProgressSmileJourneyCardSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView card2Icon;

  @NonNull
  public final View dividerJourneyCard;

  @NonNull
  public final CardView smileJourneyCardSkeleton;

  /**
   * Typed only as View, so code that needs text or other widget methods must cast it. That cast
   * fails if the layout element has a different type.
   */
  @NonNull
  public final View tvCard2Title;

  /**
   * Named after the View field without the Skeleton suffix. The two are separate references, and
   * nothing in this class links them.
   */
  @NonNull
  public final ShimmerFrameLayout tvCard2TitleSkeleton;

  @NonNull
  public final View tvNewSmileEta;

  @NonNull
  public final ShimmerFrameLayout tvNewSmileEtaSkeleton;

  @NonNull
  public final View tvNewSmileEtaValue;

  @NonNull
  public final ShimmerFrameLayout tvNewSmileEtaValueSkeleton;

  @NonNull
  public final View tvTreatmentTimeRemaining;

  @NonNull
  public final ShimmerFrameLayout tvTreatmentTimeRemainingSkeleton;

  @NonNull
  public final View tvTreatmentTimeRemainingValue;

  @NonNull
  public final ShimmerFrameLayout tvTreatmentTimeRemainingValueSkeleton;

  /**
   * Stores each view already located by the caller in a final field. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the subclass passes 0 because this
   * layout observes nothing.
   */
  protected ProgressSmileJourneyCardSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView card2Icon, View dividerJourneyCard,
      CardView smileJourneyCardSkeleton, View tvCard2Title, ShimmerFrameLayout tvCard2TitleSkeleton,
      View tvNewSmileEta, ShimmerFrameLayout tvNewSmileEtaSkeleton, View tvNewSmileEtaValue,
      ShimmerFrameLayout tvNewSmileEtaValueSkeleton, View tvTreatmentTimeRemaining,
      ShimmerFrameLayout tvTreatmentTimeRemainingSkeleton, View tvTreatmentTimeRemainingValue,
      ShimmerFrameLayout tvTreatmentTimeRemainingValueSkeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card2Icon = card2Icon;
    this.dividerJourneyCard = dividerJourneyCard;
    this.smileJourneyCardSkeleton = smileJourneyCardSkeleton;
    this.tvCard2Title = tvCard2Title;
    this.tvCard2TitleSkeleton = tvCard2TitleSkeleton;
    this.tvNewSmileEta = tvNewSmileEta;
    this.tvNewSmileEtaSkeleton = tvNewSmileEtaSkeleton;
    this.tvNewSmileEtaValue = tvNewSmileEtaValue;
    this.tvNewSmileEtaValueSkeleton = tvNewSmileEtaValueSkeleton;
    this.tvTreatmentTimeRemaining = tvTreatmentTimeRemaining;
    this.tvTreatmentTimeRemainingSkeleton = tvTreatmentTimeRemainingSkeleton;
    this.tvTreatmentTimeRemainingValue = tvTreatmentTimeRemainingValue;
    this.tvTreatmentTimeRemainingValueSkeleton = tvTreatmentTimeRemainingValueSkeleton;
  }

  /**
   * With attachToRoot true, the inflated root is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ProgressSmileJourneyCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressSmileJourneyCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every overload produces the same layout. The component is handed
    // to the binding for use by binding adapters.
    return (ProgressSmileJourneyCardSkeletonBinding)ViewDataBinding.<ProgressSmileJourneyCardSkeletonBinding>inflateInternal(inflater, R.layout.progress_smile_journey_card_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressSmileJourneyCardSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no parent layout parameters. The caller
    // must add getRoot() to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressSmileJourneyCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProgressSmileJourneyCardSkeletonBinding)ViewDataBinding.<ProgressSmileJourneyCardSkeletonBinding>inflateInternal(inflater, R.layout.progress_smile_journey_card_skeleton, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, without inflating it again.
   */
  public static ProgressSmileJourneyCardSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressSmileJourneyCardSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The same layout id as inflate is used here, so bind and inflate agree on which layout this
    // binding belongs to.
    return (ProgressSmileJourneyCardSkeletonBinding)bind(component, view, R.layout.progress_smile_journey_card_skeleton);
  }
}
