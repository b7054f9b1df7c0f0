/*
 * Declares the typed view fields and two bindable variables for the treatment-plan fragment
 * layout. It also provides static helpers that inflate or bind that layout and cast the result to
 * this type. A subclass implements setViewModel and setCaseData, and the getters return the
 * protected fields as they stand.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel;

/**
 * Every view and included binding is final and set once in the constructor; several of them are
 * nested layout bindings rather than plain views.
 */
public abstract class FragmentTreatmentPlanBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout clCards;

    @NonNull
    public final NestedScrollView container;

    @NonNull
    public final ErrorBarLayoutBinding errorBar;

    @NonNull
    public final LayoutSimpleItemBinding lyStartDate;

    @NonNull
    public final LayoutSimpleItemBinding lySupervisedBy;

    @NonNull
    public final LayoutSimpleItemBinding lyTotalAligners;

    @NonNull
    public final LayoutSimpleItemBinding lyTraetmentTime;

    @NonNull
    public final MiniCardLayoutBinding mcTratmentPlanCard;

    @NonNull
    public final LabelToolbarBinding toolbar;

    @NonNull
    public final FragmentTreatmentPlanSkeletonBinding treatmentPlanSkeleton;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final WebView wv3DTreatmentPlan;

    @Bindable
    protected TreatmentPlanViewModel mViewModel;

    @Bindable
    protected TreatmentPlanViewModel.TreatmentPlanScreenValues mCaseData;

    /**
     * The views arrive already found, so this constructor only stores them; _localFieldCount is
     * passed through unchanged to ViewDataBinding.
     */
    protected FragmentTreatmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout clCards, NestedScrollView container, ErrorBarLayoutBinding errorBar,
        LayoutSimpleItemBinding lyStartDate, LayoutSimpleItemBinding lySupervisedBy,
        LayoutSimpleItemBinding lyTotalAligners, LayoutSimpleItemBinding lyTraetmentTime,
        MiniCardLayoutBinding mcTratmentPlanCard, LabelToolbarBinding toolbar,
        FragmentTreatmentPlanSkeletonBinding treatmentPlanSkeleton, TextView tvSubtitle,
        WebView wv3DTreatmentPlan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCards = clCards;
        this.container = container;
        this.errorBar = errorBar;
        this.lyStartDate = lyStartDate;
        this.lySupervisedBy = lySupervisedBy;
        this.lyTotalAligners = lyTotalAligners;
        this.lyTraetmentTime = lyTraetmentTime;
        this.mcTratmentPlanCard = mcTratmentPlanCard;
        this.toolbar = toolbar;
        this.treatmentPlanSkeleton = treatmentPlanSkeleton;
        this.tvSubtitle = tvSubtitle;
        this.wv3DTreatmentPlan = wv3DTreatmentPlan;
    }

    /**
     * Implemented by the concrete subclass; this class only exposes the field through
     * getViewModel.
     */
    public abstract void setViewModel(@Nullable TreatmentPlanViewModel viewModel);

    @Nullable
    public TreatmentPlanViewModel getViewModel() {
        // Returns null until a view model has been stored.
        return mViewModel;
    }

    public abstract void setCaseData(@Nullable TreatmentPlanViewModel.TreatmentPlanScreenValues caseData);

    @Nullable
    public TreatmentPlanViewModel.TreatmentPlanScreenValues getCaseData() {
        return mCaseData;
    }

    /**
     * The non-deprecated overloads supply DataBindingUtil's default component and delegate to the
     * deprecated ones, which do the actual inflate.
     */
    @NonNull
    public static FragmentTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Always inflates R.layout.fragment_treatment_plan, whatever parent is given.
        return (FragmentTreatmentPlanBinding)inflateInternal(inflater, R.layout.fragment_treatment_plan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTreatmentPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes no parent and false for attach, so the returned root is not attached to any
        // parent.
        return (FragmentTreatmentPlanBinding)inflateInternal(inflater, R.layout.fragment_treatment_plan, null, false, bindingComponent);
    }
    /**
     * bind wraps a view that is already inflated instead of inflating a new one.
     */
    @NonNull
    public static FragmentTreatmentPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTreatmentPlanBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast is not checked at compile time; a result of another binding type throws
        // ClassCastException here.
        return (FragmentTreatmentPlanBinding)bind(bindingComponent, view, R.layout.fragment_treatment_plan);
    }
}
