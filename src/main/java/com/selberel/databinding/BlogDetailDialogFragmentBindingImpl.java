/*
 * Concrete binding for the blog detail dialog. It maps the layout once into a 9-slot array and
 * wires the included error bar and loader as observed child bindings. A change in either child
 * sets its bit in mDirtyFlags under the object lock. executeBindings clears all bits and rebinds
 * the two children, since this binding evaluates nothing of its own.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class BlogDetailDialogFragmentBindingImpl extends BlogDetailDialogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes sit inside the container in slot 1: error_bar_layout lands in slot 2 and
        // loading_fragment in slot 3, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout", "loading_fragment"},
            new int[] {2, 3},
            new int[] {R.layout.error_bar_layout, R.layout.loading_fragment});
        // Views located by id fill slots 4 to 8, while slots 0 and 1 are the two containers kept
        // as mboundView0 and mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_rich_text, 4);
        sViewsWithIds.put(R.id.iv_featured_image, 5);
        sViewsWithIds.put(R.id.ll_rich_text, 6);
        sViewsWithIds.put(R.id.transparent_smile_toolbar, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Every bit is set at first, and the constructor's invalidateAll then narrows this to 0x4, the
     * full-rebind flag.
     */
    private long mDirtyFlags = -1L;
    public BlogDetailDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BlogDetailDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers errorBar as id 0 and loader as id 1, the ids onFieldChange
        // switches on.
        super(bindingComponent, root, 2
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.selberel.databinding.LoadingFragmentBinding) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers errorBar and loader as contained bindings before the first invalidateAll marks
        // them and this binding dirty.
        setContainedBinding(this.errorBar);
        setContainedBinding(this.loader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending child bits with 0x4, since a full rebind covers both
                // children.
                mDirtyFlags = 0x4L;
        }
        errorBar.invalidateAll();
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has any bit set, or if either child still has work of its own.
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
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
                // Example: the loader reports fieldId 0, onFieldChange routes localFieldId 1 here,
                // and 0x2 is ORed in, so hasPendingBindings returns true until executeBindings
                // resets the flags to 0.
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
        executeBindingsOn(errorBar);
        executeBindingsOn(loader);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): loader
        flag 2 (0x4L): null
    flag mapping end*/
}
