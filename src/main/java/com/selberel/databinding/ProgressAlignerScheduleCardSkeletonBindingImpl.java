/*
 * Concrete binding for the aligner schedule card skeleton, which declares no variables and
 * observes no fields. The constructor walks the root card into a 17-slot array and passes each
 * slot to the matching parent field. It then marks itself dirty, so the first binding pass does
 * nothing except clear that flag. No view content is ever set from here.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class ProgressAlignerScheduleCardSkeletonBindingImpl extends ProgressAlignerScheduleCardSkeletonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes. Sixteen ids fill slots 1 to 16, and slot 0 is left for the root card. Each
        // skeleton id sits just before its content view, for example tv_card_title_skeleton at 2
        // and tv_card_title at 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_icon, 1);
        sViewsWithIds.put(R.id.tv_card_title_skeleton, 2);
        sViewsWithIds.put(R.id.tv_card_title, 3);
        sViewsWithIds.put(R.id.tv_treatment_total_time_text_skeleton, 4);
        sViewsWithIds.put(R.id.tv_treatment_total_time_text, 5);
        sViewsWithIds.put(R.id.tv_treatment_total_time_value_skeleton, 6);
        sViewsWithIds.put(R.id.tv_treatment_total_time_value, 7);
        sViewsWithIds.put(R.id.tv_treatment_total_aligners_text_skeleton, 8);
        sViewsWithIds.put(R.id.tv_treatment_total_aligners_text, 9);
        sViewsWithIds.put(R.id.tv_treatment_total_aligners_value_skeleton, 10);
        sViewsWithIds.put(R.id.tv_treatment_total_aligners_value, 11);
        sViewsWithIds.put(R.id.tv_supervisor_text_skeleton, 12);
        sViewsWithIds.put(R.id.tv_supervisor_text, 13);
        sViewsWithIds.put(R.id.tv_supervisor_value_skeleton, 14);
        sViewsWithIds.put(R.id.tv_supervisor_value, 15);
        sViewsWithIds.put(R.id.divider_schedule_card, 16);
    }

    public ProgressAlignerScheduleCardSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen mapped ids. The array must be this size or the highest
        // slot, 16, would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ProgressAlignerScheduleCardSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads its slot from the table above. For example, tv_supervisor_value was
        // mapped to 15, so bindings[15] is cast to View and becomes tvSupervisorValue, and
        // tv_supervisor_value_skeleton at 14 becomes tvSupervisorValueSkeleton.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (android.view.View) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (android.view.View) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (android.view.View) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (android.view.View) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            );
        // Clears the root card's tag after mapping, then stores this binding on root so it can be
        // retrieved from the view.
        this.alignerScheduleCardSkeleton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag is enough, since no variable or field needs its own bit. Nonzero
                // means a pass is pending.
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
        // Resetting the flags is all a pass does, so hasPendingBindings reports false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
