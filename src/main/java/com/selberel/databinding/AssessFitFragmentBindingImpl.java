/*
 * Binds a coordinator-layout screen whose two inner containers hold an included error bar and
 * three included tip layouts. The constructor resolves every view into a 14-slot array once and
 * registers the four child bindings as observed local fields 0 to 3. A change in a child sets a
 * bit in mDirtyFlags under the object lock. executeBindings clears the bits and pushes the rebind
 * down to each child, since no expression here reads the bits.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class AssessFitFragmentBindingImpl extends AssessFitFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 14 matches the array length passed to mapBindings in the public constructor,
        // and both tables must keep their slot numbers within 0 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {4},
            new int[] {R.layout.error_bar_layout});
        // The same tip layout is included three times, landing in slots 5, 6 and 7, which the
        // private constructor casts to tip1, tip2 and tip3 in that order.
        sIncludes.setIncludes(2, 
            new String[] {"assess_fit_tip_layout", "assess_fit_tip_layout", "assess_fit_tip_layout"},
            new int[] {5, 6, 7},
            new int[] {R.layout.assess_fit_tip_layout, R.layout.assess_fit_tip_layout, R.layout.assess_fit_tip_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 holds only the raw toolbar view, which the constructor wraps with
        // TransparentToolbarBinding.bind, or passes null when the slot stayed empty.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.assess_fit_fragment_button, 8);
        sViewsWithIds.put(R.id.assess_fit_fragment_aligner_issue_btn, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.assess_fit_fragment_tv_title, 11);
        sViewsWithIds.put(R.id.tv_description, 12);
        sViewsWithIds.put(R.id.tv_label, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x10. Bits 0x1 to 0x8 mark a changed child, as the flag mapping
     * at the end lists.
     */
    private long mDirtyFlags = -1L;
    public AssessFitFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 14-entry array using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AssessFitFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count because four child bindings are observed. Each cast
        // below must match the slot number given in sIncludes or sViewsWithIds, or the cast fails
        // at runtime.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[4]
            , (com.selberel.databinding.AssessFitTipLayoutBinding) bindings[5]
            , (com.selberel.databinding.AssessFitTipLayoutBinding) bindings[6]
            , (com.selberel.databinding.AssessFitTipLayoutBinding) bindings[7]
            , (bindings[3] != null) ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Ties each included binding to this one as its container before the first invalidateAll,
        // which calls into all four children.
        setContainedBinding(this.errorBar);
        setContainedBinding(this.tip1);
        setContainedBinding(this.tip2);
        setContainedBinding(this.tip3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the full-rebind bit. It overwrites any pending child bits,
                // because a full pass rebinds every child anyway.
                mDirtyFlags = 0x10L;
        }
        errorBar.invalidateAll();
        tip1.invalidateAll();
        tip2.invalidateAll();
        tip3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first. Otherwise the first child with pending work makes
            // this return true, so a child alone can make it true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBar.hasPendingBindings()) {
            return true;
        }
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        tip1.setLifecycleOwner(lifecycleOwner);
        tip2.setLifecycleOwner(lifecycleOwner);
        tip3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed field id to its child: 0 errorBar, 1 tip3, 2 tip2, 3 tip1. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTip3((com.selberel.databinding.AssessFitTipLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTip2((com.selberel.databinding.AssessFitTipLayoutBinding) object, fieldId);
            case 3 :
                return onChangeTip1((com.selberel.databinding.AssessFitTipLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTip3(com.selberel.databinding.AssessFitTipLayoutBinding Tip3, int fieldId) {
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
    private boolean onChangeTip2(com.selberel.databinding.AssessFitTipLayoutBinding Tip2, int fieldId) {
        switch (fieldId) {
            // Example: tip2 reports fieldId 0, onFieldChange routes localFieldId 2 here, and 0x4
            // is ORed in, so hasPendingBindings stays true until executeBindings resets the flags
            // to 0. Any other fieldId leaves the flags untouched.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the children run, so a change reported while they execute
            // sets a fresh bit instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorBar);
        executeBindingsOn(tip1);
        executeBindingsOn(tip2);
        executeBindingsOn(tip3);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variable id.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): tip3
        flag 2 (0x4L): tip2
        flag 3 (0x8L): tip1
        flag 4 (0x10L): null
    flag mapping end*/
}
