/*
 * Concrete binding for the first-steps screen. It maps the inflated views into slots, wires the
 * included error bar and four step rows in as child bindings, and keeps them in step with this
 * parent. It holds no variables of its own, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each fan out to the five children in a fixed order. A
 * child's change on field 0 sets that child's dirty bit, which queues a parent pass whose only
 * work is running the children's pending bindings.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

public class FirstStepsFragmentBindingImpl extends FirstStepsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots are used: 0 to 2 are the root and two containers, 3 is the toolbar, 4 the
        // error bar, 5 to 8 the steps, and 9 to 11 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The error bar is included inside the container in slot 1 and its binding lands in slot
        // 4.
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {4},
            new int[] {com.selberel.R.layout.error_bar_layout});
        // Four copies of the step layout inside the container in slot 2 fill slots 5 to 8 in
        // order, so step1 is slot 5 and step4 is slot 8.
        sIncludes.setIncludes(2, 
            new String[] {"first_steps_step_layout", "first_steps_step_layout", "first_steps_step_layout", "first_steps_step_layout"},
            new int[] {5, 6, 7, 8},
            new int[] {com.selberel.R.layout.first_steps_step_layout,
                com.selberel.R.layout.first_steps_step_layout,
                com.selberel.R.layout.first_steps_step_layout,
                com.selberel.R.layout.first_steps_step_layout});
        // These views carry ids but no expressions, so each id is simply mapped to its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.first_steps_fragment_button, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.first_steps_fragment_tv_title, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FirstStepsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FirstStepsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields are the error bar plus the four steps; the toolbar is not counted
        // among them.
        super(bindingComponent, root, 5
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.selberel.databinding.FirstStepsStepLayoutBinding) bindings[5]
            , (com.selberel.databinding.FirstStepsStepLayoutBinding) bindings[6]
            , (com.selberel.databinding.FirstStepsStepLayoutBinding) bindings[7]
            , (com.selberel.databinding.FirstStepsStepLayoutBinding) bindings[8]
            , ((bindings[3]) != null) ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[3]) : null
            );
        // The included children are registered as contained bindings of this one; the four steps
        // follow below after the containers' tags are cleared.
        setContainedBinding(this.errorBar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.step1);
        setContainedBinding(this.step2);
        setContainedBinding(this.step3);
        setContainedBinding(this.step4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit; no per-child bits are set because every child is
                // invalidated directly below.
                mDirtyFlags = 0x20L;
        }
        errorBar.invalidateAll();
        step1.invalidateAll();
        step2.invalidateAll();
        step3.invalidateAll();
        step4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, then the children in order; the first one
            // with pending work returns true.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        if (step1.hasPendingBindings()) {
            return true;
        }
        if (step2.hasPendingBindings()) {
            return true;
        }
        if (step3.hasPendingBindings()) {
            return true;
        }
        if (step4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so nothing is stored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all five children so they observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        step1.setLifecycleOwner(lifecycleOwner);
        step2.setLifecycleOwner(lifecycleOwner);
        step3.setLifecycleOwner(lifecycleOwner);
        step4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order is errorBar, step1, step3, step2, step4, with step2 and step3 swapped
        // relative to their names; keep these cases and the dirty bits matched to that order when
        // editing.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeStep1((com.selberel.databinding.FirstStepsStepLayoutBinding) object, fieldId);
            case 2 :
                return onChangeStep3((com.selberel.databinding.FirstStepsStepLayoutBinding) object, fieldId);
            case 3 :
                return onChangeStep2((com.selberel.databinding.FirstStepsStepLayoutBinding) object, fieldId);
            case 4 :
                return onChangeStep4((com.selberel.databinding.FirstStepsStepLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        // Only field 0 marks the parent dirty; any other field id returns false and queues no
        // parent pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep1(com.selberel.databinding.FirstStepsStepLayoutBinding Step1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep3(com.selberel.databinding.FirstStepsStepLayoutBinding Step3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep2(com.selberel.databinding.FirstStepsStepLayoutBinding Step2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStep4(com.selberel.databinding.FirstStepsStepLayoutBinding Step4, int fieldId) {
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
            // All bits are cleared at once because this binding has no expressions of its own;
            // every pass just flushes the children.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, in the same order used by invalidateAll.
        executeBindingsOn(errorBar);
        executeBindingsOn(step1);
        executeBindingsOn(step2);
        executeBindingsOn(step3);
        executeBindingsOn(step4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): step1
        flag 2 (0x4L): step3
        flag 3 (0x8L): step2
        flag 4 (0x10L): step4
        flag 5 (0x20L): null
    flag mapping end*/
}
