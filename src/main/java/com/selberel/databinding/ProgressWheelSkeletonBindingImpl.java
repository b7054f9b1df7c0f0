/*
 * Concrete binding for the progress_wheel_skeleton layout. It finds the views once through
 * mapBindings (by their ids) and hands them to the parent constructor. The layout declares no
 * binding expressions, so the dirty-flag cycle still runs but executeBindings only clears the
 * flag.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

/**
 * Binds a progress-wheel skeleton layout in which each text element comes as a pair: a plain View
 * for the value and a ShimmerFrameLayout for its loading placeholder. No variables are declared.
 */
public class ProgressWheelSkeletonBindingImpl extends ProgressWheelSkeletonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is an inner ConstraintLayout and slot 2 the custom progress bar. From slot 3 on,
        // each odd slot holds a text id and the next even slot holds its _skeleton twin, for
        // example 13 and 14 for the current-aligner text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_wheel_skeleton_layout, 1);
        sViewsWithIds.put(R.id.track_progress_custom_progress_bar, 2);
        sViewsWithIds.put(R.id.tv_aligner_switch_wheel_title, 3);
        sViewsWithIds.put(R.id.tv_aligner_switch_wheel_title_skeleton, 4);
        sViewsWithIds.put(R.id.tv_next_aligner_switch_date, 5);
        sViewsWithIds.put(R.id.tv_next_aligner_switch_date_skeleton, 6);
        sViewsWithIds.put(R.id.tv_next_aligner_switch_wheel_value, 7);
        sViewsWithIds.put(R.id.tv_next_aligner_switch_wheel_value_skeleton, 8);
        sViewsWithIds.put(R.id.tv_progress_wheel_aligners_remaining_text, 9);
        sViewsWithIds.put(R.id.tv_progress_wheel_aligners_remaining_text_skeleton, 10);
        sViewsWithIds.put(R.id.tv_progress_wheel_aligners_remaining_value, 11);
        sViewsWithIds.put(R.id.tv_progress_wheel_aligners_remaining_value_skeleton, 12);
        sViewsWithIds.put(R.id.tv_progress_wheel_current_aligner_text, 13);
        sViewsWithIds.put(R.id.tv_progress_wheel_current_aligner_text_skeleton, 14);
        sViewsWithIds.put(R.id.tv_progress_wheel_current_aligner_value, 15);
        sViewsWithIds.put(R.id.tv_progress_wheel_current_aligner_value_skeleton, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProgressWheelSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 = the root at slot 0 plus 16 id slots; a larger id slot would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ProgressWheelSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast of each slot must match the parent constructor's parameter order; odd slots
        // from 3 are taken only as View, even slots from 4 as ShimmerFrameLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.selberel.ui.home.CustomProgressBar) bindings[2]
            , (android.view.View) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag associates the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first rebind; with no expressions it only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, covers the whole layout, because there are no variables to
                // track separately.
                mDirtyFlags = 0x1L;
        }
        // Defers the work: executeBindings runs later, in the rebind that requestRebind schedules.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that executeBindings uses to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it, because the layout has none.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one synchronized block keeps a bit set concurrently
            // by invalidateAll from being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
