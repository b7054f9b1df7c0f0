/*
 * Base binding for one payment row. It exposes the amount, charge-date and label TextViews and a
 * bindable item whose setter the concrete subclass supplies. Every static inflate and bind
 * overload ends at the payment_history_template layout, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.profile.payments.history.PaymentHistoryUiState;

public abstract class PaymentHistoryTemplateBinding extends ViewDataBinding {
    /**
     * Protected so the subclass's setItem can store it; getItem returns this field.
     */
    @Bindable
    protected PaymentHistoryUiState.PaymentHistoryItem mItem;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDateCharge;
    @NonNull
    public final TextView tvLabel;
    protected PaymentHistoryTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAmount
        , TextView tvDateCharge
        , TextView tvLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.tvDateCharge = tvDateCharge;
        this.tvLabel = tvLabel;
    }
    public abstract void setItem(@Nullable PaymentHistoryUiState.PaymentHistoryItem Item);
    @Nullable
    public PaymentHistoryUiState.PaymentHistoryItem getItem() {
        return mItem;
    }
    @NonNull
    public static PaymentHistoryTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the four-argument form does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PaymentHistoryTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root and builds the binding, attaching only
        // when attachToRoot is true.
        return ViewDataBinding.<PaymentHistoryTemplateBinding>inflateInternal(inflater, R.layout.payment_history_template, root, attachToRoot, component);
    }
    @NonNull
    public static PaymentHistoryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PaymentHistoryTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<PaymentHistoryTemplateBinding>inflateInternal(inflater, R.layout.payment_history_template, null, false, component);
    }
    @NonNull
    public static PaymentHistoryTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PaymentHistoryTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated; the view must be the root of
        // payment_history_template for the cast to hold.
        return (PaymentHistoryTemplateBinding)bind(component, view, R.layout.payment_history_template);
    }
}
