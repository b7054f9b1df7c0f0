/*
 * Declares typed view references for the treatment-details confirmation layout, together with
 * static factories that inflate or bind that layout into a concrete binding. Every field is final
 * and filled once by the protected constructor, so callers reach the views through these fields
 * instead of findViewById. The shorter inflate and bind forms pass the default binding component
 * on to the deprecated forms, and all of them resolve the same layout resource.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

/**
 * Abstract, so only the subclass created by inflateInternal or bind can be instantiated; that
 * subclass supplies the views and the rebind logic.
 */
public abstract class FragmentConfirmTreatmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerDoctor;

  @NonNull
  public final View dividerTitle;

  /**
   * A nested binding for an included layout rather than a plain View; the subclass runs its
   * pending bindings along with its own.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final Button fragmentConfirmTreatmentDetailsConfirmButton;

  @NonNull
  public final TextView fragmentConfirmTreatmentDetailsTvTitle;

  @NonNull
  public final TextView getBackOnTrackBtn;

  @NonNull
  public final ImageView legalIcon;

  @NonNull
  public final FrameLayout treatmentDetailsContainer;

  @NonNull
  public final TextView tvCurrentAligner;

  @NonNull
  public final TextView tvCurrentAlignerValue;

  /**
   * Typed as a ComposeView, so it hosts Compose content even though its name suggests a text view.
   */
  @NonNull
  public final ComposeView tvDescription;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvDoctorValue;

  @NonNull
  public final TextView tvNextAlignerSwitch;

  @NonNull
  public final TextView tvNextAlignerSwitchValue;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateValue;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed
   * unchanged to ViewDataBinding.
   */
  protected FragmentConfirmTreatmentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerDoctor, View dividerTitle, ErrorBarLayoutBinding errorBar,
      Button fragmentConfirmTreatmentDetailsConfirmButton,
      TextView fragmentConfirmTreatmentDetailsTvTitle, TextView getBackOnTrackBtn,
      ImageView legalIcon, FrameLayout treatmentDetailsContainer, TextView tvCurrentAligner,
      TextView tvCurrentAlignerValue, ComposeView tvDescription, TextView tvDoctor,
      TextView tvDoctorValue, TextView tvNextAlignerSwitch, TextView tvNextAlignerSwitchValue,
      TextView tvPlan, TextView tvStartDate, TextView tvStartDateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerDoctor = dividerDoctor;
    this.dividerTitle = dividerTitle;
    this.errorBar = errorBar;
    this.fragmentConfirmTreatmentDetailsConfirmButton = fragmentConfirmTreatmentDetailsConfirmButton;
    this.fragmentConfirmTreatmentDetailsTvTitle = fragmentConfirmTreatmentDetailsTvTitle;
    this.getBackOnTrackBtn = getBackOnTrackBtn;
    this.legalIcon = legalIcon;
    this.treatmentDetailsContainer = treatmentDetailsContainer;
    this.tvCurrentAligner = tvCurrentAligner;
    this.tvCurrentAlignerValue = tvCurrentAlignerValue;
    this.tvDescription = tvDescription;
    this.tvDoctor = tvDoctor;
    this.tvDoctorValue = tvDoctorValue;
    this.tvNextAlignerSwitch = tvNextAlignerSwitch;
    this.tvNextAlignerSwitchValue = tvNextAlignerSwitchValue;
    this.tvPlan = tvPlan;
    this.tvStartDate = tvStartDate;
    this.tvStartDateValue = tvStartDateValue;
  }

  @NonNull
  public static FragmentConfirmTreatmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent(), which is null when no default component
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmTreatmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, but root still supplies its
    // layout parameters.
    return ViewDataBinding.<FragmentConfirmTreatmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_confirm_treatment_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmTreatmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmTreatmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the layout root gets no parent layout parameters and is returned
    // unattached.
    return ViewDataBinding.<FragmentConfirmTreatmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_confirm_treatment_details, null, false, component);
  }

  @NonNull
  public static FragmentConfirmTreatmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmTreatmentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding class to create for the view; the cast relies on the
    // view having been inflated from that layout.
    return (FragmentConfirmTreatmentDetailsBinding)bind(component, view, R.layout.fragment_confirm_treatment_details);
  }
}
