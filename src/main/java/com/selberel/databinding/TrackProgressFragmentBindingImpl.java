/*
 * Connects the track-progress layout to its view model and to its seven included sub-layouts. The
 * constructor scans the root into an 11-slot array using the static include table and id map, then
 * casts each slot to its handle. It then adopts the sub-bindings as children and does a full
 * invalidate to schedule the first pass. Change callbacks, setViewModel and invalidateAll all set
 * bits in one shared dirty mask while holding the instance lock. executeBindings takes and clears
 * that mask, hands the view model to the checked-in layout when needed, and then flushes every
 * child.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selberel.R;
import com.selberel.ui.progress.treatmentPlan.TrackProgressViewModel;

public class TrackProgressFragmentBindingImpl extends TrackProgressFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots, one per bound view or included binding. Each setIncludes call
        // gives the slot of the parent view, the included layout names, the slots their bindings
        // land in, and their layout ids. For example, slot 1 (the main ConstraintLayout) holds the
        // error bar, offline, timed-out and skeleton includes in slots 6 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"loading_fragment"},
            new int[] {10},
            new int[] {R.layout.loading_fragment});
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout", "error_offline_screen_layout", "error_timed_out_layout", "track_progress_fragment_skeleton"},
            new int[] {6, 7, 8, 9},
            new int[] {R.layout.error_bar_layout,
                R.layout.error_offline_screen_layout,
                R.layout.error_timed_out_layout,
                R.layout.track_progress_fragment_skeleton});
        sIncludes.setIncludes(2, 
            new String[] {"track_progress_aligner_not_checked_in_layout", "track_progress_aligner_checked_in_layout"},
            new int[] {4, 5},
            new int[] {R.layout.track_progress_aligner_not_checked_in_layout,
                R.layout.track_progress_aligner_checked_in_layout});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found only by its view id, so it lands in slot 3 as a plain view rather
        // than an include, and the constructor has to wrap it itself.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public TrackProgressFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 11-slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TrackProgressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, ids 0 to 6 in onFieldChange. The casts
        // rely on the slot table, so slot 4 is the not-checked-in layout and slot 5 the checked-in
        // one. Slot 3 is null when the layout has no toolbar id, and then the toolbar handle is
        // null instead of a failed bind.
        super(bindingComponent, root, 7
            , (TrackProgressAlignerCheckedInLayoutBinding) bindings[5]
            , (TrackProgressFragmentSkeletonBinding) bindings[9]
            , (TrackProgressAlignerNotCheckedInLayoutBinding) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ErrorBarLayoutBinding) bindings[6]
            , (LoadingFragmentBinding) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (ErrorOfflineScreenLayoutBinding) bindings[7]
            , (ErrorTimedOutLayoutBinding) bindings[8]
            , (bindings[3] != null) ? LabelToolbarBinding.bind((View) bindings[3]) : null
            );
        this.mDirtyFlags = -1L;
        // Each included binding is adopted as a contained child, so its rebind requests go through
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.alignerCheckedInLayout);
        setContainedBinding(this.alignerCheckedInSkeletonLayout);
        setContainedBinding(this.alignerNotCheckedInLayout);
        // This clears the tags the scan relied on, now that the views are captured in fields.
        this.container.setTag(null);
        setContainedBinding(this.errorBar);
        setContainedBinding(this.loader);
        this.main.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.offlineScreen);
        setContainedBinding(this.timedOutScreen);
        // The root is tagged with this binding so the root view can later be mapped back to this
        // instance.
        setRootTag(root);
        // This overwrites the -1 set above with only the 0x100 bit, invalidates every child and
        // schedules a pass. The first executeBindings therefore pushes the view model into the
        // checked-in layout, and that model is null until setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 means the whole binding is dirty. It replaces the mask instead of
                // being ORed in, which drops earlier per-field bits; nothing is lost because every
                // child is invalidated right after.
                mDirtyFlags = 0x100L;
        }
        alignerNotCheckedInLayout.invalidateAll();
        alignerCheckedInLayout.invalidateAll();
        errorBar.invalidateAll();
        offlineScreen.invalidateAll();
        timedOutScreen.invalidateAll();
        alignerCheckedInSkeletonLayout.invalidateAll();
        loader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or any of the seven children has pending
     * work, and returns at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (alignerNotCheckedInLayout.hasPendingBindings()) {
            return true;
        }
        if (alignerCheckedInLayout.hasPendingBindings()) {
            return true;
        }
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        if (offlineScreen.hasPendingBindings()) {
            return true;
        }
        if (timedOutScreen.hasPendingBindings()) {
            return true;
        }
        if (alignerCheckedInSkeletonLayout.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout. A non-model object passed for id 22 fails the cast.
        boolean variableSet = true;
        // 22 is the binding id of the viewModel variable
        if (22 == variableId) {
            setViewModel((TrackProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, notifies listeners of property 22 and requests a rebind. The model reaches
     * alignerCheckedInLayout only on the next pass, not here.
     */
    @Override
    public void setViewModel(@Nullable TrackProgressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * The same owner, null included, is handed to all seven children so they observe under one
     * lifecycle with this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        alignerNotCheckedInLayout.setLifecycleOwner(lifecycleOwner);
        alignerCheckedInLayout.setLifecycleOwner(lifecycleOwner);
        errorBar.setLifecycleOwner(lifecycleOwner);
        offlineScreen.setLifecycleOwner(lifecycleOwner);
        timedOutScreen.setLifecycleOwner(lifecycleOwner);
        alignerCheckedInSkeletonLayout.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its child and dirty bit: 0 error bar 0x1, 1 offline 0x2, 2
        // timed out 0x4, 3 skeleton 0x8, 4 checked-in 0x10, 5 not-checked-in 0x20, 6 loader 0x40.
        // Unknown ids return false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((ErrorBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeOfflineScreen((ErrorOfflineScreenLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTimedOutScreen((ErrorTimedOutLayoutBinding) object, fieldId);
            case 3 :
                return onChangeAlignerCheckedInSkeletonLayout((TrackProgressFragmentSkeletonBinding) object, fieldId);
            case 4 :
                return onChangeAlignerCheckedInLayout((TrackProgressAlignerCheckedInLayoutBinding) object, fieldId);
            case 5 :
                return onChangeAlignerNotCheckedInLayout((TrackProgressAlignerNotCheckedInLayoutBinding) object, fieldId);
            case 6 :
                return onChangeLoader((LoadingFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(ErrorBarLayoutBinding ErrorBar, int fieldId) {
        // Only field id 0, the data binding id for a change of the whole object, sets the bit and
        // returns true. Every change handler below follows this same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineScreen(ErrorOfflineScreenLayoutBinding OfflineScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimedOutScreen(ErrorTimedOutLayoutBinding TimedOutScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlignerCheckedInSkeletonLayout(TrackProgressFragmentSkeletonBinding AlignerCheckedInSkeletonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlignerCheckedInLayout(TrackProgressAlignerCheckedInLayoutBinding AlignerCheckedInLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlignerNotCheckedInLayout(TrackProgressAlignerNotCheckedInLayoutBinding AlignerNotCheckedInLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoader(LoadingFragmentBinding Loader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A setViewModel call that arrives
        // during the pass therefore sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so this pass uses one model even if setViewModel runs at the
        // same time.
        TrackProgressViewModel viewModel = mViewModel;

        // 0x180 is the view-model bit 0x80 plus the full-invalidate bit 0x100. After setViewModel
        // the mask is 0x80, and 0x80 & 0x180 is nonzero, so the child gets the model. A mask of
        // only 0x1 from the error bar skips this step.
        if ((dirtyFlags & 0x180L) != 0) {
            alignerCheckedInLayout.setViewModel(viewModel);
        }
        // Every child is flushed on every pass, whichever bits were set, and each one runs
        // whatever it has pending.
        executeBindingsOn(alignerNotCheckedInLayout);
        executeBindingsOn(alignerCheckedInLayout);
        executeBindingsOn(errorBar);
        executeBindingsOn(offlineScreen);
        executeBindingsOn(timedOutScreen);
        executeBindingsOn(alignerCheckedInSkeletonLayout);
        executeBindingsOn(loader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBar
        flag 1 (0x2L): offlineScreen
        flag 2 (0x4L): timedOutScreen
        flag 3 (0x8L): alignerCheckedInSkeletonLayout
        flag 4 (0x10L): alignerCheckedInLayout
        flag 5 (0x20L): alignerNotCheckedInLayout
        flag 6 (0x40L): loader
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
