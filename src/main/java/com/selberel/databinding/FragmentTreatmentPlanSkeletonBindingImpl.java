/*
 * Concrete binding for the skeleton layout, which has no variables and no expressions: it only
 * locates the static views and exposes them through the superclass fields. mapBindings fills a
 * 14-slot array from the id table below, and the constructor hands slots 1 to 13 to the
 * superclass. The dirty-flag methods only keep the binding lifecycle running, since
 * executeBindings just clears the single flag.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

public class FragmentTreatmentPlanSkeletonBindingImpl extends FragmentTreatmentPlanSkeletonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; every named view is found by id, while slot 0 is the root, found by
        // its tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.treatment_plan_skeleton_separator_1, 1);
        sViewsWithIds.put(R.id.treatment_plan_skeleton_view_1, 2);
        sViewsWithIds.put(R.id.treatment_plan_skeleton_view_2, 3);
        sViewsWithIds.put(R.id.treatment_plan_skeleton_separator_2, 4);
        sViewsWithIds.put(R.id.treatment_plan_skeleton_view_3, 5);
        sViewsWithIds.put(R.id.treatment_plan_skeleton_view_4, 6);
        sViewsWithIds.put(R.id.treatment_plan_skeleton_separator_3, 7);
        sViewsWithIds.put(R.id.treatment_plan_skeleton_view_5, 8);
        sViewsWithIds.put(R.id.treatment_plan_skeleton_view_6, 9);
        sViewsWithIds.put(R.id.treatment_plan_skeleton_separator_4, 10);
        sViewsWithIds.put(R.id.treatment_plan_skeleton_view_7, 11);
        sViewsWithIds.put(R.id.treatment_plan_skeleton_view_8, 12);
        sViewsWithIds.put(R.id.treatment_plan_skeleton_separator_5, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTreatmentPlanSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTreatmentPlanSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. Separators come from slots 1, 4, 7, 10 and 13
        // and shimmer views from the remaining slots, following the id table above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only flag 0 set, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has; it drives hasPendingBindings and nothing
                // else.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write; clearing the flag is the whole pass, after which
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
