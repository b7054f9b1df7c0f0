/*
 * Binds a CardView-rooted item, writing the String label into tvItemLabel and the TextInfo value
 * into tvItemValue through TextInfoKt.setText. Each setter sets its own dirty bit (0x1 for the
 * label, 0x2 for the value) and schedules a rebind, while invalidateAll sets 0x4. executeBindings
 * then updates just the views whose own bit, or the full-refresh bit, is set.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSimpleItemBindingImpl extends LayoutSimpleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public LayoutSimpleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: index 0 is the CardView root, 1 is tvItemLabel and 2 is
        // tvItemValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSimpleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemLabel.setTag(null);
        this.tvItemValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It sits in both masks in executeBindings, so both
                // views are written.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 8 and 9 are the ids the two setters pass to notifyPropertyChanged, and the two must stay
        // in step.
        if (8 == variableId) {
            setItemLabel((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setItemValue((com.selberel.utils.providers.TextInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemLabel(@Nullable java.lang.String ItemLabel) {
        this.mItemLabel = ItemLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setItemValue(@Nullable com.selberel.utils.providers.TextInfo ItemValue) {
        this.mItemValue = ItemValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock. A setter running meanwhile sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = mItemLabel;
        com.selberel.utils.providers.TextInfo itemValue = mItemValue;

        // Example: setItemValue alone leaves 0x2. Since 0x2 & 0x5 = 0, the label is skipped, while
        // 0x2 & 0x6 = 0x2 updates the value.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemLabel, itemLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.selberel.utils.providers.TextInfoKt.setText(this.tvItemValue, itemValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemLabel
        flag 1 (0x2L): itemValue
        flag 2 (0x4L): null
    flag mapping end*/
}
