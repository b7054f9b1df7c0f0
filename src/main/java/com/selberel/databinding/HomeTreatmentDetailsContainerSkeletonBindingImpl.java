/*
 * Fills the skeleton binding with its views but has nothing to bind: no variables, no observable
 * fields and no expressions, so a rebind pass only clears the dirty flag. Every placeholder is
 * found through the id table; only the root card is found by its tag.
 */
package com.selberel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selberel.R;

public class HomeTreatmentDetailsContainerSkeletonBindingImpl extends HomeTreatmentDetailsContainerSkeletonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 follow the order the placeholders are listed here. The superclass
        // constructor takes them in its own parameter order, so the casts below read the array out
        // of sequence, for example slot 3 for the progress bar and slot 1 for the next-aligner
        // header.
        sViewsWithIds.put(R.id.skeleton_tv_next_aligner_header, 1);
        sViewsWithIds.put(R.id.skeleton_tv_days_remaining, 2);
        sViewsWithIds.put(R.id.skeleton_progress_bar, 3);
        sViewsWithIds.put(R.id.skeleton_separator, 4);
        sViewsWithIds.put(R.id.skeleton_tv_treatment_remaining_header, 5);
        sViewsWithIds.put(R.id.skeleton_tv_treatment_remaining_info, 6);
        sViewsWithIds.put(R.id.skeleton_tv_dashboard_new_smile_eta, 7);
        sViewsWithIds.put(R.id.skeleton_tv_dashboard_new_smile_eta_value, 8);
    }

    public HomeTreatmentDetailsContainerSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root card at 0 plus the eight id-mapped placeholders.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeTreatmentDetailsContainerSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            );
        // Only the card's tag is cleared because only the card was found by tag; the placeholders
        // were found by id.
        this.skeletonCardView.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and requests the first pass, which has nothing
        // to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variables are declared, so the argument is ignored and true is returned for every
            // id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
