/*
 * Fills the fields of AlignerNumberFragmentBinding from an inflated aligner_number_fragment tree
 * and keeps its loader and error bar includes in step with it. mapBindings walks the view tree
 * into a ten-slot array guided by sIncludes and sViewsWithIds, and the private constructor casts
 * each slot to its field. Later calls to invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings act here first and then on loader and errorBar, with mDirtyFlags holding what is
 * left to rebind.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

public class AlignerNumberFragmentBindingImpl extends AlignerNumberFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 are the includes held inside views 0 and 1; the other slots are the root,
        // main and the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"loading_fragment"},
            new int[] {3},
            new int[] {R.layout.loading_fragment});
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {4},
            new int[] {R.layout.error_bar_layout});
        // Maps each view id to a slot; for example, R.id.spinner goes to 7 and becomes the Spinner
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.aligner_number_fragment_tv_title, 6);
        sViewsWithIds.put(R.id.spinner, 7);
        sViewsWithIds.put(R.id.divider_date, 8);
        sViewsWithIds.put(R.id.aligner_number_fragment_confirm_button, 9);
    }
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AlignerNumberFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AlignerNumberFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Spinner comes from slot 7 and dividerDate, a plain View, from slot 8. The toolbar is
        // bound from slot 2 only if that slot was filled; otherwise the field is null.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[4]
            , (com.selberel.databinding.LoadingFragmentBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Spinner) bindings[7]
            , bindings[2] != null ? com.selberel.databinding.TransparentToolbarBinding.bind((android.view.View) bindings[2]) : null
            );
        // Only errorBar and loader are contained bindings, and they are the ones the overrides
        // below forward to.
        setContainedBinding(this.errorBar);
        setContainedBinding(this.loader);
        // Clears the tags on main and on the root once the mapping pass has read them.
        this.main.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        loader.invalidateAll();
        errorBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A set flag answers at once. Otherwise loader is asked before errorBar, and false means
        // neither has work left.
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
        // The includes get the same lifecycle owner, so their observers follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 is errorBar and 1 is loader; any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLoader((com.selberel.databinding.LoadingFragmentBinding) object, fieldId);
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
    private boolean onChangeLoader(com.selberel.databinding.LoadingFragmentBinding Loader, int fieldId) {
        // Field id 0 sets bit 0x2, so 0 becomes 0x2, and returns true; any other id leaves the
        // flags alone.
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
            mDirtyFlags = 0;
        }
        // Loader is brought up to date before errorBar; the binding itself has no expressions to
        // run.
        executeBindingsOn(loader);
        executeBindingsOn(errorBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
