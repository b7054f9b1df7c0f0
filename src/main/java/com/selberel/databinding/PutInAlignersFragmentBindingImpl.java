/*
 * Concrete binding for the put_in_aligners_fragment layout. It finds the views once through
 * mapBindings (by their ids) and hands them to the parent constructor. The layout declares no
 * binding expressions, so the dirty-flag cycle still runs but executeBindings only clears the flag
 * and runs the included bindings.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

/**
 * Binds the put-in-aligners layout, which holds one included data-binding layout (the error bar)
 * plus views found by id. Every call below that forwards to an included binding goes to errorBar
 * only.
 */
public class PutInAlignersFragmentBindingImpl extends PutInAlignersFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 7 to match the bindings array, so each slot can record whether an include sits
        // there.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Under the root (slot 0), the include tagged error_bar_layout fills slot 1 and is
        // inflated from R.layout.error_bar_layout.
        sIncludes.setIncludes(0, 
            new String[] {"error_bar_layout"},
            new int[] {1},
            new int[] {R.layout.error_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 2 to 6; slot 5, toolbar, is captured as a raw view.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.put_in_aligners_fragment_button, 3);
        sViewsWithIds.put(R.id.put_in_aligners_fragment_tv_title, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_description, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PutInAlignersFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the error-bar include at 1, and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PutInAlignersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (bindings[5] != null) ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers errorBar as a child binding, so it is managed together with this one.
        setContainedBinding(this.errorBar);
        setRootTag(root);
        // Runs last, after errorBar is assigned, because invalidateAll also invalidates errorBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates errorBar as well, so one invalidation refreshes the include.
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
        // Reports pending work if the error bar still owes a rebind, even when this binding's own
        // flag is 0.
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so any id is answered with true and the value is
            // ignored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to errorBar, so the include sees the same owner as its
        // parent.
        errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap is made under the lock used by invalidateAll, so a concurrent invalidation
            // is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the error bar's pending bindings during this pass, after the flag has been reset.
        executeBindingsOn(errorBar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
