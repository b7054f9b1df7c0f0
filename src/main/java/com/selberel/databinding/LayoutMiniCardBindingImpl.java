/*
 * Concrete binding for layout_mini_card, keeping one dirty bit per variable plus one for a full
 * refresh: 0x1 button label, 0x2 listener, 0x4 message and 0x8 invalidate all. Each setter stores
 * its value, sets its bit, reports the change and requests a rebind. executeBindings then reads
 * and clears the bits in one locked step and updates only the views whose inputs changed.
 * mDirtyFlags is read and written only while holding this object's lock.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutMiniCardBindingImpl extends LayoutMiniCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutMiniCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the LinearLayout at 0 plus the ComposeView at 1 and the Button at 2 that the
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMiniCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.btnCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCardDescription.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, and every mask in executeBindings includes 0x8, so the first
        // pass applies all three variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 1, 10 and 12 are the same ones the setters pass to notifyPropertyChanged; any other
        // id returns false to tell the caller this layout has no such variable.
        if (1 == variableId) {
            setButtonLabel((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setMessage((com.selberel.utils.providers.TextInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonLabel(@Nullable java.lang.String ButtonLabel) {
        this.mButtonLabel = ButtonLabel;
        synchronized(this) {
            // Bit 0x1: only the label check in executeBindings (mask 0x9) picks this up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2: matched by the listener mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.selberel.utils.providers.TextInfo Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4: matched by the message mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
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
            // Copies and clears under the lock, so a setter that runs after this point sets its
            // bit again and is handled by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonLabel = mButtonLabel;
        android.view.View.OnClickListener listener = mListener;
        com.selberel.utils.providers.TextInfo message = mMessage;

        // 0xa is 0x2 or 0x8 and 0xc is 0x4 or 0x8, so each view updates when its own variable
        // changed or after invalidateAll.
        long dirtyFlagsAndListener = dirtyFlags & 0xaL;
        long dirtyFlagsAndMessage = dirtyFlags & 0xcL;
        // 0x9 is label or full refresh. For example, after only setButtonLabel the flags are 0x1,
        // so the text is reapplied while the listener and message are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCard, buttonLabel);
        }
        if (dirtyFlagsAndListener != 0) {
            this.btnCard.setOnClickListener(listener);
        }
        if (dirtyFlagsAndMessage != 0) {
            com.selberel.utils.ViewBindingsKt.setRichText(this.tvCardDescription, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
