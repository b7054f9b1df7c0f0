/*
 * Gives typed access to the aligner schedule card skeleton layout. It holds a root CardView, an
 * icon, a divider and five content views, and each content view has a ShimmerFrameLayout partner
 * whose field name ends in Skeleton. The content views are typed as plain View, so only View
 * methods are available on them without a cast. Static inflate and bind overloads default the
 * binding component and delegate to base-class helpers with
 * progress_aligner_schedule_card_skeleton as the layout.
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

public abstract class ProgressAlignerScheduleCardSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final CardView alignerScheduleCardSkeleton;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final View dividerScheduleCard;

  /**
   * Typed as View rather than a text view. Its ShimmerFrameLayout partner is tvCardTitleSkeleton.
   */
  @NonNull
  public final View tvCardTitle;

  @NonNull
  public final ShimmerFrameLayout tvCardTitleSkeleton;

  /**
   * The supervisor label and value views each pair with a ShimmerFrameLayout, as the card title
   * does.
   */
  @NonNull
  public final View tvSupervisorText;

  @NonNull
  public final ShimmerFrameLayout tvSupervisorTextSkeleton;

  @NonNull
  public final View tvSupervisorValue;

  @NonNull
  public final ShimmerFrameLayout tvSupervisorValueSkeleton;

  /**
   * The treatment total aligners and total time views follow the same pattern: a text view and a
   * value view, each paired with its own ShimmerFrameLayout.
   */
  @NonNull
  public final View tvTreatmentTotalAlignersText;

  @NonNull
  public final ShimmerFrameLayout tvTreatmentTotalAlignersTextSkeleton;

  @NonNull
  public final View tvTreatmentTotalAlignersValue;

  @NonNull
  public final ShimmerFrameLayout tvTreatmentTotalAlignersValueSkeleton;

  @NonNull
  public final View tvTreatmentTotalTimeText;

  @NonNull
  public final ShimmerFrameLayout tvTreatmentTotalTimeTextSkeleton;

  @NonNull
  public final View tvTreatmentTotalTimeValue;

  @NonNull
  public final ShimmerFrameLayout tvTreatmentTotalTimeValueSkeleton;

  /**
   * After the card, icon and divider, the arguments come in pairs: each content View followed by
   * its ShimmerFrameLayout. A subclass must keep this order, because a ShimmerFrameLayout also
   * fits a View parameter, so some swaps would still compile.
   */
  protected ProgressAlignerScheduleCardSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView alignerScheduleCardSkeleton, ImageView cardIcon,
      View dividerScheduleCard, View tvCardTitle, ShimmerFrameLayout tvCardTitleSkeleton,
      View tvSupervisorText, ShimmerFrameLayout tvSupervisorTextSkeleton, View tvSupervisorValue,
      ShimmerFrameLayout tvSupervisorValueSkeleton, View tvTreatmentTotalAlignersText,
      ShimmerFrameLayout tvTreatmentTotalAlignersTextSkeleton, View tvTreatmentTotalAlignersValue,
      ShimmerFrameLayout tvTreatmentTotalAlignersValueSkeleton, View tvTreatmentTotalTimeText,
      ShimmerFrameLayout tvTreatmentTotalTimeTextSkeleton, View tvTreatmentTotalTimeValue,
      ShimmerFrameLayout tvTreatmentTotalTimeValueSkeleton) {
    // The local field count goes to the base class unchanged. The seventeen view references are
    // then stored once and stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.alignerScheduleCardSkeleton = alignerScheduleCardSkeleton;
    this.cardIcon = cardIcon;
    this.dividerScheduleCard = dividerScheduleCard;
    this.tvCardTitle = tvCardTitle;
    this.tvCardTitleSkeleton = tvCardTitleSkeleton;
    this.tvSupervisorText = tvSupervisorText;
    this.tvSupervisorTextSkeleton = tvSupervisorTextSkeleton;
    this.tvSupervisorValue = tvSupervisorValue;
    this.tvSupervisorValueSkeleton = tvSupervisorValueSkeleton;
    this.tvTreatmentTotalAlignersText = tvTreatmentTotalAlignersText;
    this.tvTreatmentTotalAlignersTextSkeleton = tvTreatmentTotalAlignersTextSkeleton;
    this.tvTreatmentTotalAlignersValue = tvTreatmentTotalAlignersValue;
    this.tvTreatmentTotalAlignersValueSkeleton = tvTreatmentTotalAlignersValueSkeleton;
    this.tvTreatmentTotalTimeText = tvTreatmentTotalTimeText;
    this.tvTreatmentTotalTimeTextSkeleton = tvTreatmentTotalTimeTextSkeleton;
    this.tvTreatmentTotalTimeValue = tvTreatmentTotalTimeValue;
    this.tvTreatmentTotalTimeValueSkeleton = tvTreatmentTotalTimeValueSkeleton;
  }

  @NonNull
  public static ProgressAlignerScheduleCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. root is optional, and
    // attachToRoot only matters when root is present.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressAlignerScheduleCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base helper inflates this fixed layout and returns the binding created for it.
    return ViewDataBinding.<ProgressAlignerScheduleCardSkeletonBinding>inflateInternal(inflater, R.layout.progress_aligner_schedule_card_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressAlignerScheduleCardSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressAlignerScheduleCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the view comes back detached and with no parent
    // layout parameters applied.
    return ViewDataBinding.<ProgressAlignerScheduleCardSkeletonBinding>inflateInternal(inflater, R.layout.progress_aligner_schedule_card_skeleton, null, false, component);
  }

  public static ProgressAlignerScheduleCardSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressAlignerScheduleCardSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated. The cast is valid only if view was created from
    // progress_aligner_schedule_card_skeleton.
    return (ProgressAlignerScheduleCardSkeletonBinding)bind(component, view, R.layout.progress_aligner_schedule_card_skeleton);
  }
}
