/*
 * Concrete binding for the treatment-details confirmation layout: it maps the inflated view tree
 * into the fields of its abstract parent and hosts the error bar as an included child binding. It
 * binds no variables or expressions of its own, so its dirty flags only track invalidation and
 * changes reported for the error bar. executeBindings simply clears them and forwards to the
 * child. Invalidation, pending-binding checks and the lifecycle owner are all passed on to
 * errorBar, so the child stays in step with this binding.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class FragmentConfirmTreatmentDetailsBindingImpl extends FragmentConfirmTreatmentDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the ConstraintLayout, includes the error bar layout, whose binding lands in slot
        // 2 of the 20-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"error_bar_layout"},
            new int[] {2},
            new int[] {R.layout.error_bar_layout});
        // Views without binding tags are found by id; slots 3 to 19 each receive one of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_confirm_treatment_details_tv_title, 3);
        sViewsWithIds.put(R.id.tv_description, 4);
        sViewsWithIds.put(R.id.treatment_details_container, 5);
        sViewsWithIds.put(R.id.legal_icon, 6);
        sViewsWithIds.put(R.id.tv_plan, 7);
        sViewsWithIds.put(R.id.divider_title, 8);
        sViewsWithIds.put(R.id.tv_start_date, 9);
        sViewsWithIds.put(R.id.tv_start_date_value, 10);
        sViewsWithIds.put(R.id.tv_current_aligner, 11);
        sViewsWithIds.put(R.id.tv_current_aligner_value, 12);
        sViewsWithIds.put(R.id.tv_next_aligner_switch, 13);
        sViewsWithIds.put(R.id.tv_next_aligner_switch_value, 14);
        sViewsWithIds.put(R.id.divider_doctor, 15);
        sViewsWithIds.put(R.id.tv_doctor, 16);
        sViewsWithIds.put(R.id.tv_doctor_value, 17);
        sViewsWithIds.put(R.id.fragment_confirm_treatment_details_confirm_button, 18);
        sViewsWithIds.put(R.id.get_back_on_track_btn, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentConfirmTreatmentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Slot 0 is the ScrollView root and slot 1 the ConstraintLayout; all 20 slots are filled
        // before the parent constructor receives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmTreatmentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[8]
            , (com.selberel.databinding.ErrorBarLayoutBinding) bindings[2]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Makes errorBar a child of this binding, so the child's rebind requests are routed
        // through this one.
        this.setContainedBinding(this.errorBar);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; the child is invalidated too, so both refresh in
                // the same pass.
                mDirtyFlags = 0x2L;
        }
        errorBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding's executeBindings
        // is what runs it.
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and true is always returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows this binding's
        // lifecycle.
        errorBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBar((com.selberel.databinding.ErrorBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBar(com.selberel.databinding.ErrorBarLayoutBinding ErrorBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets bit 0x1. The bit only makes hasPendingBindings true and
                        // schedules a pass, since executeBindings reads no bits.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because this binding has no expressions of
            // its own; executeBindingsOn then runs the error bar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorBar);
    }
}
