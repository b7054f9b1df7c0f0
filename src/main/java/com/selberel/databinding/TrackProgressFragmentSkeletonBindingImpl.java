/*
 * Binds the skeleton placeholder layout, which holds no data of its own, by managing its three
 * included card bindings. The constructor scans the root into a 5-slot array, adopts the cards as
 * children and invalidates everything. Change callbacks from the cards set bits in a shared dirty
 * mask while holding the instance lock. Each binding pass clears that mask and flushes the cards
 * in order. The class mainly keeps the cards' rebinds and lifecycle owner in step with the parent
 * binding.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selberel.R;

public class TrackProgressFragmentSkeletonBindingImpl extends TrackProgressFragmentSkeletonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the NestedScrollView root, 1 is the inner ConstraintLayout,
        // and 2 to 4 are the wheel, journey and schedule card bindings included inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"progress_wheel_skeleton", "progress_smile_journey_card_skeleton", "progress_aligner_schedule_card_skeleton"},
            new int[] {2, 3, 4},
            new int[] {R.layout.progress_wheel_skeleton,
                R.layout.progress_smile_journey_card_skeleton,
                R.layout.progress_aligner_schedule_card_skeleton});
        // No view is looked up by id alone, so the scan relies only on the include table and the
        // layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;

    public TrackProgressFragmentSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TrackProgressFragmentSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table. Slot 0, the root view itself, becomes
        // layoutSkeletonContainer.
        super(bindingComponent, root, 3
            , (ProgressAlignerScheduleCardSkeletonBinding) bindings[4]
            , (NestedScrollView) bindings[0]
            , (ProgressWheelSkeletonBinding) bindings[2]
            , (ProgressSmileJourneyCardSkeletonBinding) bindings[3]
            );
        this.mDirtyFlags = -1L;
        setContainedBinding(this.alignerScheduleCardSkeletonLayout);
        this.layoutSkeletonContainer.setTag(null);
        // The inner ConstraintLayout is kept privately only so its tag can be cleared; it has no
        // public handle.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressWheelSkeletonLayout);
        setContainedBinding(this.smileJourneyCardSkeletonLayout);
        setRootTag(root);
        // Replaces the -1 mask with 0x8 and invalidates the cards, so the first pass flushes all
        // three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the whole-binding bit. Assigning it drops any per-card bits, which is
                // harmless because each card is invalidated next.
                mDirtyFlags = 0x8L;
        }
        progressWheelSkeletonLayout.invalidateAll();
        smileJourneyCardSkeletonLayout.invalidateAll();
        alignerScheduleCardSkeletonLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work is true while any own bit is set or any card has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressWheelSkeletonLayout.hasPendingBindings()) {
            return true;
        }
        if (smileJourneyCardSkeletonLayout.hasPendingBindings()) {
            return true;
        }
        if (alignerScheduleCardSkeletonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The same owner, null included, goes to all three cards.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressWheelSkeletonLayout.setLifecycleOwner(lifecycleOwner);
        smileJourneyCardSkeletonLayout.setLifecycleOwner(lifecycleOwner);
        alignerScheduleCardSkeletonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to cards and bits: 0 journey 0x1, 1 wheel 0x2, 2 schedule 0x4. Ids
        // outside 0 to 2 return false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSmileJourneyCardSkeletonLayout((ProgressSmileJourneyCardSkeletonBinding) object, fieldId);
            case 1 :
                return onChangeProgressWheelSkeletonLayout((ProgressWheelSkeletonBinding) object, fieldId);
            case 2 :
                return onChangeAlignerScheduleCardSkeletonLayout((ProgressAlignerScheduleCardSkeletonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmileJourneyCardSkeletonLayout(ProgressSmileJourneyCardSkeletonBinding SmileJourneyCardSkeletonLayout, int fieldId) {
        // Only the whole-object change id 0 marks the bit and returns true. The other card
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressWheelSkeletonLayout(ProgressWheelSkeletonBinding ProgressWheelSkeletonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlignerScheduleCardSkeletonLayout(ProgressAlignerScheduleCardSkeletonBinding AlignerScheduleCardSkeletonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared without being read because this layout has no variables to update,
        // so every pass just flushes the cards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressWheelSkeletonLayout);
        executeBindingsOn(smileJourneyCardSkeletonLayout);
        executeBindingsOn(alignerScheduleCardSkeletonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smileJourneyCardSkeletonLayout
        flag 1 (0x2L): progressWheelSkeletonLayout
        flag 2 (0x4L): alignerScheduleCardSkeletonLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
