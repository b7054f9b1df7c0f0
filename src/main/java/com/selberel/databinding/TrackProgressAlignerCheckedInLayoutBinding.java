/*
 * Holds typed references to every view of the track_progress_aligner_checked_in_layout layout,
 * plus the nested ProgressToggleButtonBinding and one bindable TrackProgressViewModel variable.
 * Callers get an instance only through the static inflate or bind factories. These hand the layout
 * id to ViewDataBinding and return the concrete subclass made for it. That subclass fills every
 * final field through the protected constructor and implements setViewModel, so the fields are set
 * once and never reassigned. Outside code reads views straight from the fields and pushes data by
 * calling setViewModel.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.home.CustomProgressBar;
import com.selberel.ui.progress.treatmentPlan.TrackProgressViewModel;

public abstract class TrackProgressAlignerCheckedInLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView alignerScheduleCard;

  @NonNull
  public final Button btnBackOnTrack;

  @NonNull
  public final ImageView card2Icon;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerJourneyCard;

  @NonNull
  public final View dividerScheduleCard;

  @NonNull
  public final FrameLayout frameLayoutToggleButton;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout progressWheelLayout;

  @NonNull
  public final CardView smileJourneyCard;

  /**
   * Not a View but the binding of the included toggle layout. The subclass forwards pending work,
   * invalidation and the lifecycle owner to it, so treat it as part of this binding's state.
   */
  @NonNull
  public final ProgressToggleButtonBinding toggleButtonPlanPhoto;

  @NonNull
  public final CustomProgressBar trackProgressCustomProgressBar;

  @NonNull
  public final TextView tvAlignerSwitchWheelTitle;

  @NonNull
  public final TextView tvCard2Title;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvNewSmileEta;

  @NonNull
  public final TextView tvNewSmileEtaValue;

  @NonNull
  public final TextView tvNextAlignerSwitchDate;

  @NonNull
  public final TextView tvNextAlignerSwitchWheelValue;

  /**
   * Typed ComposeView despite the tv prefix, so it has no TextView methods such as setText; its
   * content is supplied through Compose.
   */
  @NonNull
  public final ComposeView tvOffScheduleSubtitle;

  @NonNull
  public final TextView tvOffScheduleTitle;

  @NonNull
  public final TextView tvProgressWheelAlignersRemainingText;

  @NonNull
  public final TextView tvProgressWheelAlignersRemainingValue;

  @NonNull
  public final TextView tvProgressWheelCurrentAlignerText;

  @NonNull
  public final TextView tvProgressWheelCurrentAlignerValue;

  @NonNull
  public final TextView tvSupervisorText;

  @NonNull
  public final TextView tvSupervisorValue;

  @NonNull
  public final TextView tvTreatmentTimeRemaining;

  @NonNull
  public final TextView tvTreatmentTimeRemainingValue;

  @NonNull
  public final TextView tvTreatmentTotalAlignersText;

  @NonNull
  public final TextView tvTreatmentTotalAlignersValue;

  @NonNull
  public final TextView tvTreatmentTotalTimeText;

  @NonNull
  public final TextView tvTreatmentTotalTimeValue;

  /**
   * Null until setViewModel runs. Only the subclass writes it, and the getter below just returns
   * it, so reading it never triggers a rebind.
   */
  @Bindable
  protected TrackProgressViewModel mViewModel;

  /**
   * Only the subclass calls this, passing views already located in the inflated tree.
   * _localFieldCount is the number of observable slots the base class reserves for watched
   * objects; the subclass passes 2. Each argument is stored unchanged in the matching final field.
   * Parameter order must match the subclass call exactly, because many parameters share a type and
   * a swap would still compile.
   */
  protected TrackProgressAlignerCheckedInLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView alignerScheduleCard, Button btnBackOnTrack,
      ImageView card2Icon, ImageView cardIcon, ConstraintLayout container,
      View dividerJourneyCard, View dividerScheduleCard, FrameLayout frameLayoutToggleButton,
      ConstraintLayout layoutContainer, ConstraintLayout progressWheelLayout,
      CardView smileJourneyCard, ProgressToggleButtonBinding toggleButtonPlanPhoto,
      CustomProgressBar trackProgressCustomProgressBar, TextView tvAlignerSwitchWheelTitle,
      TextView tvCard2Title, TextView tvCardTitle, TextView tvNewSmileEta,
      TextView tvNewSmileEtaValue, TextView tvNextAlignerSwitchDate,
      TextView tvNextAlignerSwitchWheelValue, ComposeView tvOffScheduleSubtitle,
      TextView tvOffScheduleTitle, TextView tvProgressWheelAlignersRemainingText,
      TextView tvProgressWheelAlignersRemainingValue, TextView tvProgressWheelCurrentAlignerText,
      TextView tvProgressWheelCurrentAlignerValue, TextView tvSupervisorText,
      TextView tvSupervisorValue, TextView tvTreatmentTimeRemaining,
      TextView tvTreatmentTimeRemainingValue, TextView tvTreatmentTotalAlignersText,
      TextView tvTreatmentTotalAlignersValue, TextView tvTreatmentTotalTimeText,
      TextView tvTreatmentTotalTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alignerScheduleCard = alignerScheduleCard;
    this.btnBackOnTrack = btnBackOnTrack;
    this.card2Icon = card2Icon;
    this.cardIcon = cardIcon;
    this.container = container;
    this.dividerJourneyCard = dividerJourneyCard;
    this.dividerScheduleCard = dividerScheduleCard;
    this.frameLayoutToggleButton = frameLayoutToggleButton;
    this.layoutContainer = layoutContainer;
    this.progressWheelLayout = progressWheelLayout;
    this.smileJourneyCard = smileJourneyCard;
    this.toggleButtonPlanPhoto = toggleButtonPlanPhoto;
    this.trackProgressCustomProgressBar = trackProgressCustomProgressBar;
    this.tvAlignerSwitchWheelTitle = tvAlignerSwitchWheelTitle;
    this.tvCard2Title = tvCard2Title;
    this.tvCardTitle = tvCardTitle;
    this.tvNewSmileEta = tvNewSmileEta;
    this.tvNewSmileEtaValue = tvNewSmileEtaValue;
    this.tvNextAlignerSwitchDate = tvNextAlignerSwitchDate;
    this.tvNextAlignerSwitchWheelValue = tvNextAlignerSwitchWheelValue;
    this.tvOffScheduleSubtitle = tvOffScheduleSubtitle;
    this.tvOffScheduleTitle = tvOffScheduleTitle;
    this.tvProgressWheelAlignersRemainingText = tvProgressWheelAlignersRemainingText;
    this.tvProgressWheelAlignersRemainingValue = tvProgressWheelAlignersRemainingValue;
    this.tvProgressWheelCurrentAlignerText = tvProgressWheelCurrentAlignerText;
    this.tvProgressWheelCurrentAlignerValue = tvProgressWheelCurrentAlignerValue;
    this.tvSupervisorText = tvSupervisorText;
    this.tvSupervisorValue = tvSupervisorValue;
    this.tvTreatmentTimeRemaining = tvTreatmentTimeRemaining;
    this.tvTreatmentTimeRemainingValue = tvTreatmentTimeRemainingValue;
    this.tvTreatmentTotalAlignersText = tvTreatmentTotalAlignersText;
    this.tvTreatmentTotalAlignersValue = tvTreatmentTotalAlignersValue;
    this.tvTreatmentTotalTimeText = tvTreatmentTotalTimeText;
    this.tvTreatmentTotalTimeValue = tvTreatmentTotalTimeValue;
  }

  /**
   * The subclass stores the value in mViewModel, marks the dependent outputs dirty and schedules a
   * rebind. Null is accepted; the model-driven values then fall back to null and false on the next
   * pass.
   */
  public abstract void setViewModel(@Nullable TrackProgressViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null if none was set.
   */
  @Nullable
  public TrackProgressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into an optional parent using the default component. With attachToRoot false, the
   * parent only supplies layout params.
   */
  @NonNull
  public static TrackProgressAlignerCheckedInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component. inflateInternal inflates the layout by id and
   * returns the binding attached to its root.
   */
  @NonNull
  @Deprecated
  public static TrackProgressAlignerCheckedInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrackProgressAlignerCheckedInLayoutBinding>inflateInternal(inflater, R.layout.track_progress_aligner_checked_in_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by delegating to the component overload below.
   */
  @NonNull
  public static TrackProgressAlignerCheckedInLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackProgressAlignerCheckedInLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root's XML layout params are not
    // resolved against any container. The caller must add the returned root view itself.
    return ViewDataBinding.<TrackProgressAlignerCheckedInLayoutBinding>inflateInternal(inflater, R.layout.track_progress_aligner_checked_in_layout, null, false, component);
  }

  /**
   * Wraps an already-inflated view whose root is this layout, using the default component.
   */
  public static TrackProgressAlignerCheckedInLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackProgressAlignerCheckedInLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type. The
    // layout id selects which binding class to build for the view.
    return (TrackProgressAlignerCheckedInLayoutBinding)bind(component, view, R.layout.track_progress_aligner_checked_in_layout);
  }
}
