/*
 * Wires the offline screen's included error bar into this binding and hands all binding work to
 * it. The constructor maps four views, registers errorBar as contained local field 0, and
 * invalidates. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to errorBar,
 * so the pair behaves as one binding. A whole-object change reported by errorBar sets flag 0x1,
 * and executeBindings clears the flags and runs errorBar's bindings, since this layout has no
 * values of its own to set.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ErrorOfflineScreenLayoutBindingImpl extends ErrorOfflineScreenLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in total: the include fills slot 1 under the root (index 0) with an
        // error_bar_layout binding, and slot 0 is left for the root itself.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"error_bar_layout"},
            new int[] {1},
            new int[] {com.selberel.R.layout.error_bar_layout});
        // Views with ids but no bound values are found by id: tv_title goes to slot 2 and
        // tv_description to slot 3, matching the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selberel.R.id.tv_title, 2);
        sViewsWithIds.put(com.selberel.R.id.tv_description, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ErrorOfflineScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorOfflineScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the contained errorBar.
        super(bindingComponent, root, 1
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Registering errorBar as contained lets its changes arrive in onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.errorBar);
        // The root ConstraintLayout has no public field and is used only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested bar, so a full invalidation of the screen redraws the bar
        // too.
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
        // Pending work in the nested bar counts as pending for the screen as well.
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding makes the nested bar use the same lifecycle owner as the screen.
        errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the errorBar, is watched; any other id returns false.
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        // Only field id 0 marks this binding dirty and reports the change as handled; other field
        // ids from the bar are ignored.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view of this layout depends on
            // them; the work lies in the nested bar.
            mDirtyFlags = 0;
        }
        // Runs errorBar's bindings within this same pass.
        executeBindingsOn(errorBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): null
    flag mapping end*/
}
