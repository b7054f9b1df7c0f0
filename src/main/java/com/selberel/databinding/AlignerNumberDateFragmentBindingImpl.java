/*
 * Connects the views of the aligner_number_date_fragment layout to the fields of
 * AlignerNumberDateFragmentBinding and keeps its two included layouts, the loader and the error
 * bar, in step with it. The public constructor has mapBindings walk the view tree into a ten-slot
 * array guided by the two static tables, and the private constructor hands those slots to the base
 * class. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on this binding and then pass the same call to loader and errorBar, while mDirtyFlags
 * records what still has to be rebound.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

public class AlignerNumberDateFragmentBindingImpl extends AlignerNumberDateFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root CoordinatorLayout, 1 the main ConstraintLayout, 3 and 4 the two
        // includes, and 2 and 5 to 9 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include inside view 0 fills slot 3 and becomes loader; the one inside view 1 fills
        // slot 4 and becomes errorBar.
        sIncludes.setIncludes(0, 
            new String[] {"loading_fragment"},
            new int[] {3},
            new int[] {R.layout.loading_fragment});
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {4},
            new int[] {R.layout.error_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.aligner_number_date_fragment_tv_title, 6);
        sViewsWithIds.put(R.id.tv_description, 7);
        sViewsWithIds.put(R.id.date_form, 8);
        sViewsWithIds.put(R.id.aligner_number_date_fragment_confirm_button, 9);
    }
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AlignerNumberDateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 10 must match the size given to sIncludes, since the private constructor
        // reads indexes up to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AlignerNumberDateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the watched local fields, errorBar as 0 and loader as 1. Slots are passed
        // in the base class's parameter order, not slot order; for example, slot 8 becomes
        // dateForm. The toolbar in slot 2 is bound by hand and never registered as a contained
        // binding, so the overrides below skip it.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.selberel.utils.DateFormView) bindings[8]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[4]
            , (com.selberel.databinding.LoadingFragmentBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[2] != null ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            );
        setContainedBinding(this.errorBar);
        setContainedBinding(this.loader);
        this.main.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x4 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 stands for the whole binding; bits 0x1 and 0x2 stay clear because the
                // includes are invalidated directly next.
                mDirtyFlags = 0x4L;
        }
        loader.invalidateAll();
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
        if (loader.hasPendingBindings()) {
            return true;
        }
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLoader((com.selberel.databinding.LoadingFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        // Only field id 0 counts: it sets bit 0x1, so 0x4 becomes 0x5, and returns true to ask for
        // a rebind.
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
    private boolean onChangeLoader(com.selberel.databinding.LoadingFragmentBinding Loader, int fieldId) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes run, so a change arriving mid-rebind sets
            // them again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loader);
        executeBindingsOn(errorBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for every id, storing nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): loader
        flag 2 (0x4L): null
    flag mapping end*/
}
