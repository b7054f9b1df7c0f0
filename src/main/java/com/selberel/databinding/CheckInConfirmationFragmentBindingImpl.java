/*
 * Binds a layout made of a coordinator root, a constraint layout holding an included error bar, a
 * toolbar, a title, a compose description view, an image and a button. The constructor maps the
 * inflated views into an eight-slot array, hands the typed views to the base class and registers
 * the error bar as a nested binding. This binding has no variables of its own. Its work is keeping
 * the error bar in step: invalidation, pending checks and the lifecycle owner are forwarded to it,
 * and a change it reports sets dirty bit 0x1 so a rebind follows.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckInConfirmationFragmentBindingImpl extends CheckInConfirmationFragmentBinding {

    /**
     * Slot 1, the constraint layout, holds one included layout, error_bar_layout, and that
     * layout's binding lands in slot 3 of the eight-entry array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {3},
            new int[] {com.selberel.R.layout.error_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are reached by id rather than by binding tag, and slots 2, 4, 5, 6 and 7 are
        // the indices the private constructor casts.
        sViewsWithIds.put(com.selberel.R.id.toolbar, 2);
        sViewsWithIds.put(com.selberel.R.id.check_in_confirmation_fragment_tv_title, 4);
        sViewsWithIds.put(com.selberel.R.id.tv_description, 5);
        sViewsWithIds.put(com.selberel.R.id.image, 6);
        sViewsWithIds.put(com.selberel.R.id.check_in_confirmation_fragment_button, 7);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public CheckInConfirmationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CheckInConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the error bar. Slot 2 may be empty, and
        // then null is passed instead of a toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , bindings[2] != null ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            );
        // Registers the error bar so that its changes arrive through onFieldChange as local id 0.
        setContainedBinding(this.errorBar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. The field starts with every bit set, but this call
                // in the constructor narrows it to 0x2.
                mDirtyFlags = 0x2L;
        }
        errorBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested error bar can have queued work even when this binding's own flags are clear.
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        // Only field id 0 from the error bar marks this binding dirty. Any other id returns false
        // and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the error bar's bindings run, so a change arriving during
            // that run sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so the value is ignored and true is returned for every
        // id.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): null
    flag mapping end*/
}
