/*
 * Writes the label and value strings into their TextViews and sets the value's text colour from
 * colorValueRes, falling back to the bodySecondary colour resource when that is null. Setters mark
 * bits 0x1, 0x2 and 0x4 and schedule a rebind, while invalidateAll marks 0x8. executeBindings
 * works out the colour only when 0x4 or 0x8 is dirty, so changing just the label or value text
 * leaves the colour untouched.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSimpleItemHorizontalBindingImpl extends LayoutSimpleItemHorizontalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public LayoutSimpleItemHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: index 0 is the CardView root, 1 is tvItemLabel and 2 is
        // tvItemValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSimpleItemHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // 0x8 is the full-refresh bit. The 0x9, 0xa and 0xc masks all contain it, so every
                // view is rewritten.
                mDirtyFlags = 0x8L;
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
        // Ids 8, 9 and 3 match the notifyPropertyChanged calls in the three setters. Unknown ids
        // return false.
        if (8 == variableId) {
            setItemLabel((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setItemValue((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setColorValueRes((java.lang.Integer) variable);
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
    public void setItemValue(@Nullable java.lang.String ItemValue) {
        this.mItemValue = ItemValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setColorValueRes(@Nullable java.lang.Integer ColorValueRes) {
        this.mColorValueRes = ColorValueRes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a concurrent setter's bit is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = mItemLabel;
        java.lang.String itemValue = mItemValue;
        java.lang.Integer colorValueRes = mColorValueRes;

        int itemValueTextColor = 0;
        boolean colorValueResJavaLangObjectNull = false;

        // 0xc is the colour bit 0x4 plus the full-refresh bit 0x8. Other changes skip the colour
        // work.
        if ((dirtyFlags & 0xcL) != 0) {



                colorValueResJavaLangObjectNull = (colorValueRes) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(colorValueResJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Example: setColorValueRes(null) leaves 0x4, and 0x4 & 0xc = 0x4, so this branch runs and
        // bodySecondary is resolved through tvItemValue.
        if ((dirtyFlags & 0xcL) != 0) {
                // without a colour value the text falls back to bodySecondary
                if (colorValueResJavaLangObjectNull) {
                    itemValueTextColor = getColorFromResource(tvItemValue, com.selberel.R.color.bodySecondary);
                }
                else {
                    // A non-null value is used as the colour int itself, not looked up as a
                    // resource id.
                    itemValueTextColor = colorValueRes.intValue();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemLabel, itemLabel);
        }
        // Example: setItemValue alone gives 0x2. Since 0x2 & 0xa = 0x2 the text is updated, while
        // 0x2 & 0xc = 0 keeps the current colour.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemValue, itemValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // itemValueTextColor is set in the same 0xc branch above. When the mask does not match
            // it stays 0 and is not applied.
            this.tvItemValue.setTextColor(itemValueTextColor);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemLabel
        flag 1 (0x2L): itemValue
        flag 2 (0x4L): colorValueRes
        flag 3 (0x8L): null
        flag 4 (0x10L): colorValueRes != null
        flag 5 (0x20L): colorValueRes == null
    flag mapping end*/
}
