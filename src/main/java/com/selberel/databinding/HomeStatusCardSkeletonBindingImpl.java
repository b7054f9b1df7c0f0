/*
 * Binds the status card skeleton layout, which has no variables and no expressions, so all it does
 * is locate the views. The static id table tells mapBindings which slot each placeholder goes to,
 * and the constructor hands them to the superclass in its parameter order. The dirty flag only
 * moves through the usual binding cycle: invalidateAll sets bit 0 and executeBindings clears it.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selberel.R;

public class HomeStatusCardSkeletonBindingImpl extends HomeStatusCardSkeletonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root card view; the four placeholders are found by id and go to
        // slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeleton_title, 1);
        sViewsWithIds.put(R.id.skeleton_title_2, 2);
        sViewsWithIds.put(R.id.skeleton_btn, 3);
        sViewsWithIds.put(R.id.skeleton_image, 4);
    }

    public HomeStatusCardSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four placeholders listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeStatusCardSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the button comes from slot 3 and the
        // image from slot 4, as set in the id table.
        super(bindingComponent, root, 0
            , (ShimmerFrameLayout) bindings[3]
            , (CardView) bindings[0]
            , (ShimmerFrameLayout) bindings[4]
            , (ShimmerFrameLayout) bindings[1]
            , (ShimmerFrameLayout) bindings[2]
            );
        // Only the root carries a lookup tag to clear; the placeholders were found by id.
        this.skeletonCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full invalidation.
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
        // No observable fields are tracked, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the flag so that hasPendingBindings
        // becomes false.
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
