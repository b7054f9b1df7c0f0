/*
 * Wires the hygiene tips screen binding to its views and to five child bindings: an error bar and
 * four tips pulled in as included layouts. The toolbar is bound separately from a plain view. The
 * parent has no expressions of its own; its work is keeping the children in step. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to the same five
 * children, and onFieldChange turns a change in one child into a dirty bit on the parent.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

public class HygieneTipsFragmentBindingImpl extends HygieneTipsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all. Slot 1, a ConstraintLayout, includes the error bar at slot 4. Slot
        // 2 includes four copies of the tip layout at slots 5 to 8, in the order tip1 to tip4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {4},
            new int[] {com.selberel.R.layout.error_bar_layout});
        sIncludes.setIncludes(2, 
            new String[] {"hygiene_tips_tip_layout", "hygiene_tips_tip_layout", "hygiene_tips_tip_layout", "hygiene_tips_tip_layout"},
            new int[] {5, 6, 7, 8},
            new int[] {com.selberel.R.layout.hygiene_tips_tip_layout,
                com.selberel.R.layout.hygiene_tips_tip_layout,
                com.selberel.R.layout.hygiene_tips_tip_layout,
                com.selberel.R.layout.hygiene_tips_tip_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is matched by id rather than as an include, so slot 3 holds a plain view
        // that is bound below with TransparentToolbarBinding.bind.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.hygiene_tips_fragment_button, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.hygiene_tips_fragment_tv_title, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Hosts the error bar include found at slot 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Hosts the four tip includes found at slot 2.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public HygieneTipsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HygieneTipsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observed local fields: the error bar and the four tips,
        // watched as fields 0 to 4. If slot 3 holds no view, the toolbar field is set to null.
        super(bindingComponent, root, 5
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.selberel.databinding.HygieneTipsTipLayoutBinding) bindings[5]
            , (com.selberel.databinding.HygieneTipsTipLayoutBinding) bindings[6]
            , (com.selberel.databinding.HygieneTipsTipLayoutBinding) bindings[7]
            , (com.selberel.databinding.HygieneTipsTipLayoutBinding) bindings[8]
            , (bindings[3] != null) ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[3]) : null
            );
        // Registers each child with this binding so the child's rebind requests are handled
        // through the parent.
        setContainedBinding(this.errorBar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.tip1);
        setContainedBinding(this.tip2);
        setContainedBinding(this.tip3);
        setContainedBinding(this.tip4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the whole-screen bit. It is set by replacement, which drops any child
                // bits, because the five children are invalidated directly right after.
                mDirtyFlags = 0x20L;
        }
        errorBar.invalidateAll();
        tip1.invalidateAll();
        tip2.invalidateAll();
        tip3.invalidateAll();
        tip4.invalidateAll();
        // One rebind request on this binding covers the children, whose pending work runs inside
        // its pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After the parent's own flags, each child is checked in turn. Pending work inside any
        // included layout is reported even when this binding's flags are 0.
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
        if (tip4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared at this level, so the argument is ignored and true is returned
        // for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so LiveData used in the included layouts follows the same lifecycle owner as
        // the parent.
        super.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        tip1.setLifecycleOwner(lifecycleOwner);
        tip2.setLifecycleOwner(lifecycleOwner);
        tip3.setLifecycleOwner(lifecycleOwner);
        tip4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids run in reverse tip order: 0 is the error bar, 1 is tip4 and 4 is tip1,
        // matching bits 0x1, 0x2, 0x4, 0x8 and 0x10. For example, a change in tip2 arrives as
        // localFieldId 3 and sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTip4((com.selberel.databinding.HygieneTipsTipLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTip3((com.selberel.databinding.HygieneTipsTipLayoutBinding) object, fieldId);
            case 3 :
                return onChangeTip2((com.selberel.databinding.HygieneTipsTipLayoutBinding) object, fieldId);
            case 4 :
                return onChangeTip1((com.selberel.databinding.HygieneTipsTipLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        // fieldId 0 stands for a change to the child as a whole. Any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTip4(com.selberel.databinding.HygieneTipsTipLayoutBinding Tip4, int fieldId) {
        // Same rule as the error bar, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTip3(com.selberel.databinding.HygieneTipsTipLayoutBinding Tip3, int fieldId) {
        // Same rule, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTip2(com.selberel.databinding.HygieneTipsTipLayoutBinding Tip2, int fieldId) {
        // Same rule, setting bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTip1(com.selberel.databinding.HygieneTipsTipLayoutBinding Tip1, int fieldId) {
        // Same rule, setting bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since no view here depends on them. Each
            // child then runs its own pending bindings: the error bar first, then tips 1 to 4.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorBar);
        executeBindingsOn(tip1);
        executeBindingsOn(tip2);
        executeBindingsOn(tip3);
        executeBindingsOn(tip4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): tip4
        flag 2 (0x4L): tip3
        flag 3 (0x8L): tip2
        flag 4 (0x10L): tip1
        flag 5 (0x20L): null
    flag mapping end*/
}
