/*
 * Declares the abstract data binding for the fragment_full_pay layout. Its public final fields
 * hold the layout's views and the bindings of its included layouts: toolbar, error bar, offline
 * and timed-out screens, mini card and four simple item rows. The constructor fills these fields
 * once. A concrete subclass supplies setViewModel. All the static inflate and bind methods pass
 * R.layout.fragment_full_pay to ViewDataBinding, and use the default component when none is given.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selberel.R;
import com.selberel.ui.profile.payments.fullpay.FullPayViewModel;

/**
 * Only the field layout and view model accessor live here; a subclass does the actual view
 * updates.
 */
public abstract class FragmentFullPayBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView container;

    @NonNull
    public final ErrorBarLayoutBinding errorBar;

    @NonNull
    public final Group group;

    @NonNull
    public final LayoutSimpleItemInvertBinding lyAmountPaid;

    @NonNull
    public final LayoutSimpleItemInvertBinding lyDescription;

    @NonNull
    public final LayoutSimpleItemInvertBinding lyOrderPlaced;

    @NonNull
    public final LayoutSimpleItemInvertBinding lyPaymentMethod;

    @NonNull
    public final ErrorOfflineScreenLayoutBinding offlineScreen;

    @NonNull
    public final LayoutMiniCardBinding receiptMiniCard;

    @NonNull
    public final ErrorTimedOutLayoutBinding timedOutScreen;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView treatmentName;

    @NonNull
    public final ShapeableImageView treatmentPhoto;

    @Bindable
    protected FullPayViewModel mViewModel;

    /**
     * _localFieldCount is handed to the superclass to size its observer slots. The included
     * bindings arrive here already built and are only stored.
     */
    protected FragmentFullPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NestedScrollView container, ErrorBarLayoutBinding errorBar, Group group,
        LayoutSimpleItemInvertBinding lyAmountPaid, LayoutSimpleItemInvertBinding lyDescription,
        LayoutSimpleItemInvertBinding lyOrderPlaced,
        LayoutSimpleItemInvertBinding lyPaymentMethod,
        ErrorOfflineScreenLayoutBinding offlineScreen, LayoutMiniCardBinding receiptMiniCard,
        ErrorTimedOutLayoutBinding timedOutScreen, LayoutToolbarBinding toolbar,
        TextView treatmentName, ShapeableImageView treatmentPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.errorBar = errorBar;
        this.group = group;
        this.lyAmountPaid = lyAmountPaid;
        this.lyDescription = lyDescription;
        this.lyOrderPlaced = lyOrderPlaced;
        this.lyPaymentMethod = lyPaymentMethod;
        this.offlineScreen = offlineScreen;
        this.receiptMiniCard = receiptMiniCard;
        this.timedOutScreen = timedOutScreen;
        this.toolbar = toolbar;
        this.treatmentName = treatmentName;
        this.treatmentPhoto = treatmentPhoto;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable FullPayViewModel viewModel);

    @Nullable
    public FullPayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFullPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFullPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; root may be null.
        return ViewDataBinding.<FragmentFullPayBinding>inflateInternal(inflater, R.layout.fragment_full_pay, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFullPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFullPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        return ViewDataBinding.<FragmentFullPayBinding>inflateInternal(inflater, R.layout.fragment_full_pay, null, false, component);
    }

    public static FragmentFullPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFullPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_full_pay layout.
        return (FragmentFullPayBinding)bind(component, view, R.layout.fragment_full_pay);
    }
}
