/*
 * Has no expressions of its own; it resolves views and drives three included tip bindings. The
 * tips are registered as local fields 0 to 2, and a change in any tip sets that tip's bit in the
 * dirty mask. Invalidation, pending checks, the lifecycle owner and binding passes are all
 * forwarded to the three tips. A pass clears this binding's mask and then runs each tip's bindings
 * in turn.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

public class LanmezoCallEndSuccessNotLoggedFragmentBindingImpl extends LanmezoCallEndSuccessNotLoggedFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the length of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The three tip includes sit inside the view in slot 1 and fill slots 3, 4 and 5, all from
        // the same tip layout.
        sIncludes.setIncludes(1, 
            new String[] {"assess_fit_tip_layout", "assess_fit_tip_layout", "assess_fit_tip_layout"},
            new int[] {3, 4, 5},
            new int[] {com.selberel.R.layout.assess_fit_tip_layout,
                com.selberel.R.layout.assess_fit_tip_layout,
                com.selberel.R.layout.assess_fit_tip_layout});
        // The id-mapped views take slots 2 and 6 to 9; slots 0 and 1 are the two
        // ConstraintLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.lanmezo_call_end_success_not_logged_fragment_button, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.lanmezo_call_end_success_not_logged_fragment_tv_title, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LanmezoCallEndSuccessNotLoggedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LanmezoCallEndSuccessNotLoggedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 is one per tip binding. The tips arrive already bound in
        // slots 3 to 5, while the toolbar slot holds a view that is wrapped here, or null if it is
        // absent.
        super(bindingComponent, root, 3
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.selberel.databinding.AssessFitTipLayoutBinding) bindings[3]
            , (com.selberel.databinding.AssessFitTipLayoutBinding) bindings[4]
            , (com.selberel.databinding.AssessFitTipLayoutBinding) bindings[5]
            , (bindings[2] != null) ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each tip as contained by this binding, so its rebind requests go through this
        // one.
        setContainedBinding(tip1);
        setContainedBinding(tip2);
        setContainedBinding(tip3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the flag with no source; the tips are invalidated separately just
                // below.
                mDirtyFlags = 0x8L;
        }
        tip1.invalidateAll();
        tip2.invalidateAll();
        tip3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any tip has some, checking in this order and
        // stopping at the first hit.
        if (tip1.hasPendingBindings()) {
            return true;
        }
        if (tip2.hasPendingBindings()) {
            return true;
        }
        if (tip3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tip1.setLifecycleOwner(lifecycleOwner);
        tip2.setLifecycleOwner(lifecycleOwner);
        tip3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids run opposite to tip numbers: 0 is tip3, 1 is tip2 and 2 is tip1,
        // matching bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeTip3((com.selberel.databinding.AssessFitTipLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTip2((com.selberel.databinding.AssessFitTipLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTip1((com.selberel.databinding.AssessFitTipLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTip3(com.selberel.databinding.AssessFitTipLayoutBinding Tip3, int fieldId) {
        // Field id 0 means the tip reported a change. Setting the bit and returning true asks for
        // a rebind; other ids are ignored.
        switch (fieldId) {
            // 0: any property changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTip2(com.selberel.databinding.AssessFitTipLayoutBinding Tip2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTip1(com.selberel.databinding.AssessFitTipLayoutBinding Tip1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing of this binding's own is set, so it clears the mask and hands the pass to tip1,
        // tip2 and then tip3.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(tip1);
        executeBindingsOn(tip2);
        executeBindingsOn(tip3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tip3
        flag 1 (0x2L): tip2
        flag 2 (0x4L): tip1
        flag 3 (0x8L): null
    flag mapping end*/
}
