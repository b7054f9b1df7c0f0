/*
 * Declares the eleven views and the progressTile variable for the treatment details container
 * layout, plus the static factories that inflate or bind it. The constructor takes the views in a
 * fixed order and stores each one in a final field, so they cannot be swapped after construction.
 * mProgressTile is the @Bindable state, set through the abstract setProgressTile and read back
 * with getProgressTile. Every factory ends in inflateInternal or bind with
 * R.layout.home_treatment_details_container, and the default component is used when none is given.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.home.CustomProgressBar;
import com.selberel.ui.home.OldProgressTileUiState;

public abstract class HomeTreatmentDetailsContainerBinding extends ViewDataBinding {
    /**
     * Null until setProgressTile is called, and getProgressTile returns it unchanged.
     */
    @Bindable
    protected OldProgressTileUiState mProgressTile;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final CustomProgressBar progressBar;
    @NonNull
    public final View rectangle7;
    @NonNull
    public final TextView tvAlignerNumber;
    @NonNull
    public final TextView tvDashboardNewSmileEta;
    @NonNull
    public final TextView tvDashboardNewSmileEtaValue;
    @NonNull
    public final TextView tvDaysRemaining;
    @NonNull
    public final TextView tvNextAlignerHeader;
    @NonNull
    public final TextView tvTreatmentRemainingHeader;
    @NonNull
    public final TextView tvTreatmentRemainingInfo;
    /**
     * A subclass must pass the views in this parameter order, because each one is assigned
     * straight to the field of the same name.
     */
    protected HomeTreatmentDetailsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , Guideline guideline2
        , CustomProgressBar progressBar
        , View rectangle7
        , TextView tvAlignerNumber
        , TextView tvDashboardNewSmileEta
        , TextView tvDashboardNewSmileEtaValue
        , TextView tvDaysRemaining
        , TextView tvNextAlignerHeader
        , TextView tvTreatmentRemainingHeader
        , TextView tvTreatmentRemainingInfo
        ) {
        // The local field count goes to ViewDataBinding, which sizes its tracking of observed
        // fields with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.guideline2 = guideline2;
        this.progressBar = progressBar;
        this.rectangle7 = rectangle7;
        this.tvAlignerNumber = tvAlignerNumber;
        this.tvDashboardNewSmileEta = tvDashboardNewSmileEta;
        this.tvDashboardNewSmileEtaValue = tvDashboardNewSmileEtaValue;
        this.tvDaysRemaining = tvDaysRemaining;
        this.tvNextAlignerHeader = tvNextAlignerHeader;
        this.tvTreatmentRemainingHeader = tvTreatmentRemainingHeader;
        this.tvTreatmentRemainingInfo = tvTreatmentRemainingInfo;
    }
    /**
     * Left to the subclass, which decides how storing the tile marks the binding dirty and
     * rebinds.
     */
    public abstract void setProgressTile(@Nullable OldProgressTileUiState progressTile);
    @Nullable
    public OldProgressTileUiState getProgressTile() {
        return mProgressTile;
    }
    @NonNull
    public static HomeTreatmentDetailsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTreatmentDetailsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return ViewDataBinding.<HomeTreatmentDetailsContainerBinding>inflateInternal(inflater, R.layout.home_treatment_details_container, root, attachToRoot, component);
    }
    @NonNull
    public static HomeTreatmentDetailsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTreatmentDetailsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach mean the returned root view is detached.
        return ViewDataBinding.<HomeTreatmentDetailsContainerBinding>inflateInternal(inflater, R.layout.home_treatment_details_container, null, false, component);
    }
    @NonNull
    public static HomeTreatmentDetailsContainerBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTreatmentDetailsContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from home_treatment_details_container.
        return (HomeTreatmentDetailsContainerBinding)bind(component, view, R.layout.home_treatment_details_container);
    }
}
