/*
 * Locates every view of the checked-in progress layout, wires the included toggle-button binding,
 * and keeps two view-model outputs on screen: the toggle frame's visibility from
 * getProgressPhotoFlag and the toggle's elements from the toolbarState LiveData. Each change
 * source sets one bit of mDirtyFlags and requests a rebind: 0x1 for the included binding, 0x2 for
 * the toolbarState value, 0x4 for a new view model and 0x8 for full invalidation. executeBindings
 * snapshots and clears the bits, recomputes only the outputs whose mask matches, then runs the
 * included binding's pass.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class TrackProgressAlignerCheckedInLayoutBindingImpl extends TrackProgressAlignerCheckedInLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 slots: the root at 0, the toggle frame at 1, the included progress_toggle_button
        // binding at 2 (declared as included in slot 1), and the id-mapped views at 3 to 33.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"progress_toggle_button"},
            new int[] {2},
            new int[] {R.layout.progress_toggle_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.progress_wheel_layout, 4);
        sViewsWithIds.put(R.id.tv_aligner_switch_wheel_title, 5);
        sViewsWithIds.put(R.id.tv_next_aligner_switch_wheel_value, 6);
        sViewsWithIds.put(R.id.tv_next_aligner_switch_date, 7);
        sViewsWithIds.put(R.id.track_progress_custom_progress_bar, 8);
        sViewsWithIds.put(R.id.tv_progress_wheel_current_aligner_value, 9);
        sViewsWithIds.put(R.id.tv_progress_wheel_current_aligner_text, 10);
        sViewsWithIds.put(R.id.tv_progress_wheel_aligners_remaining_value, 11);
        sViewsWithIds.put(R.id.tv_progress_wheel_aligners_remaining_text, 12);
        sViewsWithIds.put(R.id.smile_journey_card, 13);
        sViewsWithIds.put(R.id.card2_icon, 14);
        sViewsWithIds.put(R.id.tv_card2_title, 15);
        sViewsWithIds.put(R.id.tv_new_smile_eta, 16);
        sViewsWithIds.put(R.id.tv_new_smile_eta_value, 17);
        sViewsWithIds.put(R.id.tv_treatment_time_remaining, 18);
        sViewsWithIds.put(R.id.tv_treatment_time_remaining_value, 19);
        sViewsWithIds.put(R.id.divider_journey_card, 20);
        sViewsWithIds.put(R.id.aligner_schedule_card, 21);
        sViewsWithIds.put(R.id.card_icon, 22);
        sViewsWithIds.put(R.id.tv_card_title, 23);
        sViewsWithIds.put(R.id.tv_treatment_total_time_text, 24);
        sViewsWithIds.put(R.id.tv_treatment_total_time_value, 25);
        sViewsWithIds.put(R.id.tv_treatment_total_aligners_text, 26);
        sViewsWithIds.put(R.id.tv_treatment_total_aligners_value, 27);
        sViewsWithIds.put(R.id.tv_supervisor_text, 28);
        sViewsWithIds.put(R.id.tv_supervisor_value, 29);
        sViewsWithIds.put(R.id.divider_schedule_card, 30);
        sViewsWithIds.put(R.id.tv_off_schedule_title, 31);
        sViewsWithIds.put(R.id.tv_off_schedule_subtitle, 32);
        sViewsWithIds.put(R.id.btn_back_on_track, 33);
    }

    public TrackProgressAlignerCheckedInLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by these slots,
        // which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private TrackProgressAlignerCheckedInLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observable slot 0 for the included binding and slot 1 for the toolbarState
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.Button) bindings[33]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[30]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.selberel.databinding.ProgressToggleButtonBinding) bindings[2]
            , (com.selberel.ui.home.CustomProgressBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // Slots 0 and 1 are not in sViewsWithIds; their tags are reset to null now that the fields
        // hold them.
        this.frameLayoutToggleButton.setTag(null);
        this.layoutContainer.setTag(null);
        // Routes the included binding's rebind requests through this binding, so one pass updates
        // both.
        setContainedBinding(this.toggleButtonPlanPhoto);
        setRootTag(root);
        // Forces a first full pass, so outputs are computed even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it in. 0x8 falls inside both masks, 0xe and 0xc,
                // so every output is recomputed. The included binding keeps its own flags and is
                // invalidated separately.
                mDirtyFlags = 0x8L;
        }
        toggleButtonPlanPhoto.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts here because executeBindings always runs it.
        if (toggleButtonPlanPhoto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22: viewModel variable id
        if (22 == variableId) {
            setViewModel((com.selberel.ui.progress.treatmentPlan.TrackProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selberel.ui.progress.treatmentPlan.TrackProgressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks, so the next pass re-reads toolbarState and
            // progressPhotoFlag from the new model. notifyPropertyChanged(22) then informs
            // listeners of this binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the included binding so its LiveData observers follow the same
        // lifecycle.
        toggleButtonPlanPhoto.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed. An unknown slot returns false
        // and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeToggleButtonPlanPhoto((com.selberel.databinding.ProgressToggleButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarState((androidx.lifecycle.MutableLiveData<com.selberel.ui.progress.ProgressToggleButtonUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToggleButtonPlanPhoto(com.selberel.databinding.ProgressToggleButtonBinding ToggleButtonPlanPhoto, int fieldId) {
        // Only fieldId 0 counts. Bit 0x1 drives no output here, but it still causes a pass, which
        // runs the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarState(androidx.lifecycle.MutableLiveData<com.selberel.ui.progress.ProgressToggleButtonUiState> ViewModelToolbarState, int fieldId) {
        // Bit 0x2 lies in 0xe but not in 0xc. A new toolbar value therefore refreshes the toggle
        // elements but not the frame's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a change arriving mid-pass sets fresh bits
            // and schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selberel.ui.progress.treatmentPlan.TrackProgressViewModel viewModel = mViewModel;
        com.selberel.ui.progress.ProgressToggleButtonUiState viewModelToolbarStateGetValue = null;
        androidx.lifecycle.MutableLiveData<com.selberel.ui.progress.ProgressToggleButtonUiState> viewModelToolbarState = null;
        boolean viewModelProgressPhotoFlag = false;

        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarState
                    viewModelToolbarState = viewModel.getToolbarState();
                }
            // Runs even with null, so swapping or clearing the view model stops observing the old
            // LiveData and observes the new one in slot 1.
            updateLiveDataRegistration(1, viewModelToolbarState);


                if (viewModelToolbarState != null) {
                    // read viewModel.toolbarState.getValue()
                    viewModelToolbarStateGetValue = viewModelToolbarState.getValue();
                }
        }

        // progressPhotoFlag is read but not observed, so visibility changes only on a new model or
        // invalidateAll. For example, flags 0x2 give 0x2 & 0xc = 0 and skip this block. A null
        // model leaves the flag false.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressPhotoFlag
                    viewModelProgressPhotoFlag = viewModel.getProgressPhotoFlag();
                }

                com.selberel.utils.ViewBindingsKt.isViewVisible(this.frameLayoutToggleButton, viewModelProgressPhotoFlag);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Gets null when the model, the LiveData or its current value is null.
            this.toggleButtonPlanPhoto.setToggleButtonElements(viewModelToolbarStateGetValue);
        }
        executeBindingsOn(toggleButtonPlanPhoto);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
