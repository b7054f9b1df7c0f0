/*
 * Fills one payment row from a PaymentHistoryItem. setItem (or setVariable with id 7) stores the
 * item, sets a dirty bit and requests a rebind. executeBindings then copies the label, amount and
 * date into the TextViews and passes the status to a visibility helper for a separate view.
 * Nothing is observed, so updates happen only when setItem is called again or the binding is
 * invalidated.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentHistoryTemplateBindingImpl extends PaymentHistoryTemplateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public PaymentHistoryTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the CardView root, 1 a plain View, 2 the date, 3 the label and 4 the
        // amount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentHistoryTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because the item is read once per pass and not watched. The amount
        // comes from slot 4 even though it is the first argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDateCharge.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, tied to no variable; the 0x3 mask in executeBindings includes it,
                // so a full invalidate rebinds from the current item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 7 is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 7: id of the item variable
        if (7 == variableId) {
            setItem((com.selberel.ui.profile.payments.history.PaymentHistoryUiState.PaymentHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.selberel.ui.profile.payments.history.PaymentHistoryUiState.PaymentHistoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 lies within the 0x3 mask, so the next executeBindings reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock so a concurrent setItem is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        boolean itemStatus = false;
        com.selberel.ui.profile.payments.history.PaymentHistoryUiState.PaymentHistoryItem item = mItem;
        java.lang.String itemAmount = null;
        java.lang.String itemDateCharge = null;

        // 0x3 covers both the item bit and the invalidate bit; either one triggers a full rebind
        // of all four views.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the strings null and the status false, so the texts are
                // cleared and false is passed for mboundView1.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.amount
                    itemAmount = item.getAmount();
                    // read item.dateCharge
                    itemDateCharge = item.getDateCharge();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The item's status is handed to the ViewBindingsKt.isViewVisible helper for the view
            // in slot 1.
            com.selberel.utils.ViewBindingsKt.isViewVisible(this.mboundView1, itemStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, itemAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateCharge, itemDateCharge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, itemLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
